/*
 * Wires HomeActivity to its layout. The constructor resolves sixteen views into the activity's
 * fields, including the map view and three custom layout types. It also attaches a debounced
 * listener to eight views, and every listener forwards to target.onClick. Five of those clickable
 * views are also activity fields; the location row, location button and cancel-location button are
 * reached only through this class's own references. unbind reverses both steps once and throws if
 * called again. Any subclass overriding unbind must call through to it.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.view.DestinationRelativeLayout;
import com.prirovio.driver.ui.home.view.HomeLelftRelativeLayout;
import com.prirovio.driver.ui.home.view.RobOrderStateLinearLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View idMineRlView;

  private View idDisplayStartEndMarkBuView;

  private View idOrderStartEndBtView;

  private View idNavigationImView;

  private View idMessageBrodcastRlView;

  private View idLocationLlView;

  private View idLocationBuView;

  private View idCancelLocationBuView;

  /**
   * Searches the window's decor view, so HomeActivity's content view must be in place first; if
   * any of the required ids is missing from it, construction throws.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.id_home_left = Utils.findRequiredViewAsType(source, R.id.id_home_left, "field 'id_home_left'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_mine_rl, "field 'id_mine_rl' and method 'onClick'");
    target.id_mine_rl = Utils.castView(view, R.id.id_mine_rl, "field 'id_mine_rl'", RelativeLayout.class);
    idMineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only looked up and stored; this class calls none of its lifecycle methods.
    target.id_map_view = Utils.findRequiredViewAsType(source, R.id.id_map_view, "field 'id_map_view'", MapView.class);
    view = Utils.findRequiredView(source, R.id.id_display_start_end_mark_bu, "field 'id_display_start_end_mark_bu' and method 'onClick'");
    target.id_display_start_end_mark_bu = Utils.castView(view, R.id.id_display_start_end_mark_bu, "field 'id_display_start_end_mark_bu'", Button.class);
    idDisplayStartEndMarkBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the class: if the layout declares a view under this id
    // that is not a HomeLelftRelativeLayout, binding throws instead of returning a wrongly typed
    // field. The DestinationRelativeLayout and RobOrderStateLinearLayout lookups below are checked
    // the same way.
    target.id_home_left_view_rl = Utils.findRequiredViewAsType(source, R.id.id_home_left_view_rl, "field 'id_home_left_view_rl'", HomeLelftRelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.id_end_site_ll = Utils.findRequiredViewAsType(source, R.id.id_end_site_ll, "field 'id_end_site_ll'", LinearLayout.class);
    target.id_passenfers_ll = Utils.findRequiredViewAsType(source, R.id.id_passenfers_ll, "field 'id_passenfers_ll'", LinearLayout.class);
    target.id_end_sit_des_rl = Utils.findRequiredViewAsType(source, R.id.id_end_sit_des_rl, "field 'id_end_sit_des_rl'", DestinationRelativeLayout.class);
    target.id_passengers_rob_ll = Utils.findRequiredViewAsType(source, R.id.id_passengers_rob_ll, "field 'id_passengers_rob_ll'", RobOrderStateLinearLayout.class);
    // As with the other combined entries, one lookup serves both the field and the listener, and
    // its description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.id_order_start_end_bt, "field 'id_order_start_end_bt' and method 'onClick'");
    target.id_order_start_end_bt = Utils.castView(view, R.id.id_order_start_end_bt, "field 'id_order_start_end_bt'", Button.class);
    idOrderStartEndBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rob_explain_parent_rl = Utils.findRequiredViewAsType(source, R.id.rob_explain_parent_rl, "field 'rob_explain_parent_rl'", CardView.class);
    target.rob_explain_ll_one = Utils.findRequiredViewAsType(source, R.id.rob_explain_ll_one, "field 'rob_explain_ll_one'", LinearLayout.class);
    target.rob_explain_ll_two = Utils.findRequiredViewAsType(source, R.id.rob_explain_ll_two, "field 'rob_explain_ll_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_navigation_im, "field 'id_navigation_im' and method 'onClick'");
    target.id_navigation_im = Utils.castView(view, R.id.id_navigation_im, "field 'id_navigation_im'", ImageView.class);
    idNavigationImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_message_brodcast_rl, "field 'id_message_brodcast_rl' and method 'onClick'");
    target.id_message_brodcast_rl = Utils.castView(view, R.id.id_message_brodcast_rl, "field 'id_message_brodcast_rl'", RelativeLayout.class);
    idMessageBrodcastRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get a listener but no activity field. idLocationLlView, idLocationBuView
    // and idCancelLocationBuView are their only references here, and unbind needs them to detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.id_location_ll, "method 'onClick'");
    idLocationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_location_bu, "method 'onClick'");
    idLocationBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancel_location_bu, "method 'onClick'");
    idCancelLocationBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target right after the check marks the instance as spent. Without the check, a
    // second unbind would throw a NullPointerException at idMineRlView, which the first call left
    // null.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen fields set by the constructor, so any access from HomeActivity after
    // unbind sees null and has to allow for it.
    target.id_home_left = null;
    target.id_mine_rl = null;
    target.id_map_view = null;
    target.id_display_start_end_mark_bu = null;
    target.id_home_left_view_rl = null;
    target.toolbar = null;
    target.id_end_site_ll = null;
    target.id_passenfers_ll = null;
    target.id_end_sit_des_rl = null;
    target.id_passengers_rob_ll = null;
    target.id_order_start_end_bt = null;
    target.rob_explain_parent_rl = null;
    target.rob_explain_ll_one = null;
    target.rob_explain_ll_two = null;
    target.id_navigation_im = null;
    target.id_message_brodcast_rl = null;

    // Each of the eight listeners is removed before its reference is dropped; the listeners
    // capture target, so this releases the activity from the views.
    idMineRlView.setOnClickListener(null);
    idMineRlView = null;
    idDisplayStartEndMarkBuView.setOnClickListener(null);
    idDisplayStartEndMarkBuView = null;
    idOrderStartEndBtView.setOnClickListener(null);
    idOrderStartEndBtView = null;
    idNavigationImView.setOnClickListener(null);
    idNavigationImView = null;
    idMessageBrodcastRlView.setOnClickListener(null);
    idMessageBrodcastRlView = null;
    idLocationLlView.setOnClickListener(null);
    idLocationLlView = null;
    idLocationBuView.setOnClickListener(null);
    idLocationBuView = null;
    idCancelLocationBuView.setOnClickListener(null);
    idCancelLocationBuView = null;
  }
}

/*
 * Binds TravelDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the third-map row and the back button to its onClick; unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as that root. Each required lookup throws
 * if the id is missing or the view has the wrong type, and both click listeners are debounced.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.view.TravelTripDetialLinearLayout;

public class TravelDetailActivity_ViewBinding implements Unbinder {
  private TravelDetailActivity target;

  /**
   * These views are kept so unbind can detach the listeners set on them.
   */
  private View idJumpThirdMapLlView;

  private View idActionBarBackRlView;

  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailActivity_ViewBinding(final TravelDetailActivity target, View source) {
    this.target = target;

    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.id_travel_detail_parent_ll = Utils.findRequiredViewAsType(source, R.id.id_travel_detail_parent_ll, "field 'id_travel_detail_parent_ll'", TravelTripDetialLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_jump_third_map_ll, "field 'id_jump_third_map_ll' and method 'onClick'");
    target.id_jump_third_map_ll = Utils.castView(view, R.id.id_jump_third_map_ll, "field 'id_jump_third_map_ll'", LinearLayout.class);
    idJumpThirdMapLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_map_view = Utils.findRequiredViewAsType(source, R.id.id_map_view, "field 'id_map_view'", MapView.class);
    // The back button is looked up only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "method 'onClick'");
    idActionBarBackRlView = view;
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
    TravelDetailActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.toolbar = null;
    target.id_travel_detail_parent_ll = null;
    target.id_jump_third_map_ll = null;
    target.id_map_view = null;

    // The listeners hold target, so clearing them together with the view references lets the
    // activity be released.
    idJumpThirdMapLlView.setOnClickListener(null);
    idJumpThirdMapLlView = null;
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
  }
}

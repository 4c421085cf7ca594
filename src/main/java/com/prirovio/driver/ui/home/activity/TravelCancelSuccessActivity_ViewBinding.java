/*
 * Binds TravelCancelSuccessActivity's view fields and two click targets, the back row and
 * id_confirm_bt, to its layout. The constructor assigns typed fields and debounced listeners that
 * forward to target.onClick. unbind clears the fields and then the listeners, and may succeed only
 * once.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class TravelCancelSuccessActivity_ViewBinding implements Unbinder {
  private TravelCancelSuccessActivity target;

  private View viewActionBarBack;

  private View viewConfirm;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout can be found.
   */
  public TravelCancelSuccessActivity_ViewBinding(TravelCancelSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelCancelSuccessActivity_ViewBinding(final TravelCancelSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, using the quoted description, if the id is missing or has the
    // wrong view type.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // One lookup serves both the back-row field and its click listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    viewActionBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.id_empty_rl = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_empty_rl'", RelativeLayout.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    target.id_empty_im = Utils.findRequiredViewAsType(source, R.id.id_empty_im, "field 'id_empty_im'", ImageView.class);
    target.id_page_empty_tv = Utils.findRequiredViewAsType(source, R.id.id_page_empty_tv, "field 'id_page_empty_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The confirm button has no activity field. It is kept in viewConfirm only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.id_confirm_bt, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a repeated call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    TravelCancelSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_empty_rl = null;
    target.id_loading_rl = null;
    target.id_empty_im = null;
    target.id_page_empty_tv = null;
    target.toolbar = null;

    // Detaching the listeners means a late click can no longer reach onClick after the fields are
    // gone.
    viewActionBarBack.setOnClickListener(null);
    viewActionBarBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

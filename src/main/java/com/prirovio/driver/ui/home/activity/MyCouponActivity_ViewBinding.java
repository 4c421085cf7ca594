/*
 * Binds MyCouponActivity's nine annotated fields to views found under a root view. Only the back
 * row gets a click listener, and it forwards to the activity's onClick. unbind clears the fields
 * and that listener once; a second call throws because target is already null.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View idActionBarBackRlView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Defaults the search root to the decor view, so the content view from setView must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // The back row is the only view bound both as a field and as a click source, so this one
    // lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    idActionBarBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required, so the coupon layout must contain each of these ids with a view of
    // the matching class, otherwise construction throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_recycler_view, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    target.id_empty_rl = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_empty_rl'", RelativeLayout.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    target.id_empty_im = Utils.findRequiredViewAsType(source, R.id.id_empty_im, "field 'id_empty_im'", ImageView.class);
    target.id_page_empty_tv = Utils.findRequiredViewAsType(source, R.id.id_page_empty_tv, "field 'id_page_empty_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.id_empty_rl = null;
    target.id_loading_rl = null;
    target.id_empty_im = null;
    target.id_page_empty_tv = null;
    target.toolbar = null;

    // The listener is anonymous and holds target, so removing it keeps the back view from
    // referencing the activity after unbind.
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
  }
}

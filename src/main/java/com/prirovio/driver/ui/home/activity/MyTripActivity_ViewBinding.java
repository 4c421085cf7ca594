/*
 * Connects a MyTripActivity to the views of its layout. The constructor looks up each required
 * view under a root view and stores it in the matching activity field. It also wires the back
 * button to the activity's onClick. unbind reverses all of this, must come after the constructor,
 * and may run only once per instance.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;

public class MyTripActivity_ViewBinding implements Unbinder {
  private MyTripActivity target;

  /**
   * Keeps the back-button view so that unbind can still remove its click listener after the
   * activity's fields have been cleared.
   */
  private View view2131296368;

  public MyTripActivity_ViewBinding(MyTripActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window. The
    // content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has the wrong type, so a layout change fails here rather than later in
    // the activity.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_recycler_view, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    target.id_trip_empty = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_trip_empty'", RelativeLayout.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyTripActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.id_trip_empty = null;
    target.id_loading_rl = null;
    target.toolbar = null;

    // Detaching the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}

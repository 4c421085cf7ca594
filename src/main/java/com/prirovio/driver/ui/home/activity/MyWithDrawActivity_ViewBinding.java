/*
 * ButterKnife-style binding for MyWithDrawActivity. It looks up the title, back area, refresh
 * layout, list, empty and loading views in the given root and assigns them to the activity's
 * fields. Only the back area gets a debouncing click listener, which forwards to target.onClick.
 * unbind nulls the fields, removes that listener and throws if called a second time.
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

public class MyWithDrawActivity_ViewBinding implements Unbinder {
  private MyWithDrawActivity target;

  /**
   * Back-area view kept so unbind can remove its click listener.
   */
  private View view2131296368;

  public MyWithDrawActivity_ViewBinding(MyWithDrawActivity target) {
    // Uses the window decor view as the root, so the content view must be set first; otherwise
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyWithDrawActivity_ViewBinding(final MyWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view's
    // type does not match the field's.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so finish runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These field names differ from their layout ids. mRefreshLayout maps to
    // smoothRefreshLayout_recycler_view and mRecyclerView to
    // recyclerView_test_base_recyclerView_adapter.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_recycler_view, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    target.id_empty_rl = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_empty_rl'", RelativeLayout.class);
    target.id_page_empty_tv = Utils.findRequiredViewAsType(source, R.id.id_page_empty_tv, "field 'id_page_empty_tv'", TextView.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyWithDrawActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields return to null, the state the activity had before binding.
    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.id_empty_rl = null;
    target.id_page_empty_tv = null;
    target.id_loading_rl = null;
    target.toolbar = null;

    // Removing the listener releases the anonymous listener object, which captures target.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}

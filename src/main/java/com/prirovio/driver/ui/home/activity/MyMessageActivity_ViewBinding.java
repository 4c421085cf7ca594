/*
 * Binds MyMessageActivity's annotated view fields, including the empty-state image, from a source
 * view, and routes back-row clicks to the activity's onClick. Each field is looked up by id and
 * cast to its declared type, so the layout must hold every id with a matching view type or the
 * constructor fails. unbind releases the target, sets each bound field to null and detaches the
 * click listener, and it can succeed only once.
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

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value is what makes a second unbind throw.
   */
  private MyMessageActivity target;

  /**
   * Kept separately so the click listener can still be detached once the activity's field has been
   * set to null.
   */
  private View idActionBarBackRlView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // Fetched as a plain View because one lookup serves both the field and the onClick binding.
    // The message names both if the id is absent.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    idActionBarBackRlView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so one tap leads to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_recycler_view, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    target.id_empty_rl = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_empty_rl'", RelativeLayout.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    // The image is bound even though the activity only sets the text of the empty view.
    target.id_empty_im = Utils.findRequiredViewAsType(source, R.id.id_empty_im, "field 'id_empty_im'", ImageView.class);
    target.id_page_empty_tv = Utils.findRequiredViewAsType(source, R.id.id_page_empty_tv, "field 'id_page_empty_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Fails fast on a repeated call rather than setting fields to null on an activity that is no
    // longer referenced.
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

    // The listener is removed last, through the stored view rather than the activity field that
    // was just cleared.
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
  }
}

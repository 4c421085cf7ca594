/*
 * Connects ChatActivity's annotated fields to views found under a root view, and routes clicks on
 * the send button and the back area to target.onClick. The constructor fails if any required view
 * id is absent from the layout, so it must run after the content view is set. unbind clears every
 * field and both listeners. It may be called only once, because a second call throws
 * IllegalStateException.
 */
package com.prirovio.driver.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private ChatActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View idSendBuView;

  private View idActionBarBackRlView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'mRecyclerView'", RecyclerView.class);
    target.id_edit_enter = Utils.findRequiredViewAsType(source, R.id.id_edit_enter, "field 'id_edit_enter'", EditText.class);
    target.id_send_im = Utils.findRequiredViewAsType(source, R.id.id_send_im, "field 'id_send_im'", ImageView.class);
    // The description string is used in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.id_send_bu, "field 'id_send_bu' and method 'onClick'");
    target.id_send_bu = Utils.castView(view, R.id.id_send_bu, "field 'id_send_bu'", Button.class);
    idSendBuView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_send_ll = Utils.findRequiredViewAsType(source, R.id.id_send_ll, "field 'id_send_ll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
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
    ChatActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.mRecyclerView = null;
    target.id_edit_enter = null;
    target.id_send_im = null;
    target.id_send_bu = null;
    target.id_send_ll = null;
    target.toolbar = null;
    target.id_action_bar_back_rl = null;

    // Detaching the listeners drops their references to the activity.
    idSendBuView.setOnClickListener(null);
    idSendBuView = null;
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
  }
}

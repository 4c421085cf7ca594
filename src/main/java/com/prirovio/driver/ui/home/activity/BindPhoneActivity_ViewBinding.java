/*
 * Finds the views a BindPhoneActivity needs inside a source view and stores them in the activity's
 * fields. It also routes clicks on the back area, the send view and the bind button to the
 * activity's single onClick. The constructor does every lookup at once and throws if a required
 * view is missing or has the wrong type. unbind then clears those fields and detaches the three
 * click listeners through the view references kept here, so it must come after construction and
 * run at most once.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the flag that makes a repeated unbind throw.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the back area's listener. The two similar fields do the same
   * for the bind button and the send view.
   */
  private View view2131296368;

  private View view2131296388;

  private View view2131296390;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // The view is first found untyped because the same reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_bind_phone_edit = Utils.findRequiredViewAsType(source, R.id.id_bind_phone_edit, "field 'id_bind_phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_bind_send_im_see, "field 'id_bind_send_im_see' and method 'onClick'");
    target.id_bind_send_im_see = Utils.castView(view, R.id.id_bind_send_im_see, "field 'id_bind_send_im_see'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_bind_error_tv = Utils.findRequiredViewAsType(source, R.id.id_bind_error_tv, "field 'id_bind_error_tv'", TextView.class);
    target.id_bing_phone_code = Utils.findRequiredViewAsType(source, R.id.id_bing_phone_code, "field 'id_bing_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_bind_phone_bt, "field 'id_bind_phone_bt' and method 'onClick'");
    target.id_bind_phone_bt = Utils.castView(view, R.id.id_bind_phone_bt, "field 'id_bind_phone_bt'", Button.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_bind_phone_edit = null;
    target.id_bind_send_im_see = null;
    target.id_bind_error_tv = null;
    target.id_bing_phone_code = null;
    target.id_bind_phone_bt = null;
    target.toolbar = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a path
    // back to the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}

/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id and stores it in
 * the activity's field. For clickable views it also adds a listener that forwards the click to
 * LoginActivity.onClick. Each clickable view is also kept in a private field so that unbind can
 * remove its listener. unbind clears the activity's fields and listeners once; a second call
 * throws.
 */
package com.prirovio.driver.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that got click listeners, kept only so that unbind can remove those listeners.
   */
  private View view2131231118;

  private View view2131231155;

  private View view2131231105;

  private View view2131231136;

  private View view2131231129;

  private View view2131230881;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and puts the description string
    // in its message. The cast then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.id_password_im_see, "field 'id_password_im_see' and method 'onClick'");
    target.id_password_im_see = Utils.castView(view, R.id.id_password_im_see, "field 'id_password_im_see'", ImageView.class);
    view2131231105 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners need only the typed lookup and are not kept in this class.
    target.id_screit_edit = Utils.findRequiredViewAsType(source, R.id.id_screit_edit, "field 'id_screit_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_protoco_tv, "field 'id_protoco_tv' and method 'onClick'");
    target.id_protoco_tv = Utils.castView(view, R.id.id_protoco_tv, "field 'id_protoco_tv'", TextView.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_forget_password_tv, "field 'id_forget_password_tv' and method 'onClick'");
    target.id_forget_password_tv = Utils.castView(view, R.id.id_forget_password_tv, "field 'id_forget_password_tv'", TextView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_action_bar_back_rl = Utils.findRequiredViewAsType(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_register_tv, "field 'id_register_tv' and method 'onClick'");
    target.id_register_tv = Utils.castView(view, R.id.id_register_tv, "field 'id_register_tv'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_login_im, "field 'id_wechat_login_im' and method 'onClick'");
    target.id_wechat_login_im = Utils.castView(view, R.id.id_wechat_login_im, "field 'id_wechat_login_im'", ImageView.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    target.id_phone_edit = Utils.findRequiredViewAsType(source, R.id.id_phone_edit, "field 'id_phone_edit'", EditText.class);
    target.id_error_tv = Utils.findRequiredViewAsType(source, R.id.id_error_tv, "field 'id_error_tv'", TextView.class);
    target.id_check_agree = Utils.findRequiredViewAsType(source, R.id.id_check_agree, "field 'id_check_agree'", CheckBox.class);
    // The login button has no field in LoginActivity. It is bound only for its click, which
    // onClick handles under R.id.id_login_bt.
    view = Utils.findRequiredView(source, R.id.id_login_bt, "method 'onClick'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared only once; calling unbind again is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.id_password_im_see = null;
    target.id_screit_edit = null;
    target.id_protoco_tv = null;
    target.id_forget_password_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_register_tv = null;
    target.id_wechat_login_im = null;
    target.toolbar = null;
    target.id_title_tv = null;
    target.id_phone_edit = null;
    target.id_error_tv = null;
    target.id_check_agree = null;

    // Removing the listeners drops the references from the views back to the activity.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}

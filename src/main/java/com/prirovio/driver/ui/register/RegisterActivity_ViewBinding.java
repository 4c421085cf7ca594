/*
 * Wires RegisterActivity to its layout by looking up each required view, casting it to the field's
 * type and storing it in the activity. Three of those views get a debouncing click listener that
 * forwards to RegisterActivity.onClick. The views are kept so unbind can remove the listeners
 * later. unbind clears every bound field and may run only once.
 */
package com.prirovio.driver.ui.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * This field and the next two keep the views that received click listeners, so unbind can remove
   * those listeners.
   */
  private View view2131296368;

  private View view2131296544;

  private View view2131296531;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // The same lookup gives both the field value and the click target, so the back area, register
    // button and id_password_im_see all route their clicks to one onClick switch.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_phone_edit = Utils.findRequiredViewAsType(source, R.id.id_phone_edit, "field 'id_phone_edit'", EditText.class);
    target.id_phone_code = Utils.findRequiredViewAsType(source, R.id.id_phone_code, "field 'id_phone_code'", EditText.class);
    target.id_password_edit = Utils.findRequiredViewAsType(source, R.id.id_password_edit, "field 'id_password_edit'", EditText.class);
    target.id_again_password_edit = Utils.findRequiredViewAsType(source, R.id.id_again_password_edit, "field 'id_again_password_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_register_bt, "field 'id_register_bt' and method 'onClick'");
    target.id_register_bt = Utils.castView(view, R.id.id_register_bt, "field 'id_register_bt'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_register_error_tv = Utils.findRequiredViewAsType(source, R.id.id_register_error_tv, "field 'id_register_error_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_password_im_see, "field 'id_password_im_see' and method 'onClick'");
    target.id_password_im_see = Utils.castView(view, R.id.id_password_im_see, "field 'id_password_im_see'", TextView.class);
    view2131296531 = view;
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
    RegisterActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_phone_edit = null;
    target.id_phone_code = null;
    target.id_password_edit = null;
    target.id_again_password_edit = null;
    target.id_register_bt = null;
    target.id_register_error_tv = null;
    target.id_password_im_see = null;
    target.toolbar = null;

    // Removing the listeners keeps the views from calling back into a released activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}

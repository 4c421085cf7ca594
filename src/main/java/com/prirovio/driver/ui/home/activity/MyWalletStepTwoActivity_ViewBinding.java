/*
 * ButterKnife-style binding for MyWalletStepTwoActivity. The constructor looks up each required
 * view in the given root and stores it in the activity's fields. It attaches debouncing click
 * listeners that forward to target.onClick for the back area, both option rows and the confirm
 * button. The one-argument constructor uses the window's decor view as that root. unbind reverses
 * all of it by clearing the fields and listeners, and it may run only once.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class MyWalletStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyWalletStepTwoActivity target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can remove it
   * later.
   */
  private View view2131296368;

  private View view2131296379;

  private View view2131296608;

  private View view2131296416;

  public MyWalletStepTwoActivity_ViewBinding(MyWalletStepTwoActivity target) {
    // Binds against the whole window decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletStepTwoActivity_ViewBinding(final MyWalletStepTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another type. Layout ids and field types must therefore stay in step.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished with the first. A fast double tap on confirm therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_aly_pay_ll, "field 'id_aly_pay_ll' and method 'onClick'");
    target.id_aly_pay_ll = Utils.castView(view, R.id.id_aly_pay_ll, "field 'id_aly_pay_ll'", LinearLayout.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_weichat_pay_ll, "field 'id_weichat_pay_ll' and method 'onClick'");
    target.id_weichat_pay_ll = Utils.castView(view, R.id.id_weichat_pay_ll, "field 'id_weichat_pay_ll'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_aly_pay_im = Utils.findRequiredViewAsType(source, R.id.id_aly_pay_im, "field 'id_aly_pay_im'", ImageView.class);
    target.id_wechat_pay_im = Utils.findRequiredViewAsType(source, R.id.id_wechat_pay_im, "field 'id_wechat_pay_im'", ImageView.class);
    target.id_aly_pay_detail_ll = Utils.findRequiredViewAsType(source, R.id.id_aly_pay_detail_ll, "field 'id_aly_pay_detail_ll'", LinearLayout.class);
    target.id_aly_name_tv = Utils.findRequiredViewAsType(source, R.id.id_aly_name_tv, "field 'id_aly_name_tv'", EditText.class);
    target.id_aly_band_phone_tv = Utils.findRequiredViewAsType(source, R.id.id_aly_band_phone_tv, "field 'id_aly_band_phone_tv'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The confirm button is only a click target and has no field in the activity, so
    // view2131296416 is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.id_confirm_bu, "method 'onClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletStepTwoActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields return to null, the state they had before binding.
    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_aly_pay_ll = null;
    target.id_weichat_pay_ll = null;
    target.id_aly_pay_im = null;
    target.id_wechat_pay_im = null;
    target.id_aly_pay_detail_ll = null;
    target.id_aly_name_tv = null;
    target.id_aly_band_phone_tv = null;
    target.toolbar = null;

    // Removing each listener releases the anonymous listener objects, which capture target.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}

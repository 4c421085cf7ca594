/*
 * Binds a MyWalletActivity to its layout. The constructor finds each required view under a root
 * view and assigns it to the activity's field. It attaches debounced click listeners that forward
 * to the activity's onClick for four views: the back button, the two option rows and the withdraw
 * button. unbind clears the fields and detaches those four listeners. It can run only once.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * The four view fields keep each clickable view so unbind can detach its listener. The withdraw
   * button is held only here, because the activity has no field for it.
   */
  private View view2131296368;

  private View view2131296379;

  private View view2131296608;

  private View view2131296543;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window. The content view must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view is not of the given type.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap calls onClick once.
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
    target.id_wallet_count_price_tv = Utils.findRequiredViewAsType(source, R.id.id_wallet_count_price_tv, "field 'id_wallet_count_price_tv'", TextView.class);
    target.id_pick_up_edit = Utils.findRequiredViewAsType(source, R.id.id_pick_up_edit, "field 'id_pick_up_edit'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The withdraw button is looked up only for its click. No cast is done, so only a missing view
    // can fail here.
    view = Utils.findRequiredView(source, R.id.id_reflect_wallet_bt, "method 'onClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields gets a NullPointerException,
    // so unbind belongs at the end of the activity's life.
    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_aly_pay_ll = null;
    target.id_weichat_pay_ll = null;
    target.id_aly_pay_im = null;
    target.id_wechat_pay_im = null;
    target.id_wallet_count_price_tv = null;
    target.id_pick_up_edit = null;
    target.toolbar = null;

    // Detaching each listener removes the views' references to the activity, which the anonymous
    // listeners capture through target.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}

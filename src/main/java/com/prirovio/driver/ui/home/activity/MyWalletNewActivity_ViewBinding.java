/*
 * Binds a MyWalletNewActivity to its layout. The constructor finds each required view under a root
 * view and fills the activity's fields. It forwards clicks on three views to the activity's
 * onClick: the back button, the right-side header text and the withdraw button. unbind clears the
 * fields and detaches those three listeners, and can run only once.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class MyWalletNewActivity_ViewBinding implements Unbinder {
  private MyWalletNewActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners. The withdraw
   * button is held only here, because the activity has no field for it.
   */
  private View view2131296368;

  private View view2131296550;

  private View view2131296543;

  public MyWalletNewActivity_ViewBinding(MyWalletNewActivity target) {
    // The decor view is the root, so lookups cover the whole window. The content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the quoted field, so
    // layout mismatches surface while binding.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.id_wallet_count_tv = Utils.findRequiredViewAsType(source, R.id.id_wallet_count_tv, "field 'id_wallet_count_tv'", TextView.class);
    target.id_edit_ti = Utils.findRequiredViewAsType(source, R.id.id_edit_ti, "field 'id_edit_ti'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_right_tv, "field 'id_right_tv' and method 'onClick'");
    target.id_right_tv = Utils.castView(view, R.id.id_right_tv, "field 'id_right_tv'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_scroll_view = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'id_scroll_view'", ScrollView.class);
    // Looked up only for its click, so no type cast is done and only a missing view can fail.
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
    MyWalletNewActivity target = this.target;
    // A second unbind throws rather than touching listener views that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.toolbar = null;
    target.id_wallet_count_tv = null;
    target.id_edit_ti = null;
    target.id_right_tv = null;
    target.id_scroll_view = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}

/*
 * Binds SplashActivity's splash image, countdown area and countdown text from a root view. A
 * debouncing click listener is installed on the countdown area and forwards to
 * SplashActivity.onClick, and that view is kept so unbind can detach the listener. unbind clears
 * all three fields and throws if it is called twice.
 */
package com.prirovio.driver.ui.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Keeps the countdown area view so unbind can remove its click listener.
   */
  private View view2131296423;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up from the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.id_splish_im = Utils.findRequiredViewAsType(source, R.id.id_splish_im, "field 'id_splish_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_count_time_rl, "field 'id_count_time_rl' and method 'onClick'");
    target.id_count_time_rl = Utils.castView(view, R.id.id_count_time_rl, "field 'id_count_time_rl'", RelativeLayout.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_countdown_tv = Utils.findRequiredViewAsType(source, R.id.id_countdown_tv, "field 'id_countdown_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Setting target to null first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_splish_im = null;
    target.id_count_time_rl = null;
    target.id_countdown_tv = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}

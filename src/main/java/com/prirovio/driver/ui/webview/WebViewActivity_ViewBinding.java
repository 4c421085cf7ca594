/*
 * Wires WebViewActivity's views and clicks for ButterKnife. Each required view is found by id
 * under the source view, cast, and stored in the activity's fields. The share and back rows get
 * debouncing listeners that forward to the activity's onClick. unbind undoes this by nulling the
 * fields and detaching both listeners. A second unbind throws, because the first clears the
 * target.
 */
package com.prirovio.driver.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;
import com.prirovio.driver.view.X5WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View idShareRlView;
  private View idActionBarBackRlView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source given, the window's decor view is the root, so ids are searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_share_rl, "field 'id_share_rl' and method 'onClick'");
    target.id_share_rl = Utils.castView(view, R.id.id_share_rl, "field 'id_share_rl'", RelativeLayout.class);
    // The view is kept so unbind can detach its listener later.
    idShareRlView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not open several
    // share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", X5WebView.class);
    target.id_share_im = Utils.findRequiredViewAsType(source, R.id.id_share_im, "field 'id_share_im'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back row has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "method 'onClick'");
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.id_title_tv = null;
    target.id_share_rl = null;
    target.mWebview = null;
    target.id_share_im = null;
    target.toolbar = null;

    idShareRlView.setOnClickListener(null);
    idShareRlView = null;
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
  }
}

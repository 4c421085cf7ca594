/*
 * Connects HelpAndFeedBackActivity's fields and click handling to its layout. The constructor
 * looks each id up under a root view, stores three views in the activity's fields, and gives six
 * views a debounced listener that forwards to target.onClick. It keeps its own reference to each
 * clickable view so that unbind can detach the listeners later. unbind works once per instance: it
 * clears the activity's fields, the listeners and its own references, and a second call throws.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class HelpAndFeedBackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedBackActivity target;

  private View idActionBarBackRlView;

  private View idFeedbackRlView;

  private View idUseExplanationRlView;

  private View idTaxiExplanationRlView;

  private View idCostExplanationRlView;

  private View idOtherExplanationRlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise the required lookups below fail.
   */
  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(final HelpAndFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // findRequiredView throws an IllegalStateException carrying the given description if the id is
    // missing under source, and castView throws if the view is not a RelativeLayout. The same view
    // object is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    idActionBarBackRlView = view;
    // The debouncing listener ignores a click that arrives while an earlier click from any such
    // listener is still waiting to be reset on the main thread, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This row gets a listener but no activity field; idFeedbackRlView is its only reference here,
    // kept so unbind can detach it. The next four rows follow the same pattern.
    view = Utils.findRequiredView(source, R.id.id_feedback_rl, "method 'onClick'");
    idFeedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_use_explanation_rl, "method 'onClick'");
    idUseExplanationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_taxi_explanation_rl, "method 'onClick'");
    idTaxiExplanationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cost_explanation_rl, "method 'onClick'");
    idCostExplanationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_other_explanation_rl, "method 'onClick'");
    idOtherExplanationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndFeedBackActivity target = this.target;
    // A null target means unbind already ran. target is cleared right after this check, so a
    // repeated call fails here instead of throwing a NullPointerException on the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.toolbar = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity after unbind.
    idActionBarBackRlView.setOnClickListener(null);
    idActionBarBackRlView = null;
    idFeedbackRlView.setOnClickListener(null);
    idFeedbackRlView = null;
    idUseExplanationRlView.setOnClickListener(null);
    idUseExplanationRlView = null;
    idTaxiExplanationRlView.setOnClickListener(null);
    idTaxiExplanationRlView = null;
    idCostExplanationRlView.setOnClickListener(null);
    idCostExplanationRlView = null;
    idOtherExplanationRlView.setOnClickListener(null);
    idOtherExplanationRlView = null;
  }
}

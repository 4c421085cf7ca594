/*
 * Links FeeDetailActivity's two annotated fields and its onClick handler to real views.
 * Construction finds the title and fee-rules views under a root and attaches debouncing click
 * listeners to the fee-rules view and the back area. unbind clears the fields and listeners and
 * throws if called twice.
 */
package com.prirovio.driver.ui.fee.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class FeeDetailActivity_ViewBinding implements Unbinder {
  private FeeDetailActivity target;

  /**
   * Holds the fee-rules text view so unbind can remove its listener.
   */
  private View view2131296394;

  /**
   * Holds the back-area view, which has no activity field, for removing its listener.
   */
  private View view2131296368;

  @UiThread
  public FeeDetailActivity_ViewBinding(FeeDetailActivity target) {
    // The window's decor view is the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeDetailActivity_ViewBinding(final FeeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // One lookup serves both the field, after a type-checked cast, and the click listener.
    view = Utils.findRequiredView(source, R.id.id_calculate_cost_tv, "field 'id_calculate_cost_tv' and method 'onClick'");
    target.id_calculate_cost_tv = Utils.castView(view, R.id.id_calculate_cost_tv, "field 'id_calculate_cost_tv'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_calculate_cost_tv = null;

    // Removing the listeners keeps the views from referencing the activity after unbinding.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}

/*
 * Links CalculateCostRuleActivity's annotated field and click handler to real views. Construction
 * fills the title field and attaches a click listener to the back area, and unbind undoes both.
 */
package com.prirovio.driver.ui.fee.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class CalculateCostRuleActivity_ViewBinding implements Unbinder {
  private CalculateCostRuleActivity target;

  /**
   * Keeps the back-area view so unbind can remove its listener; this view has no field in the
   * activity.
   */
  private View view2131296368;

  @UiThread
  public CalculateCostRuleActivity_ViewBinding(CalculateCostRuleActivity target) {
    // With no source given, lookups search the window's decor view, which holds the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculateCostRuleActivity_ViewBinding(final CalculateCostRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails at bind time rather than later.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "method 'onClick'");
    view2131296368 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable runs, which
    // keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalculateCostRuleActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}

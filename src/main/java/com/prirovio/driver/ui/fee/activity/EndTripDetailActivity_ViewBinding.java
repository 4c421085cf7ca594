/*
 * Links EndTripDetailActivity's eleven annotated fields and its one onClick handler to real views.
 * Construction finds each view by id under a root. Three views (fee rules text, again-order
 * button, back area) get a debouncing listener that calls onClick, and those three are kept so
 * unbind can remove the listeners. unbind clears the target reference, nulls every field and drops
 * the listeners, and it throws if called twice.
 */
package com.prirovio.driver.ui.fee.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class EndTripDetailActivity_ViewBinding implements Unbinder {
  private EndTripDetailActivity target;

  /**
   * Holds the fee-rules text view for removing its listener later.
   */
  private View view2131296394;

  /**
   * Holds the again-order button for removing its listener later.
   */
  private View view2131296372;

  /**
   * Holds the back-area view, which has no activity field and is kept only for its listener.
   */
  private View view2131296368;

  @UiThread
  public EndTripDetailActivity_ViewBinding(EndTripDetailActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndTripDetailActivity_ViewBinding(final EndTripDetailActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // The view is found once and used both as the field, after a type-checked cast, and as the
    // click target. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.id_calculate_cost_tv, "field 'id_calculate_cost_tv' and method 'onClick'");
    target.id_calculate_cost_tv = Utils.castView(view, R.id.id_calculate_cost_tv, "field 'id_calculate_cost_tv'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar is only assigned, with no listener; initData later sets its background colour.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.id_again_order_bu, "field 'id_again_order_bu' and method 'onClick'");
    target.id_again_order_bu = Utils.castView(view, R.id.id_again_order_bu, "field 'id_again_order_bu'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven fee labels are display-only, so they are assigned without listeners. Each lookup
    // throws if the layout lacks the id.
    target.id_mileageprice_tv = Utils.findRequiredViewAsType(source, R.id.id_mileageprice_tv, "field 'id_mileageprice_tv'", TextView.class);
    target.id_mileageprice_dis_time_km_tv = Utils.findRequiredViewAsType(source, R.id.id_mileageprice_dis_time_km_tv, "field 'id_mileageprice_dis_time_km_tv'", TextView.class);
    target.id_mileageprice_two_tv = Utils.findRequiredViewAsType(source, R.id.id_mileageprice_two_tv, "field 'id_mileageprice_two_tv'", TextView.class);
    target.id_costdistance_tv = Utils.findRequiredViewAsType(source, R.id.id_costdistance_tv, "field 'id_costdistance_tv'", TextView.class);
    target.id_costdistance_dis_time_km_tv = Utils.findRequiredViewAsType(source, R.id.id_costdistance_dis_time_km_tv, "field 'id_costdistance_dis_time_km_tv'", TextView.class);
    target.id_costdistance_two_tv = Utils.findRequiredViewAsType(source, R.id.id_costdistance_two_tv, "field 'id_costdistance_two_tv'", TextView.class);
    target.id_countprice_tv = Utils.findRequiredViewAsType(source, R.id.id_countprice_tv, "field 'id_countprice_tv'", TextView.class);
    // The back area is bound only for clicks; the activity keeps no field for it.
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
    EndTripDetailActivity target = this.target;
    // target doubles as a guard: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.id_title_tv = null;
    target.id_calculate_cost_tv = null;
    target.toolbar = null;
    target.id_again_order_bu = null;
    target.id_mileageprice_tv = null;
    target.id_mileageprice_dis_time_km_tv = null;
    target.id_mileageprice_two_tv = null;
    target.id_costdistance_tv = null;
    target.id_costdistance_dis_time_km_tv = null;
    target.id_costdistance_two_tv = null;
    target.id_countprice_tv = null;

    // Each kept view drops its listener, so no view keeps a reference to the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}

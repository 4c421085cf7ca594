/*
 * Connects TravelCancelActivity's view fields and click handling to its layout. The constructor
 * looks up each id under the source view, casts it and assigns it to the activity field. It also
 * attaches a DebouncingOnClickListener to the back row, the submit button and the six reason rows,
 * each forwarding to target.onClick. unbind reverses both steps and may succeed only once, because
 * it clears target first.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class TravelCancelActivity_ViewBinding implements Unbinder {
  private TravelCancelActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. The submit button and
   * reason rows have no activity field, so these references are the only handles to them.
   */
  private View viewActionBarBack;

  private View viewSix;

  private View viewOne;

  private View viewThree;

  private View viewFive;

  private View viewFour;

  private View viewSubmit;

  private View viewTwo;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's window are
   * found.
   */
  public TravelCancelActivity_ViewBinding(TravelCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelCancelActivity_ViewBinding(final TravelCancelActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has another type. The quoted
    // description names the field or method in that error.
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // The back row is found once and used twice: cast for the activity field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    viewActionBarBack = view;
    // The debouncing base class ignores a repeated click that comes in quick succession, then
    // calls doClick, which forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.id_empty_rl = Utils.findRequiredViewAsType(source, R.id.id_empty_rl, "field 'id_empty_rl'", RelativeLayout.class);
    target.id_loading_rl = Utils.findRequiredViewAsType(source, R.id.id_loading_rl, "field 'id_loading_rl'", RelativeLayout.class);
    target.id_empty_im = Utils.findRequiredViewAsType(source, R.id.id_empty_im, "field 'id_empty_im'", ImageView.class);
    target.id_page_empty_tv = Utils.findRequiredViewAsType(source, R.id.id_page_empty_tv, "field 'id_page_empty_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.id_one_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_one_check_state_im, "field 'id_one_check_state_im'", ImageView.class);
    target.id_two_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_two_check_state_im, "field 'id_two_check_state_im'", ImageView.class);
    target.id_three_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_three_check_state_im, "field 'id_three_check_state_im'", ImageView.class);
    target.id_four_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_four_check_state_im, "field 'id_four_check_state_im'", ImageView.class);
    target.id_five_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_five_check_state_im, "field 'id_five_check_state_im'", ImageView.class);
    target.id_six_check_state_im = Utils.findRequiredViewAsType(source, R.id.id_six_check_state_im, "field 'id_six_check_state_im'", ImageView.class);
    // The submit and row views are found without a type cast because only their click listener is
    // needed.
    view = Utils.findRequiredView(source, R.id.id_submit_bt, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_one_ll, "method 'onClick'");
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_two_ll, "method 'onClick'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_three_ll, "method 'onClick'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_four_ll, "method 'onClick'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_five_ll, "method 'onClick'");
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_six_ll, "method 'onClick'");
    viewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the activity's fields, then detaches every listener and drops the kept views. After
   * this, code in the activity that touches those fields gets null.
   */
  @Override
  public void unbind() {
    TravelCancelActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.id_empty_rl = null;
    target.id_loading_rl = null;
    target.id_empty_im = null;
    target.id_page_empty_tv = null;
    target.toolbar = null;
    target.id_one_check_state_im = null;
    target.id_two_check_state_im = null;
    target.id_three_check_state_im = null;
    target.id_four_check_state_im = null;
    target.id_five_check_state_im = null;
    target.id_six_check_state_im = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose fields
    // are now null.
    viewActionBarBack.setOnClickListener(null);
    viewActionBarBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewSix.setOnClickListener(null);
    viewSix = null;
  }
}

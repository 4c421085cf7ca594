/*
 * Finds every view FeedBackActivity binds and assigns it to the activity's fields. It also
 * attaches click listeners that forward the back area, the text-box area, the four photo slots and
 * the submit button to the activity's single onClick. The constructor does all lookups and throws
 * if a required view is missing or has the wrong type. unbind clears the fields and removes the
 * seven listeners through the view references kept here, so it follows construction and may run
 * only once.
 */
package com.prirovio.driver.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;
import com.prirovio.driver.view.aspect.AspectRatioRelativeLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the flag that makes a repeated unbind throw.
   */
  private FeedBackActivity target;

  /**
   * These seven fields exist only so unbind can detach listeners. Their names do not follow slot
   * order: view2131296461 holds slot three, view2131296459 slot four and view2131296494 the submit
   * button.
   */
  private View view2131296368;

  private View view2131296381;

  private View view2131296460;

  private View view2131296462;

  private View view2131296461;

  private View view2131296459;

  private View view2131296494;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run or the
   * required lookups fail.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
    target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler in the activity are only assigned here and get no listener.
    target.mFeedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'mFeedbackContentEt'", EditText.class);
    target.mFeedbackTestCntTv = Utils.findRequiredViewAsType(source, R.id.feedback_test_cnt_tv, "field 'mFeedbackTestCntTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_asp_rl, "field 'id_asp_rl' and method 'onClick'");
    target.id_asp_rl = Utils.castView(view, R.id.id_asp_rl, "field 'id_asp_rl'", AspectRatioRelativeLayout.class);
    view2131296381 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on a slot
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_feedback_im_one_rl, "field 'id_feedback_im_one_rl' and method 'onClick'");
    target.id_feedback_im_one_rl = Utils.castView(view, R.id.id_feedback_im_one_rl, "field 'id_feedback_im_one_rl'", RelativeLayout.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_feedback_im_two_rl, "field 'id_feedback_im_two_rl' and method 'onClick'");
    target.id_feedback_im_two_rl = Utils.castView(view, R.id.id_feedback_im_two_rl, "field 'id_feedback_im_two_rl'", RelativeLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_feedback_im_three_rl, "field 'id_feedback_im_three_rl' and method 'onClick'");
    target.id_feedback_im_three_rl = Utils.castView(view, R.id.id_feedback_im_three_rl, "field 'id_feedback_im_three_rl'", RelativeLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_feedback_im_four_rl, "field 'id_feedback_im_four_rl' and method 'onClick'");
    target.id_feedback_im_four_rl = Utils.castView(view, R.id.id_feedback_im_four_rl, "field 'id_feedback_im_four_rl'", RelativeLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_feedback_one_im = Utils.findRequiredViewAsType(source, R.id.id_feedback_one_im, "field 'id_feedback_one_im'", ImageView.class);
    target.id_feedback_two_im = Utils.findRequiredViewAsType(source, R.id.id_feedback_two_im, "field 'id_feedback_two_im'", ImageView.class);
    target.id_feedback_three_im = Utils.findRequiredViewAsType(source, R.id.id_feedback_three_im, "field 'id_feedback_three_im'", ImageView.class);
    target.id_feedback_four_im = Utils.findRequiredViewAsType(source, R.id.id_feedback_four_im, "field 'id_feedback_four_im'", ImageView.class);
    target.id_feed_name_edit = Utils.findRequiredViewAsType(source, R.id.id_feed_name_edit, "field 'id_feed_name_edit'", EditText.class);
    target.id_feed_phone_edit = Utils.findRequiredViewAsType(source, R.id.id_feed_phone_edit, "field 'id_feed_phone_edit'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The submit button has no field in the activity, so this reference alone keeps it for unbind;
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.id_login_bt, "method 'onClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is cleared before anything else, so a second call fails here instead of nulling
    // the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title_tv = null;
    target.id_action_bar_back_rl = null;
    target.mFeedbackContentEt = null;
    target.mFeedbackTestCntTv = null;
    target.id_asp_rl = null;
    target.id_feedback_im_one_rl = null;
    target.id_feedback_im_two_rl = null;
    target.id_feedback_im_three_rl = null;
    target.id_feedback_im_four_rl = null;
    target.id_feedback_one_im = null;
    target.id_feedback_two_im = null;
    target.id_feedback_three_im = null;
    target.id_feedback_four_im = null;
    target.id_feed_name_edit = null;
    target.id_feed_phone_edit = null;
    target.toolbar = null;

    // Each listener is removed before its reference is dropped, so no bound view keeps a path back
    // to the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}

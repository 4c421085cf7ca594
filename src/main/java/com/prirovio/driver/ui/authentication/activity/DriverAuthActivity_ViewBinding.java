/*
 * Wires the authentication activity's layout to its fields and click handling, and later undoes
 * that wiring. The two-argument constructor looks up each required view under a source view. It
 * stores twenty of those views in fields of the target activity and gives sixteen views a
 * debouncing click listener, every one of which forwards to the activity's single onClick(View).
 * Each view that gets a listener is also kept in a field of this object, so unbind can later
 * detach it, including from the six containers that have no field on the activity. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.prirovio.driver.ui.authentication.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class DriverAuthActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null and uses that null to detect a
     * second call.
     */
    private DriverAuthActivity target;

    /**
     * Each of these sixteen fields keeps one view that received a click listener, and is set in
     * the assignment right after that view's lookup. Unbind reads them to clear the listeners, so
     * every one must be set before unbind runs.
     */
    private View view2131296368;
    private View view2131296432;
    private View view2131296403;
    private View view2131296407;
    private View view2131296406;
    private View view2131296402;
    private View view2131296401;
    private View view2131296405;
    private View view2131296404;
    private View view2131296400;
    private View view2131296386;
    private View view2131296384;
    private View view2131296435;
    private View view2131296442;
    private View view2131296475;
    private View view2131296393;

    /**
     * Binds against the activity window's decor view, so it only works once the activity's content
     * view has been set. Before that, the required lookups below find nothing and throw.
     */
    public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and stop at the first failure. Butter Knife's required-view helpers
     * throw when an id is missing under source or the view has another class, and the quoted
     * strings go into that error message. Fields assigned before a failure stay set on the
     * activity.
     */
    public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
        this.target = target;

        View view;
        target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
        // A view that needs both a field and a listener is looked up once as a plain View and then
        // cast. The same instance is stored on the activity, kept here and given the listener.
        view = Utils.findRequiredView(source, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl' and method 'onClick'");
        target.id_action_bar_back_rl = Utils.castView(view, R.id.id_action_bar_back_rl, "field 'id_action_bar_back_rl'", RelativeLayout.class);
        view2131296368 = view;
        // The debouncing listener ignores a further click that arrives before it re-enables
        // itself, so a quick double tap on id_action_bar_back_rl reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this class hands the clicked view to the same target.onClick,
                // so that method must tell the sources apart, for example by the id of clicked. A
                // tap on id_car_bg_im_three arrives there with that ImageView.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_driver_auth_bt, "field 'id_driver_auth_bt' and method 'onClick'");
        target.id_driver_auth_bt = Utils.castView(view, R.id.id_driver_auth_bt, "field 'id_driver_auth_bt'", Button.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views are only stored on the activity and get no listener, so unbind merely clears
        // their fields.
        target.id_driver_real_name = Utils.findRequiredViewAsType(source, R.id.id_driver_real_name, "field 'id_driver_real_name'", EditText.class);
        target.id_driver_real_idcard = Utils.findRequiredViewAsType(source, R.id.id_driver_real_idcard, "field 'id_driver_real_idcard'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.id_auth_identity_card_top_im = Utils.findRequiredViewAsType(source, R.id.id_auth_identity_card_top_im, "field 'id_auth_identity_card_top_im'", ImageView.class);
        target.id_auth_identity_card_bottom_im = Utils.findRequiredViewAsType(source, R.id.id_auth_identity_card_bottom_im, "field 'id_auth_identity_card_bottom_im'", ImageView.class);
        target.id_driver_license_im = Utils.findRequiredViewAsType(source, R.id.id_driver_license_im, "field 'id_driver_license_im'", ImageView.class);
        target.id_drivinglicense_im = Utils.findRequiredViewAsType(source, R.id.id_drivinglicense_im, "field 'id_drivinglicense_im'", ImageView.class);
        target.id_head_and_card_im = Utils.findRequiredViewAsType(source, R.id.id_head_and_card_im, "field 'id_head_and_card_im'", ImageView.class);
        target.id_body_car_card_im = Utils.findRequiredViewAsType(source, R.id.id_body_car_card_im, "field 'id_body_car_card_im'", ImageView.class);
        // Each of the eight car background images is both a stored field and a click source. Their
        // kept-view fields do not follow the order of the images, so match them by the assignment
        // after each lookup; for example, id_car_bg_im_three goes into view2131296406.
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_one, "field 'id_car_bg_im_one' and method 'onClick'");
        target.id_car_bg_im_one = Utils.castView(view, R.id.id_car_bg_im_one, "field 'id_car_bg_im_one'", ImageView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_two, "field 'id_car_bg_im_two' and method 'onClick'");
        target.id_car_bg_im_two = Utils.castView(view, R.id.id_car_bg_im_two, "field 'id_car_bg_im_two'", ImageView.class);
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_three, "field 'id_car_bg_im_three' and method 'onClick'");
        target.id_car_bg_im_three = Utils.castView(view, R.id.id_car_bg_im_three, "field 'id_car_bg_im_three'", ImageView.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_four, "field 'id_car_bg_im_four' and method 'onClick'");
        target.id_car_bg_im_four = Utils.castView(view, R.id.id_car_bg_im_four, "field 'id_car_bg_im_four'", ImageView.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_five, "field 'id_car_bg_im_five' and method 'onClick'");
        target.id_car_bg_im_five = Utils.castView(view, R.id.id_car_bg_im_five, "field 'id_car_bg_im_five'", ImageView.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_six, "field 'id_car_bg_im_six' and method 'onClick'");
        target.id_car_bg_im_six = Utils.castView(view, R.id.id_car_bg_im_six, "field 'id_car_bg_im_six'", ImageView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_seven, "field 'id_car_bg_im_seven' and method 'onClick'");
        target.id_car_bg_im_seven = Utils.castView(view, R.id.id_car_bg_im_seven, "field 'id_car_bg_im_seven'", ImageView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_car_bg_im_eight, "field 'id_car_bg_im_eight' and method 'onClick'");
        target.id_car_bg_im_eight = Utils.castView(view, R.id.id_car_bg_im_eight, "field 'id_car_bg_im_eight'", ImageView.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The six containers from here to the end are click sources only. Nothing on the activity
        // holds them, so the kept-view field is the only reference unbind has for detaching their
        // listeners.
        view = Utils.findRequiredView(source, R.id.id_auth_identity_card_top_ll, "method 'onClick'");
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_auth_identity_card_bottom_rl, "method 'onClick'");
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_driver_license_rl, "method 'onClick'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_drivinglicense_rl, "method 'onClick'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_head_and_card_rl, "method 'onClick'");
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_body_car_card_rl, "method 'onClick'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Releases the activity's view references and the listeners in two passes. Neither pass reads
     * the other's fields, so their order does not matter.
     */
    @Override
    public void unbind() {
        DriverAuthActivity target = this.target;
        // A second call throws here. Without this check it would reach the listener pass with the
        // kept-view fields already null and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty view fields the constructor set, so the activity no longer points into
        // the old view hierarchy. Activity code that reads them afterwards gets null.
        target.id_title_tv = null;
        target.id_action_bar_back_rl = null;
        target.id_driver_auth_bt = null;
        target.id_driver_real_name = null;
        target.id_driver_real_idcard = null;
        target.toolbar = null;
        target.id_auth_identity_card_top_im = null;
        target.id_auth_identity_card_bottom_im = null;
        target.id_driver_license_im = null;
        target.id_drivinglicense_im = null;
        target.id_head_and_card_im = null;
        target.id_body_car_card_im = null;
        target.id_car_bg_im_one = null;
        target.id_car_bg_im_two = null;
        target.id_car_bg_im_three = null;
        target.id_car_bg_im_four = null;
        target.id_car_bg_im_five = null;
        target.id_car_bg_im_six = null;
        target.id_car_bg_im_seven = null;
        target.id_car_bg_im_eight = null;

        // Each kept view's listener is set to null before the field is dropped. This breaks the
        // link from the view to the listener and, through it, to the captured activity.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}

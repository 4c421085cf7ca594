/*
 * Binds the views of a HomeLelftRelativeLayout. The constructor looks up each required child by id
 * in the source view and stores five of them in the target's fields. It attaches a debouncing
 * click listener to fourteen of them, each forwarding to target.onClick. Those fourteen views are
 * also kept in this object's private fields so unbind can remove their listeners. unbind clears
 * the target's fields and every listener, and a second call throws IllegalStateException.
 */
package com.prirovio.driver.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirovio.driver.R;

public class HomeLelftRelativeLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private HomeLelftRelativeLayout target;

    /**
     * Each of these fields keeps one view that got a click listener in the constructor, so unbind
     * can detach it; unbind also nulls them.
     */
    private View view2131296366;
    private View view2131296504;
    private View view2131296496;
    private View view2131296495;
    private View view2131296600;
    private View view2131296481;
    private View view2131296426;
    private View view2131296499;
    private View view2131296476;
    private View view2131296412;
    private View view2131296592;
    private View view2131296593;
    private View view2131296365;
    private View view2131296429;

    /**
     * Uses the target itself as the view to search, so every id must be found within the layout's
     * own view tree.
     */
    public HomeLelftRelativeLayout_ViewBinding(HomeLelftRelativeLayout target) {
        this(target, target);
    }

    /**
     * source is the view searched by id; findRequiredView throws when an id is missing, and the
     * description string names the field or method in that message.
     */
    public HomeLelftRelativeLayout_ViewBinding(final HomeLelftRelativeLayout target, View source) {
        this.target = target;

        View view;
        // One reused local holds each looked-up view in turn before it is stored and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.id_account_head_im, "field 'id_account_head_im' and method 'onClick'");
        // castView checks that the view really is an ImageView, so a different type in the layout
        // fails here during binding rather than at first use.
        target.id_account_head_im = Utils.castView(view, R.id.id_account_head_im, "field 'id_account_head_im'", ImageView.class);
        view2131296366 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself.
        // It passes the clicked view to target.onClick, which must tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_my_trip_ll, "field 'id_my_trip_ll' and method 'onClick'");
        target.id_my_trip_ll = Utils.castView(view, R.id.id_my_trip_ll, "field 'id_my_trip_ll'", LinearLayout.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_logout_ll, "field 'id_logout_ll' and method 'onClick'");
        target.id_logout_ll = Utils.castView(view, R.id.id_logout_ll, "field 'id_logout_ll'", LinearLayout.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_logout_cancel_ll, "field 'id_logout_cancel_ll' and method 'onClick'");
        target.id_logout_cancel_ll = Utils.castView(view, R.id.id_logout_cancel_ll, "field 'id_logout_cancel_ll'", LinearLayout.class);
        view2131296495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // id_name_tv is only bound to a field and gets no listener, so it has no matching view
        // field here for unbind to detach.
        target.id_name_tv = Utils.findRequiredViewAsType(source, R.id.id_name_tv, "field 'id_name_tv'", TextView.class);
        // From here on the views are not stored on the target; only the listener is set, and the
        // view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.id_wallet_ll, "method 'onClick'");
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_invitation_ll, "method 'onClick'");
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_coupon_ll, "method 'onClick'");
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_message_ll, "method 'onClick'");
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_help_and_feedback_ll, "method 'onClick'");
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_clear_cache_ll, "method 'onClick'");
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_user_agreement_ll, "method 'onClick'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_user_privacy_ll, "method 'onClick'");
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_about_us_ll, "method 'onClick'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_customer_service_ll, "method 'onClick'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so a repeat call sees null and
        // throws.
        HomeLelftRelativeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the target's view references so the views are no longer held through the target.
        target.id_account_head_im = null;
        target.id_my_trip_ll = null;
        target.id_logout_ll = null;
        target.id_logout_cancel_ll = null;
        target.id_name_tv = null;

        // Each listener is removed before its field is dropped; this needs every field to have
        // been set, which the constructor does whenever it completes.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}

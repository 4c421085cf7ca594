/*
 * One-button notice built from order_robbed_over on top of BaseDialog, which inflates the layout.
 * The constructor stores the listener and attaches a click handler to the button. That handler
 * notifies the listener through onCancelDisClick and then dismisses. show and dismiss only pass
 * through to the base class.
 */
package com.prirovio.driver.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseDialog;

public class OrderRobbedOverDialog extends BaseDialog {


    private OnOrderDisClickListener mOnOrderdisClickListener;

    /**
     * Replaces the listener given to the constructor. Passing null makes the button only close the
     * dialog.
     */
    public void setOnDisClickListener(OnOrderDisClickListener l) {
        this.mOnOrderdisClickListener = l;
    }

    private final Button id_order_robbert_bt;


    public OrderRobbedOverDialog(Context context, OnOrderDisClickListener l) {
        super(context, R.layout.order_robbed_over);
        mOnOrderdisClickListener = l;
        id_order_robbert_bt = findViewById(R.id.id_order_robbert_bt);
        // Tapping the button calls the listener, then closes the dialog.
        id_order_robbert_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOrderdisClickListener != null) {
                    mOnOrderdisClickListener.onCancelDisClick();
                }
                // Dismissal happens whether or not a listener is present, unlike the other dialogs
                // here.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnOrderDisClickListener {
        void onCancelDisClick();
    }

}

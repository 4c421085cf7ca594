/*
 * Two-button dialog built from order_cancel_view. The constructor finds the confirm and cancel
 * buttons and registers this dialog as the click handler for both. onClick then maps confirm to
 * onRobOrderClick and cancel to onCancelClick on a listener that is set later through
 * setOnOrderClickListener.
 */
package com.prirovio.driver.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.prirovio.driver.R;

public class OrderCancelDialog extends Dialog implements View.OnClickListener {
    private final Button dialog_confirm;
    private final Button dialog_cancel;
    private OnOrderClickListener mOnOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener l) {
        this.mOnOrderClickListener = l;
    }

    private Context mParentContext;

    public OrderCancelDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.order_cancel_view);
        mParentContext = context;
        dialog_confirm = findViewById(R.id.dialog_confirm);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(this);
        dialog_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button calls its callback and then dismisses. Before a listener is set, neither
        // button closes the dialog.
        switch (v.getId()) {
            case R.id.dialog_confirm:
                if (mOnOrderClickListener != null) {
                    mOnOrderClickListener.onRobOrderClick();
                    this.dismiss();
                }
                break;
            case R.id.dialog_cancel:
                if (mOnOrderClickListener != null) {
                    mOnOrderClickListener.onCancelClick();
                    this.dismiss();
                }
                break;
        }
    }

    public interface OnOrderClickListener {
        void onRobOrderClick();

        void onCancelClick();
    }

}

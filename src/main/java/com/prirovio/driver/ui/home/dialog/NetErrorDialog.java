/*
 * Dialog that shows the net_error_view layout in the app dialog theme. It holds an optional
 * listener with rob-order and cancel callbacks, which is set through setOnOrderClickListener.
 */
package com.prirovio.driver.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prirovio.driver.R;

public class NetErrorDialog extends Dialog implements View.OnClickListener {

    private OnOrderClickListener mOnOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener l) {
        this.mOnOrderClickListener = l;
    }

    private Context mParentContext;

    /**
     * Only the layout is set here, and no views are looked up or given click handlers.
     */
    public NetErrorDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.net_error_view);
        mParentContext = context;
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnOrderClickListener {
        void onRobOrderClick();

        void onCancelClick();
    }

}

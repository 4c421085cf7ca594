/*
 * Bottom sheet with two address options, which its own comments label as 3-address and 10-address,
 * plus a cancel row. The constructor sets the layout, makes the window as wide as the display,
 * anchors it to the bottom with a slide animation style and stores the listener. It then calls
 * initView to look up the three rows and initData to make this dialog their click handler, so
 * initView must run first. onClick sends each option row to its listener callback.
 */
package com.prirovio.driver.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.prirovio.driver.R;

public class AddressTypeDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;
    private Context mParentContext;

    private LinearLayout id_camera_ll;
    private LinearLayout id_pictures_ll;
    private LinearLayout id_ll_cancel;

    public AddressTypeDialog(Context mContext, OnClickListener listener) {
        super(mContext, R.style.AppDialogTheme);
        setContentView(R.layout.address_type_view);
        mParentContext = mContext;
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The default display's width makes the sheet span the screen, and setAttributes applies
        // this width together with the bottom gravity.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        this.listener = listener;
        initView();
        initData();
    }


    private void initView() {
        id_camera_ll = findViewById(R.id.id_camera_ll);
        id_pictures_ll = findViewById(R.id.id_pictures_ll);
        id_ll_cancel = findViewById(R.id.id_ll_cancel);
    }

    private void initData() {
        id_camera_ll.setOnClickListener(this);
        id_pictures_ll.setOnClickListener(this);
        id_ll_cancel.setOnClickListener(this);
    }

    public interface OnClickListener {
        void OnThreeAddressClick();  //3地址

        void OnTenAddressClick();   //10地址
    }

    @Override
    public void onClick(View v) {
        // An option row closes the dialog only after its callback has run. With a null listener,
        // both option rows do nothing and only cancel closes the dialog.
        switch (v.getId()) {
            case R.id.id_camera_ll:  // 3地址
                if (listener != null) {
                    listener.OnThreeAddressClick();
                    this.dismiss();
                }
                break;
            case R.id.id_pictures_ll:  //10地址
                if (listener != null) {
                    listener.OnTenAddressClick();
                    this.dismiss();
                }
                break;
            case R.id.id_ll_cancel:  // 取消
                this.dismiss();
                break;
        }
    }
}

/*
 * Bottom sheet for choosing between the camera and picture options, with a cancel row. The
 * constructor fixes the window to full display width at the bottom and stores the listener. It
 * then looks up the rows before it attaches this dialog as their click handler. The ids match the
 * address dialog's, but a different layout is inflated, and the choice goes out through
 * OnCameraClick or OnPicturesClick.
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

public class CheckPhotoDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;
    private Context mParentContext;

    private LinearLayout id_camera_ll;
    private LinearLayout id_pictures_ll;
    private LinearLayout id_ll_cancel;

    public CheckPhotoDialog(Context mContext, OnClickListener listener) {
        super(mContext, R.style.AppDialogTheme);
        setContentView(R.layout.check_photo_view);
        mParentContext = mContext;
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is read from the default display, and the layout params are written back only
        // after the gravity is also set.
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
        void OnCameraClick();

        void OnPicturesClick();
    }

    @Override
    public void onClick(View view) {
        // The camera and pictures rows call the listener and then dismiss. If no listener was
        // given, they leave the dialog open, while cancel always dismisses.
        switch (view.getId()) {
            case R.id.id_camera_ll:
                if (listener != null) {
                    listener.OnCameraClick();
                    this.dismiss();
                }
                break;
            case R.id.id_pictures_ll:
                if (listener != null) {
                    listener.OnPicturesClick();
                    this.dismiss();
                }
                break;
            case R.id.id_ll_cancel:
                this.dismiss();
                break;
        }
    }
}

/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a background image picked by
 * type and three rows: camera, pictures and cancel. The constructor sets the layout, then the
 * window, then finds and wires the views, in that order, because the lookups need the content
 * view. Camera and pictures taps go to the caller's listener, after which the dialog closes.
 */
package com.prirovio.driver.ui.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirovio.driver.R;

public class DriverPhotoDialog extends Dialog implements View.OnClickListener{

    private ImageView id_auth_card_im;
    private LinearLayout id_camera_ll;
    private LinearLayout id_pictures_ll;
    private LinearLayout id_ll_cancel;

    private int type;
    private OnClickListener listener;
    private Context mParentContext;

    public DriverPhotoDialog(Context context,int type,OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.driver_photo_view);
        mParentContext = context;
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog's width is set to the full display width, and its height is left unchanged.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.gravity = Gravity.BOTTOM;    // 设置对话框置底部显示
        window.setAttributes(layoutParams);

        this.type = type;
        this.listener = listener;
        initView();
        initData();
    }

    private void initView(){
        id_auth_card_im = findViewById(R.id.id_auth_card_im);
        id_camera_ll = findViewById(R.id.id_camera_ll);
        id_pictures_ll = findViewById(R.id.id_pictures_ll);
        id_ll_cancel = findViewById(R.id.id_ll_cancel);
    }

    private void initData(){
        id_camera_ll.setOnClickListener(this);
        id_pictures_ll.setOnClickListener(this);
        id_ll_cancel.setOnClickListener(this);

        // Types 0 to 5 each pick a background for id_auth_card_im. Any other value matches no case
        // and leaves the image without a background from here.
        switch (type) {
            case 0:
                id_auth_card_im.setBackgroundResource(R.drawable.auth_identity_card_top_bg);
                break;
            case 1:
                id_auth_card_im.setBackgroundResource(R.drawable.auth_identity_card_bottom_bg);
                break;
            case 2:
                id_auth_card_im.setBackgroundResource(R.drawable.driver_license_bg);
                break;
            case 3:
                id_auth_card_im.setBackgroundResource(R.drawable.drivinglicense_bg);
                break;
            case 4:
                id_auth_card_im.setBackgroundResource(R.drawable.head_and_card);
                break;
            case 5:
                id_auth_card_im.setBackgroundResource(R.drawable.body_car_card_bg);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_camera_ll:
                // With a null listener, the camera and pictures rows do nothing and the dialog
                // stays open, because dismiss sits inside the check. Only the cancel row closes it
                // then.
                if (listener != null){
                    listener.OnCameraClick();
                    dismiss();
                }
                break;
            case R.id.id_pictures_ll:
                if (listener != null){
                    listener.OnPicturesClick();
                    dismiss();
                }
                break;
            case R.id.id_ll_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Inside this class this name hides the OnClickListener inherited from DialogInterface.
     * Outside callers must therefore name it DriverPhotoDialog.OnClickListener, and each callback
     * runs before dismiss.
     */
    public interface OnClickListener{

        void OnCameraClick();//拍照

        void OnPicturesClick();//相册
    }
}

/*
 * A bottom dialog with two share rows and a cancel row. The constructor sets the layout, the
 * window animation and full display width at the bottom. It then finds the rows and registers the
 * dialog itself as their click handler. Cancel dismisses the dialog. Each share row calls its
 * matching listener method when a listener was given, and the dialog stays open.
 */
package com.prirovio.driver.ui.webview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.prirovio.driver.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context mParentContext;
    private LinearLayout id_ll_cancel;
    private LinearLayout id_wechat_ll;
    private LinearLayout id_wechat_friend_ll;
    private ShareDialog.OnClickListener listener;


    public ShareDialog(Context context, ShareDialog.OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.web_share_view);
        this.mParentContext = context;
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the dialog width to the default display's width in pixels, so it spans the screen.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.listener = listener;
        // initView must follow setContentView, because findViewById searches the layout set above;
        // initData then needs the rows that initView found.
        this.initView();
        this.initData();

    }

    private void initView() {
        this.id_wechat_ll = findViewById(R.id.id_wechat_ll);
        this.id_wechat_friend_ll = findViewById(R.id.id_wechat_friend_ll);
        this.id_ll_cancel = findViewById(R.id.id_ll_cancel);


    }

    private void initData() {
        this.id_ll_cancel.setOnClickListener(this);
        this.id_wechat_ll.setOnClickListener(this);
        this.id_wechat_friend_ll.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_ll_cancel:
                this.dismiss();
                break;
            case R.id.id_wechat_ll:
                // A null listener is allowed; the share rows then do nothing.
                if (this.listener != null) {
                    this.listener.OnWeiChatClick();
                }
                break;
            case R.id.id_wechat_friend_ll:
                if (this.listener != null) {
                    this.listener.OnWeiChatFrientClick();
                }
                break;


        }
    }


    /**
     * Callbacks for the two share rows. Implementers decide whether to dismiss the dialog, since
     * the dialog does not.
     */
    public interface OnClickListener {
        void OnWeiChatClick();

        void OnWeiChatFrientClick();

    }

}

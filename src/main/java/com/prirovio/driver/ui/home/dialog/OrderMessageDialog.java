/*
 * Shows a travel order from a TravelInfoResult and lets the driver grab it. The constructor looks
 * up every view, wires the grab, cancel and close controls, and fills in the passenger avatar,
 * name, price, start and end sites, and creation time. Grabbing sends the stored passenger and
 * driver ids to ParamsApi.requestGrabtravelorder. A result with code "200" is broadcast through
 * DataChangeNotification as a waiting-state order and closes the dialog. Failures show a toast and
 * leave the dialog open. Cancel and close only dismiss.
 */
package com.prirovio.driver.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.entity.GrabtravelorderResult;
import com.prirovio.driver.ui.home.entity.OrderState;
import com.prirovio.driver.ui.home.entity.OrderTypeData;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;

public class OrderMessageDialog extends Dialog implements View.OnClickListener {

    private OnOrderClickListener mOnOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener l) {
        this.mOnOrderClickListener = l;
    }

    private Context mParentContext;

    private final RelativeLayout id_rob_order_rl;
    private final RelativeLayout id_cancel_rl;
    private final ImageView id_close_im;
    private final ImageView id_passenfers_head;
    private final TextView id_passenfers_name_tv;
    private final TextView id_price_tv;
    private final TextView id_start_site_tv;
    private final TextView id_end_site_tv;
    private final LinearLayout id_phone_ll;
    private final TextView id_phone_tv;
    private final TextView id_created_time_tv;
    /**
     * Copied from the order data when the dialog is built, and later sent as strings in the grab
     * request.
     */
    private int passenfer_id;
    private int driver_id;

    public OrderMessageDialog(Context context, TravelInfoResult result) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.order_message_view);
        mParentContext = context;
        id_rob_order_rl = findViewById(R.id.id_rob_order_rl);
        id_cancel_rl = findViewById(R.id.id_cancel_rl);
        id_close_im = findViewById(R.id.id_close_im);
        id_passenfers_head = findViewById(R.id.id_passenfers_head);
        id_passenfers_name_tv = findViewById(R.id.id_passenfers_name_tv);
        id_price_tv = findViewById(R.id.id_price_tv);
        id_start_site_tv = findViewById(R.id.id_start_site_tv);
        id_end_site_tv = findViewById(R.id.id_end_site_tv);
        id_phone_ll = findViewById(R.id.id_phone_ll);
        id_phone_tv = findViewById(R.id.id_phone_tv);
        id_created_time_tv = findViewById(R.id.id_created_time_tv);
        id_rob_order_rl.setOnClickListener(this);
        id_cancel_rl.setOnClickListener(this);
        id_close_im.setOnClickListener(this);
        // Runs last, because the text and image views must already be found before the order data
        // is written into them.
        initOrderMessage(result);
    }

    /**
     * Requires result.getData() to be non-null, since every field here is read from it. The two
     * ids are kept for the grab request, and the rest goes straight into the views.
     */
    private void initOrderMessage(TravelInfoResult result) {
        passenfer_id = result.getData().getPassenfers_id();
        driver_id = result.getData().getDriver_id();
        // Glide shows head_icon while the avatar loads and when the load fails, and it crops the
        // image to a circle.
        Glide.with(mParentContext)
                .load(result.getData().getAvatar())
                .crossFade()
                .placeholder(R.drawable.head_icon)
                .error(R.drawable.head_icon)
                .transform(new GlideCircleTransform(mParentContext))
                .into(id_passenfers_head);
        // TextUtils.isEmpty is true for both null and "", so a missing name becomes an empty
        // label. For example, a null getName() sets "". The price and the two sites follow the
        // same rule, and the creation time uses the inverted form of the same test.
        id_passenfers_name_tv.setText(TextUtils.isEmpty(result.getData().getName()) ? "" : result.getData().getName());
        id_price_tv.setText(TextUtils.isEmpty(result.getData().getPrice()) ? "" : result.getData().getPrice());
        id_start_site_tv.setText(TextUtils.isEmpty(result.getData().getStart_site()) ? "" : result.getData().getStart_site());
        id_end_site_tv.setText(TextUtils.isEmpty(result.getData().getEnd_site()) ? "" : result.getData().getEnd_site());
        id_created_time_tv.setText(!TextUtils.isEmpty(result.getData().getCreated_at()) ? result.getData().getCreated_at() : "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_rob_order_rl) {
            // The ints are turned into strings by concatenation, so a passenger id of 42 and a
            // driver id of 7 are sent as "42" and "7".
            ParamsApi.requestGrabtravelorder(passenfer_id + "", driver_id + "")
                    .execute(new RequestCallback<GrabtravelorderResult>() {
                        @Override
                        public void onRequestSuccess(final GrabtravelorderResult result, String msg) {
                            // A null result or any code other than "200" ends here without a
                            // toast. The dialog stays open so the driver can try again.
                            if (result == null || !TextUtils.equals("200", result.getCode())) {
                                return;
                            }
                            // Other screens listening on ORDER_STATE_UI_KEY receive the grab
                            // result wrapped with the waiting UI state. The dialog closes only
                            // after this broadcast.
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ORDER_STATE_UI_KEY, new OrderTypeData(result, OrderState.WATING_UI_STATE));
                            OrderMessageDialog.this.dismiss();

                        }

                        @Override
                        public void onRequestFailure(String errorBody, String msg) {
                            // When offline, a fixed retry toast is shown. Otherwise the error body
                            // string is parsed as a JSON BaseResult and its msg is shown. An empty
                            // body or a missing msg fails silently.
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast("网络异常,稍后重试!");
                            } else {
                                if (TextUtils.isEmpty(errorBody))
                                    return;
                                BaseResult baseResult = JSONUtils.fromJsonString(errorBody,
                                        BaseResult.class);
                                if (baseResult != null
                                        && !TextUtils.isEmpty(baseResult.getMsg())) {
                                    // The toast is tied to the grab button's view.
                                    ToastUtils.showToast(id_rob_order_rl, baseResult.getMsg());

                                }

                            }
                        }
                    });
        } else if (v.getId() == R.id.id_cancel_rl) {
            // The cancel row and the close icon both just dismiss, without calling any listener.
            this.dismiss();
        } else if (v.getId() == R.id.id_close_im) {
            this.dismiss();
        }
    }

    public interface OnOrderClickListener {
        void onRobOrderClick();

        void onCancelClick();
    }

}

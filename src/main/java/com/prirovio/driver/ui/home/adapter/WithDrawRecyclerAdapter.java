/*
 * Shows a list of withdrawal records in a RecyclerView. The caller's list is held directly:
 * updateData replaces its rows and appendData adds to it, each with the matching change notice,
 * while setnoMoreData marks whether an end-of-list label goes under the last row. Each row is
 * bound by the holder's update method. It turns the record's type, status and amount strings into
 * an icon, a label, a coloured status and a negative price.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.entity.AliWithDrawResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

//提现记录适配器
public class WithDrawRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor's list is kept, not copied, so every change the adapter makes also shows in
     * the caller's list.
     */
    private List<AliWithDrawResult.Data.WithDraw> dataList;
    private Context context;
    /**
     * When true, the row at the last position shows no_more_data_tv while it is bound.
     */
    private boolean noMoreData = false;
    private OnResurrectionCardClickListener mResurrectionCardListener;

    public WithDrawRecyclerAdapter(Context context, List<AliWithDrawResult.Data.WithDraw> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public void updateData(List<AliWithDrawResult.Data.WithDraw> data) {
        // The list given to the constructor is cleared and refilled in place, so the caller's list
        // holds the same rows afterwards. The copy taken first keeps the rows when data is that list.
        data = new ArrayList<>(data);
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<AliWithDrawResult.Data.WithDraw> data) {
        // The old size is the first inserted position: with 10 rows and 5 appended, positions 10
        // to 14 are reported as inserted.
        int postion = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(postion, data.size());
    }

    /**
     * Nothing is refreshed here, so the label changes only the next time the last row is bound.
     */
    public void setnoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, and the holder is stored as the view's tag.
        View view = View.inflate(parent.getContext(), R.layout.view_withdraw_item, null);
        WithDraw_ViewHolder holder = new WithDraw_ViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WithDraw_ViewHolder) holder).update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default view type is returned, so all rows share one layout and one holder
        // class.
        return super.getItemViewType(position);
    }

    public class WithDraw_ViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_withdraw_im;
        private TextView id_withdraw_type_tv;
        private TextView id_withdraw_time_tv;
        private TextView id_withdraw_state_tv;
        private TextView id_withdraw_price_tv;
        private TextView no_more_data_tv;

        public WithDraw_ViewHolder(View itemView) {
            super(itemView);
            // The row is passed to AutoUtils.autoSize before its child views are looked up.
            AutoUtils.autoSize(itemView);
            this.id_withdraw_im = itemView.findViewById(R.id.id_withdraw_im);
            this.id_withdraw_type_tv = itemView.findViewById(R.id.id_withdraw_type_tv);
            this.id_withdraw_time_tv = itemView.findViewById(R.id.id_withdraw_time_tv);
            this.id_withdraw_state_tv = itemView.findViewById(R.id.id_withdraw_state_tv);
            this.id_withdraw_price_tv = itemView.findViewById(R.id.id_withdraw_price_tv);
            this.no_more_data_tv = itemView.findViewById(R.id.no_more_data_tv);
        }

        public void update(final int postion) {
            // Holders are reused, so the label must be hidden again on every other row. With 10
            // rows and noMoreData set, only position 9 shows it.
            if (postion == dataList.size() - 1 && noMoreData) {
                no_more_data_tv.setVisibility(View.VISIBLE);
            } else {
                no_more_data_tv.setVisibility(View.GONE);
            }
            // TextUtils.equals accepts null, so a type of "1" gives Alipay, and any other value,
            // null included, gives WeChat.
            if (TextUtils.equals(dataList.get(postion).getType(), "1")) {
                //支付宝
                id_withdraw_im.setImageResource(R.drawable.wallet_aly);
                id_withdraw_type_tv.setText("支付宝提现");

            } else {
                //微信
                id_withdraw_im.setImageResource(R.drawable.wallet_wechat);
                id_withdraw_type_tv.setText("微信提现");

            }
            // A missing or empty time clears the text rather than leaving a reused row's old
            // value.
            if (!TextUtils.isEmpty(dataList.get(postion).getCreated_at())) {

                id_withdraw_time_tv.setText(dataList.get(postion).getCreated_at());
            } else {
                id_withdraw_time_tv.setText("");
            }
            // Statuses "1" to "3" each set their own text and colour. Any other value clears the
            // text but leaves the previous colour.
            if (TextUtils.equals(dataList.get(postion).getDraws_status(), "1")) {
                //申请中
                id_withdraw_state_tv.setText("申请中");

                id_withdraw_state_tv.setTextColor(Color.parseColor("#ffae00"));
            } else if (TextUtils.equals(dataList.get(postion).getDraws_status(), "2")) {
                //提现成功
                id_withdraw_state_tv.setText("提现成功");

                id_withdraw_state_tv.setTextColor(Color.parseColor("#01a0e9"));
            } else if (TextUtils.equals(dataList.get(postion).getDraws_status(), "3")) {
                //提现失败
                id_withdraw_state_tv.setText("提现失败");

                id_withdraw_state_tv.setTextColor(Color.parseColor("#494949"));
            } else {
                id_withdraw_state_tv.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(postion).getDraws_price())) {

                // An amount of "50.00" shows as "-50.00元" in red. An empty amount clears the
                // field.
                id_withdraw_price_tv.setText("-" + dataList.get(postion).getDraws_price() + "元");
                id_withdraw_price_tv.setTextColor(Color.parseColor("#f25555"));
            } else {
                id_withdraw_price_tv.setText("");
            }
        }
    }

    public interface OnResurrectionCardClickListener {
        void onClick();
    }

    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener resurrectionCardListener) {
        mResurrectionCardListener = resurrectionCardListener;
    }
}

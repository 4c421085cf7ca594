/*
 * Shows a list of strings in a RecyclerView, with an optional extra row at the end. The adapter
 * keeps the caller's list and edits it in place through updateData and appendData, which then
 * notify the view. Once addFooterView has been given a non-null view, getItemCount adds one row
 * and getItemViewType marks the position past the data as the footer. onCreateViewHolder inflates
 * a separate footer layout for that row.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prirovio.driver.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> dataList;
    private OnResurrectionCardClickListener mResurrectionCardListener;
    private View mFooterView = null;
    private int ITEM_TYPE_FOOTER = 1;
    private int ITEM_TYPE_NORMAL = 2;

    /**
     * The list is kept by reference, not copied, so later updates change the caller's list too. It
     * must not be null, because getItemCount reads its size directly.
     */
    public CouponRecyclerAdapter(Context context, List<String> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * 更新数据
     */
    public void updateData(List<String> dataList) {
        // A copy is taken first, so passing the adapter's own list keeps its rows.
        dataList = new ArrayList<>(dataList);
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void appendData(List<String> dataList) {
        // The old size is read before adding, so the inserted range starts there: with 5 rows and
        // 3 appended, positions 5 to 7 are reported.
        int position = this.dataList.size();
        this.dataList.addAll(dataList);
        this.notifyItemRangeInserted(position, dataList.size());
    }

    //需要设置显示Footer的时候掉这个方法
    public void addFooterView(View footerView) {
        // Only whether the view is null matters, because the footer row is inflated from its own
        // layout. Passing null removes the footer again.
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == ITEM_TYPE_FOOTER)
        {
            view = View.inflate(parent.getContext(), R.layout.view_coupon_footer_item, null);
            holder = new Footer_ViewHolder(view);
        }
        else {
            view = View.inflate(parent.getContext(), R.layout.view_coupon_item, null);
            holder = new Coupon_ViewHolder(view);
        }
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, set in onCreateViewHolder from the view type, picks which update
        // runs.
        if (holder instanceof Footer_ViewHolder)
            ((Footer_ViewHolder) holder).update(position);
        else
            ((Coupon_ViewHolder) holder).update(position);
    }

    @Override
    public int getItemCount() {
        if (mFooterView == null) {
            return dataList.size();
        }
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return ITEM_TYPE_NORMAL;
        }
        // Any position at or past the data size is the footer. With 4 strings that is position 4,
        // and with none it is position 0.
        if (position > dataList.size() - 1)
        {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    public class Coupon_ViewHolder extends RecyclerView.ViewHolder {

        public Coupon_ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
        }

        public void update(int position) {

        }
    }

    public class Footer_ViewHolder extends RecyclerView.ViewHolder {


        public Footer_ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
        }

        public void update(int position) {

        }
    }

    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener mResurrectionCardListener) {
        this.mResurrectionCardListener = mResurrectionCardListener;
    }

    public interface OnResurrectionCardClickListener {
        public void onClick();
    }
}

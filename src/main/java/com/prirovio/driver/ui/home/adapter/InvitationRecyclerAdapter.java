/*
 * Lists invitation entries in a RecyclerView, one row per entry showing an avatar, name, phone and
 * creation time. All rows share one layout and view type. The adapter keeps the caller's list and
 * edits it in place through updateData and appendData, which notify the view. Each bind then reads
 * the entry at its position from that list.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.entity.MyInvitationResult;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyInvitationResult.Data.ListData> dataList;

    private OnResurrectionCardClickListener mResurrectionCardListener;

    /**
     * The list is kept by reference, not copied. A null list shows as empty, but updateData and
     * appendData need it to be non-null.
     */
    public InvitationRecyclerAdapter(Context context, List<MyInvitationResult.Data.ListData> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * 更新数据
     */
    public void updateData(List<MyInvitationResult.Data.ListData> dataList) {
        // A copy is taken first, so passing the adapter's own list keeps its rows.
        dataList = new ArrayList<>(dataList);
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void appendData(List<MyInvitationResult.Data.ListData> dataList) {
        // The old size is captured before adding, so the inserted range starts at the old end: 10
        // rows plus 2 new ones reports positions 10 and 11.
        int position = this.dataList.size();
        this.dataList.addAll(dataList);
        this.notifyItemRangeInserted(position, dataList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.view_invitation_item, null);
        Invitation_ViewHolder holder = new Invitation_ViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Invitation_ViewHolder) holder).update(position);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The base method returns 0 for every position, so all rows use one view type.
        return super.getItemViewType(position);
    }

    public class Invitation_ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView id_driver_head_im;
        private final TextView id_driver_name_tv;
        private final TextView id_driver_phone_tv;
        private final TextView id_driver_time_tv;

        public Invitation_ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);

            // The child views are looked up once per holder and reused on each later bind.
            id_driver_head_im = view.findViewById(R.id.id_driver_head_im);
            id_driver_name_tv = view.findViewById(R.id.id_driver_name_tv);
            id_driver_phone_tv = view.findViewById(R.id.id_driver_phone_tv);
            id_driver_time_tv = view.findViewById(R.id.id_driver_time_tv);

        }

        public void update(int position) {

            // The avatar is loaded with the adapter's context, cut to a circle and faded in.
            // head_icon shows while it loads and stays if the load fails.
            Glide.with(context).load(dataList.get(position).getAvatar()).crossFade().
                    placeholder(R.drawable.head_icon)
                    .error(R.drawable.head_icon)
                    .transform(new GlideCircleTransform(context))
                    .into(id_driver_head_im);
            // A null or empty field is set to "" rather than skipped, so a recycled row never
            // keeps the previous entry's text.
            id_driver_name_tv.setText(TextUtils.isEmpty(dataList.get(position).getName()) ? "" : dataList.get(position).getName());
            id_driver_phone_tv.setText(TextUtils.isEmpty(dataList.get(position).getPhone()) ? "" : dataList.get(position).getPhone());
            id_driver_time_tv.setText(TextUtils.isEmpty(dataList.get(position).getCreated_at()) ? "" : dataList.get(position).getCreated_at());
        }
    }

    /**
     * Stores the listener; a later call replaces it, and null clears it.
     */
    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener mResurrectionCardListener) {
        this.mResurrectionCardListener = mResurrectionCardListener;
    }

    public interface OnResurrectionCardClickListener {
        public void onClick();
    }
}

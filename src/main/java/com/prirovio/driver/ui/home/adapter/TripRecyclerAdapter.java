/*
 * Lists trips in a RecyclerView. Each row shows the creation time, start and end sites, total
 * price and a pay-state label. Tapping a row opens TravelDetailActivity with that trip attached.
 * The list is shared with the caller: updateData replaces it and appendData extends it in place,
 * each followed by the matching RecyclerView notification.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.activity.TravelDetailActivity;
import com.prirovio.driver.ui.home.entity.TripResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TripRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TripResult.DataList> dataList;
    private Context context;
    private OnResurrectionCardClickListener mResurrectionCardListener;

    /**
     * The list reference is kept as given, not copied, so updates here also change the caller's
     * list.
     */
    public TripRecyclerAdapter(Context context, List<TripResult.DataList> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Copies, clears, then fills from the copy, so passing the adapter's own list keeps its rows.
     */
    public void updateData(List<TripResult.DataList> list) {
        list = new ArrayList<>(list);
        dataList.clear();
        dataList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Notifies only the inserted range: with 4 rows and 3 more, this calls
     * notifyItemRangeInserted(4, 3).
     */
    public void appendData(List<TripResult.DataList> list) {
        int start = dataList.size();
        dataList.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, and the holder is stored as the view's tag.
        View view = View.inflate(parent.getContext(), R.layout.view_trip_item, null);
        Trip_ViewHolder trip_viewHolder = new Trip_ViewHolder(view);
        view.setTag(trip_viewHolder);
        return trip_viewHolder;
    }

    /**
     * Unlike the message adapter, no swipe state is bound here, only the row content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Trip_ViewHolder) holder).update(position);

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, the same as an empty one.
        if (null == dataList || dataList.size() == 0)
            return 0;
        return this.dataList.size();

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener listener) {
        mResurrectionCardListener = listener;
    }

    public interface OnResurrectionCardClickListener {
        void onClick();
    }

    public class Trip_ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout id_travel_detail_rl;
        private TextView id_start_site_trip_tv;
        private TextView id_end_site_trip_tv;
        private TextView id_count_price_trip_tv;
        private final TextView id_pay_state_tv;
        private TextView id_created_at_time_tv;

        /**
         * Scales the row with the autolayout library, then looks up each view once for reuse when
         * the holder is recycled.
         */
        public Trip_ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            id_travel_detail_rl = itemView.findViewById(R.id.id_travel_detail_rl);
            id_created_at_time_tv = itemView.findViewById(R.id.id_created_at_time_tv);
            id_start_site_trip_tv = itemView.findViewById(R.id.id_start_site_trip_tv);
            id_end_site_trip_tv = itemView.findViewById(R.id.id_end_site_trip_tv);
            id_count_price_trip_tv = itemView.findViewById(R.id.id_count_price_trip_tv);
            id_pay_state_tv = itemView.findViewById(R.id.id_pay_state_tv);

        }

        /**
         * Fills every field from the trip at this position. The click listener is set again on
         * each bind, so a recycled holder opens the trip it currently shows.
         */
        public void update(final int position) {
            id_created_at_time_tv.setText(dataList.get(position).getCreated_at());
            id_start_site_trip_tv.setText(dataList.get(position).getStart_site());
            id_end_site_trip_tv.setText(dataList.get(position).getEnd_site());
            id_count_price_trip_tv.setText(dataList.get(position).getCountPrice());
            // Pay state "1" shows "催单" and "2" shows "已付". Any other value clears the text, so a
            // recycled row does not keep an earlier label.
            if (TextUtils.equals(dataList.get(position).getPay_state(), "1")) {
                id_pay_state_tv.setText("催单");

            } else if (TextUtils.equals(dataList.get(position).getPay_state(), "2")) {
                id_pay_state_tv.setText("已付");

            } else {
                id_pay_state_tv.setText("");
            }
            id_travel_detail_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent travelIntent = new Intent(context, TravelDetailActivity.class);
                    // TripResult.DataList is Serializable, so it goes as a Serializable extra.
                    // TravelDetailActivity has to read the same "travel_detail_data" key.
                    travelIntent.putExtra("travel_detail_data", dataList.get(position));
                    // The detail screen is started from the adapter's stored context.
                    context.startActivity(travelIntent);
                }
            });

        }
    }
}

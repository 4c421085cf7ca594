/*
 * Shows driver messages as swipeable rows in a RecyclerView. Each row's delete button sends a
 * delete request and drops the row when the server answers "200", and tapping the row body sends a
 * mark-as-read request. Open and closed swipe state is kept by SwipeItemRecyclerMangerImpl, which
 * each bound row is registered with. The message list is shared with the caller and changed in
 * place by updateData and appendData. Request failures raise toasts anchored on the refresh
 * layout.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.entity.DriverMessageResult;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.view.aspect.AspectRatioRelativeLayout;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    private List<DriverMessageResult.Data.Message> dataList;
    private Context context;
    private OnResurrectionCardClickListener mResurrectionCardListener;
    /**
     * Created with this adapter as its owner. Every swipe method below forwards to it, and it
     * finds each row's SwipeLayout through getSwipeLayoutResourceId.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    /**
     * Only used as the view that toasts from the network callbacks are anchored to.
     */
    SmoothRefreshLayout mRefreshLayout;

    /**
     * The list reference is kept as given, not copied, so later updates here also change the
     * caller's list.
     */
    public MessageRecyclerAdapter(Context context, List<DriverMessageResult.Data.Message> dataList, SmoothRefreshLayout mRefreshLayout) {
        this.dataList = dataList;
        this.context = context;
        this.mRefreshLayout = mRefreshLayout;

    }

    /**
     * Copies, clears, then fills from the copy, so passing the adapter's own list keeps its rows.
     */
    public void updateData(List<DriverMessageResult.Data.Message> list) {
        list = new ArrayList<>(list);
        dataList.clear();
        dataList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Adds the rows at the end and notifies only the new range: with 10 rows and 5 appended, this
     * calls notifyItemRangeInserted(10, 5).
     */
    public void appendData(List<DriverMessageResult.Data.Message> list) {
        int start = dataList.size();
        dataList.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, and the holder stores itself as the view's tag.
        View view = View.inflate(parent.getContext(), R.layout.view_messsage_item, null);
        Message_ViewHolder message_viewHolder = new Message_ViewHolder(view);
        view.setTag(message_viewHolder);
        return message_viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Message_ViewHolder) holder).update(position);
        // Runs after update so the swipe manager can link this row's SwipeLayout to its adapter
        // position and restore whether it was open.
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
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

    /**
     * All swipe-manager methods from here to setMode forward to mItemManger unchanged.
     */
    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Every position uses the same id, which tells the swipe manager where the SwipeLayout sits
     * inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }


    /**
     * Looks up the row's views once. update then rebinds the text and both click listeners for
     * whatever position the holder now shows.
     */
    public class Message_ViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private TextView delete;
        private TextView id_title_message_tv;
        private TextView id_content_tv;
        private final AspectRatioRelativeLayout id_asp_rl;

        public Message_ViewHolder(View itemView) {
            super(itemView);
            // Applies the autolayout library's size scaling to the inflated row before its child
            // views are looked up.
            AutoUtils.autoSize(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            delete = itemView.findViewById(R.id.delete);
            id_title_message_tv = itemView.findViewById(R.id.id_title_message_tv);
            id_content_tv = itemView.findViewById(R.id.id_content_tv);
            id_asp_rl = itemView.findViewById(R.id.id_asp_rl);
        }

        /**
         * Both listeners are replaced on every bind, so a recycled holder stops using the previous
         * row's handlers. Each captures the position it was bound with and reads dataList at that
         * index when tapped.
         */
        public void update(final int position) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes every open swipe row and then this one before the request goes out.
                    // The toast shows the fixed text followed by the position.
                    MessageRecyclerAdapter.this.closeAllItems();
                    swipeLayout.close();
                    ToastUtils.showToast(swipeLayout, "删除" + position);


                    // Both ids are turned into strings by appending them to an empty string. The
                    // row is removed only later, in the success callback.
                    ParamsApi.requestDeldriversinfo(dataList.get(position).getDrivers_id() + "", dataList.get(position).getId() + "")
                            .execute(new RequestCallback<BaseResult>() {
                                @Override
                                public void onRequestSuccess(BaseResult baseResult, String body) {
                                    if (baseResult != null) {
                                        // Only the code "200" counts as success. The callback then
                                        // removes the row and rebinds the rows after it, so their
                                        // captured positions move up.
                                        if (TextUtils.equals("200", baseResult.getCode())) {
                                            dataList.remove(position);
                                            notifyItemRemoved(position);
                                            notifyItemRangeChanged(position, dataList.size() - position);

                                        }
                                    }

                                }

                                @Override
                                public void onRequestFailure(String errorBody, String message) {
                                    // With no network, a fixed message is shown. Otherwise the
                                    // error body is parsed as a BaseResult and its msg is shown.
                                    // An empty body, a failed parse or an empty msg shows nothing.
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast("网络异常,稍后重试!");
                                    } else {
                                        if (!TextUtils.isEmpty(errorBody)) {
                                            BaseResult baseResult = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                                            if (null != baseResult) {
                                                if (!TextUtils.isEmpty(baseResult.getMsg())) {
                                                    ToastUtils.showToast(mRefreshLayout, baseResult.getMsg());
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
            id_asp_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the same two ids as the delete request. On "200" it only shows a toast
                    // and leaves the list and the row unchanged.
                    ParamsApi.requestDriversmessagesstateview(dataList.get(position).getDrivers_id() + "", dataList.get(position).getId() + "")
                            .execute(new RequestCallback<BaseResult>() {
                                @Override
                                public void onRequestSuccess(BaseResult baseResult, String body) {
                                    if (baseResult != null) {
                                        if (TextUtils.equals("200", baseResult.getCode())) {
                                            ToastUtils.showToast(mRefreshLayout, "已读");
                                        }
                                    }
                                }

                                @Override
                                public void onRequestFailure(String errorBody, String message) {
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast("网络异常,稍后重试!");
                                    } else {
                                        if (!TextUtils.isEmpty(errorBody)) {
                                            BaseResult baseResult = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                                            if (null != baseResult) {
                                                if (!TextUtils.isEmpty(baseResult.getMsg())) {
                                                    ToastUtils.showToast(mRefreshLayout, baseResult.getMsg());
                                                }
                                            }
                                        }
                                    }
                                }
                            });


                }
            });
            // A null or empty title or content shows as an empty string instead.
            id_title_message_tv.setText(TextUtils.isEmpty(dataList.get(position).getTitle()) ? "" : dataList.get(position).getTitle());
            id_content_tv.setText(!TextUtils.isEmpty(dataList.get(position).getContent()) ? dataList.get(position).getContent() : "");

        }
    }

}

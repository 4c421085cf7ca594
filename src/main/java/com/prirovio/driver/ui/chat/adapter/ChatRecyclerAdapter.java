/*
 * Shows chat messages in a RecyclerView, putting messages from others in a left bubble and
 * messages from the signed-in user in a right bubble, with text only for text messages. The
 * adapter keeps the caller's list reference rather than its own copy, and it changes that list
 * through updateData (replace all, redraw all) or appendData (add one at the end, animate one
 * insert). Each row is a Chat_ViewHolder. Binding calls its update method, which reads dataList at
 * that position and compares the sender's user name with the current JMessageClient user.
 */
package com.prirovio.driver.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.prirovio.driver.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //adapter适配器

    private List<Message> dataList;
    /**
     * Used only by the constructor; rows inflate from the parent's context instead.
     */
    private Context context;

    /**
     * adapter
     *
     * @param context
     * @param dataList
     */
    public ChatRecyclerAdapter(Context context, List<Message> dataList) {
        // The caller's list is stored as given, so the caller's list and the adapter share the
        // same contents.
        this.dataList = dataList;
        this.context = context;
    }


    /**
     * 更新数据
     *
     * @param list
     */
    public void updateData(List<Message> list) {
        // The contents are replaced in place, so the shared list reference stays the same; every
        // row is then redrawn. The copy taken first keeps the rows when list is that list.
        list = new ArrayList<>(list);
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param message
     */
    public void appendData(Message message) {
        // The one message is wrapped in a list and added with addAll, which has the same effect as
        // a single add.
        List<Message> list = new ArrayList<>();
        list.add(message);
        // The size is taken before adding, so it is the new message's index: with 3 messages the
        // new one lands at 3 and notifyItemInserted(3) animates only that row.
        int position = dataList.size();
        dataList.addAll(list);
        notifyItemInserted(position);
    }


    /**
     * Gives the same count as getItemCount, for callers outside the RecyclerView.
     */
    public int getListCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one chat item layout, and each row holds both the left and the right
        // bubble.
        View view = View.inflate(parent.getContext(), R.layout.view_chat_item, null);
        RecyclerView.ViewHolder holder = new Chat_ViewHolder(view);
        // The tag lets code that holds only the row view get its holder back.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //将数据和控件绑定
        Chat_ViewHolder Chat_Holder = (Chat_ViewHolder) holder;
        // The holder reads the message itself from dataList, so the list must still hold this
        // position when binding runs.
        Chat_Holder.update(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so all rows share one view type and one pool
        // of holders.
        return super.getItemViewType(position);
    }

    public class Chat_ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout id_left_chat_ll, id_right_chat_ll;
        private TextView id_left_chat_tv, id_right_chat_tv;


        public Chat_ViewHolder(View item) {
            super(item);
            //这句话，关系到，您是否可以用，AutoUtils.setSize(view, true, width, height);
            AutoUtils.autoSize(item);

            // Both bubble containers are looked up once here; update then only toggles their
            // visibility and text.
            id_left_chat_ll = item.findViewById(R.id.id_left_chat_ll);
            id_right_chat_ll = item.findViewById(R.id.id_right_chat_ll);
            id_left_chat_tv = item.findViewById(R.id.id_left_chat_tv);
            id_right_chat_tv = item.findViewById(R.id.id_right_chat_tv);


        }

        public void update(int position) {


            Message message = dataList.get(position);

            UserInfo fromUser = message.getFromUser();
            // With no signed-in user, userName stays empty, so a message whose sender has a
            // non-empty name is shown as from the other side.
            UserInfo userInfo = JMessageClient.getMyInfo();
            String userName = "";
            if (userInfo != null) {
                userName = userInfo.getUserName();
            }

            // TextUtils.equals tolerates null names. For example, sender "a" and current user "b"
            // take this branch and show the left bubble.
            if (!TextUtils.equals(fromUser.getUserName(), userName)) {
                //对方发送的消息
                id_left_chat_ll.setVisibility(View.VISIBLE);
                id_right_chat_ll.setVisibility(View.GONE);

                // The cast to TextContent is reached only after the content type matches text, so
                // other types never get cast.
                if (message.getContentType().toString().equals(ContentType.text.toString())) {//只显示文字消息
                    TextContent textContent = (TextContent) message.getContent();
                    String text = textContent.getText();
                    id_left_chat_tv.setText(text);
                } else {
                    // Clearing matters because holders are reused; without it, a non-text row
                    // would show text left from an earlier row.
                    id_left_chat_tv.setText("");
                }


            } else if (TextUtils.equals(fromUser.getUserName(), userName)) {//这个时候，说明是自己发送的消息

                id_left_chat_ll.setVisibility(View.GONE);
                id_right_chat_ll.setVisibility(View.VISIBLE);

                if (message.getContentType().toString().equals(ContentType.text.toString())) {//只显示文字消息
                    TextContent textContent = (TextContent) message.getContent();
                    String text = textContent.getText();
                    id_right_chat_tv.setText(text);
                } else {
                    // Clears text left over when a reused holder binds a non-text message.
                    id_right_chat_tv.setText("");
                }
            }


        }


    }


    /**
     * Stores the listener; nothing else in this adapter reads the field.
     */
    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener listener) {
        mResurrectionCardListener = listener;
    }

    private OnResurrectionCardClickListener mResurrectionCardListener;

    /**
     * A callback with no arguments for a card click, set through
     * setOnResurrectionCardClickListener.
     */
    public interface OnResurrectionCardClickListener {
        void onClick();
    }


}

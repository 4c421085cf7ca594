/*
 * Shows a one-to-one chat with the peer whose username arrives in the "phone" intent extra, using
 * JMessageClient for stored history and for sending. initData creates an empty ChatRecyclerAdapter
 * and fills it with the conversation's stored messages. It also registers the activity for
 * CHAT_EVENT_MESSAGE_KEY so that onDataChanged can append incoming messages from the same peer. A
 * sent text is appended only after the send callback reports code 0. setListener swaps the input
 * row between its idle and typing looks, hides the keyboard on taps outside the message views, and
 * scrolls to the newest item when the keyboard opens.
 */
package com.prirovio.driver.ui.chat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.chat.adapter.ChatRecyclerAdapter;
import com.prirovio.driver.utils.InputMethodUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;
import com.prirovio.driver.utils.notify.ObserverGroup;
import com.prirovio.driver.utils.notify.OnDataChangeObserver;
import com.prirovio.driver.view.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen for one single conversation, keyed by the "phone" extra. Incoming messages from
 * that peer arrive through onDataChanged and are appended to the list.
 */
public class ChatActivity extends BaseActivity implements OnDataChangeObserver {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;
    @BindView(R.id.recyclerView_chat)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_edit_enter)
    EditText id_edit_enter;
    @BindView(R.id.id_send_im)
    ImageView id_send_im;
    @BindView(R.id.id_send_bu)
    Button id_send_bu;
    @BindView(R.id.id_send_ll)
    LinearLayout id_send_ll;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;
    /**
     * Holds the displayed messages. Starts empty, is replaced by the stored history, then grows
     * through successful sends and matching incoming events.
     */
    private ChatRecyclerAdapter chatRecyclerAdapter;

    /**
     * Peer username from the intent. It is used both to find or create the single conversation and
     * to filter incoming messages in onDataChanged.
     */
    private String phone;
    boolean iskeyBoardShow = false;

    @Override
    public void setView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Ties the status-bar styling to the toolbar and turns on the library's soft-keyboard
        // handling, so the input row is not hidden by the keyboard.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        mObserverGroup=ObserverGroup.createChatActivityGroupGroup();
        // Incoming chat messages are delivered to onDataChanged under this key, which is why that
        // method switches to the UI thread before touching views.
        DataChangeNotification.getInstance().addObserver(IssueKey.CHAT_EVENT_MESSAGE_KEY,this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_title_tv.setTextColor(Color.WHITE);
        id_title_tv.setText("在线聊天");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before getAllMessage runs, because that method calls updateData
        // and getItemCount on it.
        chatRecyclerAdapter=new ChatRecyclerAdapter(this,new ArrayList<Message>());
        mRecyclerView.setAdapter(chatRecyclerAdapter);

        Bundle bundle = getIntent().getExtras();

        phone = (String) bundle.get("phone");

        // An empty groupId selects the single-conversation branch of getConversation. If phone is
        // empty as well, a toast is shown and null is passed on, which getAllMessage then reports
        // as an empty conversation.
        Conversation conversation = getConversation(phone, "");
        getAllMessage(conversation);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {
        id_edit_enter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text swaps the image for the send button and switches to the highlighted
                // backgrounds. Clearing the field, as a successful send does, restores the idle
                // look through this same callback.
                if (charSequence.length() > 0) {
                    id_send_im.setVisibility(View.GONE);
                    id_send_bu.setVisibility(View.VISIBLE);
                    id_edit_enter.setBackground(getResources().getDrawable(R.drawable.enter_chat_bg));
                    id_send_ll.setBackgroundColor(getResources().getColor(R.color.color_f3f4f7));
                } else {
                    id_send_im.setVisibility(View.VISIBLE);
                    id_send_bu.setVisibility(View.GONE);
                    id_edit_enter.setBackground(getResources().getDrawable(R.drawable.default_chat_bg));
                    id_send_ll.setBackgroundColor(getResources().getColor(R.color.white_color));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Masking drops the pointer-index bits, so a first-finger down is still matched as
                // ACTION_DOWN.
                int action = e.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A null view means the touch landed on empty list space below or between
                        // rows.
                        View view = rv.findChildViewUnder(e.getX(), e.getY());//获取item
                        //如果点击recycleView空白处
                        if (view == null) {   //键盘隐藏
                            InputMethodUtils.hideSoftInput(ChatActivity.this);
                            return false;
                        }
                        //点击item空白处
                        TextView id_left_chat_tv = view.findViewById(R.id.id_left_chat_tv);
                        TextView id_right_chat_tv = view.findViewById(R.id.id_right_chat_tv);
                        ImageView id_left_im = view.findViewById(R.id.id_left_im);
                        ImageView id_right_im = view.findViewById(R.id.id_right_im);

                        // A row with none of the four bubble views means that any touch on that
                        // row hides the keyboard.
                        if (id_left_chat_tv == null && id_right_chat_tv == null && id_left_im == null && id_right_im == null) {
                            InputMethodUtils.hideSoftInput(ChatActivity.this);
                            return false;
                        }

                        //未点击具体某view时键盘隐藏
                        if (!(isTouchInView(id_left_chat_tv, e) || isTouchInView(id_right_chat_tv, e) || isTouchInView(id_left_im, e) || isTouchInView(id_right_im, e))) {
                            // The keyboard is hidden only when the touch is outside every bubble
                            // view. Touching a bubble leaves the keyboard open.
                            InputMethodUtils.hideSoftInput(ChatActivity.this);
                        }
                        break;

                }
                // Never intercepts, so the RecyclerView keeps handling scrolling and child clicks.
                // This listener only reacts to ACTION_DOWN.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {


            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        SoftKeyBoardListener.setListener(ChatActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Keeps the latest message in sight once the keyboard shrinks the visible area.
                mRecyclerView.scrollToPosition(chatRecyclerAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    //view的GetLocationOnScreen方法可以获取该view位于整个屏幕的坐标
    public static boolean isTouchInView(View view, MotionEvent e) {
        // Bubble views that a row does not contain count as not touched, so callers can pass
        // findViewById results unchecked.
        if (view == null) {
            return false;
        }
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation); // 获取view相对屏幕的坐标，即以屏幕左上角为原点
        int left = viewLocation[0];
        int top = viewLocation[1];
        // Compares raw screen coordinates with the view's on-screen box, excluding all four edges.
        // For a view at left 100 with width 50, rawX 120 is inside, while rawX 100 or 150 is
        // outside.
        return left < e.getRawX()
                && e.getRawX() < (left + view.getWidth())
                && top < e.getRawY()
                && e.getRawY() < (top + view.getHeight());
    }

    @OnClick({R.id.id_action_bar_back_rl, R.id.id_send_bu})
    public void onClick(View view) {
        // The binding class routes both the back area and the send button here.
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            case R.id.id_send_bu:
                // Reuses the stored single conversation with the peer, or creates one on the first
                // send.
                Conversation mConv = JMessageClient.getSingleConversation(phone, "");
                if (mConv == null) {
                    mConv = Conversation.createSingleConversation(phone, "");
                }

                // Sends the field's current text. The send button is only visible while the field
                // holds at least one character.
                TextContent mTextContent = new TextContent(id_edit_enter.getText().toString());
                final Message message = mConv.createSendMessage(mTextContent, "");
                // The callback is attached before sendMessage, so every send result reaches it.
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(final int responseCode, final String responseDesc) {

                        id_send_bu.setEnabled(true);
                        id_send_bu.setClickable(true);

                        // Only code 0 counts as sent. The message is then appended, the list
                        // scrolls, and the field is cleared. On failure the text stays in the
                        // field so it can be sent again.
                        if (responseCode == 0) {
                            chatRecyclerAdapter.appendData(message);
                            mRecyclerView.scrollToPosition(chatRecyclerAdapter.getItemCount() - 1);

                            Log.i(TAG, "JMessageClient.createSingleTextMessage" + ", responseCode = " + responseCode + " ; LoginDesc = " + responseDesc);
                            Toast.makeText(ChatActivity.this.getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();
                            id_edit_enter.setText("");

                        } else {
                            Log.i(TAG, "JMessageClient.createSingleTextMessage" + ", responseCode = " + responseCode + " ; LoginDesc = " + responseDesc);
                            Toast.makeText(ChatActivity.this.getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Turns off read receipts and notifications, and asks the server to keep the
                // message when the peer is offline.
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(false);//设置对方是否需要回执
                options.setRetainOffline(true);//设置当对方不在线的时候，服务器是否保存为离线消息
                options.setShowNotification(false);//设置是否显示通知
                options.setCustomNotificationEnabled(false);//设置是否需要自定义通知栏

                JMessageClient.sendMessage(message, options);

                break;
        }
    }


    /**
     * Returns a single conversation when only phone is set, or a group conversation when only
     * groupId is set. If both or neither are set, it shows a toast and returns null. The single
     * lookup can also return null, as the null check in onClick allows.
     */
    private Conversation getConversation(String phone, String groupId) {
        Conversation conv = null;


        if (!TextUtils.isEmpty(phone) && TextUtils.isEmpty(groupId)) {
            conv = JMessageClient.getSingleConversation(phone);
        } else if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(groupId)) {
            // groupId must be numeric text, otherwise Long.parseLong throws NumberFormatException.
            conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
        } else {
            Toast.makeText(getApplicationContext(), "输入相关参数有误", Toast.LENGTH_SHORT).show();
        }
        return conv;
    }


    private void getAllMessage(Conversation conv) {
        // With no conversation the list simply stays empty.
        if (conv == null) {
            Toast.makeText(getApplicationContext(), "会话为空", Toast.LENGTH_SHORT).show();
            return;
        }


        List<Message> allMessage = conv.getAllMessage();
        if (allMessage == null) {
            return;
        }

        // Replaces the adapter contents with the whole stored history, then scrolls to the newest
        // entry.
        chatRecyclerAdapter.updateData(allMessage);
        mRecyclerView.scrollToPosition(chatRecyclerAdapter.getItemCount()-1);

    }

    @Override
    public void onDataChanged(IssueKey key, Object object) {
        // Events under other keys are ignored.
        if(key.equals(IssueKey.CHAT_EVENT_MESSAGE_KEY)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The payload for this key is treated as a Message; any other type would throw
                    // ClassCastException here.
                    Message message=(Message)object;
                    // Only this conversation's peer's messages belong in this list.
                    if (!TextUtils.equals(message.getFromUser().getUserName(), phone)) {
                        return;
                    }
                    // Incoming messages are added at the end, the same way as successfully sent
                    // ones.
                    chatRecyclerAdapter.appendData(message);
                    mRecyclerView.scrollToPosition(chatRecyclerAdapter.getItemCount()-1);
                }
            });
        }


    }


}

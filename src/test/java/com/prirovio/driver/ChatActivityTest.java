/*
 * Tests ChatActivity opened through an intent whose "phone" extra names the peer, reading what it
 * shows through the recycler's attached rows. The first test logs a fresh user in through
 * JiGuangLoginView and lets a peer message form a conversation before the screen opens. It then
 * sends typed text and checks that later messages from the peer are appended while a message from
 * another sender is not. The second test runs with no chat user logged in and checks that a failed
 * send leaves the list empty. Each test tears its activity down in a finally block, so teardown
 * runs even after a failed assertion.
 */
package com.prirovio.driver;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirovio.driver.ui.chat.activity.ChatActivity;
import com.prirovio.driver.ui.home.view.JiGuangLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with a passenger: ChatActivity opened for a peer, with the chat listener the app's start
 * registers and the chat stand-in behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned activity is ready for view lookups.
     */
    private ActivityController<ChatActivity> open(String peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("phone", peer);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The shown rows, "L:" for the peer's bubble and "R:" for the driver's own. */
    private static List<String> rows(ChatActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_chat);
        // Idling first lets pending adapter changes and layout run, so the rows read match the
        // data; only attached children are read, so rows scrolled out of view are not listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The left container's visibility decides which bubble holds the text: a peer message
            // "hi" reads "L:hi".
            boolean left = row.findViewById(R.id.id_left_chat_ll).getVisibility() == View.VISIBLE;
            TextView text = (TextView) row.findViewById(left ? R.id.id_left_chat_tv : R.id.id_right_chat_tv);
            rows.add((left ? "L:" : "R:") + text.getText());
        }
        return rows;
    }

    @Test
    public void sendsATypedMessageAndShowsThePeersMessagesOnce() throws Exception {
        String me = TestSupport.newPhone();
        String peer = TestSupport.newPhone() + "9";
        // Creating this view is what logs me in to the chat client; the wait below polls until the
        // client reports a current user.
        new JiGuangLoginView(RuntimeEnvironment.getApplication(), me, "jp", me);
        TestSupport.waitFor(() -> JMessageClient.getMyInfo() != null);
        // The peer's message arrives before the screen opens, so the conversation exists and the
        // screen shows it as history, the single "L:earlier" row.
        JMessageClient.receiveMessage(peer, "earlier");
        TestSupport.waitFor(() -> JMessageClient.getSingleConversation(peer) != null);

        ActivityController<ChatActivity> controller = open(peer);
        try {
            ChatActivity activity = controller.get();
            assertEquals(Arrays.asList("L:earlier"), rows(activity));
            EditText enter = (EditText) activity.findViewById(R.id.id_edit_enter);
            View sendButton = activity.findViewById(R.id.id_send_bu);
            View sendIdle = activity.findViewById(R.id.id_send_im);
            // With the field empty the send button is hidden; entering text swaps it in for the
            // idle icon, as the checks after setText show.
            assertEquals(View.GONE, sendButton.getVisibility());

            enter.setText("hello");
            assertEquals(View.VISIBLE, sendButton.getVisibility());
            assertEquals(View.GONE, sendIdle.getVisibility());
            sendButton.performClick();
            // The send completes after the click returns, so the test polls until the second row
            // appears rather than reading at once.
            TestSupport.waitFor(() -> rows(activity).size() == 2);
            assertEquals(Arrays.asList("L:earlier", "R:hello"), rows(activity));
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
            // After a successful send the field is cleared, which hides the send button again and
            // brings back the idle icon.
            assertEquals("", enter.getText().toString());
            assertEquals(View.GONE, sendButton.getVisibility());
            assertEquals(View.VISIBLE, sendIdle.getVisibility());

            JMessageClient.receiveMessage(peer, "hi");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("L:earlier", "R:hello", "L:hi"), rows(activity));

            // A message from a different phone belongs to another conversation, so the three rows
            // stay as they were.
            JMessageClient.receiveMessage(TestSupport.newPhone(), "for another chat");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("L:earlier", "R:hello", "L:hi"), rows(activity));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Without a logged-in chat user the send fails: nothing is shown and the text stays for a retry. */
    @Test
    public void aFailedSendShowsNothingAndKeepsTheText() throws Exception {
        // Nothing in this test logs a chat user in, so opening the chat shows the
        // empty-conversation toast.
        assertNull(JMessageClient.getMyInfo());
        ActivityController<ChatActivity> controller = open(TestSupport.newPhone());
        try {
            ChatActivity activity = controller.get();
            assertEquals("会话为空", ShadowToast.getTextOfLatestToast());
            EditText enter = (EditText) activity.findViewById(R.id.id_edit_enter);
            enter.setText("hello");
            activity.findViewById(R.id.id_send_bu).performClick();
            // The failure toast comes asynchronously; after it no row was added, the text stays in
            // the field, and because the field is not empty the send button stays visible.
            TestSupport.waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(new ArrayList<String>(), rows(activity));
            assertEquals("hello", enter.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.id_send_bu).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}

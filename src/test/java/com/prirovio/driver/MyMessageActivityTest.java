/*
 * A single Robolectric test of MyMessageActivity covers four actions: the message list loads from
 * the server, one row is marked read, another is swiped open and deleted, and pull-to-refresh and
 * load-more are driven by synthetic touch drags. Messages are produced by
 * MyTripActivityTest.authenticate, each call adding one. The static drag helper builds the
 * gestures from raw MotionEvents.
 */
package com.prirovio.driver;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.home.activity.MyMessageActivity;
import com.prirovio.driver.ui.login.entity.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Test
    public void messagesAreListedOneIsReadOneSwipedAndDeletedAndAPullReloads() throws Exception {
        // A driver registered without authentication has one message; authenticating adds a
        // second, which is listed first.
        LoginResult driver = TestSupport.loginNewDriver(false);
        String id = driver.getData().getId() + "";
        MyTripActivityTest.authenticate(id);
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        // Waiting for the holder at position 1 means both rows have been bound.
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("认证通知", title(recycler, 0));
        assertEquals("注册成功", title(recycler, 1));

        WalletTest.click(recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_asp_rl));
        TestSupport.waitFor(() -> "已读".equals(ShadowToast.getTextOfLatestToast()));

        SwipeLayout row = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipe_layout);
        // Starting 10 px inside the right edge and dragging left by half the row's width opens the
        // swipe layout to reveal its delete button.
        drag(row, row.getWidth() - 10, row.getHeight() / 2, -row.getWidth() / 2, 0);
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
        WalletTest.click(row.findViewById(R.id.delete));
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals("注册成功", title(recycler, 0));
        // The delete also reaches the server: asking for the list directly returns one message.
        assertEquals(1, TestSupport.answer(ParamsApi.requestDrivermessagelist(id)).getData().getData().size());

        MyTripActivityTest.authenticate(id);
        View refresh = controller.get().findViewById(R.id.smoothRefreshLayout_recycler_view);
        // A downward drag from 10 px below the top by half the view's height pulls the refresh,
        // which reloads both messages with the newer first.
        drag(refresh, refresh.getWidth() / 2, 10, 0, refresh.getHeight() / 2);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("认证通知", title(recycler, 0));

        // Pulled up at the end of a full list, the load-more ends at once, so a later pull reloads.
        for (int i = 0; i < 10; i++) {
            MyTripActivityTest.authenticate(id);
        }
        drag(refresh, refresh.getWidth() / 2, 10, 0, refresh.getHeight() / 2);
        // Ten more messages make 12 after this refresh.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 12);
        // Scrolling far past the end triggers the load-more; a second of idling lets it end before
        // scrolling back to the top.
        recycler.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recycler.scrollBy(0, -100000);
        MyTripActivityTest.authenticate(id);
        drag(refresh, refresh.getWidth() / 2, 10, 0, refresh.getHeight() / 2);
        // A 13th row shows that the pull after the load-more ran a full reload.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 13);
        controller.destroy();
    }

    private static String title(RecyclerView recycler, int position) {
        return MyTripActivityTest.text(recycler.findViewHolderForAdapterPosition(position).itemView, R.id.id_title_message_tv);
    }

    /** A finger drag on the view from (x, y) by (dx, dy), in steps, then released. */
    static void drag(View view, float x, float y, float dx, float dy) throws Exception {
        long down = SystemClock.uptimeMillis();
        // One ACTION_DOWN, ten moves 20 ms apart each a tenth further along, then ACTION_UP at 220
        // ms at the full offset; for example step 5 is at (x + dx/2, y + dy/2), 100 ms after the
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // A second of idling lets the views settle and runs any work the gesture posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

/*
 * Builds a SmoothRefreshLayout around a RecyclerView inside a Robolectric activity and steps the
 * main looper to see when the refresh and load-more listeners fire. Adding the list is expected to
 * bring in a ClassicHeader as child 0 and a ClassicFooter as child 1. Row count decides whether
 * the content fills the layout: every row is 100 px tall, and settle advances virtual time so
 * queued layout, scrolls and animations finish before each check. A second test drives
 * HeaderView's refresh callbacks directly and watches its spinner.
 */
package com.prirovio.driver;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.extra.footer.ClassicFooter;
import com.prirovio.driver.view.srl.extra.header.ClassicHeader;
import com.prirovio.driver.view.srl.extra.header.HeaderView;
import com.prirovio.driver.view.srl.indicator.IIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The refresh layout as the list screens use it, with the header and footer of the default creator
 * that the app's start sets: refresh, load more and their end.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    /**
     * Counts of listener calls; each test instance starts both at zero.
     */
    private int refreshes;
    private int loads;

    /**
     * Runs the main looper for one second of virtual time so posted layout, scroll and animation
     * work completes before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Fixed 100 px rows make the content height a simple function of count, e.g. 4 rows give 400
     * px and 100 rows give 10000 px.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(final int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Test
    public void refreshesOnceWhenLaidOutLoadsMoreOnlyWhenEnabledAndFullAndCompletes() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        SmoothRefreshLayout layout = new SmoothRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ClassicHeader header = (ClassicHeader) layout.getChildAt(0);
        assertTrue(layout.getChildAt(1) instanceof ClassicFooter);
        layout.setEnableKeepRefreshView(true);
        layout.setDisableLoadMore(false);
        layout.setDisableLoadMoreWhenContentNotFull(true);
        // Requested before the layout is attached; the assertion below shows no refresh fires
        // until the layout is laid out.
        layout.autoRefresh(true);
        layout.setScrollTargetView(list);
        layout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                refreshes++;
            }

            @Override
            public void onLoadingMore() {
                loads++;
            }
        });
        list.setAdapter(rows(3));
        assertEquals(0, refreshes);

        // Attaching and laying out the layout runs the pending auto refresh exactly once.
        activity.setContentView(layout);
        settle();
        assertEquals(1, refreshes);
        // With keep-refresh-view on, the header stays shown from the top edge while refreshing.
        assertEquals(0, header.getTop());
        assertTrue(header.getBottom() > 0);
        // A second request while already refreshing must not call the listener again.
        layout.autoRefresh(true);
        settle();
        assertEquals(1, refreshes);

        layout.refreshComplete();
        settle();
        // Once refresh completes, the header has moved back out of view.
        assertTrue(header.getBottom() <= 0);
        // Four rows leave the content not full, so disableLoadMoreWhenContentNotFull keeps
        // load-more from firing.
        list.setAdapter(rows(4));
        settle();
        assertEquals(0, loads);

        list.setAdapter(rows(100));
        // With load-more switched off, reaching the end of a full list must not trigger it.
        layout.setDisableLoadMore(true);
        list.scrollToPosition(99);
        settle();
        assertEquals(0, loads);

        layout.setDisableLoadMore(false);
        // With load-more enabled again, going back to the top and then to the end yields exactly
        // one load.
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(99);
        settle();
        assertEquals(1, loads);
        layout.refreshComplete();
        settle();
        // autoRefresh(false) still starts a refresh, raising the count to two.
        layout.autoRefresh(false);
        settle();
        assertEquals(2, refreshes);
        controller.pause().stop().destroy();
    }

    @Test
    public void theSpinnerHeaderShowsItsSpinnerOnlyWhileRefreshing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        SmoothRefreshLayout layout = new SmoothRefreshLayout(controller.get());
        HeaderView<IIndicator> header = new HeaderView<>(controller.get());
        View spinner = header.findViewById(R.id.category_progress);
        // Hidden until a refresh begins; onRefreshPrepare hides it again, so it shows only while
        // in the refreshing state.
        assertEquals(View.GONE, spinner.getVisibility());
        header.onRefreshBegin(layout, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        header.onRefreshPrepare(layout);
        assertEquals(View.GONE, spinner.getVisibility());
        controller.pause().stop().destroy();
    }
}

/*
 * Pull-to-refresh header for SmoothRefreshLayout that inflates a status text and a progress bar,
 * then updates them as the layout calls its IRefreshView callbacks. onRefreshPrepare sets the
 * first hint, onRefreshPositionChanged swaps the hint when a drag crosses the refresh offset,
 * onRefreshBegin shows the progress bar and onRefreshComplete writes the result text. The two
 * child views, found once in the constructor, are the only state these callbacks share.
 */
package com.prirovio.driver.view.srl.extra.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.view.progress.CheersProgressBar;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.extra.IRefreshView;
import com.prirovio.driver.view.srl.indicator.IIndicator;
import com.prirovio.driver.view.srl.utils.PixelUtl;

public class HeaderView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {

    /**
     * Header height in dp; getCustomHeight converts it to pixels on each call, so a subclass can
     * change it before the layout asks for the height.
     */
    protected int mDefaultHeightInDP = 64;

    private TextView id_tv_refresh;
    private CheersProgressBar category_progress;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the findViewById lookups, or they return null and the hide()
        // call below throws.
        View.inflate(context, R.layout.view_refresh, this);
        id_tv_refresh = findViewById(R.id.id_tv_refresh);
        category_progress = findViewById(R.id.category_progress);
        // The progress bar stays hidden until onRefreshBegin shows it.
        category_progress.hide();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        return PixelUtl.dp2px(getContext(), mDefaultHeightInDP);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        if (frame.isEnabledPullToRefresh()) {
            id_tv_refresh.setText(R.string.sr_pull_down_to_refresh);
        } else {
            id_tv_refresh.setText(R.string.sr_pull_down);
        }
        category_progress.hide();
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        int offsetToRefresh = indicator.getOffsetToRefresh();
        int currentPos = indicator.getCurrentPos();
        int lastPos = indicator.getLastPos();

        // The layout is preparing to refresh while the user drags
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            // Drag moved back below the refresh offset: with offset 100, lastPos 105 and
            // currentPos 95 this branch runs. The text changes only for a touch-driven move in
            // prepare status, so scrolling without a touch leaves it alone.
            if (indicator.hasTouched() && status == SmoothRefreshLayout.SR_STATUS_PREPARE) {
                id_tv_refresh.setVisibility(VISIBLE);
                category_progress.hide();
                if (frame.isEnabledPullToRefresh()) {
                    id_tv_refresh.setText(R.string.sr_pull_down_to_refresh);
                } else {
                    id_tv_refresh.setText(R.string.sr_pull_down);
                }
            }
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            // Drag crossed above the offset, e.g. lastPos 95 to currentPos 105; at exactly the
            // offset neither branch runs. The release hint is set only when pull-to-refresh is
            // off, otherwise the text keeps its earlier value.
            if (indicator.hasTouched() && status == SmoothRefreshLayout.SR_STATUS_PREPARE) {
                id_tv_refresh.setVisibility(VISIBLE);
                category_progress.hide();
                if (!frame.isEnabledPullToRefresh()) {
                    id_tv_refresh.setText(R.string.sr_release_to_refresh);
                }
            }
        }
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        id_tv_refresh.setText(R.string.sr_refreshing);
        // The bar stays visible through onRefreshComplete until the next onRefreshPrepare or
        // threshold crossing hides it.
        category_progress.show();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        // The result text is chosen from the frame's own success state.
        if (frame.isRefreshSuccessful()) {
            id_tv_refresh.setText(R.string.sr_refresh_complete);
        } else {
            id_tv_refresh.setText(R.string.sr_refresh_failed);
        }
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

}

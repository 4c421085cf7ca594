package com.prirovio.driver.view.srl.extra;

import android.view.View;

import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.indicator.IIndicator;

/**
 * A header or footer of SmoothRefreshLayout. The layout calls these as the view is pulled out,
 * released, refreshing, completed and back at rest.
 */
public interface IRefreshView<T extends IIndicator> {
    int TYPE_HEADER = 0;
    int TYPE_FOOTER = 1;

    int getType();

    int getStyle();

    /**
     * The height in px the layout gives this view.
     */
    int getCustomHeight();

    View getView();

    void onFingerUp(SmoothRefreshLayout frame, T indicator);

    void onReset(SmoothRefreshLayout frame);

    void onRefreshPrepare(SmoothRefreshLayout frame);

    void onRefreshBegin(SmoothRefreshLayout frame, T indicator);

    void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator);

    void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator);
}

/*
 * Pull-down header that inflates the refresh layout into itself and keeps a reference to its text
 * view. When XML attributes are given, it reads a style integer from them. It reports a fixed
 * height in dp, converted to pixels on each call. Every refresh and position callback has an empty
 * body, so the header does not change as the layout scrolls or refreshes.
 */
package com.prirovio.driver.view.srl.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.view.progress.CheersProgressBar;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.indicator.IIndicator;
import com.prirovio.driver.view.srl.utils.PixelUtl;

/**
 * 下拉Header
 */
public class HeaderRefreshView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {
    protected int mStyle = 0;
    /**
     * Height in dp, converted by PixelUtl each time getCustomHeight is called.
     */
    protected int mDefaultHeightInDP = 64;
    protected TextView id_tv_refresh;
    protected CheersProgressBar category_progress;

    public HeaderRefreshView(Context context) {
        this(context, null);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbsClassicRefreshView, 0, 0);
            // Reads index 0, the first attribute declared in the AbsClassicRefreshView styleable.
            // If it is absent, mStyle keeps its default of 0.
            mStyle = a.getInt(0, mStyle);
            // Returns the TypedArray for reuse, so it must not be read after this line.
            a.recycle();
        }
        // Because this header is passed as the root, the inflated views are attached to it, and
        // the returned view is the header itself.
        View view = View.inflate(context, R.layout.view_refresh, this);
        id_tv_refresh = view.findViewById(R.id.id_tv_refresh);
    }

    @Override
    public int getStyle() {
        return mStyle;
    }

    @Override
    public int getCustomHeight() {
        return PixelUtl.dp2px(getContext(), mDefaultHeightInDP);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        //重置
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
    }

    @Override
    public int getType() {
        return 0;
    }
}

/*
 * Full-screen loading view that inflates its progress layout into itself and switches its own
 * visibility. show makes it visible, and hide sets it to GONE so it takes no space.
 */
package com.prirovio.driver.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirovio.driver.R;

/**
 * 全局加载动画
 */
public class CheersProgressBar extends RelativeLayout {

    public CheersProgressBar(Context context) {
        this(context, null);
    }

    public CheersProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheersProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_progress_bar, this);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When declared in XML, the bar is visible right after inflation until hide is called.
        show();
    }
}

/*
 * Maps the layout's callbacks onto a title line, a progress bar and a last-update label. Prepare
 * and reset show the pull text, begin shows the running text with the bar, completion shows the
 * done or failed text, and position changes switch between the pull and release texts while a
 * finger is down. A successful completion stores the current time in private shared preferences
 * under a key the caller gives, and reset or prepare reads it back into the label. The same class
 * serves as the footer when given the footer type and texts.
 */
package com.prirovio.driver.view.srl.extra.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.view.srl.SmoothRefreshLayout;
import com.prirovio.driver.view.srl.extra.IRefreshView;
import com.prirovio.driver.view.srl.indicator.IIndicator;
import com.prirovio.driver.view.srl.utils.PixelUtl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The default header: a text line that follows the pull (pull, release, refreshing, done), a
 * progress bar while refreshing, and the time of the last successful refresh.
 */
public class ClassicHeader extends FrameLayout implements IRefreshView<IIndicator> {
    /**
     * Every header and footer shares this preferences file; only their keys tell their times
     * apart.
     */
    private static final String PREFERENCES_NAME = "sr_classic_last_update";

    private final int mType;
    // Texts for: pulling, release, running, done, failed.
    private final int[] mTexts;
    private final TextView mTitleTextView;
    private final TextView mLastUpdateTextView;
    private final ProgressBar mProgressBar;
    private String mLastUpdateTimeKey;

    public ClassicHeader(Context context) {
        this(context, TYPE_HEADER, new int[]{R.string.sr_pull_down, R.string.sr_release_to_refresh,
                R.string.sr_refreshing, R.string.sr_refresh_complete, R.string.sr_refresh_failed});
    }

    protected ClassicHeader(Context context, int type, int[] texts) {
        super(context);
        mType = type;
        mTexts = texts;
        // The layout is inflated into this FrameLayout, so the three children looked up next have
        // to exist in it.
        View.inflate(context, R.layout.sr_classic_header_footer, this);
        mTitleTextView = findViewById(R.id.sr_classic_title);
        mLastUpdateTextView = findViewById(R.id.sr_classic_last_update);
        mProgressBar = findViewById(R.id.sr_classic_progress);
        mTitleTextView.setText(mTexts[0]);
    }

    /**
     * The preference key under which the time of the last successful refresh is kept.
     */
    public void setLastUpdateTimeKey(String key) {
        mLastUpdateTimeKey = key;
        showLastUpdateTime();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        // A fixed 60 dp, which the layout also uses as the pull's trigger distance: 180 px at
        // density 3.
        return PixelUtl.dp2px(getContext(), 60);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        mProgressBar.setVisibility(GONE);
        mTitleTextView.setText(mTexts[0]);
        showLastUpdateTime();
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        mProgressBar.setVisibility(GONE);
        mTitleTextView.setText(mTexts[0]);
        showLastUpdateTime();
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {
        mProgressBar.setVisibility(VISIBLE);
        mTitleTextView.setText(mTexts[2]);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        mProgressBar.setVisibility(GONE);
        // SmoothRefreshLayout passes true, so there the done text shows and, given a key, the time
        // is saved; without a key nothing is stored and the label stays hidden.
        mTitleTextView.setText(isSuccessful ? mTexts[3] : mTexts[4]);
        if (isSuccessful && mLastUpdateTimeKey != null) {
            preferences().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {
        // The text changes only during a finger pull, not while refreshing or sliding back; with a
        // trigger distance of 180, a position of 180 already shows the release text.
        if (status == SmoothRefreshLayout.SR_STATUS_PREPARE && indicator.hasTouched()) {
            boolean past = indicator.getCurrentPos() >= indicator.getOffsetToRefresh();
            mTitleTextView.setText(past ? mTexts[1] : mTexts[0]);
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {
    }

    private void showLastUpdateTime() {
        // 0 means no refresh has been recorded, so the label is hidden instead of showing the
        // epoch.
        long time = mLastUpdateTimeKey == null ? 0 : preferences().getLong(mLastUpdateTimeKey, 0);
        if (time == 0) {
            mLastUpdateTextView.setVisibility(GONE);
            return;
        }
        // Month-day hours:minutes in the default locale; the year is left out.
        String text = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
        mLastUpdateTextView.setText(getContext().getString(R.string.sr_last_update, text));
        mLastUpdateTextView.setVisibility(VISIBLE);
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}

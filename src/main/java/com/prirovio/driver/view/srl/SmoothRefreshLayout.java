/*
 * Runs pull-to-refresh through a single integer offset. dispatchTouchEvent turns finger movement
 * into drags. moveTo shifts all children by each change and reports the header and footer
 * positions through their indicators, and a release or completion animates the offset to a rest
 * value. The status goes INIT, PREPARE, REFRESHING or LOADING_MORE, COMPLETE, and back to INIT in
 * onSettled once the offset is 0. Header and footer exist only if setDefaultCreator ran before
 * construction, and the automatic refresh and load-more are posted runnables that recheck the
 * status when they run.
 */
package com.prirovio.driver.view.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.prirovio.driver.view.srl.extra.IRefreshView;
import com.prirovio.driver.view.srl.indicator.IIndicator;

/**
 * Pull-to-refresh layout. It holds one content view (its first XML child) with the header above
 * it and the footer below it, both made by the default creator. Dragging the content down at its
 * top past the header's height starts a refresh; dragging it up at its bottom past the footer's
 * height, or scrolling a full list to its end, starts loading more. refreshComplete() ends either.
 */
public class SmoothRefreshLayout extends ViewGroup {
    /**
     * Only INIT lets a drag or an automatic call begin a refresh; PREPARE means a view is out but
     * nothing has started.
     */
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /**
     * Rest animations last 250 ms; a drag moves the views half as far as the finger, so 100 px of
     * finger travel shifts the offset by 50 px.
     */
    private static final int DURATION_TO_REST = 250;
    private static final float DRAG_RESISTANCE = 0.5f;

    /**
     * Shared by every layout and read only in the constructor, so it has to be set before the
     * first layout is created.
     */
    private static IRefreshViewCreator sCreator;

    private IRefreshView<IIndicator> mHeaderView;
    private IRefreshView<IIndicator> mFooterView;
    private View mContentView;
    private View mScrollTargetView;
    private OnRefreshListener mRefreshListener;
    /**
     * Each indicator holds its view's trigger distance and its last reported positions, as
     * non-negative px on its own side.
     */
    private final RefreshIndicator mHeaderIndicator = new RefreshIndicator();
    private final RefreshIndicator mFooterIndicator = new RefreshIndicator();
    /**
     * The system's scaled slop; finger travel up to it never starts a drag.
     */
    private final int mTouchSlop;
    private byte mStatus = SR_STATUS_INIT;
    // Above 0 the header is pulled out by that many px, below 0 the footer.
    private int mOffset;
    private boolean mEnableKeepRefreshView;
    private boolean mDisableLoadMore;
    private boolean mDisableLoadMoreWhenContentNotFull;
    /**
     * Set by autoRefresh and cleared by the posted action, so a refresh asked for before layout
     * still runs after the first layout pass.
     */
    private boolean mAutoRefreshPending;
    private boolean mShowHeaderWhileRefreshing = true;
    /**
     * mDragging lasts from the move that took over the gesture until the finger lifts;
     * mDraggingHeader says whether that drag moves the header or the footer.
     */
    private boolean mDragging;
    private boolean mDraggingHeader;
    private float mDownY;
    /**
     * Finger y and offset at the moment the drag took over; later offsets are measured from them,
     * so the slop distance is not added to the pull.
     */
    private float mDragStartY;
    private int mDragStartOffset;
    private ValueAnimator mAnimator;

    private final Runnable mAutoRefreshAction = new Runnable() {
        @Override
        public void run() {
            // Rechecking here drops a second post, from onLayout or autoRefresh, and a request
            // overtaken by a drag or a refresh that has since started.
            if (!mAutoRefreshPending || mStatus != SR_STATUS_INIT) {
                return;
            }
            mAutoRefreshPending = false;
            mStatus = SR_STATUS_PREPARE;
            if (mHeaderView != null) {
                mHeaderView.onRefreshPrepare(SmoothRefreshLayout.this);
            }
            // Passing through PREPARE first lets the header reset its text before startRefresh
            // switches it to the running state.
            startRefresh(mShowHeaderWhileRefreshing);
        }
    };

    private final Runnable mAutoLoadMoreAction = new Runnable() {
        @Override
        public void run() {
            View target = getScrollTarget();
            // Full: the list is taller than the layout and its last item is visible.
            if (mStatus == SR_STATUS_INIT && !mDisableLoadMore && target != null
                    && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
                // Load-more starts here without any drag, so the footer is not out; restOffset
                // then decides whether it slides out.
                mStatus = SR_STATUS_PREPARE;
                if (mFooterView != null) {
                    mFooterView.onRefreshPrepare(SmoothRefreshLayout.this);
                }
                startLoadMore();
            }
        }
    };

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer are added before the inflater adds the XML children, which is why
        // onMeasure finds the content by skipping them, not by index.
        if (sCreator != null) {
            mHeaderView = sCreator.createHeader(this);
            mFooterView = sCreator.createFooter(this);
            addView(mHeaderView.getView());
            addView(mFooterView.getView());
        }
    }

    /**
     * Affects only layouts constructed after this call.
     */
    public static void setDefaultCreator(IRefreshViewCreator creator) {
        sCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setEnableKeepRefreshView(boolean enable) {
        mEnableKeepRefreshView = enable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        mDisableLoadMoreWhenContentNotFull = disable;
    }

    /**
     * This view, instead of the content, then decides whether a drag may start and whether
     * scrolling triggers load-more; for an AbsListView its scroll listener is replaced.
     */
    public void setScrollTargetView(View view) {
        mScrollTargetView = view;
        watchScrolling(view);
    }

    /**
     * A release starts the refresh; pulling alone never does.
     */
    public boolean isEnabledPullToRefresh() {
        return false;
    }

    /**
     * refreshComplete() takes no result, so every refresh counts as successful.
     */
    public boolean isRefreshSuccessful() {
        return true;
    }

    /**
     * Starts a refresh (onRefreshing) once the layout has been laid out; with showHeader the
     * header stays out while refreshing, as far as setEnableKeepRefreshView allows.
     */
    public void autoRefresh(boolean showHeader) {
        // Ignored unless idle, so it never interrupts a running refresh, load-more or pull.
        if (mStatus != SR_STATUS_INIT) {
            return;
        }
        mAutoRefreshPending = true;
        mShowHeaderWhileRefreshing = showHeader;
        // Before the first layout the header has no measured height, so onLayout posts the action
        // instead.
        if (isLaidOut()) {
            post(mAutoRefreshAction);
        }
    }

    /**
     * Ends a refresh or a load-more: the header or footer shows its completion and goes back.
     */
    public void refreshComplete() {
        if (mStatus != SR_STATUS_REFRESHING && mStatus != SR_STATUS_LOADING_MORE) {
            return;
        }
        // The status is read before it is overwritten so the completion reaches the view that was
        // running.
        IRefreshView<IIndicator> view = mStatus == SR_STATUS_REFRESHING ? mHeaderView : mFooterView;
        mStatus = SR_STATUS_COMPLETE;
        if (view != null) {
            view.onRefreshComplete(this, true);
        }
        // When the offset reaches 0, onSettled sees COMPLETE and resets both views to INIT; at an
        // offset already 0 this happens at once.
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is found once, on the first measure, and kept even if the children change
        // later.
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mHeaderView == null || child != mHeaderView.getView())
                        && (mFooterView == null || child != mFooterView.getView())) {
                    mContentView = child;
                    if (mScrollTargetView == null) {
                        watchScrolling(child);
                    }
                    break;
                }
            }
        }
        int width = 0;
        int height = 0;
        if (mContentView != null) {
            // The content alone sets this layout's size; header and footer are measured afterwards
            // at that width and add nothing to it.
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        measureRefreshView(mHeaderView, mHeaderIndicator);
        measureRefreshView(mFooterView, mFooterIndicator);
    }

    private void measureRefreshView(IRefreshView<IIndicator> refreshView, RefreshIndicator indicator) {
        if (refreshView == null) {
            return;
        }
        // A positive custom height is applied exactly, otherwise the view picks its own; either
        // way that height becomes the distance a pull must reach.
        int height = refreshView.getCustomHeight();
        View view = refreshView.getView();
        view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        indicator.mOffsetToRefresh = view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
        // A refresh asked for before layout starts now that the header's trigger distance is
        // known.
        if (mAutoRefreshPending) {
            post(mAutoRefreshAction);
        }
    }

    private void layoutChildren() {
        if (mContentView != null) {
            // Children are placed at the current offset, so a layout pass during a pull or a
            // kept-open refresh does not snap them back; with offset 120 and a 180 px header, the
            // header spans -60 to 120 and the content starts at 120.
            mContentView.layout(0, mOffset, mContentView.getMeasuredWidth(), mOffset + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            View header = mHeaderView.getView();
            header.layout(0, mOffset - header.getMeasuredHeight(), getWidth(), mOffset);
        }
        if (mFooterView != null) {
            View footer = mFooterView.getView();
            footer.layout(0, getHeight() + mOffset, getWidth(), getHeight() + mOffset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts undragged, and the down still reaches the content so it can
                // handle taps and scrolls.
                mDragging = false;
                mDownY = ev.getY();
                setTouched(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Only vertical travel counts, and its sign at the moment the slop is passed fixes
                // the drag's direction.
                if (!mDragging && Math.abs(dy) > mTouchSlop && startDrag(dy > 0)) {
                    mDragging = true;
                    mDragStartY = ev.getY();
                    mDragStartOffset = mOffset;
                    // The content's own gesture ends here; the rest of it drags the header or footer.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Example: a drag taken over at offset 0, with the finger 200 px further down,
                    // gives an offset of 0 + 100.
                    int offset = mDragStartOffset + (int) ((ev.getY() - mDragStartY) * DRAG_RESISTANCE);
                    // Clamping keeps a header drag from crossing to the footer's side and the
                    // reverse; pushing a view back stops at 0.
                    moveTo(mDraggingHeader ? Math.max(offset, 0) : Math.min(offset, 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouched(false);
                if (mDragging) {
                    mDragging = false;
                    // Returning true keeps the lift from the content, whose gesture was cancelled
                    // when the drag took over.
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean startDrag(boolean down) {
        View target = getScrollTarget();
        // No drag starts while an animation runs, so the finger and an animation never move the
        // offset together; no target means no content has been found yet.
        if (target == null || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        // This case skips the scroll and status checks below and leaves the status as it is.
        if (down ? mOffset < 0 : mOffset > 0) {
            // Pushing a header or footer that is out back towards the content.
            mDraggingHeader = mOffset > 0;
            return true;
        }
        // A pull down needs the list at its top and no load-more running; a pull up needs the list
        // at its bottom, load-more enabled and no refresh running, and with the not-full option a
        // list that cannot scroll up either, because all its items fit, is refused.
        if (down) {
            if (mHeaderView == null || mStatus == SR_STATUS_LOADING_MORE || target.canScrollVertically(-1)) {
                return false;
            }
        } else if (mFooterView == null || mDisableLoadMore || mStatus == SR_STATUS_REFRESHING
                || target.canScrollVertically(1)
                || (mDisableLoadMoreWhenContentNotFull && !target.canScrollVertically(-1))) {
            return false;
        }
        mDraggingHeader = down;
        // Only an idle layout enters PREPARE; a drag during a refresh moves the views, but its
        // release cannot start another one.
        if (mStatus == SR_STATUS_INIT) {
            mStatus = SR_STATUS_PREPARE;
            (down ? mHeaderView : mFooterView).onRefreshPrepare(this);
        }
        return true;
    }

    private void onRelease() {
        // The indicator's current position is the last value moveTo reported, never negative for
        // either view.
        RefreshIndicator indicator = mDraggingHeader ? mHeaderIndicator : mFooterIndicator;
        (mDraggingHeader ? mHeaderView : mFooterView).onFingerUp(this, indicator);
        // Example: with a 180 px header, a release at 200 starts a refresh and one at 150 slides
        // back.
        if (mStatus == SR_STATUS_PREPARE && indicator.mCurrentPos >= indicator.mOffsetToRefresh) {
            if (mDraggingHeader) {
                startRefresh(true);
            } else {
                startLoadMore();
            }
        } else {
            // Below the trigger distance, or with a refresh already running, the views slide to
            // rest: 0, or the kept-open position of the running refresh.
            animateTo(restOffset());
        }
    }

    private void startRefresh(boolean showHeader) {
        mStatus = SR_STATUS_REFRESHING;
        mShowHeaderWhileRefreshing = showHeader;
        if (mHeaderView != null) {
            mHeaderView.onRefreshBegin(this, mHeaderIndicator);
        }
        animateTo(restOffset());
        // The listener is told after the rest animation has begun, so its work runs while the
        // header moves.
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshing();
        }
    }

    private void startLoadMore() {
        mStatus = SR_STATUS_LOADING_MORE;
        if (mFooterView != null) {
            mFooterView.onRefreshBegin(this, mFooterIndicator);
        }
        animateTo(restOffset());
        if (mRefreshListener != null) {
            mRefreshListener.onLoadingMore();
        }
    }

    private int restOffset() {
        // Without keep-refresh-view every rest offset is 0, so header and footer slide away even
        // while running.
        if (!mEnableKeepRefreshView) {
            return 0;
        }
        if (mStatus == SR_STATUS_REFRESHING && mShowHeaderWhileRefreshing) {
            // Example: a 180 px header rests at 180 while refreshing and a 180 px footer at -180
            // while loading; an auto refresh without showHeader rests at 0.
            return mHeaderIndicator.mOffsetToRefresh;
        }
        if (mStatus == SR_STATUS_LOADING_MORE) {
            return -mFooterIndicator.mOffsetToRefresh;
        }
        return 0;
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            // Cancelling fires the old animation's onAnimationEnd, so onSettled runs at the old
            // position before the new animation starts.
            mAnimator.cancel();
        }
        if (mDragging) {
            // The release puts the views where they belong.
            return;
        }
        // With no move needed the settle step runs at once, so the status can still go back to
        // INIT.
        if (offset == mOffset) {
            onSettled();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(DURATION_TO_REST);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSettled();
            }
        });
        mAnimator.start();
    }

    private void onSettled() {
        // Only a layout back at 0 after a pull that never triggered, or after a completion,
        // becomes idle; a running refresh is left alone.
        if (mOffset == 0 && (mStatus == SR_STATUS_PREPARE || mStatus == SR_STATUS_COMPLETE)) {
            mStatus = SR_STATUS_INIT;
            if (mHeaderView != null) {
                mHeaderView.onReset(this);
            }
            if (mFooterView != null) {
                mFooterView.onReset(this);
            }
        }
    }

    private void moveTo(int offset) {
        if (offset == mOffset) {
            return;
        }
        int last = mOffset;
        mOffset = offset;
        // Moving the children, not laying them out again, leaves a list's pending changes to the
        // next layout pass, which a closed screen never gets.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(offset - last);
        }
        // Each view sees only its own side: the header positive offsets, the footer the negated
        // negative ones; moving from 30 to -20 reports the header 30 to 0 and the footer 0 to 20.
        notifyPosition(mHeaderView, mHeaderIndicator, Math.max(last, 0), Math.max(offset, 0));
        notifyPosition(mFooterView, mFooterIndicator, Math.max(-last, 0), Math.max(-offset, 0));
    }

    private void notifyPosition(IRefreshView<IIndicator> view, RefreshIndicator indicator, int last, int current) {
        // Unchanged positions are not reported, so the footer hears nothing while only the header
        // moves.
        if (view == null || last == current) {
            return;
        }
        indicator.mLastPos = last;
        indicator.mCurrentPos = current;
        view.onRefreshPositionChanged(this, mStatus, indicator);
    }

    private void setTouched(boolean touched) {
        // Both indicators share one finger state, which ClassicHeader checks so its pull text
        // changes only while touched.
        mHeaderIndicator.mTouched = touched;
        mFooterIndicator.mTouched = touched;
    }

    private View getScrollTarget() {
        // The explicit target wins; otherwise the content found in onMeasure, which is null before
        // the first measure.
        return mScrollTargetView != null ? mScrollTargetView : mContentView;
    }

    /**
     * Checks for load-more after the list has scrolled; posted, as lists report scrolls from
     * inside their own layout.
     */
    private void watchScrolling(View view) {
        // Only a RecyclerView or an AbsListView is watched; any other view never triggers
        // load-more by scrolling.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Removing before posting keeps at most one pending check, however many scroll
                    // events arrive before it runs.
                    removeCallbacks(mAutoLoadMoreAction);
                    post(mAutoLoadMoreAction);
                }
            });
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView absListView, int first, int visibleCount, int totalCount) {
                    removeCallbacks(mAutoLoadMoreAction);
                    post(mAutoLoadMoreAction);
                }
            });
        }
    }

    /**
     * Written only by the layout and read by the header and footer through IIndicator.
     */
    private static class RefreshIndicator implements IIndicator {
        private int mOffsetToRefresh;
        private int mCurrentPos;
        private int mLastPos;
        private boolean mTouched;

        @Override
        public int getOffsetToRefresh() {
            return mOffsetToRefresh;
        }

        @Override
        public int getCurrentPos() {
            return mCurrentPos;
        }

        @Override
        public int getLastPos() {
            return mLastPos;
        }

        @Override
        public boolean hasTouched() {
            return mTouched;
        }
    }
}

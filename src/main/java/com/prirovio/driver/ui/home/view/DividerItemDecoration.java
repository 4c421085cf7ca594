/*
 * Draws a divider after each visible RecyclerView child, using the theme's listDivider drawable.
 * The constructor reads that drawable and validates the orientation. getItemOffsets reserves space
 * after every item equal to the drawable's intrinsic height (vertical) or width (horizontal).
 * onDraw paints the drawable into that space, across the parent's padded width or height.
 */
package com.prirovio.driver.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is a single-attribute array, so index 0 in getDrawable refers to listDivider.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    /**
     * These equal the LinearLayoutManager constants, so a layout manager's orientation can be
     * passed straight in.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * Protected, so subclasses can replace the drawable; offsets and drawing both read its
     * intrinsic size.
     */
    protected Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);

        // The TypedArray is recycled only after the drawable is read, since reading after recycle
        // is not allowed.
        a.recycle();
        setOrientation(orientation);
    }
    public void setOrientation(int orientation) {
        // Any other value throws, so mOrientation only ever holds one of the two constants.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {

        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
    public void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();//获得recyclerView的padding值
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are counted, so items scrolled out of view get no drawing.
        final int childCount = parent.getChildCount();//获得每一个item的view个数
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);//获得第i个view
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //获得item的bottom坐标值
            final int top = child.getBottom() + params.bottomMargin;
            // The divider fills the gap getItemOffsets reserves below the child's bottom margin. A
            // child bottom of 100 with no margin and a 2 px divider gives top 100 and bottom 102.
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());//设置矩形坐标
            mDivider.draw(c);
        }
    }
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();//获得parentView的paddingtop
        final int bottom = parent.getHeight() - parent.getPaddingBottom();//并算出获得parentViewBottom
        final int childCount = parent.getChildCount();//获得item的个数
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);//获得第i个item view
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();//获得LayoutParams
            final int left = child.getRight() + params.rightMargin;//算出left
            // For example, a child right edge of 300, a right margin of 8 and a divider width of 2
            // give left 308 and right 310.
            final int right = left + mDivider.getIntrinsicWidth();
            //设置矩形坐标
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // The offset is added at every position, including the last, so the last item also
            // gets a trailing gap.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());//设置为垂直方向下面，并在下面填充一个分隔线的高度
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);//设置为右边，并在右边填充一个分隔线的宽度
        }
    }
}

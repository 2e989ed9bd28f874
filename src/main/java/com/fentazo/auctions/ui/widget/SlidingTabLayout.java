/*
 * Holds one TabStrip inside a horizontal scroll view. setViewPager builds one TextView per adapter
 * page title and registers an internal page listener. On every page event that listener moves the
 * strip's selection line, scrolls the row to the tab, and then passes the event to the optional
 * outside listener. The strip draws an optional grey bottom border and the selection line, sliding
 * the line between two tabs by the pager's scroll offset. Tabs are built once per setViewPager
 * call, so a change in the page count needs another setViewPager.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one per page title, with a coloured line under the selected
 * tab; tapping a tab shows its page. The row scrolls when the tabs are wider than the screen.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Colours of the selection line and of the dividers, per tab. */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    /**
     * The scroll view's only child, and its children are the tab TextViews in page order.
     */
    protected final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * Outside listener that receives each pager event after this layout has handled it.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mTextColor = Color.DKGRAY;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the viewport width when the tabs are narrower, so fixed-width
        // tabs can share the whole row.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        mTabStrip.mColorizer = colorizer;
        mTabStrip.invalidate();
    }

    /** One selection colour for every tab. */
    public void setSelectedIndicatorColors(final int color) {
        // Replaces any colourizer set before, including a custom one.
        mTabStrip.mColorizer = new TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return color;
            }

            @Override
            public int getDividerColor(int position) {
                return Color.TRANSPARENT;
            }
        };
        mTabStrip.invalidate();
    }

    /** Height in pixels of the thin line under the whole row. */
    public void setDefaultDividerHeight(int height) {
        mTabStrip.mBottomBorderHeight = height;
        mTabStrip.invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        // Restyles the tabs that already exist, and tabs built later take the colour from
        // mTextColor.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setTextColor(color);
        }
    }

    /** Told of the pager's page changes (the layout listens to the pager itself too). */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /** Marks a tab as the selected one. */
    public void setSelection(int position) {
        // Moves only the selection line and the selected state; the pager's page and the row's
        // scroll position are left alone.
        mTabStrip.onPageSelected(position, 0f);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks from the previous pager so it no longer drives this row.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mInternalListener);
        }
        // Old tabs are dropped even when the new pager is null, which leaves an empty row.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mInternalListener);
            populateTabStrip();
            // Marks the pager's current page at once, because no page event fires until the pager
            // moves.
            mTabStrip.onPageSelected(viewPager.getCurrentItem(), 0f);
        }
    }

    /** Whether each tab takes an equal share of the width. */
    protected boolean isFixedWidth() {
        return false;
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager without an adapter yields no tabs; calling setViewPager again after the adapter
        // is set builds them.
        if (adapter == null) {
            return;
        }
        // Padding of 12 dp on every side, for example 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(mTextColor);
            tab.setText(adapter.getPageTitle(i));
            // Copied into a final local so that each click handler keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the pager, whose page events then move the selection line and
                    // scroll the row.
                    mViewPager.setCurrentItem(position);
                }
            });
            // In fixed-width mode each tab gets zero width and weight 1, so n tabs split the strip
            // equally.
            LinearLayout.LayoutParams params = isFixedWidth()
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mTabStrip.addView(tab, params);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab's left edge, shifted by the same share of its width as the
            // page offset, lines up with the left of the view. For example, a tab at 300 px that
            // is 200 px wide, with an offset of 0.5, scrolls to 400.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private final ViewPager.OnPageChangeListener mInternalListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag the offset makes the selection line blend toward the next tab.
            mTabStrip.onPageSelected(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mTabStrip.onPageSelected(position, 0f);
            scrollToTab(position, 0f);
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    /** The tabs' row; draws the selection line under the selected tab. */
    protected static class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();
        private final int mIndicatorHeight;
        TabColorizer mColorizer;
        int mBottomBorderHeight;
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, and without this call neither line would be
            // drawn.
            setWillNotDraw(false);
            mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    context.getResources().getDisplayMetrics());
        }

        void onPageSelected(int position, float offset) {
            mSelectedPosition = position;
            mSelectionOffset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                // Only the tab at the given position is marked selected, so tab text can use a
                // selector colour.
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            if (mBottomBorderHeight > 0) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawRect(0, height - mBottomBorderHeight, getWidth(), height, mPaint);
            }
            View selected = getChildAt(mSelectedPosition);
            // No line is drawn for an out-of-range position or before a colourizer is set, but the
            // bottom border is still drawn.
            if (selected == null || mColorizer == null) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            if (mSelectionOffset > 0f && next != null) {
                // A linear blend of the two tabs' edges. For example, a left of 0, a next left of
                // 200 and an offset of 0.25 give 50.
                left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
            }
            mPaint.setColor(mColorizer.getIndicatorColor(mSelectedPosition));
            // A 3 dp line at the bottom, drawn after the border so it lies on top of it.
            canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
        }
    }
}

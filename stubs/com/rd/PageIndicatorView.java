// Stands in for com.rd.PageIndicatorView (the PageIndicatorView library is not served): a row of dots, one per page of a ViewPager, the current one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shows which page of a ViewPager is showing. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selected;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        selected = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Dot size and spacing come from the view's height in this stub, with a radius of a
        // quarter of it and centres four radii apart; the library reads them from its attributes
        // and animates page changes.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}

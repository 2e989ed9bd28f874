/*
 * Draws one filled shape. On every bounds change a four-point path is rebuilt, and draw only fills
 * that cached path with the paint. Alpha and colour filter go straight to the paint and trigger a
 * redraw. The drawable reports itself translucent because the slanted corner leaves transparent
 * pixels.
 */
package com.fentazo.auctions.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled rectangle whose left edge is slanted, used behind labels such as the lot count.
 */
public class SlantedRectangleDrawable extends Drawable
{
    public enum SlantType
    {
        /** The left edge runs from the top, offset to the right, down to the bottom-left corner. */
        SLANT_DOWNWARDS,
        /** The left edge runs from the top-left corner down to the bottom, offset to the right. */
        SLANT_UPWARDS
    }

    /** Width in pixels taken by the slant at the left side. */
    private static final int LEFT_OFFSET_PX = 16;

    /**
     * Anti-aliasing keeps the diagonal edge smooth instead of stepped.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final SlantType mSlantType;

    public SlantedRectangleDrawable(int color, SlantType slantType)
    {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mSlantType = slantType;
    }

    /**
     * The width of the slant; content drawn over the drawable should start after it.
     */
    public int getLeftOffset()
    {
        return LEFT_OFFSET_PX;
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        mPath.reset();
        // The offset is capped at the width so the slanted point never passes the right edge. For
        // example, bounds 10 px wide give an offset of 10 rather than 16, and the downward shape
        // turns into a triangle.
        int offset = Math.min(LEFT_OFFSET_PX, bounds.width());
        if (mSlantType == SlantType.SLANT_DOWNWARDS)
        {
            mPath.moveTo(bounds.left + offset, bounds.top);
            mPath.lineTo(bounds.right, bounds.top);
            mPath.lineTo(bounds.right, bounds.bottom);
            mPath.lineTo(bounds.left, bounds.bottom);
        }
        else
        {
            mPath.moveTo(bounds.left, bounds.top);
            mPath.lineTo(bounds.right, bounds.top);
            mPath.lineTo(bounds.right, bounds.bottom);
            mPath.lineTo(bounds.left + offset, bounds.bottom);
        }
        // Closing joins the last corner back to the starting point, and that closing segment is
        // the slanted left edge.
        mPath.close();
    }

    @Override
    public void draw(Canvas canvas)
    {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha)
    {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity()
    {
        // Translucent because the corner left of the slant is never painted, whatever the paint's
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}

package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fentazo.auctions.StyleableAttrIds;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Draws a stroked outer ring and a filled inner circle, separated by the circle gap, inside a
 * square of mSize pixels.
 */
public class CircleSelectionView extends View {

    private int mCircleGap = 4;
    private int mStrokeColor = getResources().getColor(R.color.theme_color);
    private int mStrokeWidth = 2;
    private int mSize;
    private int mRadius;
    private int mFillColor = getResources().getColor(R.color.transparent);

    public CircleSelectionView(final Context context) {
        super(context);
        init();
    }

    public CircleSelectionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CircleSelectionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute indices 0 to 4 used below refer to positions in
        // StyleableAttrIds.bannerAttrs, so reordering that array changes which value each field
        // receives.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.bannerAttrs, defStyleAttr, 0);

        mStrokeColor = a.getColor(3, mStrokeColor);
        mStrokeWidth = a.getDimensionPixelSize(4, mStrokeWidth);
        mFillColor = a.getColor(2, mFillColor);

        mCircleGap = a.getDimensionPixelSize(0, mCircleGap);
        mSize = a.getDimensionPixelSize(1, mSize);
        mRadius = mSize / 2;

        a.recycle();
        init();
    }

    {
        // Instance initializers run before any constructor body, so mRadius is first set here from the
        // resource size and is recalculated when styled attributes or setSize change mSize.
        mSize = getResources().getDimensionPixelSize(R.dimen.circle_view_size);
        mRadius = mSize / 2;
    }

    /**
     * init initialises the control with properties while creation.
     */
    private void init() {

        // Set data save enabled, allows Android to restore data
        setSaveEnabled(true);
    }

    public int getCircleGap() {
        return mCircleGap;
    }

    public int getFillColor() {
        return mFillColor;
    }

    private Paint getFill() {
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(mFillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        return fillPaint;
    }

    public int getSize() {
        return mSize;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    private Paint getStroke() {
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(mStrokeWidth);
        strokePaint.setColor(mStrokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int cx = mSize / 2;
        int cy = mSize / 2;

        // The stroke is centred on its radius, so pulling in by the stroke width keeps it inside
        // the bounds; with radius 20 and width 2 the ring is drawn at 18.
        canvas.drawCircle(cx, cy, mRadius - mStrokeWidth, getStroke());

        // With radius 20, gap 4 and width 2, the fill is drawn at radius 14, leaving a clear band
        // between the fill and the ring.
        canvas.drawCircle(cx, cy, mRadius - mCircleGap - mStrokeWidth, getFill());

    }

    /**
     * Takes a color resource id, not a color value, unlike setStrokeColor.
     */
    public void setFillColor(int colorId) {
        mFillColor = getResources().getColor(colorId);
        invalidate();
    }

    public void setCircleGap(int circleGap) {
        mCircleGap = circleGap;
    }

    public void setSize(int size) {
        mSize = size;
        mRadius = size / 2;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    /**
     * onMeasure tells the control what its size should be.
     *
     * @param widthMeasureSpec  The width of the area it can draw into.
     * @param heightMeasureSpec The height of the area it can draw into.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The view ignores the parent's measure specs and is always square at mSize.
        setMeasuredDimension(mSize, mSize);
    }

}

/*
 * Shows one uppercase text label inside a RelativeLayout, either drawn over a translucent
 * horizontal bar along the bottom edge or centered with no bar. The constructors run initViews,
 * which creates and adds the label and sets the bar's Paint; clearState resets flags, colors and
 * text, then runs initViews again. On each draw, onDraw picks the label placement from isCentered
 * and paints the bar behind it. The other setters act directly on the label or on the shared
 * Paint, so a later clearState undoes them.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Locale;

public class OverlayView extends RelativeLayout {

	private int mBackgroundColorResId;
	private boolean isRotated = false;
	/**
	 * Character-count threshold checked by setTextResource and setTextSize.
	 */
	private static final int MAX_TEXT_LENGTH = 7;

	private Paint mPaint = new Paint();
	private TextView mMainTextView;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Autosize limits and step, applied in sp units by autoSizeMainText.
	 */
	private final int autoSizeMinTextSize = 5;
	private final int autoSizeStepGranularity = 1;
	private final int autoSizeMaxTextSize = 15;

	public OverlayView(Context context) {
		this(context, null);
	}

	public OverlayView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}


	/**
	 * Calculates the angle of the view's diagonal in degrees, measured from 360 downwards.
	 * @return the angle in degrees
	 */
	private float getAngle() {
		// With integer sizes cast to double, a 200 by 100 view gives atan(0.5), about 26.57
		// degrees, so the method returns about 333.43.
		double radians = Math.atan((double) this.getHeight() / this.getWidth());
		double degrees = radians * 180 / Math.PI;
		return (float) (360 - degrees);
	}

	private void initViews() {
		// When the brand rule is true, the existing label is removed and a new bottom-aligned,
		// full-width one is built on every call, clearState included. Otherwise the label is
		// created once and then reused.
		if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
			removeView(mMainTextView);
			mMainTextView = new TextView(getContext());
			layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			mMainTextView.setLayoutParams(layoutParams);
			mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.overlayview_fontsize));
			mMainTextView.setGravity(Gravity.CENTER);
			addView(mMainTextView);
		} else {
			if (mMainTextView == null) {
				mMainTextView = new TextView(getContext());
				mMainTextView.setGravity(Gravity.CENTER);
				mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.overlayview_fontsize));
				addView(mMainTextView);
			}
		}
		// The grey bar uses alpha 150 out of 255; clearState replaces this color with transparent
		// right after calling initViews.
		mPaint.setColor(getResources().getColor(R.color.grey_b2));
		mPaint.setAlpha(150);
	}

	public void clearState() {
		isRotated = false;
		isCentered = false;
		setBackgroundColorResId(R.color.transparent);
		mMainTextView.setText("");
		mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.overlayview_fontsize));
		initViews();
		setOverlayBarColor(ContextCompat.getColor(getContext(), R.color.transparent));
	}

	private void autoSizeMainText() {
		// Uniform autosizing scales the text between 5 and 15 sp in 1 sp steps to fit the label's
		// current bounds.
		androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mMainTextView,
				autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_SP);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Placement is re-applied on every draw, so setCentered takes effect on the next redraw.
		if (isCentered) {
			layoutParams = centeredLayoutParams;
			layoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
			mMainTextView.setLayoutParams(layoutParams);
		} else {
			if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
				layoutParams = bottomLayoutParams;
				layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				mMainTextView.setLayoutParams(layoutParams);
			}
			// The stroke is as thick as the label and centered at half the label height above the
			// bottom. For example, with a 120 px view and a 30 px label, the line sits at y=105
			// and covers y=90 to y=120, right behind the label.
			mPaint.setStrokeWidth(mMainTextView.getHeight());
			canvas.drawLine(0, getHeight() - mMainTextView.getHeight() / 2.0F, getWidth(), getHeight() - mMainTextView.getHeight() / 2.0F, mPaint);
		}
		// Child views are drawn after onDraw, so the label appears on top of the bar.
		super.onDraw(canvas);
	}

	public void rotateTextView() {
		isRotated = true;
	}

	private boolean isCentered;

	public void setCentered(boolean isCentered) {
		this.isCentered = isCentered;
	}

	public void setOverlayBarColor(int color) {
		mPaint.setColor(color);
	}

	public void setOverlayBarColorResId(int colorResource) {
		mPaint.setColor(getResources().getColor(colorResource));
	}

	public void setBackgroundColorResId(int backgroundColorResId) {
		mBackgroundColorResId = backgroundColorResId;
		setBackgroundColor(getResources().getColor(mBackgroundColorResId));
	}

	public void setText(String text) {
		mMainTextView.setText(text.toUpperCase());
	}

	// Text
	public void setTextBackground(int resId) {
		mMainTextView.setBackgroundResource(resId);
	}

	public void setTextColorResId(int resId) {
		mMainTextView.setTextColor(getResources().getColor(resId));
	}

	public void setTextGravity(int gravity) {
		// Right-aligned, wrap-content parameters. When the brand rule is false, onDraw replaces
		// them at the next draw.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mMainTextView.setLayoutParams(layoutParams);
		mMainTextView.setGravity(gravity);
	}

	public void setTextPadding(int horizontalPadding) {
		mMainTextView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
	}

	public void setTextResource(int resId) {
		mMainTextView.setText(getResources().getString(resId).toUpperCase());
		// Matches only the exact fr_CA locale string. Longer labels are kept to one line, and
		// autosizing is posted so it runs after the new text is laid out.
		if(Locale.getDefault().toString().equals(Locale.CANADA_FRENCH.toString())){
			if(mMainTextView.length() > MAX_TEXT_LENGTH){
				mMainTextView.setMaxLines(1);
				mMainTextView.post(() -> autoSizeMainText());
			}
		}
	}


	public void setTextSize(float fontSize) {
		// Only labels longer than 7 characters are resized, so a label such as "SOLD" keeps its
		// current size. The resize is also skipped when the system font size is increased.
		if(mMainTextView.length() > MAX_TEXT_LENGTH &&
				!BaseActivity.IS_SYSTEM_FONT_SIZE_INCREASED) {
			mMainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}
	}

	public void setTextTypeface(Typeface typeface, int style) {
		mMainTextView.setTypeface(typeface, style);
	}

	/**
	 * onDraw reuses these two instances on each draw, adding its rule to the same object every
	 * time.
	 */
	private RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	private RelativeLayout.LayoutParams centeredLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
}

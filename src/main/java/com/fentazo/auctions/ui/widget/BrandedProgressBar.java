/*
 * Spinner-style progress bar that is always indeterminate. Each time it is attached to a window,
 * it tints its indeterminate drawable with the branding theme colour, or with a fixed grey when no
 * branding controller or colour manager is available.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class BrandedProgressBar extends ProgressBar {

	public BrandedProgressBar(Context context) {
		this(context, null, android.R.attr.progressBarStyle);
	}

	public BrandedProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public BrandedProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setIndeterminate(true);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Layout-editor previews skip tinting, so the application singleton is never asked for in
		// edit mode.
		if (isInEditMode()) {
			return;
		}
		BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
		int brandingColor;
		if (brandingController != null && brandingController.getColorManager() != null)
			brandingColor = brandingController.getColorManager().getThemeColor();
		else
			brandingColor = ContextCompat.getColor(getContext(), R.color.grey_45);
		// MULTIPLY scales each drawable pixel by the colour, so white areas take the full brand
		// colour while darker areas stay dark.
		PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;

		// Tint the indeterminate progress drawable
		if (getIndeterminateDrawable() != null)
			getIndeterminateDrawable().setColorFilter(brandingColor, mode);
	}

}

/*
 * Base class for clickable text spans that draw without an underline; subclasses supply onClick.
 */
package com.fentazo.auctions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan
{
	public final int mode;

	public NoUnderlineSpan(int mode) {
		this.mode = mode;
	}

	/**
	 * Every mode turns the underline off, and because super is not called the link colour is not
	 * applied either.
	 */
	public final void updateDrawState(TextPaint textPaint)
	{
		switch (this.mode)
		{
			case 0:
				textPaint.setUnderlineText(false);
				break;
			default:
				textPaint.setUnderlineText(false);
				break;
		}
	}
}

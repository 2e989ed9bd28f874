/*
 * Step indicator header for the consignment flow that keeps the RegistrationHeaderView behaviour
 * but supplies its own layout and its own look for each step state. Every step view holds a
 * background circle, a tick image and a number label. Each of the three mark methods rewrites the
 * background, tick visibility and number text, so a step can be switched between current, done and
 * future states.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ConsignmentHeaderView extends RegistrationHeaderView {

	public ConsignmentHeaderView(final Context context) {
		super(context);
	}

	public ConsignmentHeaderView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ConsignmentHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getLayout() {
		return R.layout.layout_consignment_steps_header;
	}

	@Override
	public void markStepAsCurrent(final View step, final int stepNo) {
		final ImageView bg = (ImageView) step.findViewById(R.id.stepHItemBg);
		final ImageView tick = (ImageView) step.findViewById(R.id.stepHItemTick);
		final TextView num = (TextView) step.findViewById(R.id.stepHItemNumber);
        // The current step's number takes the branding status-bar colour and sits inside a themed
        // border.
        num.setTextColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getStatusBarColor());
		bg.setImageResource(R.drawable.bg_circle_tranparent_with_themed_border);
		num.setText(String.valueOf(stepNo));
		tick.setVisibility(View.GONE);

	}

	@Override
	public void markStepAsDone(final View step) {
		final ImageView bg = (ImageView) step.findViewById(R.id.stepHItemBg);
		final ImageView tick = (ImageView) step.findViewById(R.id.stepHItemTick);

		final TextView num = (TextView) step.findViewById(R.id.stepHItemNumber);
		bg.setImageResource(R.drawable.bg_circle_app_color);
		tick.setVisibility(View.VISIBLE);
		// Done steps clear the number so only the tick shows on the app-coloured circle.
		num.setText("");
	}

	@Override
	public void markStepAsFuture(final View step, final int stepNo) {
		final ImageView bg = (ImageView) step.findViewById(R.id.stepHItemBg);
		final ImageView tick = (ImageView) step.findViewById(R.id.stepHItemTick);
		final TextView num = (TextView) step.findViewById(R.id.stepHItemNumber);
		// Future steps use a grey number and a grey border so they read as not yet reached.
		num.setTextColor(getResources().getColor(R.color.grey_cc));
		bg.setImageResource(R.drawable.bg_circle_grey_border);
		num.setText(String.valueOf(stepNo));
		tick.setVisibility(View.GONE);

	}
}

/*
 * Lays out a weighted text view and an arrow icon in a horizontal bar. parseText is the main
 * entry: it remembers the lot number for getLotNumber and fills the text from a string resource.
 * setText and setArrowVisible let a caller replace the text or hide the arrow.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * The bar shown over a catalogue while the user types a lot number: "Jump to lot 12" with an arrow;
 * a tap jumps to that lot.
 */
public class JumpToLotPopup extends LinearLayout {

    private final TextView mText;
    private final ImageView mArrow;
    private String mLotNumber;

    public JumpToLotPopup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.jump_to_lot_popup_padding);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(getResources().getColor(R.color.jump_to_lot_popup_background, context.getTheme()));
        mText = new TextView(context);
        // Width 0 with weight 1 gives the text all the space the arrow leaves, so a long label
        // wraps instead of pushing the arrow off the bar.
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mArrow = new ImageView(context);
        mArrow.setImageResource(R.drawable.ic_navigate);
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Takes the typed lot number and offers the jump to it. */
    public void parseText(String lotNumber) {
        // The number is kept as typed, without parsing, and getLotNumber returns it. Before the
        // first call it is null.
        mLotNumber = lotNumber;
        setText(BrandingController.transformToHybridText(
                getContext().getString(R.string.jump_to_lot_with_number, lotNumber)));
        setArrowVisible(true);
    }

    public String getLotNumber() {
        return mLotNumber;
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setArrowVisible(boolean visible) {
        mArrow.setVisibility(visible ? VISIBLE : GONE);
    }
}

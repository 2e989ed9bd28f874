/*
 * Base for clickable text spans tied to a RegisterFragmentDefaultImpl that draw as underlined grey
 * links. Subclasses still supply onClick.
 */
package com.fentazo.auctions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public abstract class UnderlinedClickableSpan extends ClickableSpan {

    public final RegisterFragmentDefaultImpl fragment;

    public UnderlinedClickableSpan(RegisterFragmentDefaultImpl fragment){
        this.fragment = fragment;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is read from the fragment's resources on each redraw and replaces the default
        // link colour in the paint.
        final int linkColor = fragment.getResources().getColor(R.color.grey_cc);
        ds.setColor(linkColor);
        ds.setUnderlineText(true);
    }

}

/*
 * Builds a horizontal header that holds a single clear text at the end edge, centred vertically.
 * The header is that text's click listener and passes each tap to the registered
 * OnClearClickListener. It passes the header itself rather than the tapped text, so one listener
 * can tell several headers apart.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Header of a search filter section with a clear action; a tap on clear reports this header to
 * its listener, which resets the section's filters.
 */
public class SearchHeaderView extends LinearLayout implements View.OnClickListener
{
    /** Told when the clear action of a header is tapped, with the header view. */
    public interface OnClearClickListener
    {
        void onClearClick(View view);
    }

    /**
     * Created and added in the constructor, and its only click listener is this header.
     */
    private final TextView mClearButton;
    private OnClearClickListener mClearClickListener;

    public SearchHeaderView(Context context)
    {
        this(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // END places the single child at the trailing side of the row rather than at the start.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        mClearButton = new TextView(context);
        mClearButton.setText(R.string.searchfilters_clear);
        mClearButton.setOnClickListener(this);
        addView(mClearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setClearClickListener(OnClearClickListener listener)
    {
        mClearClickListener = listener;
    }

    @Override
    public void onClick(View v)
    {
        // With no listener set, a tap is dropped without effect.
        if (mClearClickListener != null)
        {
            // The header, not the clear text, is passed, so the listener receives the same view it
            // registered on.
            mClearClickListener.onClearClick(this);
        }
    }
}

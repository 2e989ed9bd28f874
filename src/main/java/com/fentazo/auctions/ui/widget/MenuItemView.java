/*
 * Builds the selection bar, icon and label in code, then fills the icon and label from the
 * layout's attributes when the view is inflated from XML. The setters change the label and icon
 * afterwards, and setViewLeftSelection marks the entry as selected.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * One entry of the navigation drawer: a selection bar at the left, an icon and a label. The label
 * and icon come from android:text and android:src in the layout.
 */
public class MenuItemView extends LinearLayout
{
    private final View mLeftSelection;
    private final ImageView mImage;
    private final TextView mLabel;

    public MenuItemView(Context context)
    {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        float density = getResources().getDisplayMetrics().density;
        mLeftSelection = new View(context);
        mLeftSelection.setBackgroundColor(getResources().getColor(R.color.theme_color));
        // INVISIBLE rather than GONE keeps the 4 dp bar's space, so the icon and label do not
        // shift when the entry is selected.
        mLeftSelection.setVisibility(View.INVISIBLE);
        addView(mLeftSelection, new LayoutParams(Math.round(4 * density), LayoutParams.MATCH_PARENT));

        mImage = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(Math.round(24 * density), Math.round(24 * density));
        imageParams.setMargins(Math.round(12 * density), 0, Math.round(12 * density), 0);
        addView(mImage, imageParams);

        mLabel = new TextView(context);
        // A fixed id lets code that holds only the row find the label view through findViewById.
        mLabel.setId(R.id.lblMenuItem);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLabel.setPadding(0, Math.round(12 * density), Math.round(12 * density), Math.round(12 * density));
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (attrs != null)
        {
            // Indexes 0 and 1 of the TypedArray follow this array's order, src then text. An
            // attribute not set in the layout reads as null, which leaves the image empty or the
            // label blank.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            mImage.setImageDrawable(a.getDrawable(0));
            mLabel.setText(a.getText(1));
            // recycle hands the TypedArray back for reuse, so it comes only after both values are
            // read.
            a.recycle();
        }
    }

    public void setText(int resId)
    {
        mLabel.setText(resId);
    }

    public void setText(CharSequence text)
    {
        mLabel.setText(text);
    }

    public void setMenuTextColor(int color)
    {
        mLabel.setTextColor(color);
    }

    public void setImage(int resId)
    {
        mImage.setImageResource(resId);
    }

    /**
     * Shows or hides the selection bar at the left of the entry.
     */
    public void setViewLeftSelection(boolean visible)
    {
        mLeftSelection.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

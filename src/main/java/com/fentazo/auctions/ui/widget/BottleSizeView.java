/*
 * Builds a vertical list of checkable rows, one per BottleType, and keeps them in an array indexed
 * by each type's ordinal. A click toggles a row, selectBottle and clear set rows from code, and
 * getSelectedBottles reads the checked rows back as types. The check mark image is swapped
 * together with the checked state, so both always change through setChecked.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottle size filter: one checkable row per bottle type, any number of them selected.
 */
public class BottleSizeView extends LinearLayout implements View.OnClickListener
{
    /**
     * Bottle types the lots can be filtered by; the filter value of a type is its name.
     */
    public enum BottleType
    {
        HALF(R.string.bottle_size_half),
        BOTTLE(R.string.bottle_size_bottle),
        MAGNUM(R.string.bottle_size_magnum),
        DOUBLE_MAGNUM(R.string.bottle_size_double_magnum),
        LARGE_FORMAT(R.string.bottle_size_large_format);

        public final int labelRes;

        BottleType(int labelRes)
        {
            this.labelRes = labelRes;
        }

        /**
         * The type whose filter value is given, or null when none matches.
         */
        public static BottleType getValue(String value)
        {
            for (BottleType type : values())
            {
                // These constants have no toString override, so toString gives their declared name
                // and matching is exact and case-sensitive: "MAGNUM" gives MAGNUM, while "magnum"
                // or null gives null.
                if (type.toString().equals(value))
                {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Sized from values() so every type has a slot, and filled in the constructor from the same
     * values(), so ordinals and indexes stay in step when constants are added or reordered.
     */
    private final CheckedTextView[] mRows = new CheckedTextView[BottleType.values().length];

    public BottleSizeView(Context context)
    {
        this(context, null);
    }

    public BottleSizeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (BottleType type : BottleType.values())
        {
            CheckedTextView row = new CheckedTextView(context);
            row.setText(type.labelRes);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            row.setOnClickListener(this);
            mRows[type.ordinal()] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v)
    {
        CheckedTextView row = (CheckedTextView) v;
        setChecked(row, !row.isChecked());
    }

    private void setChecked(CheckedTextView row, boolean checked)
    {
        row.setChecked(checked);
        // The check mark is a fixed on or off image rather than one that follows the checked
        // state, so it is replaced here along with the state.
        row.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    /**
     * Selects a type; an unknown (null) type is ignored.
     */
    public void selectBottle(BottleType type)
    {
        if (type != null)
        {
            setChecked(mRows[type.ordinal()], true);
        }
    }

    /**
     * Unselects every type.
     */
    public void clear()
    {
        for (CheckedTextView row : mRows)
        {
            setChecked(row, false);
        }
    }

    /**
     * The selected types, in declaration order.
     */
    public List<BottleType> getSelectedBottles()
    {
        // Walking values() instead of the rows gives declaration order: selecting MAGNUM before
        // HALF still returns [HALF, MAGNUM].
        List<BottleType> selected = new ArrayList<>();
        for (BottleType type : BottleType.values())
        {
            if (mRows[type.ordinal()].isChecked())
            {
                selected.add(type);
            }
        }
        return selected;
    }
}

/*
 * Turns a spinner pick into the group quantity held by GroupDetailsFragment, so the value the save
 * button sends always matches the last valid pick.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

/**
 * Quantity spinner of GroupDetailsFragment: the chosen value (1-based, from the spinner's choices)
 * becomes the group's quantity, which the save button then submits.
 */
public final class QuantitySelectionListener implements AdapterView.OnItemSelectedListener {

    public final GroupDetailsFragment fragment;
    public final String[] values;

    public QuantitySelectionListener(GroupDetailsFragment fragment, String[] values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picks are ignored while the fragment has no group or the position is outside values.
        // Each entry must be a decimal integer, or Integer.parseInt throws. Example: values
        // {"1","2","3"} at position 2 sets the quantity to 3.
        if (fragment.group != null && position >= 0 && position < values.length) {
            fragment.group.setQuantity(Integer.parseInt(values[position]));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // The group keeps its quantity when nothing is selected.
    }
}

/*
 * Implements one check-change listener that dispatches on kind to a different owner. Kind 0
 * updates a bidder registration form's shipping method and fields. Kind 1 unticks the
 * single-bottle box on a filters screen. Kind 2 forwards to the lot-selection row holder, and kind
 * 3 makes a chip the checked one in its ChipGroup. Other kinds do nothing, and owner must be the
 * type its kind casts to, or a ClassCastException is thrown.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.CompoundButton;

import com.fentazo.auctions.lot_group.selection.SelectLotsAdapter$ViewHolder;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;


    public CheckedChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                BidderRegistrationFragment fragment = (BidderRegistrationFragment) owner;
                {
                    // Checked means "local-pickup" and hides the address block; unchecked clears
                    // the method and shows it. The phone field (only when there is no country
                    // picker) and the postal code are cleared in both cases.
                    fragment.shippingMethod = isChecked ? "local-pickup" : "";
                    fragment.addressView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                    if (!fragment.countryPickerEnabled) {
                        fragment.phoneNumberField.setText("");
                    }
                    if (fragment.postalCodeField != null) {
                        fragment.postalCodeField.setText("");
                    }
                }
                return;
            case 1:
                FiltersFragment filterFragment = (FiltersFragment) owner;
                {
                    // isPressed limits this to the user's own taps, so programmatic setChecked
                    // calls do not untick the single-bottle box.
                    if (buttonView.isPressed() && isChecked) {
                        filterFragment.singleBottleBox.setChecked(false);
                    }
                }
                return;
            case 2:
                SelectLotsAdapter$ViewHolder holder = (SelectLotsAdapter$ViewHolder) owner;
                SelectLotsAdapter$ViewHolder.onLotCheckChanged(holder, buttonView, isChecked);
                return;
            case 3:
                Chip chip = (Chip) owner;
                // The chip's checkable group and its own listener are private to the library's
                // Chip; its group is told through the public ChipGroup API, and the Chip calls
                // its own listener itself.
                if (isChecked && chip.getParent() instanceof ChipGroup) {
                    ((ChipGroup) chip.getParent()).check(chip.getId());
                }
                return;
            default:
                // Left out (README): Stripe's CardDataCollectionFragment handles its save-card box
                // in a private member (no public equivalent).
                return;
        }
    }
}

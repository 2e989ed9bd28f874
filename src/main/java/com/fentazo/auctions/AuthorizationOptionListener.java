/*
 * Handles the two radio options of the second register-to-bid step. The first option enables the
 * range picker and clears the skip-authorization flag on the fragment's spending range. The second
 * disables the picker, sets that flag and resets the picker's text to the pick-range prompt. It
 * works directly on the fragment's public fields.
 */
package com.fentazo.auctions;

import android.widget.RadioGroup;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class AuthorizationOptionListener implements RadioGroup.OnCheckedChangeListener{
    public final RegisterToBidSecondStepFragment authFragment;

    public AuthorizationOptionListener(RegisterToBidSecondStepFragment authFragment) {
        this.authFragment = authFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radioOption1:
                authFragment.pickRangeText.setEnabled(true);
                authFragment.spendingRange.setSkipAuthorization(false);
                break;
            case R.id.radioOption2:
                authFragment.pickRangeText.setEnabled(false);
                authFragment.spendingRange.setSkipAuthorization(true);
                authFragment.pickRangeText.setText(authFragment.getString(R.string.pick_range));
                break;
            // Any other checked id, including the -1 a cleared group reports, leaves the picker
            // and the flag unchanged.
            default:
                break;
        }
    }
}

/*
 * One item-click listener class serves two unrelated lists, and kind chooses which. Kind 0 treats
 * target as a PlaceBidV2FragmentDefaultImpl and records the chosen bid amount. Any other kind
 * treats target as a Stripe CountryTextInputLayout and passes it the code of the clicked country.
 * The caller must pair kind and target correctly, because a mismatched pair fails with a
 * ClassCastException at the cast.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.adapter.PlaceBidAmountAdapter;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.stripe.android.view.CountryTextInputLayout;

public final class CountrySelectListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j10) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                // Kind 0 stores the clicked position on the fragment and on its adapter, then
                // redraws the list so the selection shows. When the build supports buyer's
                // premium, the premium is recalculated for that position.
                PlaceBidV2FragmentDefaultImpl placeBidV2FragmentDefaultImpl = (PlaceBidV2FragmentDefaultImpl) obj;
                placeBidV2FragmentDefaultImpl.selectedBidPosition = i;
                PlaceBidAmountAdapter placeBidAmountAdapter = placeBidV2FragmentDefaultImpl.bidAmountAdapter;
                placeBidAmountAdapter.selectedPosition = i;
                placeBidAmountAdapter.notifyDataSetChanged();
                if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport()) {
                    placeBidV2FragmentDefaultImpl.updateBuyersPremium(placeBidV2FragmentDefaultImpl.selectedBidPosition);
                    return;
                }
                return;
            // Every kind other than 0 ends here. The clicked adapter item must be a Stripe
            // Country.
            default:
                ((CountryTextInputLayout) obj).updateUiForCountryEntered(((com.stripe.android.view.Country) adapterView.getItemAtPosition(i)).getCode());
                return;
        }
    }

    /**
     * kind is fixed at construction and picks the branch taken in onItemClick.
     */
    public CountrySelectListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

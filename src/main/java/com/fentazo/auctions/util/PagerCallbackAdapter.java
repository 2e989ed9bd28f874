package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.LotQueryFragment;

/*
 * Wraps either a presenter (pager callback) or a context (value mapping),
 * depending on which interface method is used.
 */
public final class PagerCallbackAdapter implements AuctionLotsActivityBasePresenter.PagerFragmentInstantiateCallback, mapping.ValueMapper {
    /**
     * Holds a Context when apply is used, and a presenter when onLotQueryFragmentInstantiated is
     * used; the wrong kind of value causes a ClassCastException.
     */
    public final Object value;

    public PagerCallbackAdapter(final Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object param) {
        // The argument must be a String URL.
        return Utils.openWebPage((Context) this.value, (String) param);
    }

    @Override
    public final void onLotQueryFragmentInstantiated(LotQueryFragment lotFragment) {
        AuctionLotsActivityPhonePresenterPremiumImpl.handleLotQueryFragmentInstantiated(
                (AuctionLotsActivityPhonePresenterPremiumImpl) this.value, lotFragment);
    }
}

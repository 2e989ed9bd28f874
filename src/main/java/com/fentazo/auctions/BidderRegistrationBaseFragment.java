/*
 * Abstract base for bidder registration fragments: subclasses handle clicks as a
 * View.OnClickListener, and attaching fails unless the host activity implements
 * BidderRegistrationCallbacks.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.view.View;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.util.BaseFragment;

/**
 * This fragment is a base fragment of bidder registration.
 */
public abstract class BidderRegistrationBaseFragment extends BaseFragment implements View.OnClickListener{
    public static final String STORAGE_KEY = KeyBuilder
            .concat(BidderRegistrationBaseFragment.class.getSimpleName(), ".auction");

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The check runs after super.onAttach, so a host without BidderRegistrationCallbacks gets
        // an UnsupportedOperationException as soon as the fragment attaches.
        if (!(activity instanceof BidderRegistrationCallbacks))
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");

        final BidderRegistrationCallbacks callbacks = (BidderRegistrationCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

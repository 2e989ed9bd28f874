/*
 * A base dialog fragment that holds one auction. newInstance picks the concrete subclass and
 * stores the auction in the arguments, and onCreate reads it back into the auction field. onAttach
 * and onDetach set and clear the listener, and subclasses supply refresh.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Base of the pane or dialog that shows one auction's information; newInstance picks the premium
 * or the standard layout as the build rules say.
 */
public abstract class ClassicAuctionInfoFragment extends BaseDialogFragment
{
    /**
     * The key is prefixed with the class name so it is unlikely to clash with other keys in the
     * same bundle.
     */
    public static final String ARG_AUCTION = "ClassicAuctionInfoFragment.auction";

    /** The screen hosting the pane, when it listens to it. */
    public AuctionInfoListener listener;

    /** The auction shown, from the arguments. */
    public AuctionSummaryEntry auction;

    public static ClassicAuctionInfoFragment newInstance(AuctionSummaryEntry auction)
    {
        ClassicAuctionInfoFragment fragment = DefaultBuildRules.getInstance().hasPremiumLayout()
                ? new ClassicAuctionInfoFragmentPremiumImpl()
                : new AuctionSummaryInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AUCTION, auction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement AuctionInfoListener leaves listener null, so every use of
        // it must check for null.
        if (context instanceof AuctionInfoListener)
        {
            listener = (AuctionInfoListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, auction stays null.
        if (getArguments() != null)
        {
            auction = getArguments().getParcelable(ARG_AUCTION);
        }
    }

    @Override
    public void onDetach()
    {
        // The listener is cleared before super.onDetach so the fragment keeps no reference to the
        // activity it is leaving.
        listener = null;
        super.onDetach();
    }

    /**
     * Loads the auction's details again.
     */
    public abstract void refresh();
}

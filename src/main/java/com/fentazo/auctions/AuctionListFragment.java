/*
 * Base fragment of the auction list screens: newInstance stores the mode in the arguments and
 * returns an AuctionListFragment2, while subclasses supply the items, the refresh and the row
 * redraws. getAuctions exposes the same list as a Collection, and onHostResumed redraws only while
 * the fragment has a view.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.adapter.AuctionSummaryListAdapter;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the auction list screens (upcoming, calendar, past, my bids): its mode argument picks
 * which list is loaded; subclasses load the pages and keep the items.
 */
public abstract class AuctionListFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener
{
    /**
     * Prefix of the argument and extra keys, so they do not clash with other keys in the same
     * bundle.
     */
    public static final String TAG = "AuctionListFragment";

    /** Fragment argument holding the list mode: 0 my bids, 1 calendar, 2 past, 3 upcoming. */
    public static final String ARG_MODE = TAG + ".mode";
    /** The same argument, as screens that build the fragment themselves name it. */
    public static final String AUCTION_LIST_MODE = ARG_MODE;
    /** Intent extra that tells a bids screen which list mode to show. */
    public static final String MODE_EXTRA = TAG + ".modeExtra";

    /** The adapter whose rows the list shows, for subclasses that keep it. */
    public AuctionSummaryListAdapter auctionsAdapter;

    public static AuctionListFragment newInstance(int mode)
    {
        // Always an AuctionListFragment2, whatever the mode; only the argument differs.
        AuctionListFragment fragment = new AuctionListFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The auctions loaded so far.
     */
    public abstract ArrayList<AuctionSummaryEntry> getItems();

    public Collection<AuctionSummaryEntry> getAuctions()
    {
        // Returns whatever getItems returns, with no copy made.
        return getItems();
    }

    /**
     * Reloads the list from its first page.
     */
    public abstract void refresh();

    /**
     * Redraws the rows, for example after a row's data changed.
     */
    public abstract void notifyAdapter();

    /**
     * Called when the host screen resumes; the rows are redrawn so times and states shown are
     * current.
     */
    public void onHostResumed()
    {
        // getView is null before the view is created and after it is destroyed, so the redraw is
        // skipped then.
        if (getView() != null)
        {
            notifyAdapter();
        }
    }
}

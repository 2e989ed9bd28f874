/*
 * Builds a ViewPager in code inside the list container and gives it an adapter of two pages, the
 * auction details first and the lot list second. The adapter's instantiateCallback is a
 * PagerCallbackAdapter made with this presenter. handleLotQueryFragmentInstantiated gives a
 * created lot list page the auction and stores it on the adapter. viewPager and adapter stay null
 * when the layout has no container, and then the getters return null as the base class allows.
 */
package com.fentazo.auctions.util;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Catalogue of an auction in the premium layout: two pages, the auction's details and its lots.
 */
public class AuctionLotsActivityPhonePresenterPremiumImpl extends AuctionLotsActivityPhonePresenter {

    public ViewPager viewPager;
    public CatalogLotsAdapter adapter;

    public AuctionLotsActivityPhonePresenterPremiumImpl(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        super(activity, auction);
    }

    /** The lot list page was created: it is told its auction. */
    public static void handleLotQueryFragmentInstantiated(AuctionLotsActivityPhonePresenterPremiumImpl presenter,
                                                          LotQueryFragment lotFragment) {
        // The page the pager created gets the auction again and becomes the adapter's lot list
        // fragment.
        lotFragment.setAuction(presenter.auction);
        // presenter.adapter is set only by addContent, so this needs addContent to have built the
        // pager first.
        presenter.adapter.lotQueryFragment = lotFragment;
    }

    @Override
    public void addContent() {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.fragmentLotQuery);
        // Without the container nothing is built and viewPager and adapter stay null.
        if (container == null) {
            return;
        }
        viewPager = new ViewPager(activity);
        // The pager gets a fixed id, since its fragment pages are placed in it by id.
        viewPager.setId(R.id.viewPager);
        container.addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new CatalogLotsAdapter(activity.getSupportFragmentManager());
        adapter.instantiateCallback = new PagerCallbackAdapter(this);
        // Page order sets the pager's indexes: details at 0, lots at 1.
        adapter.addPage(activity.getString(R.string.tab_auction_details), ClassicAuctionInfoFragment.newInstance(auction));
        adapter.addPage(activity.getString(R.string.tab_auction_lots), createLotQueryFragment());
        viewPager.setAdapter(adapter);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CatalogLotsAdapter getAdapter() {
        return adapter;
    }
}

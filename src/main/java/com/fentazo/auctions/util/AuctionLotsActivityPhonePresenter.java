/*
 * Phone catalogue without a pager. instantiate picks this class or the premium subclass by build
 * rule and then runs addContent and showLiveNowBadge, so both run once for each new presenter.
 * addContent puts a new lot list fragment in the list container only when the layout has that
 * container and it is still empty.
 */
package com.fentazo.auctions.util;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Catalogue of an auction on a phone: the lot list alone fills the screen, with the auction's
 * details as its header row.
 */
public class AuctionLotsActivityPhonePresenter extends AuctionLotsActivityBasePresenter {

    /** The presenter for the build's layout: the premium one shows details and lots as pages. */
    public static AuctionLotsActivityPhonePresenter instantiate(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        // The build rule only picks the class; addContent, which runs next, is where the premium
        // subclass builds its pages instead.
        AuctionLotsActivityPhonePresenter presenter = DefaultBuildRules.getInstance().hasPremiumLayout()
                ? new AuctionLotsActivityPhonePresenterPremiumImpl(activity, auction)
                : new AuctionLotsActivityPhonePresenter(activity, auction);
        presenter.addContent();
        presenter.showLiveNowBadge();
        return presenter;
    }

    public AuctionLotsActivityPhonePresenter(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        super(activity, auction);
    }

    /** Puts the lot list in the screen's list container, unless it is there already. */
    public void addContent() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // After the screen is recreated, the fragment manager already holds the old list, so a
        // second one is not added; a layout without the container gets no list.
        if (activity.findViewById(R.id.fragmentLotQuery) != null && fm.findFragmentById(R.id.fragmentLotQuery) == null) {
            // commitNow runs the transaction at once, so the list fragment is in place before
            // instantiate continues.
            fm.beginTransaction().replace(R.id.fragmentLotQuery, createLotQueryFragment()).commitNow();
        }
    }

    @Override
    public ViewPager getViewPager() {
        // No pager in this layout; base callers get null and the lots are shown directly.
        return null;
    }

    @Override
    public CatalogLotsAdapter getAdapter() {
        return null;
    }
}

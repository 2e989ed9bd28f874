/*
 * Builds the three pages of the live sale room for a ViewPager and keeps a handle on the current
 * lot page. The fragment manager asks getItem only for a page it does not already hold, while
 * instantiateItem sees both new and restored pages, so the video page reference is taken there.
 * Titles come from the titles list, filled from outside. The watched lots page queries the sale's
 * lot URL with the watched filter switched on.
 */
package com.fentazo.auctions.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.BidHistoryFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.VideoItemReviewContainerFragment;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the live sale room: the lot on the block (with the video), the bid history and the
 * user's watched lots of the sale. The titles are filled by the presenter.
 */
public class LiveSalesPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_CURRENT_LOT = 0;
    public static final int PAGE_BID_HISTORY = 1;
    public static final int PAGE_WATCHED_LOTS = 2;
    private static final int PAGE_COUNT = 3;

    public final List<String> titles = new ArrayList<>();
    /** The current lot page, once created. */
    public VideoItemReviewContainerFragment videoFragment;
    /** Shows a lot's review on the current lot page (that page itself). */
    public VideoItemReviewContainerFragment callback;

    private final AuctionSummaryEntry mAuction;

    public LiveSalesPagerAdapter(FragmentManager fm, AuctionSummaryEntry auction) {
        // With this behaviour only the page on screen is resumed; the pages kept beside it stay
        // started, so a page reaching onResume is the visible one.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mAuction = auction;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_CURRENT_LOT:
                return VideoItemReviewContainerFragment.newInstance(null, null);
            case PAGE_BID_HISTORY:
                return new BidHistoryFragment();
            // Position 2, and any other position, lands here and gets the watched lots page.
            default:
                String watchedUrl = new AuctionsApiUrlParamBuilder(mAuction.getLotUrl())
                        .setWatched(BooleanQueryValue.ALWAYS_TRUE)
                        .build();
                return LotQueryFragment.createInstance(watchedUrl, LotQueryFragment.MODE_BIDDING_ROOM);
        }
    }

    /** Keeps the current lot page, whether new or restored by the fragment manager. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Runs for every page, but only the current lot page passes this check, so videoFragment
        // and callback are the same object once it exists and both stay null before that.
        if (item instanceof VideoItemReviewContainerFragment) {
            videoFragment = (VideoItemReviewContainerFragment) item;
            callback = videoFragment;
        }
        return item;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the filled titles get no title; for example, with two titles set,
        // position 2 returns null.
        return position < titles.size() ? titles.get(position) : null;
    }
}

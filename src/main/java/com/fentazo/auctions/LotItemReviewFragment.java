/*
 * Defines the abstract lot review screen and the static factories that create it. Each factory
 * first picks a concrete subclass with createFragmentInstance and then fills an argument Bundle
 * under the keys declared here. The subclass is a branding class loaded by name when it loads, and
 * otherwise one of three built-in screens chosen by the build rules. The abstract methods are the
 * operations every concrete screen supplies for showing a lot's summary, detail, progress, watch
 * state, sharing and time left.
 */
package com.fentazo.auctions;

import static com.fentazo.auctions.util.LogUtil.LOGD;

import android.os.Bundle;
import android.view.View;

import app.adapter.KeyBuilder;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

public abstract class LotItemReviewFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = LotItemReviewFragment.class.getName();

    /**
     * Every key is built from the class name plus its own suffix, so arguments and extras of this
     * screen share one naming scheme.
     */
    public static final String lotItemKey = KeyBuilder.build(TAG, ".lotItem");
    public static final String lotItemIdKey = KeyBuilder.build(TAG, ".lotItemID");
    public static final String lotItemPositionKey = KeyBuilder.build(TAG, ".lotItemPosition");

    public static final String urlKey = KeyBuilder.build(TAG, ".url");
    public static final String upcomingKey = KeyBuilder.build(TAG, ".isUpcoming");
    public static final String pastKey = KeyBuilder.build(TAG, ".isPast");
    public static final String reloadingBlockedKey = KeyBuilder.build(TAG, ".isReloadingBlocked");
    public static final String auctionLotSummaryEntryKey = KeyBuilder.build(TAG, ".auctionLotSummaryEntry");
    public static final String auctionSummaryEntryKey = KeyBuilder.build(TAG, ".auctionSummaryEntry");
    public static final String biddingLiveKey = KeyBuilder.build(TAG, ".biddingLive");
    public static final String usingInitialLiveSalesScreenKey = KeyBuilder.build(TAG, ".usingInitialLiveSalesScreen");
    public static final String lotDetailsUpdatedKey = KeyBuilder.build(TAG, ".isLotDetailsUpdated");
    /** Result extras of the lot review screen: the lots changed, and the lot as last shown. */
    public static final String EXTRA_REFRESH_LOTS = lotDetailsUpdatedKey;
    /**
     * RESULT_LOT_SUMMARY, ARG_LOT_SUMMARY and ARG_LOT_ENTRY all alias lotItemKey, so a Bundle can
     * carry only one value under these names; putting one overwrites the others.
     */
    public static final String RESULT_LOT_SUMMARY = lotItemKey;
    /** Arguments of the lot review screen: the lot, and whether swiping to other lots is on. */
    public static final String ARG_LOT_SUMMARY = lotItemKey;
    public static final String ARG_SWIPE_ENABLED = KeyBuilder.build(TAG, ".swipeEnabled");

    /** Extra of a lot opened from a bid group; the same key as lotItemKey. */
    public static final String ARG_LOT_ENTRY = lotItemKey;
    /** Extra telling the lot screen whether the user holds the winning bid on the lot. */
    public static final String ARG_HAS_WINNING_BID = KeyBuilder.build(TAG, ".hasWinningBid");


    /**
     * Returns the branding subclass if it can be loaded and instantiated. Otherwise it falls back
     * on the build rules, where the hybrid check wins over the premium check: hybrid gives
     * LotItemReviewFragmentHybridImpl, premium gives LotItemReviewFragmentPremiumImpl, and neither
     * gives LotReviewFragment.
     */
    private static LotItemReviewFragment createFragmentInstance() {
        LotItemReviewFragment fragment = null;
        try {
            Class auctionFragment = Class.forName("com.fentazo.auctions.branding.LotItemReviewFragmentBrandImpl");
            fragment = (LotItemReviewFragment) auctionFragment.newInstance();
            // When a non-null instance comes back, it is returned at once and the build rules are
            // never consulted.
            if (fragment != null) {
                return fragment;
            }
            LOGD(TAG, "Using standard product impl");
        } catch (final ClassNotFoundException e) {
            LOGD(TAG, "Using standard product impl");
        } catch (final java.lang.InstantiationException e) {
            LOGD(TAG, "Using standard product impl");
        } catch (final IllegalAccessException e) {
            LOGD(TAG, "Using standard product impl");
        } catch (final Throwable e) {
            LOGD(TAG, "Using standard product impl");
            // The standard implementation is still instantiated before the error is rethrown
            if (!DefaultBuildRules.getInstance().isRealEstateHybrid()) {
                if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    new LotItemReviewFragmentPremiumImpl();
                } else {
                    new LotReviewFragment();
                }
            } else {
                new LotItemReviewFragmentHybridImpl();
            }
            throw e;
        }

        if (DefaultBuildRules.getInstance().isRealEstateHybrid()) {
            return new LotItemReviewFragmentHybridImpl();
        }

        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            return new LotItemReviewFragmentPremiumImpl();
        }

        return new LotReviewFragment();
    }

    /**
     * Marks the screen as live bidding on its initial live-sales screen whether or not an entry is
     * given. The URL, the past flag (always false) and the upcoming flag are set only for a
     * non-null entry.
     */
    public static LotItemReviewFragment createForLotDetail(AuctionLotDetailEntry auctionLotDetailEntry) {
        final LotItemReviewFragment frag = createFragmentInstance();

        final Bundle args = new Bundle();
        if (auctionLotDetailEntry != null) {
            args.putString(urlKey, auctionLotDetailEntry.getDetailUrl());
            args.putBoolean(pastKey, false);

            final AuctionSummaryEntry auctionSummaryEntry = auctionLotDetailEntry.getAuction();
            if (auctionSummaryEntry != null) {
                // With no auction attached, upcomingKey stays absent from the Bundle rather than
                // being stored as false.
                args.putBoolean(upcomingKey, auctionSummaryEntry.isUpcoming());
            }
        }
        args.putBoolean(biddingLiveKey, true);
        args.putBoolean(usingInitialLiveSalesScreenKey, true);

        // The detail entry is stored under the summary-entry key, and a null entry is still put as
        // a null Parcelable.
        args.putParcelable(auctionLotSummaryEntryKey, auctionLotDetailEntry);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Like createForLotDetail but with no live-bidding or past flags. Only the URL, the upcoming
     * flag and the entry are set.
     */
    public static LotItemReviewFragment createForLotSummary(AuctionLotSummaryEntry auctionLotEntry) {
        final LotItemReviewFragment frag = createFragmentInstance();

        final Bundle args = new Bundle();
        if (auctionLotEntry != null) {
            args.putString(urlKey, auctionLotEntry.getDetailUrl());
            final AuctionSummaryEntry auctionSummaryEntry = auctionLotEntry.getAuction();
            if (auctionSummaryEntry != null) {
                args.putBoolean(upcomingKey, auctionSummaryEntry.isUpcoming());
            }
        }
        args.putParcelable(auctionLotSummaryEntryKey, auctionLotEntry);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Same as createForLotSummary, except the past flag is also stored, and only when the entry is
     * non-null.
     */
    public static LotItemReviewFragment createForLotSummaryWithPast(AuctionLotSummaryEntry auctionLotEntry, boolean past) {
        final LotItemReviewFragment frag = createFragmentInstance();

        final Bundle args = new Bundle();
        if (auctionLotEntry != null) {
            args.putString(urlKey, auctionLotEntry.getDetailUrl());
            args.putBoolean(pastKey, past);
            final AuctionSummaryEntry auctionSummaryEntry = auctionLotEntry.getAuction();
            if (auctionSummaryEntry != null) {
                args.putBoolean(upcomingKey, auctionSummaryEntry.isUpcoming());
            }
        }
        args.putParcelable(auctionLotSummaryEntryKey, auctionLotEntry);

        frag.setArguments(args);
        return frag;
    }


    /**
     * Carries only the auction and its upcoming flag. No URL or lot entry is set, so the screen
     * starts from the auction alone.
     */
    public static LotItemReviewFragment createForAuction(AuctionSummaryEntry auctionSummaryEntry) {
        final LotItemReviewFragment frag = createFragmentInstance();

        final Bundle args = new Bundle();
        if (auctionSummaryEntry != null) {
            args.putBoolean(upcomingKey, auctionSummaryEntry.isUpcoming());
        }
        args.putParcelable(auctionSummaryEntryKey, auctionSummaryEntry);

        frag.setArguments(args);
        return frag;
    }

    /**
     * The lightest factory: only the URL goes into the arguments, and null is stored as given.
     */
    public static LotItemReviewFragment createForUrl(String url) {
        final LotItemReviewFragment frag = createFragmentInstance();

        final Bundle args = new Bundle();
        args.putString(urlKey, url);

        frag.setArguments(args);
        return frag;
    }

    /**
     * The operations below are implemented by whichever subclass createFragmentInstance returned.
     * Callers holding a LotItemReviewFragment drive the screen only through them.
     */
    public abstract void refresh();

    public abstract AuctionLotDetailEntry getLotDetail();

    public abstract boolean isBiddingLive();

    public abstract void updateView();

    public abstract void showSummary(AuctionLotSummaryEntry auctionLotSummaryEntry, boolean isPast);

    public abstract void loadDetailUrl(String urlForAuctionLots);

    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void showDetail(AuctionLotDetailEntry lotDetail);

    public abstract void clearDetail();

    public abstract boolean isLotWatched();

    public abstract void watchLot();

    public abstract void unwatchLot();

    public abstract void share();

    public abstract void showTimeLeft(String timeLeftText);

    /**
     * Hands the screen a lot summary, with the flag telling whether it came from a cached copy.
     */
    public abstract void setLotSummary(AuctionLotSummaryEntry summary, boolean cached);
}

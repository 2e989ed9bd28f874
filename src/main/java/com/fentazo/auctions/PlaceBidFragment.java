/*
 * Builds the bid-placing screen for one lot. newInstance asks createFragmentInstance for a
 * concrete subclass, which first tries a branded class loaded by name. If that fails, a build rule
 * chooses between a v2 implementation (branded, otherwise default) and a detail fragment. The lot
 * summary is set directly on the instance before the arguments bundle is attached.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;

public class PlaceBidFragment extends BaseFragment {

    private static final String TAG = "PlaceBidFragment";

    public PlaceBidListener.Outcome brandedHelper;
    public GroupEntry group;
    /**
     * Set by createFragmentInstance before setArguments runs, so it is readable without unpacking
     * the arguments bundle.
     */
    public AuctionLotSummaryEntry lotSummary;
    public int requestCode = 11;

    public static PlaceBidFragment newInstance(GroupEntry group, AuctionLotSummaryEntry auctionLotSummary, boolean isJumpTheBid) {
        PlaceBidFragment placeBidFragment = createFragmentInstance(auctionLotSummary);
        Bundle args = new Bundle();
        // Order matters for readers of this array: index 0 is the lot summary and index 1 is the
        // group.
        Parcelable[] parcels = new Parcelable[]{auctionLotSummary, group};
        args.putParcelableArray("parcelables", parcels);
        args.putBoolean(".isJumpTheBid", isJumpTheBid);
        placeBidFragment.setArguments(args);
        return placeBidFragment;
    }

    private static PlaceBidFragment createFragmentInstance(AuctionLotSummaryEntry auctionLotSummary) {
        PlaceBidFragment fragment = null;
        try {
            // Reflection lets a branded build supply its own subclass. Any of the three caught
            // failures leaves fragment null, which triggers the fallback in the finally block.
            fragment = (PlaceBidFragment) Class.forName("com.fentazo.auctions.branding.PlaceBidFragmentBrandImpl").newInstance();
        } catch (ClassNotFoundException classNotFoundException) {
            // do nothing.
        } catch (java.lang.InstantiationException instantiationException) {
            // do nothing.
        } catch (IllegalAccessException illegalAccessException) {
            // do nothing.
        } finally {
            if (fragment != null) {
                // Good
            } else {
                LogUtil.LOGD(TAG, "Using standard placebid fragment impl");
                // Only reached when no branded class could be created; the build rule then picks
                // the v2 path or the detail fragment.
                if (DefaultBuildRules.getInstance().usePlaceBidV2Fragment()) {
                    PlaceBidFragment placeBidV2Fragment = null;
                    try {
                        placeBidV2Fragment = (PlaceBidFragment) Class.forName("com.fentazo.auctions.branding.PlaceBidV2FragmentBrandImpl").newInstance();
                    } catch (ClassNotFoundException classNotFoundException) {
                        // do nothing.
                    } catch (java.lang.InstantiationException instantiationException) {
                        // do nothing.
                    } catch (IllegalAccessException illegalAccessException) {
                        // do nothing.
                    } finally {
                        // The v2 path always ends non-null: it uses the branded v2 class if it
                        // loaded, otherwise the default v2 implementation.
                        fragment = (placeBidV2Fragment != null) ? placeBidV2Fragment : new PlaceBidV2FragmentDefaultImpl();
                    }
                } else {
                    fragment = new PlaceBidDetailFragment();
                }
            }
        }

        // Each fallback branch assigns an instance, so after the caught exceptions fragment is
        // non-null here.
        fragment.lotSummary = auctionLotSummary;
        return fragment;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    /**
     * Hook for subclasses; the base ignores the parcelable.
     */
    public void handleParcelable(Parcelable parcelable) {
        //Default do nothing
    }

}

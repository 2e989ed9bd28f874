/*
 * Adapter that shows an auction header at position 0 followed by one image row per lot, so adapter
 * position p maps to items index p - 1. The header places the auction info fragment in its
 * container at most once, guarded by headerShown. Lot rows set the fake or real layout, the
 * thumbnail, the status overlay, the watch indicator and the lot number, and record the items
 * index that the inherited click handler uses.
 */
package app.lots;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

public final class LotListAdapter extends LotAdapterBase {

    /**
     * Set to true once the fragment transaction is committed and not reset here, so later rebinds
     * of the header add no second fragment.
     */
    public boolean headerShown;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder h, int pos) {
        LotRowViewHolder holder = (LotRowViewHolder) h;
        if (holder instanceof AuctionHeaderViewHolder) {
            // The fragment is added only when a fragment manager and an auction are present and
            // auctionState is 3; otherwise the container stays empty.
            if (fragmentManager != null && auction != null && !headerShown) {
                if (auctionState == 3) {
                    headerShown = true;

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment fragment = ClassicAuctionInfoFragment.newInstance(auction);
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, null);
                    fragmentTransaction.commit();
                }
            }
        } else {
            final LotImageViewHolder vh = (LotImageViewHolder) holder;
            // Offset by one for the header: position 3 reads items index 2.
            AuctionLotSummaryEntry lot = (AuctionLotSummaryEntry) items.get(pos - 1);
            vh.setFakeVisible(lot.isFake());

            // Fake lots only switch to the fake layout; their real views are not bound.
            if (!lot.isFake()) {
                final String thumbnailUrl = lot.getThumbnailUrl();
                if (thumbnailUrl != null) {
                    vh.thumbnail.setImageUrl(thumbnailUrl, ImageLoaderWrapper.getImageLoader());
                } else {
                    // Without a URL, the row shows the no-picture icon centred inside the
                    // thumbnail.
                    vh.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                    vh.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    vh.thumbnail.setLocalImageResource(R.drawable.icon_no_pic);
                }

                // overlay the time left / status label
                OverlayViewHelper.getInstance().stateBasedOverlay(lot, vh.overlay, vh.thumbnail);

                if (lot.isWatched()) {
                    vh.watchIndicator.setVisibility(View.VISIBLE);
                } else {
                    vh.watchIndicator.setVisibility(View.GONE);
                }
                vh.lotNumber.setText(lot.getLotIdentity());
                // Stored as the items index so LotRowViewHolder.onClick can fetch the lot without
                // applying the offset again.
                vh.selectedPosition = pos - 1;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LotRowViewHolder viewHolder;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_lot_item_image, parent, false);
            viewHolder = new LotImageViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_lot_auctiondetails_header, parent, false);
            viewHolder = new AuctionHeaderViewHolder(this, view);
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        final List l = items;
        // One extra slot for the header: five lots give six rows, and a null or empty list gives
        // one.
        return ((l == null ? 0 : l.size()) + 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is type 1 (header) and all others are type 0 (image row), matching
        // onCreateViewHolder.
        if (position == 0) {
            return 1;
        }
        return 0;
    }
}

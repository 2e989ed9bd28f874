/*
 * Abstract host for the live sale's first page. newInstance creates the default implementation and
 * stores the video data and lot entry in its arguments. Callers then control the page through the
 * abstract methods: video and container visibility, lot review, lot data updates and room info
 * visibility.
 */
package com.fentazo.auctions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;

/**
 * The live sale's first page: the sale's video above the review of the lot on the block.
 * newInstance builds the default implementation.
 */
public abstract class VideoItemReviewContainerFragment extends Fragment {

    /**
     * These keys are used by newInstance to write the arguments, so reading them needs the same
     * constants.
     */
    public static final String ARG_VIDEO_META_DATA = "arg_video_meta_data";
    public static final String ARG_AUCTION_LOT = "arg_auction_lot";

    public static VideoItemReviewContainerFragment newInstance(VideoMetaData videoMetaData,
                                                               AuctionLotDetailEntry auctionLot) {
        // Every instance comes from the default implementation, and no subclass is chosen by
        // reflection here.
        VideoItemReviewContainerFragment fragment = new VideoItemReviewContainerFragmentDefaultImpl();
        Bundle args = new Bundle();
        // Both values go in as Parcelables and may be null, because Bundle stores null as given.
        args.putParcelable(ARG_VIDEO_META_DATA, videoMetaData);
        args.putParcelable(ARG_AUCTION_LOT, auctionLot);
        fragment.setArguments(args);
        return fragment;
    }

    public abstract void showLotReviewFragment(LotWrapper lotWrapper);

    public abstract void updateAuctionLotDetailEntry(AuctionLotDetailEntry auctionLotDetailEntry);

    public abstract void showVideo(VideoMetaData videoMetaData);

    public abstract void hideVideo();

    public abstract boolean isVideoVisible();

    public abstract void showVideoContainer();

    public abstract void hideVideoContainer();

    /**
     * The int is passed on unchanged to the implementation.
     */
    public abstract void updateRoomInfoVisibility(int visibility);
}

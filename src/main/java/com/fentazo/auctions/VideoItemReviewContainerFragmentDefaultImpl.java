/*
 * Hosts a live-sale screen that combines an optional video pane, a room-info header for the
 * current lot and a child container holding that lot's review fragment. onCreateView reads the
 * video metadata and lot from the arguments and binds the views. Between onStart and onStop the
 * fragment is registered on the application's live-sales bus. Lot, lot-wrapper, selection and
 * resume messages arrive there, update mAuctionLot and lotWrapper, and then rebuild the review
 * child and the header. A non-null lotWrapper always takes precedence over mAuctionLot when
 * choosing what to show. Selection messages show or remove a waiting fragment in the host
 * LiveSalesActivity's own container.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.elbetia.review.ElbeTiaReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SelectedLotCount;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import extras.CreationExtrasHolder;
import helpers.FragmentTransactionCompat;
import dorrotor.SelectionInProgressFragment;

public class VideoItemReviewContainerFragmentDefaultImpl extends VideoItemReviewContainerFragment {
    protected AuctionLotDetailEntry mAuctionLot;
    protected FrameLayout mVideoContainer;
    protected TextView lblCurrentLotNumber;
    protected ImageView indicatorWatch;
    protected TextView lblLotEstimate;
    /**
     * Host activity, cast in onAttach; it receives the number of lots chosen when a selection
     * finishes.
     */
    private SelectedLotCount selectedLotCount;
    private VideoMetaData mVideoMetaData;
    private ConstraintLayout roomInfoContainer;
    /**
     * Last wrapper received from the bus; until the first one arrives it is null and the single
     * mAuctionLot is shown instead.
     */
    protected LotWrapper lotWrapper;
    protected TextView lblLotTitle;
    protected TextView lblLotDimensions;
    protected LinearLayout linearViewItemMain;

    /**
     * Picks the child for the review container. A group wrapper goes to ElbeTiaReviewFragment with
     * the wrapper under "arg_lot_wrapper". A single wrapper gets a lot detail of its own lot, and
     * a null wrapper gets a lot detail of mAuctionLot.
     */
    public Fragment createLotFragment(LotWrapper lotWrapper) {
        if (lotWrapper != null) {
            if (lotWrapper.isGroup()) {
                Bundle args = new Bundle();
                args.putParcelable("arg_lot_wrapper", lotWrapper);

                Fragment fragment = new ElbeTiaReviewFragment();
                fragment.setArguments(args);
                return fragment;
            }

            return LotItemReviewFragment
                    .createForLotDetail(lotWrapper.getLot());
        }

        return LotItemReviewFragment
                .createForLotDetail(mAuctionLot);
    }

    /**
     * Removes the activity's pendingDialog only while containerSelectionInProgress holds a
     * SelectionInProgressFragment, so repeated finish or resume messages do nothing once it is
     * gone.
     */
    private void hideSelectionInProgressFragment() {
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity parentActivity = (LiveSalesActivity) getActivity();
            Fragment waitingDialog =
                    parentActivity.getSupportFragmentManager().findFragmentById(R.id.containerSelectionInProgress);
            if (waitingDialog instanceof SelectionInProgressFragment) {
                FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                FragmentTransaction transaction =
                        FragmentTransactionCompat.beginTransaction(fragmentManager, fragmentManager);
                transaction.remove(parentActivity.pendingDialog);
                transaction.commit();
            }
        }
    }

    /**
     * Stores the new waiting fragment in the activity's pendingDialog so the hide path can remove
     * that same instance later; outside a LiveSalesActivity nothing happens.
     */
    private void showSelectionInProgressFragment() {
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity parentActivity = (LiveSalesActivity) getActivity();
            parentActivity.pendingDialog = new SelectionInProgressFragment();
            FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
            FragmentTransaction transaction =
                    FragmentTransactionCompat.beginTransaction(fragmentManager, fragmentManager);
            transaction.replace(R.id.containerSelectionInProgress, parentActivity.pendingDialog, null);
            transaction.commit();
        }
    }

    @Override
    public void hideVideoContainer() {
        if (null != mVideoContainer) {
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SelectedLotCount; otherwise this cast throws ClassCastException
        // during attach.
        selectedLotCount = (SelectedLotCount) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ivHeader = inflater.inflate(R.layout.fragment_video_item_review_container, container, false);
        // Arguments must be set, because a null bundle would throw on the next line; the ARG_ keys
        // come from the parent class.
        Bundle bundle = getArguments();
        mVideoMetaData = bundle.getParcelable(ARG_VIDEO_META_DATA);
        mAuctionLot = bundle.getParcelable(ARG_AUCTION_LOT);

        mVideoContainer = (FrameLayout) ivHeader.findViewById(R.id.containerVideo);
        roomInfoContainer = ivHeader.findViewById(R.id.containerRoomInfo);
        lblCurrentLotNumber = ivHeader.findViewById(R.id.lblLotNumber);
        indicatorWatch = ivHeader.findViewById(R.id.indicatorWatch);
        lblLotEstimate = ivHeader.findViewById(R.id.lblLotEstimate);

        lblLotTitle = (TextView) ivHeader.findViewById(R.id.lblLotTitle);
        lblLotDimensions = (TextView) ivHeader.findViewById(R.id.lblLotDimensions);

        linearViewItemMain =  (LinearLayout) ivHeader.findViewById(R.id.linearViewItemMain);

        return ivHeader;
    }

    /**
     * Replaces the current lot with the one carried by a lot message, then refreshes the review
     * child and the header.
     */
    public void onEventMainThread(LiveSales.LotMessageEvent event) {
        AuctionLotDetailEntry auctionLotEntry = event.getLotMessage().getItem();
        updateAuctionLotDetailEntry(auctionLotEntry);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits bus messages to the started period,
        // when the views bound in onCreateView exist.
        BaseApplication.get(getActivity()).getLiveSalesEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseApplication.get(getActivity()).getLiveSalesEventBus().unregister(this);
    }

    @Override
    public void showLotReviewFragment(LotWrapper lotWrapper) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction =
                FragmentTransactionCompat.beginTransaction(fragmentManager, fragmentManager);

        Fragment lotDetail = createLotFragment(lotWrapper);
        transaction.replace(R.id.containerItemReview, lotDetail, null);

        // This runs from bus handlers as well as direct calls; allowing state loss avoids the
        // IllegalStateException a plain commit throws once state has been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showVideo(VideoMetaData videoMetaData) {
        // The one-argument form always shows the video, through the overload with animate set to
        // true.
        showVideo(videoMetaData, true);
    }

    @Override
    public void showVideoContainer() {
        if (null != mVideoContainer) {
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateAuctionLotDetailEntry(AuctionLotDetailEntry auctionLotDetailEntry) {
        // The new entry is only displayed while lotWrapper is null; once a wrapper is set, both
        // the child fragment and the header keep using the wrapper's lot.
        mAuctionLot = auctionLotDetailEntry;
        showLotReviewFragment(lotWrapper);
        updateRoomInfoUI(mAuctionLot);
    }

    public void updateRoomInfoUI(AuctionLotDetailEntry lotEntry) {

        // A group wrapper hides the room info and returns before any label is touched; a single
        // wrapper replaces the passed entry with its own lot.
        if(lotWrapper!=null) {
            lotEntry = lotWrapper.getLot();
            if(lotWrapper.isGroup()) {
                roomInfoContainer.setVisibility(View.GONE);
                return;
            } else {
                roomInfoContainer.setVisibility(View.VISIBLE);
            }
        } else {
            roomInfoContainer.setVisibility(View.VISIBLE);
        }

        Resources res = getActivity().getResources();

        // The premium layout selects a different lot-number format string, and the formatted text
        // passes through BrandingController before display.
        boolean isPremiumLayout = DefaultBuildRules.getInstance().hasPremiumLayout();

        String transformedText = BrandingController.transformToHybridText(
                String.format(res.getString(isPremiumLayout ? R.string.lot_number_premium : R.string.lot_number),
                lotEntry.getLotIdentity()));
        lblCurrentLotNumber.setText(transformedText);

        // Watched lots show the star tinted with the branding watch color; INVISIBLE rather than
        // GONE keeps the star's space in the layout.
        if (lotEntry.isWatched()) {
            indicatorWatch.setVisibility(View.VISIBLE);
            indicatorWatch.setColorFilter(BaseApplication.getAppInstance().getBrandingController().getColorManager().getWatchStarColor(), PorterDuff.Mode.SRC_ATOP);
        } else {
            indicatorWatch.setVisibility(View.INVISIBLE);
        }

        String valueText = Utils.getEstimateValueText(lotEntry);
        // An empty estimate hides the label but keeps its space, matching the star above.
        if (!TextUtils.isEmpty(valueText)) {
            lblLotEstimate.setVisibility(View.VISIBLE);
            lblLotEstimate.setText(String.format(res.getString(R.string.details_estimate_value_premium), valueText));
        }
        else {
            lblLotEstimate.setVisibility(View.INVISIBLE);
        }

        lblLotTitle.setText(lotEntry.getTitle());
        lblLotDimensions.setText(lotEntry.getDimensions());
    }


    /**
     * The animate flag drives everything. When true, the container becomes visible and, if
     * metadata is present, a new VideoFragment tagged with its class name replaces the container's
     * content. When false, the container is hidden and the fragment under that tag is removed.
     * Example: hideVideo calls this with null and false.
     */
    public void showVideo(VideoMetaData videoMetaData, boolean animate) {
        mVideoMetaData = videoMetaData;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction =
                FragmentTransactionCompat.beginTransaction(fragmentManager, fragmentManager);

        boolean isVideoVisible = animate;
        mVideoContainer.setVisibility(isVideoVisible ? View.VISIBLE : View.GONE);

        Fragment fragment;
        if (!animate) {
            fragment = getChildFragmentManager().findFragmentByTag(VideoFragment.class.getName());
            if(fragment != null){
                transaction.remove(fragment);
            }
        } else {
            // With animate true but null metadata, the container is shown with nothing added to
            // it.
            if (mVideoMetaData != null) {
                fragment = VideoFragment.newInstance(mVideoMetaData);
                transaction.replace(R.id.containerVideo, fragment, VideoFragment.class.getName());
            }
        }

        // In a LiveSalesActivity, the status text is reset to the connecting message and its
        // visibility follows the video's.
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity parentActivity = (LiveSalesActivity) getActivity();
            parentActivity.audioStatusText.setText(parentActivity.getString(R.string.livesales_connecting_to_live_video));
            parentActivity.audioStatusText.setVisibility(isVideoVisible ? View.VISIBLE : View.GONE);
        }

        transaction.commit();
    }

    /**
     * The new wrapper becomes the source for both the review child and the header; a null event
     * would throw on getLot.
     */
    public void onEventMainThread(LotWrapper lotWrapper) {
        this.lotWrapper = lotWrapper;
        mAuctionLot = lotWrapper.getLot();
        showLotReviewFragment(lotWrapper);
        updateRoomInfoUI(mAuctionLot);
    }

    /**
     * Only non-winners see the waiting fragment.
     */
    public void onEventMainThread(StartSelectingLotsMessage startSelectingLotsMessage) {
        if (!startSelectingLotsMessage.isWinner()) {
            showSelectionInProgressFragment();
        }
    }

    public void onEventMainThread(SelectingLotsFinishedMessage selectingLotsFinishedMessage) {

        // The host's selected count changes only when lots came back, but the waiting fragment is
        // removed in every case.
        if (selectingLotsFinishedMessage.hasLots()) {
            selectedLotCount.setSelectedLotCount(selectingLotsFinishedMessage.getLots().size());
        }

        hideSelectionInProgressFragment();
    }

    public void onEventMainThread(LiveSales.LotResumedEvent event) {

        // This cast assumes a LiveSalesActivity host, unlike the helpers, which check first. The
        // review child is rebuilt only if a waiting fragment was on screen, and then that fragment
        // is removed.
        Fragment waitingDialog =
                ((LiveSalesActivity) getActivity()).getSupportFragmentManager().findFragmentById(R.id.containerSelectionInProgress);
        if (waitingDialog instanceof SelectionInProgressFragment) {
            showLotReviewFragment(lotWrapper);
        }

        hideSelectionInProgressFragment();
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.DEFAULT;
    }

    @Override
    public void hideVideo() {
        showVideo(null, false);
    }

    @Override
    public boolean isVideoVisible() {
        // Before onCreateView the container is null, so this reports false.
        return mVideoContainer != null && mVideoContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateRoomInfoVisibility(int visibility) {
        // roomInfoContainer is bound in onCreateView, so a call before then throws
        // NullPointerException.
        roomInfoContainer.setVisibility(visibility);
    }
}

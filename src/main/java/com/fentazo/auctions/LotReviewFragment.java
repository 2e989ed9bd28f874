package com.fentazo.auctions;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import callbacks.CommentsCallback;

import com.fentazo.auctions.adapter.CommentsAdapter;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentItemReviewBinding;
import com.fentazo.auctions.databinding.FragmentItemReviewPremiumBinding;
import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.event.LotDetailsErrorEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionGroupLotsItem;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.svc.node.YoutubeVideoEntry;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.SpincarWebViewActivity;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.AbsenteeBidViewHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.PhoneUtil;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import comments.CommentListener;

import app.broadcast.ArtistsController;
import app.broadcast.LotController;
import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import artistjobs.WatchArtistJob;
import logging.AppLog;
import jobs.LoadLotCommentsJob;
import lotjobs.WatchLotJob;

public class LotReviewFragment extends LotItemReviewFragment implements
        AbsenteeBidView.Callbacks {

    public static final int NO_MODE = 0;

    public String detailUrl;
    public boolean isUpcoming = true;
    public boolean isActiveAuction = false;
    public MenuItem refreshMenuItem;
    public boolean isWatchedArtist;
    public boolean skipNextReload = false;
    public boolean fromCache;
    public boolean ignoreSequenceCheck = false;
    public final CommentsCallback commentsCallback = new CommentsCallback(4, this);
    public final ClickDispatcher commentsClickHandler = new ClickDispatcher();
    public boolean isEmbedded;
    public boolean isReadOnly;
    public View rootView;
    public ProgressBar progressBar;
    public ViewPager imageViewPager;
    public AuctionLotDetailEntry lotDetails;
    public AuctionLotSummaryEntry lotSummary;
    public LotImagePagerAdapter imagePagerAdapter;
    public TextView biddingRoomFooterText;
    public BuyNowHandler reviewListener;
    public AbsenteeBidView absenteeBidView;
    public AbsenteeBidView proxyBidView;
    public LinearLayout jumpTheBidLayout;
    public ImageView jumpTheBidInfoIcon;
    public CardView view360Card;
    public ConstraintLayout commentsLayout;
    public ArrayList comments;
    public int commentsTotalCount;
    public RTAuctionEnd endedAuctionEvent;

    @Override
    public final String getAnalyticsScreenName() {
        return isUpcoming ? "AuctionLotDetailsScreen"
                : "PastAuctionLotDetailsScreen";
    }

    @Override
    public final boolean isLotWatched() {
        return (lotDetails != null && lotDetails.isWatched());
    }

    @Override
    public final void updateView() {
    }

    @Override
    public final void refresh() {
        loadPage(detailUrl);
    }

    @Override
    public final void share() {
        if (lotDetails != null && lotDetails.getAuction() != null) {
            if (lotDetails.getImages().length > 0) {
                Resources resources = getResources();
                FragmentActivity activity = getActivity();
                AuctionSummaryEntry auction = lotDetails.getAuction();
                AuctionLotDetailEntry lotDetail = lotDetails;
                ShareUtils.launchShare(resources, activity, 0, auction, lotDetail,
                        lotDetail.getImages()[imageViewPager.getCurrentItem()].getThumbnailUrl());
            } else {
                ShareUtils.launchShare(getResources(), getActivity(), 0, lotDetails.getAuction(),
                        lotDetails, null);
            }
        }
    }

    public final void loadDetailUrl(String url, boolean keepContent) {
        detailUrl = url;

        if (!keepContent) {
            final View root = getView();

            if (root != null) {
                final TextView title = (TextView) root.findViewById(R.id.lblTitle);
                title.setText("");
                final TextView description = (TextView) root.findViewById(R.id.lblDescription);
                description.setText("");

                final TextView hammerPrice = (TextView) root.findViewById(R.id.lblValue);

                if (hammerPrice != null)
                    hammerPrice.setText("");
            }

            loadPage(detailUrl);
        }
    }

    @Override
    public final void showTimeLeft(final String timeLeftText) {
        final View root = getView();

        if (root == null)
            return;

        final TextView timeLeft = (TextView) root.findViewById(R.id.lblTimeLeft);

        if (timeLeft != null) {
            timeLeft.setVisibility(View.VISIBLE);
            timeLeft.setText(timeLeftText);
        }
    }

    @Override
    public final void setLotSummary(AuctionLotSummaryEntry summary, boolean cached) {
        AuctionSummaryEntry auction = summary.getAuction();

        if (auction != null) {
            fromCache = cached;
            isUpcoming = auction.isUpcoming();
            lotSummary = summary;
            isActiveAuction = summary.isActive();
        } else {
            isUpcoming = false;
        }

        loadDetailUrl(summary.getDetailUrl(), cached);
    }

    public final void bindArtist(final View root, final AuctionLotDetailEntry lotDetail) {

        final View containerArtist = root.findViewById(R.id.containerArtist);

        String labelText = lotDetail.getArtistName();
        if (!TextUtils.isEmpty(labelText)) {
            containerArtist.setVisibility(View.VISIBLE);
            bindTextRow(root, R.id.lblArtistHeader, R.id.lblArtist, labelText);

            TextView artistLabel = (TextView) root.findViewById(R.id.lblArtistHeader);
            BrandedString brandedArtist = brandingController.getConfigurationManager()
                    .getTitleForArtist();
            if (brandedArtist != null) {
                if (brandedArtist.getSingular().equalsIgnoreCase(
                        Utils.getLocaleStringResource(
                                Locale.ENGLISH,
                                R.string.details_artist_header,
                                containerArtist.getContext()
                        ))) {
                    artistLabel.setText(getString(R.string.details_artist_header));
                } else {
                    artistLabel.setText(brandedArtist.getSingular());
                }
            }
        } else {
            containerArtist.setVisibility(View.GONE);
        }
    }

    public final void bindBuyNow(final View root, final AuctionLotDetailEntry lotDetail) {

        ConstraintLayout layout = root.findViewById(R.id.layout_buy_now);
        Button buyNow = root.findViewById(R.id.btn_buy_now);
        AppCompatTextView buyNowPrice = root.findViewById(R.id.text_buy_now_price);
        CurrencyValue currencyValue = lotDetail.getMinimumAutoSellPrice();

        if (buyNow == null || buyNowPrice == null || layout == null) {
            return;
        }

        AuctionSummaryEntry auctionSummary = lotDetail.getAuction();

        if (!DefaultBuildRules.getInstance().isFeatureEnableBuyNowButton()
                || CurrencyUtils.isInvalidCurrencyValue(currencyValue)
                || !auctionSummary.isStarted()
                || (auctionSummary.isAuctionClosed() && !lotDetail.hasExtendedTime())
                || !lotDetail.isActive() || !lotDetail.isTimedAuction()) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        buyNow.setOnClickListener(this);
        String price = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), currencyValue);
        buyNowPrice.setText(price);
    }

    public void bindCategories(View root, AuctionLotDetailEntry lotDetail) {
        ArrayList<CategorySummaryEntry> categoryEntries = lotDetail.getCategories();

        if (categoryEntries != null && categoryEntries.size() > 0) {
            StringBuilder categoryBuilder = new StringBuilder();

            for (CategorySummaryEntry entry : categoryEntries) {
                if (entry == null) {
                    continue;
                }

                categoryBuilder.append(entry.getName()).append(", ");
            }

            //remove last ", " substring if builder is not empty
            if (categoryBuilder.length() > 2) {
                categoryBuilder.delete(categoryBuilder.length() - 2, categoryBuilder.length());
            }

            String categoryLabels = categoryBuilder.toString();
            bindTextRow(root, R.id.lblCategoryHeader, R.id.lblCategory, categoryLabels);
        } else {
            bindTextRow(root, R.id.lblCategoryHeader, R.id.lblCategory, null);
        }
    }

    public final void setupComments(ConstraintLayout layout) {
        if (layout == null) {
            return;
        }

        if (DefaultBuildRules.getInstance().isUsingComments()) {
            commentsClickHandler.target = commentsCallback;
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public void bindDescription(View root, AuctionLotDetailEntry lotDetail) {
        String description = lotDetail.getDetails();
        View headerView = root.findViewById(R.id.lblDescriptionHeader);
        TextView descriptionView = root.findViewById(R.id.lblDescription);
        View readMore = root.findViewById(R.id.lblReadMore);

        if (!TextUtils.isEmpty(description)) {
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }

            descriptionView.setVisibility(View.VISIBLE);
            Utils.setTextViewHTMLLinks(requireActivity(), descriptionView, description);
        } else {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }

            descriptionView.setVisibility(View.GONE);
            readMore.setVisibility(View.GONE);
        }
    }

    public final void bindJumpTheBid(View root) {
        jumpTheBidInfoIcon = root.findViewById(R.id.imgInfoJumpTheBid);
        jumpTheBidInfoIcon.setOnClickListener(this);

        jumpTheBidLayout = root.findViewById(R.id.llJumpTheBid);

        boolean isPercentageBidding = lotDetails.getAuction().isPercentageBidding();
        boolean bidLessThenMax =
                lotDetails.getTimedAuctionBid() != null && //Is there a bid?
                        lotDetails.getTimedAuctionBid().getAmount(isPercentageBidding)
                                != null //TA bid has amount available
                        && lotDetails.getBidEntry() != null // is Bid Entry available
                        && lotDetails.getBidEntry().getMaxBid(isPercentageBidding)
                        != null //user made max bid
                        && new BigDecimal(
                                lotDetails.getTimedAuctionBid()
                                        .getAmount(isPercentageBidding))
                        .compareTo(
                                new BigDecimal(lotDetails.getBidEntry().getMaxBid(
                                        isPercentageBidding))) < 0; //user's max bid is greater than the highest bid

        boolean displayJumpTheBid = lotDetails.isUserWinning()
                && lotDetails.isBiddingEnabled()
                && lotDetails.isActive()
                && lotDetails.isAuctionLotInProgress()
                && lotDetails.getAuction().isStarted()
                && lotDetails.getAuction().isTimedAuction()
                && DefaultBuildRules.getInstance().allowJumpIncrementBidding()
                && !skipNextReload;

        jumpTheBidLayout.setVisibility(
                !displayJumpTheBid || !bidLessThenMax ? View.GONE : View.VISIBLE);

        Button jumpTheBidButton = root.findViewById(R.id.view_item_jump_bid_button);
        jumpTheBidButton.setOnClickListener(this);
    }

    public final void bindReserveMet(final AuctionLotDetailEntry lotDetail) {
        final View root = getView();
        if (root == null) return;
        final TextView reserveMet = (TextView) root.findViewById(R.id.lblReserveMet);
        if (reserveMet == null) return;
        AuctionSummaryEntry auction = lotDetail.getAuction();

        boolean showReserveMet = !(!auction.isTimedAuction() && !auction.isTimedThenLiveAuction());
        showReserveMet = showReserveMet && DefaultBuildRules.getInstance().showReserveMetStatus();
        showReserveMet = showReserveMet && lotDetail.isReserveMet() != null;

        if (!showReserveMet)
            reserveMet.setVisibility(View.GONE);
        else {
            final ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
            reserveMet.setText(lotDetail.isReserveMet() ? R.string.item_review_details_reserve_met
                    : R.string.item_review_details_reserve_not_met);
            reserveMet.setTextColor(lotDetail.isReserveMet()
                    ? colorManager.getReservePriceLabelTextColor()
                    : colorManager.getReserveNotMetLabelTextColor());

            reserveMet.setVisibility(View.VISIBLE);
        }
    }

    public final void bindWatchArtist(final View root, final AuctionLotDetailEntry lotDetail) {
        final View btnWatchArtist = root.findViewById(R.id.btnWatchArtist);
        btnWatchArtist.setOnClickListener(this);
        ImageView imgFollow = root.findViewById(R.id.imgFollow);
        if (!DefaultBuildRules.getInstance().isArtistsEnabled() ||
                lotDetail.getArtistRecords().size() == 0) {

            if (imgFollow != null) {
                imgFollow.setVisibility(View.GONE);
            }

            btnWatchArtist.setVisibility(View.GONE);
        } else {
            BrandedString brandedArtist = brandingController.getConfigurationManager()
                    .getTitleForArtist();
            if (brandedArtist != null &&
                    brandedArtist.getSingular().equalsIgnoreCase("make")) {
                imgFollow.setColorFilter(getResources().getColor(R.color.grey_66),
                        PorterDuff.Mode.MULTIPLY);
                imgFollow.setImageDrawable(getResources().
                        getDrawable(R.drawable.make));
            }
        }
    }

    public final void bindYoutubeVideos() {

        final View ytPlayerContainer = findViewById(R.id.youtubePlayerContainer);

        if (lotDetails != null &&
                lotDetails.getYoutubeVideos() != null) {

            ArrayList<YoutubeVideoEntry> videos =
                    new ArrayList<>(
                            lotDetails.getYoutubeVideos());

            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = fragmentManager
                    .findFragmentById(R.id.youtubePlayerContainer);
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();

            if (videos.isEmpty()) {
                if (!fragmentManager.getFragments().isEmpty() &&
                        !ft.isEmpty() &&
                        fragment != null) {
                    ft.remove(fragment);
                    ft.commit();
                }

                ytPlayerContainer.setVisibility(View.GONE);
            } else {
                ytPlayerContainer.setVisibility(View.VISIBLE);

                if (fragment != null) {
                    if (!(fragment instanceof ImagePagerController)) {
                        return;
                    } else {
                        ImagePagerController videoPagerController =
                                (ImagePagerController) fragment;
                        boolean isCurrent = true;

                        if ((videoPagerController.videos != null)
                                && (videoPagerController.videos.size() == videos.size())) {
                            for (int i = 0; i < videos.size(); ++i) {
                                if (!videos.get(i).getVideoId().equals(
                                        ((YoutubeVideoEntry) videoPagerController.videos.get(i))
                                                .getVideoId())) {
                                    isCurrent = false;
                                    break;
                                }
                            }
                        } else {
                            isCurrent = false;
                        }

                        if (isCurrent) {
                            return;
                        }
                    }
                }

                Fragment videoSlideController;

                videoSlideController =
                        new ImagePagerController();

                Bundle arguments = new Bundle();
                arguments.putParcelableArrayList(ImagePagerController.VIDEOS_KEY, videos);
                videoSlideController.setArguments(arguments);
                ImagePagerController.startOffset = -ImagePagerController.slideWidth;

                ft.replace(R.id.youtubePlayerContainer, videoSlideController, null);
                ft.commitAllowingStateLoss();
            }
        } else {
            ytPlayerContainer.setVisibility(View.GONE);
        }
    }

    public final void bindFeedbackButtons(View root) {
        View layoutFeedback = root.findViewById(R.id.layoutFeedback);
        if(layoutFeedback != null) {

            if (!DefaultBuildRules.getInstance()
                    .showContactUsButtonsOnLotReview() ||
                    isReadOnly) {
                layoutFeedback.setVisibility(View.GONE);
            } else {
                layoutFeedback.setVisibility(View.VISIBLE);
                View btnEmail = root.findViewById(R.id.btnFeedbackMail);
                if (btnEmail != null)
                    btnEmail.setOnClickListener(this);
                View btnCall = root.findViewById(R.id.btnFeedbackCall);
                if (btnCall != null)
                    btnCall.setOnClickListener(this);
            }
        }
    }

    public final void fadeInRoot() {
        final View root;
        final View content;

        root = getView();

        if (root != null) {
            content = root.findViewById(R.id.root);
            content.setAlpha(0);
            content.setVisibility(View.VISIBLE);
            content.animate().setDuration(400).alpha(1).start();
        }

        if (DefaultBuildRules.getInstance().isStacksBrand()) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindOfferButton(final View root) {
        if (lotDetails == null) {
            return;
        }

        final String offerEmail = DefaultBuildRules.getInstance().getClientEmail();
        final boolean liveAuction = isLiveSalesEnabled();
        final boolean liveUpcoming = (isUpcoming || isActiveAuction);
        final boolean currentLotInProgress = lotDetails.isAuctionLotInProgress();
        final boolean canOffer = lotDetails.isBiddingAvailable();
        final boolean isLiveAuction = liveAuction && liveUpcoming && currentLotInProgress
                && canOffer;

        final boolean showOffer = !lotDetails.isLive()
                && (isLiveAuction && (offerEmail != null))
                && DefaultBuildRules.getInstance().isMakeAnOfferButtonEnabled();

        final Button offerButton = (Button) root.findViewById(R.id.btnOffer);

        if (offerButton != null) {
            offerButton.setOnClickListener(this);
            offerButton.setVisibility((showOffer) ? View.VISIBLE : View.GONE);
        }

        final View or = root.findViewById(R.id.layoutOrSeparator);

        if (or != null) {
            or.setVisibility((showOffer) ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshBidEntry() {
        boolean registered = AuthController.getInstance().isRegistered();

        if (isAdded() && registered) {
            final UserController userController = getUserController();
            final BidEntry bidEntry = userController.getBidEntry(lotDetails.getAuction().getId(),
                    lotDetails.getId());

            if (bidEntry != null) {
                lotDetails.setBidEntry(bidEntry);
                lotSummary.setBidEntry(bidEntry);
            }
        }
    }

    public final void bindEstimates(final AuctionLotDetailEntry lotDetail) {
        final AuctionSummaryEntry auction;
        final View root = getView();

        if (root == null) {
            return;
        }

        auction = lotDetail.getAuction();

        Utils.getEstimateValueText(lotDetail);
        final TextView estimatePrice = (TextView) root.findViewById(R.id.lblValue);
        final TextView originalEstimate =
                (TextView) root.findViewById(R.id.lblOriginalEstimate);
        final TextView startingPrice = (TextView) root.findViewById(R.id.lblStartingPrice);

        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            LotStatusViewHelper.instantiate(auction, true);
        }

        {
            View viewById = getView();
            if (viewById != null) {
                TextView lblGroupDetails = viewById.findViewById(R.id.lblGroupDetails);
                if (lblGroupDetails != null) {
                    if (lotDetails.isInGroup()) {
                        lblGroupDetails.setVisibility(View.VISIBLE);
                        lblGroupDetails.setOnClickListener(new ClickActionListener(3, this));
                    } else {
                        lblGroupDetails.setVisibility(View.GONE);
                    }
                }
            }
        }

        LotStatusViewHelper statusViewHelper = LotStatusViewHelper.instantiate(auction, true);
        statusViewHelper.stateBasedStatusText(getActivity(),
                auction, lotDetail, estimatePrice, null
        );

        if (isEmbedded) {
            estimatePrice.setVisibility(View.GONE);
        }

        final List<CurrencyValue> additionalEstimateLow = lotDetail.getAdditionalEstimateLow();
        final List<CurrencyValue> additionalEstimateHigh = lotDetail.getAdditionalEstimateHigh();
        int numberOfEstimatesTobeShown;
        final StringBuilder estimateText = new StringBuilder();
        //showing original/raw estimate here
        estimateText.append(Utils.getEstimateValueText(lotDetail));

        if (additionalEstimateLow != null && additionalEstimateHigh != null) {
            numberOfEstimatesTobeShown = additionalEstimateLow.size()
                    <= additionalEstimateHigh.size()
                    ? additionalEstimateLow.size() : additionalEstimateHigh.size();
            estimateText.append("\n");

            for (int i = 0; i < numberOfEstimatesTobeShown; i++) {
                final String estimate = DefaultBuildRules.getInstance()
                        .getEstimateString(
                                additionalEstimateLow.get(i), additionalEstimateHigh.get(i)
                        );
                if (!TextUtils.isEmpty(estimate)) {
                    estimateText.append(String.format("%1$s\n", estimate));
                }
            }
        }

        String text = estimateText.toString();
        if (text.equals("\n") || text.isEmpty()) {
            originalEstimate.setVisibility(View.GONE);
        } else {
            originalEstimate.setVisibility(View.VISIBLE);
            originalEstimate.setText(getString(
                    DefaultBuildRules.getInstance().hasPremiumLayout() ?
                            R.string.details_estimate_value_premium :
                            R.string.details_estimate_value, text));
        }

        final CurrencyValue price = lotDetail.getStartingPrice();

        final AuctionSummaryEntry auctionEntry = lotDetail.getAuction();
        if (startingPrice != null &&
                (DefaultBuildRules.getInstance().shouldDisplayStartingPrice() ||
                        (auctionEntry.isTimedAuction() ||
                                auctionEntry.isTimedThenLiveAuction()))) {
            startingPrice.setText(Utils.convertHtmlString(
                    getString((lotDetail.getAuction().isLiveAuction() ||
                                    DefaultBuildRules.getInstance().hasPremiumLayout()) ?
                            R.string.item_review_starting_price_normal :
                            R.string.item_review_starting_price
                    , CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), price))));

            if (lotDetail.getAuction().isLiveAuction()) {
                if (!lotDetail.isLive() && lotDetail.isBiddingAvailable()) {
                    if (price != null) {
                        startingPrice.setVisibility(View.VISIBLE);
                    } else {
                        startingPrice.setVisibility(View.GONE);
                    }
                } else {
                    startingPrice.setVisibility(View.GONE);
                }
            } else if (lotDetail.getAuction().isTimedAuction()
                    || lotDetail.getAuction().isTimedThenLiveAuction()) {
                if (lotDetail.getTimedAuctionBid() != null || lotDetail.getBidEntry() != null) {
                    startingPrice.setVisibility(View.GONE);
                } else {
                    if (estimatePrice != null && estimatePrice.getText().toString()
                            .contains(Utils.convertHtmlString(
                                    getString(R.string.lot_review_startingbid)))) {
                        final boolean isPercentageBidding = auctionEntry.isPercentageBidding();

                        estimatePrice.setText(Utils.convertHtmlString(
                                getString(!DefaultBuildRules.getInstance().hasPremiumLayout()
                                        ? R.string.lot_review_starting_bid_without_colon
                                        : R.string.item_review_starting_price_normal,
                                        isPercentageBidding && lotDetail.getBidEntry() != null ?
                                                PercentageUtils.getPercentageString(
                                                        lotDetail.getBidEntry().getMaxBid(true)) :
                                                CurrencyUtils.getValidatedSimpleCurrencyString(
                                                        getContext(),
                                                        lotDetail.getStartingPrice()))));
                        estimatePrice.setVisibility(View.VISIBLE);
                        startingPrice.setVisibility(View.GONE);
                    } else {
                        if (lotDetail.isActive()) {
                            if (estimatePrice != null && price != null
                                    && lotDetail.getAuction().isTimedThenLiveAuction() &&
                                    !DefaultBuildRules.getInstance().hasPremiumLayout()) {
                                final boolean isPercentageBidding =
                                        auctionEntry.isPercentageBidding();

                                final ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
                                estimatePrice.setText(Utils.convertHtmlString(
                                        getString(!DefaultBuildRules.getInstance().hasPremiumLayout()
                                                ? R.string.lot_review_starting_bid_without_colon
                                                : R.string.item_review_starting_price_normal,
                                                isPercentageBidding && lotDetail.getBidEntry() != null ?
                                                        PercentageUtils.getPercentageString(
                                                                lotDetail.getBidEntry()
                                                                        .getMaxBid(true)) :
                                                        CurrencyUtils.getValidatedSimpleCurrencyString(
                                                                getContext(),
                                                                lotDetail.getStartingPrice()))));
                                estimatePrice.setVisibility(View.VISIBLE);
                                estimatePrice.setTextColor(colorManager.getTextColorSold());
                                startingPrice.setVisibility(View.GONE);
                            } else {
                                startingPrice.setVisibility((price != null && !isEmbedded) ?
                                        View.VISIBLE : View.GONE);
                            }

                        } else if (!lotDetail.isBiddingOpen() &&
                                lotDetail.getTimedAuctionBid() != null) {
                            startingPrice.setVisibility((!lotDetail.isBiddingAvailable()
                                    && (price != null)) ? View.VISIBLE : View.GONE);
                        } else {
                            if (price != null) {
                                if (lotDetail.getTimedAuctionBid() == null
                                        && lotDetail.isUserWinning()) {
                                    startingPrice.setVisibility(View.VISIBLE);
                                } else {
                                    startingPrice.setVisibility(View.GONE);
                                }
                            } else {
                                startingPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        if (absenteeBidView != null) {
            absenteeBidView.handleAuctionType(lotDetail);
        }

        if (proxyBidView != null) {
            proxyBidView.handleAuctionType(lotDetail);
        }
    }

    @Override
    public final AuctionLotDetailEntry getLotDetail() {
        if (lotDetails != null && lotSummary != null) {
            lotDetails.setLiveBidTimedCount(lotSummary.getLiveBidTimedCount());
            lotDetails.setReserveMet(lotSummary.isReserveMet());
            lotDetails.setHighlightHeader(lotSummary.getHighlightHeader());
            refreshBidEntry();
        }

        return lotDetails;
    }

    public final void bindTextRow(final View root, int headerId, int textViewId, String content) {
        final View header = root.findViewById(headerId);
        final TextView label = (TextView) root.findViewById(textViewId);

        if (label == null) {
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }

            Utils.setTextViewHTMLLinks(requireActivity(), label, content);
            label.setVisibility(View.VISIBLE);
        } else {
            if (header != null) {
                header.setVisibility(View.GONE);
            }

            label.setVisibility(View.GONE);
        }
    }

    public final void updateRefreshMenu() {
        if (refreshMenuItem != null && lotSummary != null) {
            //Refresh button is always visible for Timed auction
            boolean visibility = DefaultBuildRules.getInstance().showRefreshMenuOnLotItemReview()
                    || lotSummary.isTimedAuction();
            refreshMenuItem.setVisible(visibility);
        }
    }

    public void setWatchButtonState(final TextView watchButton, final boolean watching) {
        if (watching) {
            watchButton.setText(R.string.btnFollowStateFollowing);
            watchButton.setSelected(true);
        } else {
            watchButton.setText(R.string.btnFollow);
            watchButton.setSelected(false);
        }
    }

    public final void toggleWatchArtist() {
        if (lotDetails == null) {
            return;
        }

        final boolean isRegistered = AuthController.getInstance().isRegistered();
        final boolean isNetworkAvailable = Utils.isNetworkAvailable(getActivity());
        final BrandedString brandedArtist =
                brandingController.getConfigurationManager().getTitleForArtist();

        if (isRegistered && isNetworkAvailable) {
            final View root = getView();
            final TextView watchButton;
            watchButton = (root != null) ? (TextView) root.findViewById(R.id.btnWatchArtist)
                    : null;
            if (isWatchedArtist) {
                AnalyticsUtils.getInstance()
                        .trackUnwatchArtistEvent("ItemDetails");

                if (lotDetails != null) {
                    ArtistSummaryEntry artistSummaryEntry = lotDetails.getPrimaryArtist();
                    if (artistSummaryEntry != null) {
                        final ArtistsController controller =
                                BaseApplication.getAppInstance().getArtistsController();
                        controller.jobManager.addJobInBackground(
                                new WatchArtistJob(false, artistSummaryEntry));
                    }
                }

                isWatchedArtist = false;
                if (watchButton != null) {
                    setWatchButtonState(watchButton, false);
                }
            } else {
                AnalyticsUtils.getInstance().trackWatchArtistEvent();

                if (lotDetails != null) {
                    ArtistSummaryEntry artistSummaryEntry = lotDetails.getPrimaryArtist();
                    if (artistSummaryEntry != null) {
                        final ArtistsController controller =
                                BaseApplication.getAppInstance().getArtistsController();

                        controller.jobManager.addJobInBackground(
                                new WatchArtistJob(true, artistSummaryEntry));
                    }
                }

                isWatchedArtist = true;
                if (watchButton != null) {
                    setWatchButtonState(watchButton, true);
                }
                CroutonWrapper.showAlert(getActivity(),
                        BrandingController.transformArtistText(
                                getString(R.string.details_watch_artist_success,
                                        lotDetails.getArtistName()), brandedArtist));
            }
        } else if (isNetworkAvailable) {
            String alertText =
                    getString(R.string.dialog_login_required_to_watch_artist);

            if (brandedArtist != null &&
                    brandedArtist.getSingular().equalsIgnoreCase("make")) {
                alertText =
                        getString(R.string.dialog_login_required_to_watch_make);
            }

            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(alertText)
                    .setPositiveButton(R.string.btnLogin, new DialogOptionClickListener(this, 2))
                    .setNeutralButton(R.string.btnCancel, null).show();
        } else {
            CroutonWrapper.showAlert(getActivity(), R.string.error_no_network);
        }
    }

    public final synchronized void handleTimedResponseCache() {
        boolean processedEvent = false;

        // Replay cached timed auction events
        if (lotSummary != null && lotSummary.isTimedThenLiveAuction()) {
            TimedResponseCache cache = TimedResponseCache.getInstance();
            List<RTTimedBid> bids = cache.getRTTimedBidList();

            synchronized (bids) {
                List<RTTimedBid> bidsCopy = new ArrayList<RTTimedBid>(bids);
                Iterator<RTTimedBid> iterator = bidsCopy.iterator();
                while (iterator.hasNext()) {
                    ignoreSequenceCheck = true;
                    onEventMainThread(new TimedAuctionEvent.Bid(iterator.next()));
                    processedEvent = true;
                }
            }
        }

        if (lotSummary != null && lotSummary.isTimedAuction()) {
            TimedResponseCache cache = TimedResponseCache.getInstance();
            List<RTOutbid> outbids = cache.getRTOutbidList();

            synchronized (outbids) {
                List<RTOutbid> outbidsCopy = new ArrayList<RTOutbid>(outbids);
                Iterator<RTOutbid> iterator = outbidsCopy.iterator();
                while (iterator.hasNext()) {
                    ignoreSequenceCheck = true;
                    onEventMainThread(new TimedAuctionEvent.Outbid(iterator.next()));
                    processedEvent = true;
                }
            }

            cache = TimedResponseCache.getInstance();
            List<RTTimedBid> bids = cache.getRTTimedBidList();

            synchronized (bids) {
                List<RTTimedBid> bidsCopy = new ArrayList<RTTimedBid>(bids);
                Iterator<RTTimedBid> iterator = bidsCopy.iterator();
                while (iterator.hasNext()) {
                    ignoreSequenceCheck = true;
                    onEventMainThread(new TimedAuctionEvent.Bid(iterator.next()));
                    processedEvent = true;
                }
            }

            //AuctionElbeTiaExtendedEndTime
            cache = TimedResponseCache.getInstance();
            List<RTAuctionElbeTiaExtendedEndTime> auctionElbeTiaExtendedEndTimes =
                    cache.getRTAuctionElbeTiaExtendedEndTimeList();

            synchronized (auctionElbeTiaExtendedEndTimes) {
                List<RTAuctionElbeTiaExtendedEndTime> groupExtendedEndTimes =
                        new ArrayList<RTAuctionElbeTiaExtendedEndTime>(
                                auctionElbeTiaExtendedEndTimes);
                Iterator<RTAuctionElbeTiaExtendedEndTime> iterator = groupExtendedEndTimes.iterator();
                while (iterator.hasNext()) {
                    TimedAuctionEvent.AuctionElbeTiaExtendedEndTime endtime =
                            new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(
                                    iterator.next());
                    onEventMainThread(endtime);
                    processedEvent = true;
                }
            }

            //AuctionLotEnd socket event - RTAuctionLotEnd
            cache = TimedResponseCache.getInstance();
            List<RTAuctionLotEnd> auctionLotEndEvents = cache.getRTAuctionLotEndList();

            synchronized (auctionLotEndEvents) {
                List<RTAuctionLotEnd> auctionLotEnds = new ArrayList<RTAuctionLotEnd>(
                        auctionLotEndEvents);
                Iterator<RTAuctionLotEnd> iterator = auctionLotEnds.iterator();

                while (iterator.hasNext()) {
                    RTAuctionLotEnd lotEnd = iterator.next();
                    if (lotEnd != null) {
                        TimedAuctionEvent.AuctionLotEnd end =
                                new TimedAuctionEvent.AuctionLotEnd(lotEnd);
                        onEventMainThread(end);
                        processedEvent = true;
                    }
                }
            }

            cache = TimedResponseCache.getInstance();
            List<RTAuctionElbeTiaEndMessage> auctionElbeTiaEndMessages =
                    cache.getRtAuctionElbeTiaEndMessages();

            synchronized (auctionElbeTiaEndMessages) {
                List<RTAuctionElbeTiaEndMessage> list =
                        new ArrayList<RTAuctionElbeTiaEndMessage>(auctionElbeTiaEndMessages);
                Iterator<RTAuctionElbeTiaEndMessage> iterator = list.iterator();

                while (iterator.hasNext()) {
                    TimedAuctionEvent.AuctionElbeTiaEndMessage groupEndMessage =
                            new TimedAuctionEvent.AuctionElbeTiaEndMessage(
                                    iterator.next());

                    onEventMainThread(groupEndMessage);
                    processedEvent = true;
                }
            }

            cache = TimedResponseCache.getInstance();
            List<RTAuctionEnd> auctionEndMessages = cache.getRTAuctionEndList();

            synchronized (auctionEndMessages) {
                List<RTAuctionEnd> list = new ArrayList<RTAuctionEnd>(auctionEndMessages);

                for (RTAuctionEnd auctionEnd : list) {
                    if (auctionEnd != null && endedAuctionEvent == null) {
                        if (auctionEnd.getRowId().equals(lotSummary.getId())) {
                            endedAuctionEvent = auctionEnd;
                        }
                    }
                }
            }

            if (endedAuctionEvent != null) {
                onEventMainThread(new TimedAuctionEvent.AuctionEnd(endedAuctionEvent));
                processedEvent = true;
            }
        }

        if (!processedEvent) {
            refreshBidEntry();
            syncBidViews();
            showDetail(lotDetails);
        }
    }

    public void onEventMainThread(LotDetailsResponseEvent event) {
        if (detailUrl != null && !detailUrl.equals(event.url)) {
            return;
        }

        lotDetails = event.lotDetail;
        lotDetails.setDetailUrl(event.url);
        lotSummary = lotDetails;

        refreshLot();
    }

    public void onEventMainThread(LotDetailsErrorEvent event) {
        final Exception error = (Exception) event.getError();

        if (getActivity() != null) {
            CroutonWrapper.showAlert(getActivity(), "Oops, something went wrong.");
        }

        if (reviewListener != null) {
            reviewListener.onLotDetailErrorResponse(error);
        }
    }

    public void onEventMainThread(RefreshPageEvent event) {
        loadPage(detailUrl);
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        syncBidViews();
    }

    public void onEventMainThread(WatchItemSuccessEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "(%s) WatchItemSuccessResponse", event.tag);

        FragmentActivity activity = requireActivity();

        if (activity instanceof ItemReviewSinglePaneActivity) {
            ItemReviewSinglePaneActivity paneActivity =
                    (ItemReviewSinglePaneActivity) activity;
            paneActivity.setLotDetailsUpdated(true);
        }

        boolean watched = event.watched;
        lotDetails.setItemIsWatched(watched);
        onWatchItemChanged(watched);
    }

    public void onWatchItemChanged(boolean watched) {
    }

    public void onEventMainThread(WatchItemFailedEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "(%s) WatchItemErrorResponse", event.tag);

        if (reviewListener != null) {
            reviewListener.onWatchLotError((Exception) event.getError());
        }
    }

    public void onEventMainThread(WatchArtistSuccessEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "(%s) WatchArtistSuccessResponse", event.tag);

        FragmentActivity activity = requireActivity();

        if (activity instanceof ItemReviewSinglePaneActivity) {
            ItemReviewSinglePaneActivity paneActivity =
                    (ItemReviewSinglePaneActivity) activity;
            paneActivity.setLotDetailsUpdated(true);
        }

        isWatchedArtist = event.watched;
        final View root = getView();
        if (root == null) {
            return;
        }
        setWatchButtonState((TextView) root.findViewById(R.id.btnWatchArtist),
                isWatchedArtist);
    }

    public void onEventMainThread(WatchArtistFailedEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "(%s) WatchArtistErrorResponse", event.tag);

        final View root = getView();
        if (root == null) {
            return;
        }
        setWatchButtonState((TextView) root.findViewById(R.id.btnWatchArtist),
                isWatchedArtist);

        if (reviewListener != null) {
            reviewListener.onWatchArtistError((Exception) event.getError());
        }

        CroutonWrapper.showAlert(getActivity(),
                event.watch ? getString(R.string.details_watch_artist_error,
                        lotDetails.getArtistName()) : getString(
                        R.string.details_unwatch_artist_error,
                        lotDetails.getArtistName()));
    }

    //region LifeCycle Functions

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Bundle extras;

        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getArguments();
        }

        if (extras != null) {
            detailUrl = extras.getString(urlKey);
        }

        if (detailUrl != null && savedInstanceState == null) {
            AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(
                    detailUrl);
            Fieldset[] fieldsets =
                    DefaultBuildRules.getInstance().getItemReviewFieldsets();

            if (fieldsets != null && !detailUrl.contains("fieldset")) {
                builder.setFieldset(Arrays.asList(fieldsets));
            }

            detailUrl = builder.build();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof BuyNowHandler) {
            reviewListener = (BuyNowHandler) activity;
        }
    }

    @Override
    public final void onDetach() {
        reviewListener = null;
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        savedInstanceState.putString(urlKey, detailUrl);
        savedInstanceState.putBoolean(upcomingKey, isUpcoming);

        if (lotSummary != null) {
            savedInstanceState.putParcelable(auctionLotSummaryEntryKey, lotSummary);
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        BaseApplication.get(getActivity()).getLiveSalesEventBus().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();

        BaseApplication.get(getActivity()).getLiveSalesEventBus().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isReadOnly) {
            final Bundle extras = getArguments();

            lotDetails = (AuctionLotDetailEntry) extras.getParcelable(auctionLotSummaryEntryKey);
            showDetail(lotDetails);
        } else if (!fromCache) {
            loadPage(detailUrl);
        } else {
            handleTimedResponseCache();
        }

        syncBidViews();

        if (DefaultBuildRules.getInstance().isUsingComments()
                && !isReadOnly
                && lotDetails != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            String lotId = lotDetails.getId();
            LogUtil.LOGD("h", "loadLotComments()");
            lotController.jobManager.addJobInBackground(new LoadLotCommentsJob(lotId, "30"));
        }

        if (!DefaultBuildRules.getInstance().isRealEstateHybrid()) {
            fromCache = false;
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        refreshMenuItem = menu.findItem(R.id.menu_refresh);
        updateRefreshMenu();
        MenuItem watchMenuItem = menu.findItem(R.id.menu_watch);
        if (watchMenuItem != null) {
            watchMenuItem.setVisible((DefaultBuildRules.getInstance()
                    .showWatchMenuOnLotItemReview()) && !isReadOnly);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        final View root;
        ColorManager colorManager = brandingController.getColorManager();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            FragmentItemReviewPremiumBinding binding =
                    (FragmentItemReviewPremiumBinding) DataBindingUtil.inflate(inflater,
                            R.layout.fragment_item_review_premium, container, false, null);
            binding.setColorManager(colorManager);
            binding.setConfigurationManager(configurationManager);
            root = binding.getRoot();

        } else {
            FragmentItemReviewBinding binding =
                    (FragmentItemReviewBinding) DataBindingUtil.inflate(inflater,
                            R.layout.fragment_item_review, container, false, null);
            binding.setColorManager(colorManager);
            binding.setConfigurationManager(configurationManager);
            root = binding.getRoot();
        }

        final Bundle extras;
        if (savedInstanceState == null) {
            extras = getArguments();
        } else {
            extras = savedInstanceState;
        }

        if (extras != null) {
            lotSummary = (AuctionLotSummaryEntry) extras.getParcelable(auctionLotSummaryEntryKey);
            if (lotSummary != null) {
                isActiveAuction = lotSummary.isActive();
                isUpcoming = extras.getBoolean(upcomingKey);
            }
            extras.getBoolean(reloadingBlockedKey);
            isReadOnly = extras.getBoolean(biddingLiveKey, false);
            isEmbedded = extras.getBoolean(usingInitialLiveSalesScreenKey);
        }

        rootView = root.findViewById(R.id.root);
        progressBar = (ProgressBar) root.findViewById(R.id.loader);

        if (!isReadOnly && !DefaultBuildRules.getInstance().hasPremiumLayout()) {
            final Toolbar actionBar = getSupportActionBar();

            if (!DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
                actionBar.setTitle(BrandingController.transformToHybridText(
                        getString(R.string.activity_title_auction_lot_review)));
            }
        }

        imageViewPager = (ViewPager) root.findViewById(R.id.viewPager);
        ViewPager.OnPageChangeListener pageChangeListener =
                new PageChangeListener(this);

        imageViewPager.setOnPageChangeListener(pageChangeListener);
        // ----------------------------------------------//
        //  Sharing buttons
        // ----------------------------------------------//
        View v = root.findViewById(R.id.btnShare);

        if (v != null) {
            v.setOnClickListener(this);
        }

        v = root.findViewById(R.id.btnShareViaEmail);

        if (v != null) {
            v.setOnClickListener(this);
        }

        v = root.findViewById(R.id.btnShareViaGooglePlus);

        if (v != null) {
            v.setOnClickListener(this);
        }

        v = root.findViewById(R.id.btnShareViaTwitter);

        if (v != null) {
            v.setOnClickListener(this);
        }

        v = root.findViewById(R.id.lblShare);

        if (v != null) {
            if (!isUpcoming) {
                v.setVisibility(View.GONE);

                v = root.findViewById(R.id.btnShareViaFacebook);
                if (v != null) {
                    v.setOnClickListener(this);
                }
            }
        }

        v = root.findViewById(R.id.containerSharing);

        if (v != null) {
            if (!isUpcoming) {
                v.setVisibility(View.GONE);
            }
        }

        v = root.findViewById(R.id.lblReadMore);
        if (v != null) {
            v.setOnClickListener(this);
        }

        TextView commodityTypeView =
                (TextView) root.findViewById(R.id.lblCommodityType);
        if (lotSummary != null && !DefaultBuildRules.getInstance().isPhillipsBrand()) {
            String commodityType = lotSummary.getCommodityType();
            if (commodityTypeView != null && !TextUtils.isEmpty(commodityType)) {
                Utils.setCommodityTypeString(getContext(), commodityType,
                        commodityTypeView);
                commodityTypeView.setVisibility(View.VISIBLE);
            }
        }

        updateAbsenteeBid();
        updateProxyBid();

        rootView.setVisibility(View.INVISIBLE);

        ViewGroup vg = ((ViewGroup) imageViewPager.getParent());
        /* Make layout changes smooth by relying on android */
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(500);
        layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        vg.setLayoutTransition(layoutTransition);
        bindOfferButton(root);

        bindFeedbackButtons(root);
        biddingRoomFooterText =
                (TextView) root.findViewById(R.id.biddingRoomFooterText);
        updateBiddingRoomFooter();
        commentsLayout = root.findViewById(R.id.layoutComments);
        setupComments(commentsLayout);
        if (lotSummary != null) {
            TextView highlightView = (TextView)
                    root.findViewById(R.id.lblHighlightHeader);
            String highlight = lotSummary.getHighlightHeader();
            boolean enabled = !TextUtils.isEmpty(highlight);
            if (highlightView != null) {
                if (enabled) {
                    highlightView.setVisibility(View.VISIBLE);
                    highlightView.setText(highlight);
                } else {
                    highlightView.setVisibility(View.GONE);
                }
            }
        }

        updateRefreshMenu();

        if (isEmbedded && DefaultBuildRules.getInstance().isEnabledSpincar()) {
            View lotNumberHeader = root.findViewById(R.id.rl_lot_number_header);
            if (lotNumberHeader != null) {
                lotNumberHeader.setVisibility(View.GONE);
            }
        }

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (lotSummary == null) {
            final Bundle extras = savedInstanceState == null ? getArguments() : savedInstanceState;
            String url = extras.getString(urlKey);

            if (url != null && !url.trim().isEmpty()) {
                loadDetailUrl(url, false);
            }
        }
    }

    public void onEventMainThread(LotCommentsResponseEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "LotCommentsResponse()");

        this.comments = event.comments;
        commentsTotalCount = event.response.getTotalResultCount();
        int totalCount = commentsTotalCount;

        if (lotDetails != null) {
            View layout = commentsLayout;
            ArrayList commentList = this.comments;
            ClickDispatcher clickHandler = commentsClickHandler;

            TextView noCommentsDisclaimer = (TextView) layout.findViewById(R.id.noCommentsDisclaimer);
            RecyclerView commentsList = (RecyclerView) layout.findViewById(R.id.commentsList);
            TextView viewAllComments = (TextView) layout.findViewById(R.id.viewAllComments);
            View dividerButtons = layout.findViewById(R.id.dividerButtons);
            TextView writeComment = (TextView) layout.findViewById(R.id.writeComment);

            writeComment.setVisibility(lotDetails.isActive() ? View.VISIBLE : View.GONE);
            writeComment.setOnClickListener(clickHandler);
            TextViewUtils.setTextViewDrawableColor(writeComment, writeComment.getCurrentTextColor());

            if (commentList.isEmpty()) {
                noCommentsDisclaimer.setVisibility(View.VISIBLE);
                noCommentsDisclaimer.setText(lotDetails.isActive() ? R.string.no_comments_disclaimer
                        : R.string.no_comments_past_disclaimer);
                commentsList.setVisibility(View.GONE);
                viewAllComments.setVisibility(View.GONE);
            } else {
                noCommentsDisclaimer.setVisibility(View.GONE);
                commentsList.setVisibility(View.VISIBLE);

                // only the first two comments are shown here
                List firstComments = commentList.subList(0, Math.min(commentList.size(), 2));
                ArrayList shownComments = new ArrayList<>(firstComments);
                CommentListener listener = (CommentListener) clickHandler.target;
                CommentsAdapter adapter = new CommentsAdapter(1, listener, shownComments);

                commentsList.setLayoutManager(new LinearLayoutManager(layout.getContext()));
                commentsList.setNestedScrollingEnabled(false);
                commentsList.setAdapter(adapter);

                if (commentList.size() < 2) {
                    viewAllComments.setVisibility(View.GONE);
                    dividerButtons.setVisibility(View.GONE);
                } else {
                    viewAllComments.setText(layout.getResources().getString(
                            R.string.view_all_comments_count, Integer.valueOf(totalCount)));
                    viewAllComments.setVisibility(View.VISIBLE);
                    viewAllComments.setOnClickListener(clickHandler);
                }
            }
        }
    }

    public void onEventMainThread(LotCommentsErrorEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment",
                "LotCommentsResponse error");

        Throwable error = event.getError();
        CroutonWrapper.showAlert(getActivity(), error.getLocalizedMessage());
    }

    public void onEventMainThread(GetDocumentUrlSuccessEvent event) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.alert_download_documents))
                .setPositiveButton(getString(R.string.btnOK),
                        new DialogClickListener(1, this, event))
                .setNegativeButton(getString(R.string.btnCancel),
                        new NdaDialogListener(this, 3));

        builder.create().show();
    }

    public void onEventMainThread(GetDocumentUrlErrorEvent event) {

    }

    //endregion

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.lblDescription:
            case R.id.lblReadMore: {
                if (reviewListener != null) {
                    reviewListener.onDescriptionClick(view, lotDetails);
                }

                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ButtonClick", "ViewFullDescription",
                        null);
                break;
            }

            case R.id.btn_buy_now: {
                final LayoutInflater inflater = getLayoutInflater();
                final View view1 = inflater.inflate(R.layout.layout_buy_now_dialog, null);
                TextView header = (AppCompatTextView) view1.findViewById(R.id.textBuyNowHeader);

                String buyNowText = getString(R.string.buy_now_price,
                        CurrencyUtils.getValidatedSimpleCurrencyString(
                                getContext(), lotDetails.getMinimumAutoSellPrice()));

                SpannableStringBuilder spn = new SpannableStringBuilder(buyNowText);
                spn.setSpan(new StyleSpan(Typeface.BOLD),
                        getString(R.string.buy_now_price_string).length(),
                        spn.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                header.setText(spn);

                new AlertDialog.Builder(requireContext())
                        .setView(view1)
                        .setPositiveButton(getString(R.string.buy_now),
                                new DialogOptionClickListener(this, 1))
                        .setNeutralButton(R.string.btnCancel, null)
                        .show();
                break;
            }

            case R.id.btnFeedbackMail: {
                String email = DefaultBuildRules.getInstance().getClientEmail();
                StringBuilder text = new StringBuilder();

                if (!TextUtils.isEmpty(lotDetails.getAuction().getAuctionCode())) {
                    text.append(String.format(getString(R.string.auction_code),
                            lotDetails.getAuction().getAuctionCode()));
                }
                text.append(BrandingController.transformToHybridText(
                        (String.format(getString(R.string.contact_us_email_subject_format)
                                , lotDetails.getLotNumber()
                                , lotDetails.getTitle()))));

                EmailUtil.sendEmail(getActivity(), email, text.toString(), "",
                        getString(R.string.send_email_title));
                break;
            }

            case R.id.btnFeedbackCall: {
                String number = DefaultBuildRules.getInstance().getClientPhoneNumber();
                PhoneUtil.callPhone(getActivity(), number, getString(R.string.call));
                break;
            }

            case R.id.btnOffer: {
                final String name = lotDetails.getTitle();
                final String uri = "";
                final String toEmail = DefaultBuildRules.getInstance()
                        .getClientEmail();

                EmailUtil.sendEmail(getActivity(), toEmail, name, uri,
                        getString(R.string.make_an_offer_chooser_header));
                break;
            }

            case R.id.btnOpen: {
                final String nda = lotDetails.getNda();
                final boolean isRegistered = AuthController.getInstance().isRegistered();

                if (!isRegistered) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.dialog_login_required_to_watch)
                            .setPositiveButton(R.string.btnLogin, new NdaDialogListener(this, 2))
                            .setNeutralButton(R.string.btnCancel, null).show();
                    break;
                }

                final boolean hasNda = !TextUtils
                        .isEmpty(nda);

                if (hasNda) {
                    final UserController userController = BaseApplication
                            .getAppInstance()
                            .getUserController();
                    final String lotId = lotDetails.getId();

                    if (!userController.context.getSharedPreferences("PREFS_NDA_DATA", 0)
                            .contains(lotId)) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error_title_unknown)
                                .setMessage(R.string.do_you_agree_nda)
                                .setNeutralButton(R.string.btn_shownda, new NdaDialogListener(this,
                                        1))
                                .setPositiveButton(R.string.btnYes, new NdaDialogListener(this,
                                        0))
                                .setNegativeButton(R.string.btnNo, null)
                                .show();
                        break;
                    }
                }

                final Intent intent = new Intent(getActivity(),
                        DocumentActivity.class);

                intent.putExtra(DocumentActivity.lotDetailsKey, lotDetails);
                startActivity(intent);
                break;
            }

            case R.id.btnShare: {
                share();
                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ShareClick",
                        "ShareViaGeneric", null);
                break;
            }

            case R.id.btnShareViaEmail: {
                ShareUtils.launchShare(getResources(), getActivity(),
                        1,
                        lotDetails.getAuction(), lotDetails, null);
                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ShareClick",
                        "ShareViaEmail", null);
                break;
            }

            case R.id.btnShareViaTwitter: {
                ShareUtils.launchShare(getResources(), getActivity(),
                        2,
                        lotDetails.getAuction(),
                        lotDetails, null);
                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ShareClick",
                        "ShareViaTwitter", null);
                break;
            }

            case R.id.btnShareViaGooglePlus: {
                ShareUtils.launchShare(getResources(), getActivity(),
                        3,
                        lotDetails.getAuction(), lotDetails, null);
                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ShareClick",
                        "ShareViaGooglePlus", null);
                break;
            }

            case R.id.btnShareViaFacebook: {
                ShareUtils.launchShare(getResources(), getActivity(),
                        4,
                        lotDetails.getAuction(), lotDetails, null);

                AnalyticsUtils.getInstance().trackEvent("UI",
                        "ShareClick",
                        "ShareViaFacebook", null);
                break;
            }
            case R.id.btnWatchArtist: {
                toggleWatchArtist();
                break;
            }

            case R.id.imgThumbnail: {
                ImageView view1 = (ImageView) view;
                Integer index = (Integer) view1.getTag();

                if ((reviewListener != null) && view1.getDrawable() != null) {
                    reviewListener.onItemThumbnailClick(lotDetails.getImages(),
                            view1, index);
                }

                AnalyticsUtils.getInstance()
                        .trackEvent("UI",
                                "ButtonClick",
                                "ViewImageFullscreen",
                                null);
                break;
            }
            case R.id.view_item_jump_bid_button: {
                if (reviewListener != null) {
                    reviewListener.onJumpTheBidClick(lotDetails, false);
                }
                break;
            }
            case R.id.imgInfoJumpTheBid: {
                BaseActivity activity = getBaseActivity();
                it.sephiroth.android.library.tooltip.c_2 builder =
                        new it.sephiroth.android.library.tooltip.c_2();
                ImageView anchor = jumpTheBidInfoIcon;
                it.sephiroth.android.library.tooltip.e_2 gravity =
                        it.sephiroth.android.library.tooltip.e_2.TOP;

                builder.a();
                builder.c = anchor;
                builder.d = gravity;
                builder.a();
                builder.e = 4;
                builder.f = 0L;
                String tooltipText = getString(R.string.txt_jump_the_bid_info);
                builder.a();
                builder.b = tooltipText;
                builder.a();
                builder.i = 0;
                builder.h = R.style.ToolTipStyle;
                builder.a();
                builder.g = 900;
                builder.a();
                builder.a();
                builder.j = true;
                builder.k = !builder.k
                        || builder.d == it.sephiroth.android.library.tooltip.e_2.CENTER
                        ? false : true;

                it.sephiroth.android.library.tooltip.l_2.a(activity, builder).show();
                break;
            }

            case R.id.cv_360_view: {
                Intent spincarScreen =
                        new Intent(getContext(), SpincarWebViewActivity.class);
                spincarScreen.putExtra("spincar_url", lotDetails.getSpincarURL());
                startActivity(spincarScreen);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void showDetail(final AuctionLotDetailEntry lotDetail) {
        final View root = getView();
        final View include;
        final DocumentView documentView;
        final TextView openDocs;
        ArrayList<DocumentEntry> repository;

        if (root == null || lotDetail == null) {
            return;
        }

        updateRefreshMenu();

        TextView title = (TextView) root.findViewById(R.id.lblTitle);

        if (isReadOnly) {
            title.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder value = new SpannableStringBuilder();
            String str = lotDetail.getTitle();

            if (str != null) {
                value.append(str);
                title.setText(Utils.getStringFromHtml(value.toString()));
            }
        }

        bindDescription(root, lotDetail);

        String lotLocation = lotDetail.getLotLocation();

        if (!TextUtils.isEmpty(lotLocation)) {
            TextView lotLocationHeader = (TextView) root.findViewById(R.id.lblLotLocationHeader);
            String lotLocationHeaderText = lotLocationHeader.getText().toString();
            lotLocationHeaderText = BrandingController.transformToHybridText(lotLocationHeaderText);
            lotLocationHeader.setText(lotLocationHeaderText);
            bindTextRow(root,
                    R.id.lblLotLocationHeader,
                    R.id.lblLotLocation,
                    lotLocation);
        } else {
            bindTextRow(root,
                    R.id.lblLotLocationHeader,
                    R.id.lblLotLocation,
                    "");
        }

        final TextView watchButton = (TextView) root.findViewById(R.id.btnWatchArtist);

        setWatchButtonState(watchButton, isWatchedArtist);
        bindArtist(root, lotDetail);
        bindTextRow(root, R.id.lblPrinterHeader,
                R.id.lblPrinter, lotDetail.getPrinter());
        bindTextRow(root, R.id.lblProvenanceHeader,
                R.id.lblProvenance, lotDetail.getProvenance());
        // quantity

        int quantity = lotDetail.getQuantity();
        String quantityValue =
                (quantity > 0) ? String.valueOf(quantity) : null;

        bindTextRow(root, R.id.lblQuantityHeader,
                R.id.lblQuantity, quantityValue);
        //dimensions
        bindTextRow(root, R.id.lblSizeHeader,
                R.id.lblSize, lotDetail.getDimensions());
        bindTextRow(root, R.id.lblExhibitedHeader,
                R.id.lblExhibited, lotDetail.getExhibited());
        bindTextRow(root, R.id.lblLiteratureHeader,
                R.id.lblLiterature, lotDetail.getLiterature());
        // condition

        String condition = lotDetail.getCondition();
        final View conditionHeader = root.findViewById(R.id.lblConditionHeader);
        TextView conditionRow = (TextView) root.findViewById(R.id.lblCondition);

        if (!TextUtils.isEmpty(condition)) {
            if (conditionHeader != null) {
                conditionHeader.setVisibility(View.VISIBLE);
            }
            conditionRow.setVisibility(View.VISIBLE);

            Utils.setTextViewHTMLLinks(requireActivity(), conditionRow, condition);

        } else {
            if (conditionHeader != null) {
                conditionHeader.setVisibility(View.GONE);
            }

            conditionRow.setVisibility(View.GONE);
        }

        bindTextRow(root, R.id.lblSignatureHeader,
                R.id.lblSignature, lotDetail.getSignature());
        bindCategories(root, lotDetail);
        bindEstimates(lotDetail);
        bindJumpTheBid(root);
        bindWatchArtist(root, lotDetail);
        bindBuyNow(root, lotDetail);

        if (skipNextReload && imagePagerAdapter != null) {
            skipNextReload = false;
            return;
        }

        bindImages(root, lotDetail.getImages());

        // lot number
        final TextView lotNumberText = (TextView) root.findViewById(R.id.lblLotNumber);

        if (DefaultBuildRules.getInstance().hideLotNumberAndBidButtonsWhenBiddingIsDisabled() &&
                !lotDetail.isBiddingEnabled()) {
            lotNumberText.setVisibility(View.GONE);
        } else {
            final String lotNumber = lotDetail.getLotIdentity();

            if (lotNumber != null) {
                String lotNumberString = BrandingController.transformToHybridText(
                        getString(R.string.lot_number, lotNumber));
                if (lotNumberText != null) {
                    if (!isEmbedded) {
                        lotNumberText.setText(lotNumberString);
                    } else {
                        lotNumberText.setVisibility(View.GONE);
                    }
                } else {
                    final Toolbar actionBar = getSupportActionBar();

                    actionBar.setSubtitle(lotNumberString);
                }
            }
        }

        // medium
        TextView mediumHeader = (TextView) root.findViewById(R.id.lblMediumHeader);
        TextView medium = (TextView) root.findViewById(R.id.lblMedium);

        String mediumString = lotDetail.getMedium();

        if (mediumString != null && !TextUtils.isEmpty(mediumString)) {
            medium.setVisibility(View.VISIBLE);

            Utils.setTextViewHTMLLinks(requireActivity(), medium, mediumString);

            if (mediumHeader != null) {
                mediumHeader.setVisibility(View.VISIBLE);
            }
        } else {
            medium.setVisibility(View.GONE);

            if (mediumHeader != null) {
                mediumHeader.setVisibility(View.GONE);
            }
        }

        /* Show or hide the document repository UI */
        include = root.findViewById(R.id.includeDocumentView);
        documentView = (DocumentView) root.findViewById(R.id.documentView);
        openDocs = (TextView) root
                .findViewById(R.id.btnOpen);

        repository = lotDetail.getDocumentRepository();

        if (openDocs != null && include != null && documentView != null
                && DefaultBuildRules.getInstance().isFeatureDocumentRepository()) {
            include.setVisibility((repository != null)
                    && !(DefaultBuildRules.getInstance().isPhillipsBrand()) ? View.VISIBLE
                    : View.GONE);
            documentView.setVisibility(View.GONE);
            openDocs.setOnClickListener(this);
        } else {
            if (include != null) {
                include.setVisibility(View.GONE);
            }

            if (documentView != null) {
                documentView.setVisibility((repository != null) ? View.VISIBLE : View.GONE);
                documentView.setDocumentList(repository);
                documentView.setOnViewAllClickListener(
                        new androidx.profileinstaller.e_2(1, this, lotDetail));
                documentView.setOnDocumentSelectedListener(new androidx.core.util.i_2(5, this));
            }
        }

        // youtube videos
        bindYoutubeVideos();
        fadeInRoot();

        final String errata = lotDetail.getChangelog();

        if (errata != null && !TextUtils.isEmpty(errata)) {
            final TextView errataText;

            errataText = (TextView) root.findViewById(R.id.lblErrata);
            Utils.setTextViewHTMLLinks(requireActivity(), errataText, errata);
        } else {
            root.findViewById(R.id.containerErrata).setVisibility(View.GONE);
        }

        final View disclaimer = root.findViewById(R.id.lblDisclaimer);

        if (disclaimer != null) {
            if (DefaultBuildRules.getInstance().isImageDisclaimerVisible()) {
                disclaimer.setVisibility(View.VISIBLE);
            } else {
                disclaimer.setVisibility(View.GONE);
            }
        }

        view360Card = root.findViewById(R.id.cv_360_view);

        if (view360Card != null && DefaultBuildRules.getInstance().isEnabledSpincar()) {
            if (lotDetails != null && !TextUtils.isEmpty(lotDetails.getSpincarURL())) {
                view360Card.setOnClickListener(this);
                view360Card.setVisibility(View.VISIBLE);
            }
        }

        if (DefaultBuildRules.getInstance().isUsingTitleStripAboveTheVideo() && isReadOnly) {
            title.setVisibility(View.GONE);
            lotNumberText.setVisibility(View.GONE);

            TextView estimatePrice = (TextView) root.findViewById(R.id.lblOriginalEstimate);
            estimatePrice.setVisibility(View.GONE);
        }

        View prebiddingDateContainer = root.findViewById(R.id.prebiddingDateContainer);
        TextView currentAuctionStartDate = (TextView) root.findViewById(R.id.lblLiveAuctionDate);
        TextView prebiddingAuctionStartDate = (TextView) root.findViewById(R.id.lblPreBiddingDate);

        final AuctionSummaryEntry auctionSummary = lotDetail.getAuction();
        if (auctionSummary.isTimedThenLiveAuction() && prebiddingDateContainer != null
                && DefaultBuildRules.getInstance().isStacksBrand()) {
            prebiddingDateContainer.setVisibility(View.VISIBLE);
            currentAuctionStartDate.setText(String.format(
                    getString(R.string.live_auction_begins_at),
                    DateUtils.convertDateAndTimeToFullString(auctionSummary.getLiveAuctionStartTime())
                            .replace('-', '\u0000')));
            prebiddingAuctionStartDate.setText(String.format(
                    getString(R.string.prebidding_begins_at),
                    DateUtils.convertDateAndTimeToFullString(auctionSummary.getStartTime())
                            .replace('-', '\u0000')));
        } else {
            if (prebiddingDateContainer != null) {
                prebiddingDateContainer.setVisibility(View.GONE);
            }
        }

        bindReserveMet(lotDetail);
        Toolbar supportActionBar = getSupportActionBar();
        String currentTitle = supportActionBar.getTitle().toString();

        if (DefaultBuildRules.getInstance().hasPremiumLayout() &&
                (TextUtils.equals(currentTitle, getString(R.string.live_auction)) ||
                        TextUtils.equals(currentTitle,
                                getString(R.string.activity_title_auction_lot_review))
                        || (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()
                        && getContext() instanceof ItemReviewSinglePaneActivity))
                && !isEmbedded) {
            getActivity().setTitle(BrandingController.transformToHybridText(
                    getString(R.string.bid_lots_number, lotDetail.getLotIdentity())));
        }

        checkOutbid(lotDetail);
    }

    @Override
    public void unwatchLot() {
        if (lotDetails != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            AuctionLotDetailEntry lotDetail = lotDetails;

            // only one watch request is sent at a time
            if (!lotController.watchRequestPending) {
                lotController.watchRequestPending = true;
                lotController.jobManager.addJobInBackground(new WatchLotJob(false, lotDetail, -1));
            }
            if (reviewListener != null) {
                reviewListener.onWatchLot(lotDetails, false);
            }

            lotDetails.setItemIsWatched(false);
        }
    }

    @Override
    public void watchLot() {
        if (lotDetails != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            AuctionLotDetailEntry lotDetail = lotDetails;

            if (!lotController.watchRequestPending) {
                lotController.watchRequestPending = true;
                lotController.jobManager.addJobInBackground(new WatchLotJob(true, lotDetail, -1));
            }
            if (reviewListener != null) {
                reviewListener.onWatchLot(lotDetails, true);
            }

            lotDetails.setItemIsWatched(true);
        }
    }

    public final void checkOutbid(AuctionLotDetailEntry detail) {
        if (fromCache && detail != null && lotSummary.isUserOutbid()) {
            final TimedAuctionBidEntry winningBid = detail.getTimedAuctionBid();

            if (winningBid != null) {
                RegistrationEntry registration = winningBid.getRegistration();

                if (registration != null) {
                    ItemEntry customer = registration.getCustomer();
                    final UserController userController = getUserController();

                    if (customer != null && userController != null) {
                        final ItemEntry user = userController.customerDetailRecord;
                        if (user != null) {
                            final String userId = user.getId();
                            final String bidderId = customer.getId();

                            if (!TextUtils.isEmpty(bidderId)
                                    && !TextUtils.isEmpty(userId)
                                    && !bidderId.equals(userId)) {
                                AlertDialog.Builder builder =
                                        new AlertDialog.Builder(getContext());

                                builder.setTitle(
                                        getString(R.string.title_of_outbid_dialog));
                                builder.setMessage(getString(R.string.message_of_outbid_dialog));
                                builder.setPositiveButton(R.string.btnOK, null);
                                builder.show();
                            }
                        }
                    }
                }
            }
        }

        fromCache = false;
    }

    public final void updateBiddingRoomFooter() {
        if (biddingRoomFooterText != null && isReadOnly) {
            ConfigurationManager configurationManager = brandingController.getConfigurationManager();
            if (configurationManager.hasBiddingRoomFooterText()) {
                biddingRoomFooterText.setVisibility(View.VISIBLE);
                biddingRoomFooterText.setText(configurationManager.getBiddingRoomFooterText());
            } else {
                biddingRoomFooterText.setVisibility(View.GONE);
            }
        }
    }

    public final boolean updateAbsenteeBid() {
        if (lotDetails == null || getView() == null) {
            return false;
        }

        absenteeBidView = (AbsenteeBidView) getView()
                .findViewById(R.id.absenteeBidView);

        if (absenteeBidView != null) {
            AuctionSummaryEntry auctionSummaryEntry = lotDetails.getAuction();
            boolean multEnabled = auctionSummaryEntry.isBiddersChoiceEnabled();

            if (DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid()
                    && getUserController().choiceAbsenteeBidAllowed) {
                multEnabled = false;
            }

            AbsenteeBidView.Mode mode =
                    multEnabled ? AbsenteeBidView.Mode.DISABLE_ABSENTEE_BID
                            : DefaultBuildRules.getInstance().hasPremiumLayout()
                            ? AbsenteeBidView.Mode.PREMIUM_ABSENTEE_BID
                            : AbsenteeBidView.Mode.ABSENTEE_BID;

            absenteeBidView.setMode(mode);
        }
        boolean visibilityChanged = new AbsenteeBidViewHelper().changeVisibility(lotDetails,
                absenteeBidView);

        if (visibilityChanged) {
            absenteeBidView.setListener(this);
        }

        bindOfferButton(getView());

        return visibilityChanged;
    }

    public final void updateProxyBid() {
        if (lotDetails == null || getView() == null) {
            return;
        }

        proxyBidView = (AbsenteeBidView) getView().findViewById(R.id.proxyBidView);

        if (proxyBidView != null) {
            proxyBidView.setMode(AbsenteeBidView.Mode.PROXY_BID);
        }

        boolean visibilityChanged = new AbsenteeBidViewHelper().changeVisibility(lotDetails,
                proxyBidView);

        if (visibilityChanged) {
            proxyBidView.setListener(this);
        }
    }

    public final void bindImages(final View root, final LotImageRecord[] images) {
        ViewGroup groupView;
        int vChildOffset;
        ImageView image;
        ViewGroup.MarginLayoutParams lp;

        imagePagerAdapter = new LotImagePagerAdapter(this, images);

        imageViewPager.setAdapter(imagePagerAdapter);
        groupView = (ViewGroup) root.findViewById(R.id.containerImageIndicators);

        if (images == null) {
            return;
        }

        if (images.length <= 1) {
            groupView.setVisibility(View.GONE);

            return;
        }

        vChildOffset = images.length - groupView.getChildCount();

        while (vChildOffset > 0) {
            image = new ImageView(getActivity());
            image.setImageResource(R.drawable.icon_slider_dots);
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int padding = (int) getResources().getDimension(R.dimen.padding_1X);
            lp.setMargins(padding, padding, padding, padding);

            image.setLayoutParams(lp);
            groupView.addView(image);
            --vChildOffset;
        }

        while (vChildOffset < 0) {
            groupView.removeViewAt(0);
            ++vChildOffset;
        }

        groupView.setVisibility(View.VISIBLE);
        selectImageIndicator(0);
    }

    public final void syncBidViews() {
        BidEntry bidEntry;

        if (absenteeBidView == null || lotDetails == null) {
            return;
        }

        bidEntry = absenteeBidView.getInfoFromBids(lotDetails);

        if (proxyBidView != null) {
            proxyBidView.getInfoFromBids(lotDetails);
        }

        if (bidEntry == null) {
            lotDetails.setBidEntry(null);
            absenteeBidView.showBidEntry(lotDetails); // clear bid entry
        } else if (bidEntry.isProxyBid()) {
            absenteeBidView.setListener(null);

            if (proxyBidView != null) {
                proxyBidView.setListener(this);
                proxyBidView.showBidEntry(lotDetails);
            }
        } else {
            absenteeBidView.setListener(this);

            if (proxyBidView != null) {
                proxyBidView.setListener(null);
            }
            absenteeBidView.showBidEntry(lotDetails);
        }
    }

    public final void refreshLot() {
        final boolean needSyncBidViews;
        final ArtistSummaryEntry artist;
        boolean newIsWatchedArtist = false;

        updateAbsenteeBid();
        updateProxyBid();
        syncBidViews();

        if (DefaultBuildRules.getInstance().isUsingComments()
                && !isReadOnly
                && lotDetails != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            String lotId = lotDetails.getId();
            LogUtil.LOGD("h", "loadLotComments()");
            lotController.jobManager.addJobInBackground(new LoadLotCommentsJob(lotId, "30"));
        }

        final AuctionSummaryEntry auction = lotDetails.getAuction();

        if (auction != null) {
            isUpcoming = auction.isUpcoming();
            isActiveAuction = lotDetails.isActive();
        } else {
            isUpcoming = false;
        }

        isUpcoming = lotDetails.getAuction().isUpcoming();
        isActiveAuction = lotDetails.isActive();

        needSyncBidViews = updateAbsenteeBid();
        updateProxyBid();

        if (needSyncBidViews) {
            syncBidViews();
        }

        artist = lotDetails.getPrimaryArtist();
        newIsWatchedArtist = ((artist != null) && artist.isWatched()) ? true :
                newIsWatchedArtist;
        isWatchedArtist = newIsWatchedArtist;
        showDetail(lotDetails);

        if (reviewListener != null) {
            reviewListener.onLotDetailResponse(lotDetails);
        }
    }

    @Override
    public final void onProxyBidButtonClick() {
        if (reviewListener != null) {
            reviewListener.onPlaceProxyBidClick(lotDetails, false);
        }
    }

    @Override
    public final void onEditButtonClick(boolean proxyBid) {
        if (proxyBid) {
            if (reviewListener != null) {
                reviewListener.onPlaceProxyBidClick(lotDetails, false);
            }
        } else {
            if (reviewListener != null) {
                reviewListener.onPlaceBidClick(lotDetails, false);
            }
        }
    }

    @Override
    public final void onAddToGroupButtonClick() {
        BidEntry bidEntry = lotDetails.getBidEntry();
        if (bidEntry != null &&
                !TextUtils.isEmpty(bidEntry.getGroupId())) {
            if (reviewListener != null) {
                reviewListener.onShowGroupDetailsClick(lotDetails);
            }
        } else {
            if (reviewListener != null) {
                reviewListener.onPlaceBidClick(lotDetails, true);
            }
        }
    }

    @Override
    public final void onPlaceBidButtonClick() {
        if (isReadOnly) {
            return;
        }

        if (reviewListener != null) {
            reviewListener.onPlaceBidClick(lotDetails, false);
        }
    }

    @Override
    public final void onSubmitBidButtonClick(BidEntry bidEntry) {
        BaseApplication
                .getAppInstance()
                .getBidController()
                .placeBid(lotDetails.getAuction().getId(),
                        lotDetails.getId(), bidEntry);
    }

    public final void selectImageIndicator(int index) {
        View root;
        ViewGroup groupView;
        int vi;
        ImageView image;

        root = getView();

        if (root == null) {
            return;
        }

        groupView = (ViewGroup) root.findViewById(R.id.containerImageIndicators);

        if (groupView == null) {
            return;
        }

        vi = 0;

        while (vi < groupView.getChildCount()) {
            image = (ImageView) groupView.getChildAt(vi);

            if (vi == index) {
                image.setImageLevel(1);
            } else {
                image.setImageLevel(0);
            }

            ++vi;
        }
    }

    public void loadPage(String url) {
        LotController lotController = getLotController();
        boolean isLoading = lotController.loadingUrls.contains(url);

        if (isLoading) {
            return;
        }

        if (DefaultBuildRules.getInstance().isStacksBrand()) {
            rootView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        lotController.loadLotDetails(this.detailUrl);
    }

    public final void onEventMainThread(TimedAuctionEvent.Outbid event) {
        RTTimedBid timedBid;
        AuctionLotSummaryEntry summary;
        int sequenceNumber;

        if (lotDetails == null) {
            return;
        }

        timedBid = event.payload;

        if (!Utils.equals(lotDetails.getId(), timedBid.getAuctionLot().getId())) {
            return;
        }

        sequenceNumber = timedBid.getAuctionLot().getSequenceNumber();

        if (sequenceNumber == 0
                || sequenceNumber > lotDetails.getSequenceNumber()
                || ignoreSequenceCheck) {
            ignoreSequenceCheck = false;
            lotDetails.setTimedAuctionBid(timedBid.getBid());
            refreshBidEntry();
            lotDetails.setExtendedEndTime(timedBid.getAuctionLot().getExtendedEndTimeString());
            summary = timedBid.getAuctionLot();

            if (summary != null) {
                lotDetails.setLiveBidTimedCount(summary.getLiveBidTimedCount());
                lotDetails.setReserveMet(summary.isReserveMet());
            }

            if (sequenceNumber != 0) {
                lotDetails.setSequenceNumber(sequenceNumber);
            }

            if (reviewListener != null) {
                reviewListener.onLotDetailResponse(lotDetails);
            }

            syncBidViews();
            showDetail(lotDetails);
        }
    }

    public final synchronized void onEventMainThread(TimedAuctionEvent.Bid event) {
        final RTTimedBid timedBid;
        final AuctionLotSummaryEntry summary;
        final int sequenceNumber;

        if (lotDetails == null) {
            return;
        }

        timedBid = event.payload;

        applyExtendedEndTimes(timedBid);

        if (!Utils.equals(lotDetails.getId(),
                AuctionMessagesUtils.getAuctionLotId(timedBid))) {
            return;
        }

        sequenceNumber = timedBid.getAuctionLot().getSequenceNumber();

        if (sequenceNumber == 0
                || sequenceNumber > lotDetails.getSequenceNumber()
                || ignoreSequenceCheck) {
            ignoreSequenceCheck = false;
            summary = timedBid.getAuctionLot();
            lotDetails.setTimedAuctionBid(timedBid.getBid());
            refreshBidEntry();
            final String newExtendedEndTime =
                    summary.getExtendedEndTimeString();

            if (!TextUtils.isEmpty(newExtendedEndTime)) {
                lotDetails.setExtendedEndTime(newExtendedEndTime);
            }

            lotDetails.setLiveBidTimedCount(summary.getLiveBidTimedCount());
            lotDetails.setReserveMet(summary.isReserveMet());

            if (sequenceNumber != 0) {
                lotDetails.setSequenceNumber(summary.getSequenceNumber());
            }

            if (reviewListener != null) {
                reviewListener.onLotDetailResponse(lotDetails);
            }

            syncBidViews();
            showDetail(lotDetails);
        }
    }

    public final void applyExtendedEndTimes(RTTimedBid timedBid) {
        final List<LotTimerUpdateAuctionItems> lotTimerUpdateAuctionItems =
                timedBid.getLotTimerUpdateAuctionItems();

        final int lotCount = lotTimerUpdateAuctionItems.size();
        if (lotCount > 0) {
            for (int i = 0; i < lotCount; ++i) {
                LotTimerUpdateAuctionItems entry = lotTimerUpdateAuctionItems
                        .get(i);

                if (Utils.equals(lotDetails.getId(), entry.getId())) {
                    lotDetails.setExtendedEndTime(entry.getExtendedEndTime());
                    break;
                }
            }

            if (reviewListener != null) {
                reviewListener.onLotDetailResponse(lotDetails);
            }
        }

        final AuctionSummaryEntry auctionSummary =
                timedBid.getAuctionSummaryEntry();

        if (auctionSummary != null
                && !TextUtils
                .isEmpty(auctionSummary.getExtendedEndTimeString())
                && lotDetails.isActive()) {
            lotDetails.setExtendedEndTime(auctionSummary
                    .getExtendedEndTimeString());

            if (reviewListener != null) {
                reviewListener.onLotDetailResponse(lotDetails);
            }
        }
    }

    public final void onEventMainThread(
            final TimedAuctionEvent.AuctionEnd event) {
        if (AuctionMessagesUtils.isMessageForAuction(event,
                lotSummary.getAuction())) {
            skipNextReload = true;
            loadPage(detailUrl);
        }
    }

    public void onEventMainThread(
            final TimedAuctionEvent.AuctionLotEnd event) {

        if (lotDetails == null) {
            return;
        }

        RTAuctionLotEnd auctionLotEnd = event.payload;
        int sequenceNumber = auctionLotEnd.getSequenceNumber();

        if (!Utils.equals(auctionLotEnd.getRowId(), lotDetails.getId())) {
            return;
        }

        if (sequenceNumber > lotDetails.getSequenceNumber()
                || sequenceNumber == 0) {
            skipNextReload = true;
            lotDetails.setStatus(auctionLotEnd.getStatus());
            lotDetails.setWinning_bid_id(auctionLotEnd
                    .getWinningBidId());
            lotDetails
                    .setTimedAuctionBid(auctionLotEnd.getWinningBid());
            lotDetails.setSoldPrice(auctionLotEnd.getSoldPrice());
            lotDetails.setExtendedEndTime(auctionLotEnd
                    .getExtendedEndTime());
            lotDetails.setBuyersPremiumAmount(auctionLotEnd.getBuyersPremiumAmount());
            if (sequenceNumber != 0) {
                lotDetails
                        .setSequenceNumber(auctionLotEnd.getSequenceNumber());
            }

            refreshBidEntry();
            refreshLot();
        }
    }

    public final void onEventMainThread(
            final TimedAuctionEvent.AuctionElbeTiaEndMessage event) {

        AppLog.log("Event: " + event);
        if (lotDetails == null) {
            return;
        }

        RTAuctionElbeTiaEndMessage endMessage = event.payload;
        List<AuctionGroupLotsItem> auctionLots = endMessage.getAuctionLots();

        if (auctionLots.size() > 0) {
            for (AuctionGroupLotsItem entryItem : auctionLots) {

                if (Utils.equals(entryItem.getId(), lotDetails.getId())) {
                    if (entryItem.getSequenceNumber() > lotDetails
                            .getSequenceNumber() || entryItem.getSequenceNumber() == 0) {
                        skipNextReload = true;
                        lotDetails.setSoldPrice(entryItem
                                .getSoldPrice());
                        lotDetails.setWinning_bid_id(entryItem
                                .getWinningBidId());
                        lotDetails.setTimedAuctionBid(entryItem
                                .getTimedAuctionBidEntry());
                        lotDetails.setStatus(entryItem.getStatus());
                        lotDetails.setExtendedEndTime(entryItem
                                .getExtendedEndTime());

                        if (entryItem.getSequenceNumber() != 0) {
                            lotDetails.setSequenceNumber(entryItem
                                    .getSequenceNumber());
                        }

                        refreshBidEntry();
                        refreshLot();
                    }
                    break;
                }
            }
        }
    }

    public final void onEventMainThread(
            final TimedAuctionEvent.AuctionElbeTiaExtendedEndTime event) {

        if (AuctionMessagesUtils.isMessageForAuction(event,
                lotSummary.getAuction())) {
            loadPage(detailUrl);
        }
    }

    public final void onEventMainThread(
            final TimedAuctionEvent.AuctionParticularLotExtendedEndTime event) {

        if (lotDetails == null) {
            return;
        }

        if (event.payload != null) {
            if (!(getBaseActivity() instanceof ItemReviewSinglePaneActivity)) {
                return;
            }

            ItemReviewSinglePaneActivity baseActivity =
                    (ItemReviewSinglePaneActivity) getBaseActivity();
            RTAuctionParticularLotExtendedEndTime extendedEndTimeSocket =
                    event.payload;
            List<RTAuctionParticularLotExtendedEndTime.AuctionLot> auctionLots =
                    extendedEndTimeSocket.getAuctionLots();

            for (RTAuctionParticularLotExtendedEndTime.AuctionLot auctionLot : auctionLots) {
                int sequenceNumber = auctionLot.getSequenceNumber();

                if (Utils.equals(lotDetails.getId(), auctionLot
                        .getRowId())
                        && (sequenceNumber > lotDetails
                        .getSequenceNumber() || sequenceNumber == 0)) {
                    if (sequenceNumber != 0) {
                        lotDetails.setSequenceNumber(auctionLot
                                .getSequenceNumber());
                    }

                    lotDetails.setExtendedEndTime(auctionLot
                            .getExtendedEndTime());

                    break;
                }
            }

            if (lotDetails.getAuction().isTimedAuction()) {
                if (lotDetails.hasExtendedTime()
                        && lotDetails.isAuctionLotInProgress()
                        && lotDetails.getTimeLeftInMillis() > 0) {
                    baseActivity
                            .startCountdown(lotDetails
                                    .getExtendedTimeLeftInMillis());
                } else
                    baseActivity
                            .startCountdown(lotDetails
                                    .getAuctionTimeLeftInMillis());
            }
        }
    }

    @Override
    public boolean isBiddingLive() {
        return getArguments() != null && getArguments().getBoolean(biddingLiveKey);
    }

    @Override
    public void showSummary(AuctionLotSummaryEntry auctionLotSummaryEntry, boolean isPast) {
        setLotSummary(auctionLotSummaryEntry, false);
        isUpcoming = !isPast && isUpcoming;
    }

    @Override
    public void loadDetailUrl(String url) {
        loadDetailUrl(url, false);
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Forgets the shown lot, so the next summary or detail URL is loaded afresh.
     */
    @Override
    public void clearDetail() {
        lotDetails = null;
        detailUrl = null;
    }

    public void onEventMainThread(final LotWrapper lotWrapper) {
        if (detailUrl == null) {
            detailUrl = lotWrapper.getLot().getDetailUrl();
        }

        if (detailUrl != null
                && !detailUrl.equals(lotWrapper.getLot().getDetailUrl())) {
            return;
        }

        lotDetails = lotWrapper.getLot();
        showDetail(lotDetails);
    }

}

/*
 * Fills the premium auction info screen from an auction summary and reacts to its buttons.
 * bindAuctionDetails writes the title, dates, location, image and text sections, chooses between
 * the calendar and registration buttons, and sets the date and live-now badges.
 * bindRegistrationStatus shows the status text, contact buttons and terms link for one
 * registration state. onCreateView inflates the data-bound layout and restores the auction field
 * from saved state or arguments; the badge code in bindAuctionDetails reads that field, so
 * onCreateView must run first. onClick sends the host activity to live bidding or to the lots
 * page, then passes the click to the superclass.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoPremiumBinding;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionImageRecord;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implementation of the classic auction info fragment for premium brands using Data Binding.
 */
public class ClassicAuctionInfoFragmentPremiumImpl extends AuctionSummaryInfoFragment {

    @Override
    public final void bindAuctionDetails(final View parentView, final AuctionSummaryEntry aAuction) {
        // A null auction or a null view leaves everything untouched; otherwise the parent is made
        // visible before its children are filled.
        if (aAuction != null && parentView != null) {
            parentView.setVisibility(View.VISIBLE);

            // Only a full AuctionDetailEntry supplies the image, location description and full
            // description; a plain summary falls back to its truncated description and skips the
            // Details block below.
            AuctionDetailEntry details = null;
            if (aAuction instanceof AuctionDetailEntry) {
                details = (AuctionDetailEntry) aAuction;
            }

            final TextView lblTitle = (TextView) parentView.findViewById(R.id.lblTitle);
            lblTitle.setText(aAuction.getTitle());
            final TextView lblEventDate = (TextView) parentView.findViewById(R.id.lblEventDate);
            String eventDate = DateUtils.convertDateToString(aAuction.getStartTime());
            final TextView lblEventEndDate = (TextView) parentView.findViewById(R.id.lblEventEndDate);
            String eventEndDate = DateUtils.convertDateToString(aAuction.getEndTime());
            // Exactly one of three date layouts is chosen: timed-then-live, purely timed, or any
            // other auction, which gets a single begins line.
            if (aAuction.isTimedThenLiveAuction()) {
                final Date liveStartTime = aAuction.getLiveAuctionStartTime();
                final String liveEventDate = DateUtils.convertDateToString(liveStartTime);
                final Date now = new Date();
                // The live label's tense depends on the clock: a live start one hour from now
                // picks live_auction_begins, and one an hour ago picks live_auction_began.
                final int liveStringId = liveStartTime.after(now) ? R.string.live_auction_begins : R.string.live_auction_began;

                // Before the pre-bidding phase starts, one HTML string carries both the
                // pre-bidding start and the live start; once it has started, only the live line is
                // shown, bold up to its colon. The end-date label is not set in this branch.
                if (aAuction.getStartTime().after(now)) {
                    final String timedLive = getString(R.string.text_event_date_with_pre_bidding,
                            getString(R.string.pre_bidding_begins),
                            eventDate,
                            getString(liveStringId),
                            liveEventDate);
                    lblEventDate.setText(Utils.convertHtmlString(timedLive));

                } else {
                    final String liveBegins = getString(R.string.text_event_date,
                            getString(liveStringId), liveEventDate);
                    lblEventDate.setText(Utils.makeBoldTextUpToColon(liveBegins));
                }
            } else if (aAuction.isTimedAuction()) {
                // A timed auction shows its start only while it has not started; after that the
                // start label is hidden and only the closing line remains.
                if (!aAuction.isStarted()) {
                    eventDate = getContext().getString(R.string.text_event_date,
                            getString(R.string.begins), eventDate);
                    lblEventDate.setText(Utils.makeBoldTextUpToColon(eventDate));
                } else {
                    lblEventDate.setVisibility(View.GONE);
                }
                final String closing = getContext().getString(R.string.text_event_date,
                        getString(R.string.closing), eventEndDate);
                lblEventEndDate.setText(Utils.makeBoldTextUpToColon(closing));
            } else {
                eventDate = getContext().getString(R.string.text_event_date,
                        getString(R.string.begins), eventDate);
                lblEventDate.setText(Utils.makeBoldTextUpToColon(eventDate));
            }

            final TextView lblLocation = (TextView) parentView.findViewById(R.id.lblLocation);
            final String location = aAuction.getLocationName();
            // A null location leaves the label's text as it was.
            if (location != null) {
                lblLocation.setText(location);
            }

            // These three values are computed for both entry types, but only the Details block
            // below reads them, and that block runs only for detail entries.
            final String details_description = details != null ? details.getDescription() : aAuction.getTruncatedDescription();
            final String details_viewingInformation = details != null ? details.getViewingInformation() : aAuction.getViewingInformation();
            final String details_locationDescription = details != null ? details.getLocationDescription() : null;

            if (details != null) {
                // Details
                NetworkImageView imgFeature = (NetworkImageView) parentView.findViewById(R.id.imgFeature);
                ArrayList<AuctionImageRecord> images = details.getImages();
                // Only the first image is loaded, from its detail URL; a null or empty list leaves
                // the feature image untouched.
                if (images != null && images.size() > 0) {
                    // The branding background colour is set behind the image only when both build
                    // rules hold, while the scale type below depends on the cropping flag alone,
                    // with CENTER_CROP passed as the fallback.
                    if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() &&
                            DefaultBuildRules.getInstance().isNucoBrand()) {
                        imgFeature.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor());
                    }

                    imgFeature.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
                    Glide.with(getContext()).load(images.get(0).getDetailUrl()).into(imgFeature);
                }
                // Location Description
                final TextView lblLocationDescriptionHeader = (TextView) parentView.findViewById(R.id.lblLocationDescriptionHeader);
                final TextView lblLocationDescription = (TextView) parentView.findViewById(R.id.lblLocationDescription);
                // A null, empty or whitespace-only text, or a missing content view, hides the
                // header; the content view itself is not hidden here.
                if (details_locationDescription == null || details_locationDescription.trim().length() <= 0 || lblLocationDescription == null) {
                    lblLocationDescriptionHeader.setVisibility(View.GONE);
                } else {
                    Utils.setTextViewHTMLLinks(requireActivity(), lblLocationDescription, details_locationDescription);
                }
                // Viewing Info
                final TextView lblViewingInfoHeader = (TextView) parentView.findViewById(R.id.lblViewingInfoHeader);
                final TextView lblViewingInfoContent = (TextView) parentView.findViewById(R.id.lblViewingInfo);
                if (details_viewingInformation == null || details_viewingInformation.trim().length() <= 0 || lblViewingInfoContent == null) {
                    lblViewingInfoHeader.setVisibility(View.GONE);
                } else {
                    Utils.setTextViewHTMLLinks(requireActivity(), lblViewingInfoContent, details_viewingInformation);
                }
                // Description
                final TextView lblDescriptionHeader = (TextView) parentView.findViewById(R.id.lblDescriptionHeader);
                final TextView lblDescriptionContent = (TextView) parentView.findViewById(R.id.lblDescription);
                // Unlike the two sections above, a missing description hides nothing, so the
                // header stays as laid out.
                if (lblDescriptionHeader != null && lblDescriptionContent != null && details_description != null) {
                    Utils.setTextViewHTMLLinks(requireActivity(), lblDescriptionContent, details_description);
                }
            }

            final boolean liveSalesEnabled = DefaultBuildRules.getInstance().isLiveSalesEnabled();
            final Button btnAddToCalendar = (Button) parentView.findViewById(R.id.btnAddToCalendar);
            final Button btnRegisterToBid = (Button) parentView.findViewById(R.id.btnRegisterToBid);

            final Button buttonViewAllLots = (Button) parentView.findViewById(R.id.btnViewLots);
            buttonViewAllLots.setOnClickListener(this);

            // With live sales on, the calendar button is hidden and the registration state drives
            // the buttons; otherwise the register button is hidden and the calendar button routes
            // its clicks to this fragment.
            if (liveSalesEnabled) {
                btnAddToCalendar.setVisibility(View.GONE);
                updateRegistrationState(parentView);
            } else {
                btnRegisterToBid.setVisibility(View.GONE);
                btnAddToCalendar.setVisibility(View.VISIBLE);
                btnAddToCalendar.setOnClickListener(this);
            }

            updateRegisterButton(parentView);

            final TextView lblAuctionType = (TextView) parentView.findViewById(R.id.lblAuctionType);
            final ImageView imgAuctionType = (ImageView) parentView.findViewById(R.id.imgAuctionType);

            // The timed flag alone picks between the timed and live label text and icon.
            lblAuctionType.setText(Utils.toSentenceCase(getString(aAuction.isTimedAuction() ? R.string.auction_type_timed : R.string.auction_type_live)));
            imgAuctionType.setImageResource(aAuction.isTimedAuction() ? R.drawable.timed_white : R.drawable.live_white);

            // Badge
            final View badgeView = parentView.findViewById(R.id.timed_auction_badge);
            // Reads the auction field restored in onCreateView, not the aAuction parameter. The
            // live-now badge shows only for a non-timed auction that has a realtime server URL.
            boolean showLiveNowBadge = auction.getRealtimeServerUrl() != null;
            if(auction.isTimedAuction()) {
                showLiveNowBadge = false;
            }
            setLiveNowBadge(parentView, showLiveNowBadge);
            if (badgeView != null) {
                final View badgeDateFrom = badgeView.findViewById(R.id.badgeDateFrom);
                final View badgeDateTo = badgeView.findViewById(R.id.badgeDateTo);
                final View badgeDivider = badgeView.findViewById(R.id.badgeDivider);
                // Both end-date views are reset to visible before the same-day check, so a GONE
                // left by an earlier bind does not persist when the auction now spans several
                // days.
                badgeDateTo.setVisibility(View.VISIBLE);
                badgeDivider.setVisibility(View.VISIBLE);
                if (auction.isTheSameDay()) {
                    badgeDateTo.setVisibility(View.GONE);
                    badgeDivider.setVisibility(View.GONE);
                }

                // A timed auction always shows the badge with a start date and an end date offset
                // by the duration; the same-day hiding above still applies to its end view.
                if (auction.isTimedAuction()) {
                    badgeView.setVisibility(View.VISIBLE);
                    bindDateBadge(auction, badgeDateFrom, 0);
                    bindDateBadge(auction, badgeDateTo, auction.getDurationInMillis());
                } else {
                    // For non-timed auctions, the date badge and the live-now badge are never
                    // shown together. A duration of 0 means there is no end date, so the end view
                    // and its divider are hidden.
                    badgeView.setVisibility(showLiveNowBadge ? View.GONE : View.VISIBLE);

                    bindDateBadge(auction, badgeDateFrom, 0);
                    if (auction.getDurationInMillis() == 0) {
                        badgeDateTo.setVisibility(View.GONE);
                        badgeDivider.setVisibility(View.GONE);
                    } else {
                        bindDateBadge(auction, badgeDateTo, auction.getDurationInMillis());
                    }
                }
            }

            // This build rule overrides every visibility chosen above. It is skipped when
            // badgeView was not found.
            if (badgeView != null && !DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void bindRegistrationStatus(View parentView, RegistrationEntry.PendingRegistrationState pendingRegistrationState, RegistrationEntry entry) {
        final View pendingRegistrationStateView = parentView.findViewById(R.id.pendingRegistrationView);

        final boolean useUnifiedRegistration = DefaultBuildRules.getInstance().useUnifiedRegistration();
        // The pending view is shown unless unified registration is on; the NONE case below hides
        // it again regardless.
        pendingRegistrationStateView.setVisibility(useUnifiedRegistration ? View.GONE : View.VISIBLE);

        // Every action view is hidden first, and the switch re-shows only those the given state
        // needs, so each call fully replaces the buttons from a previous state.
        final Button btnRegisterToBid = (Button) parentView.findViewById(R.id.btnRegisterToBid);
        btnRegisterToBid.setVisibility(View.GONE);

        final View btnCallHelp = parentView.findViewById(R.id.btnContactUs);
        btnCallHelp.setVisibility(View.GONE);

        final View btnEmailHelp = parentView.findViewById(R.id.btnContactUsEmail);
        btnEmailHelp.setVisibility(View.GONE);

        final View layoutTermsApprovedState = parentView.findViewById(R.id.layoutTermsApprovedState);
        layoutTermsApprovedState.setVisibility(View.GONE);

        final TextView lblTermsApprovedState = (TextView) parentView.findViewById(R.id.lblTermsApprovedState);
        final ImageView imgStateMessate = (ImageView) parentView.findViewById(R.id.imgStatusMessage);

        String statusMessage = "";
        String detailsMessage = "";

        final String registered = getString(R.string.registered);
        final String notRegistered = getString(R.string.not_registered);
        final String pending = getString(R.string.pending);
        final String declined = getString(R.string.declined);

        // A state with no case here leaves both the status and details messages empty.
        switch (pendingRegistrationState) {
            case APPROVED:
                final String paddle = entry.getPaddle();
                // The formatted paddle details are not used; no details message is shown
                String.format(getString(R.string.registration_approved_details), paddle);
                // The empty second argument makes the status the registered text followed by a
                // single space.
                statusMessage = String.format("%s %s", registered, "");
                final String registrationApprovedInformation = getString(R.string.registration_approved_information);
                final String termsAndConditions = getString(R.string.terms_and_conditions);

                layoutTermsApprovedState.setVisibility(View.VISIBLE);
                final String termsApprovedState = String.format("%s %s", registrationApprovedInformation, termsAndConditions);
                SpannableStringBuilder termsApprovedStateBuilder = new SpannableStringBuilder(termsApprovedState);

                // The span starts one character past the information text to skip the space added
                // by the format above. With a 20-character information text and a 10-character
                // terms text, the span covers positions 21 up to 31, exactly the terms text.
                final int startPos = registrationApprovedInformation.length() + 1;
                final int endPos = startPos + termsAndConditions.length();
                TermsLinkSpan linkSpan = new TermsLinkSpan(this);
                termsApprovedStateBuilder.setSpan(linkSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                lblTermsApprovedState.setText(termsApprovedStateBuilder);
                // Besides the span on the terms text, a click anywhere on the label also goes to
                // an ImageViewFactory built on this fragment.
                lblTermsApprovedState.setOnClickListener(new ImageViewFactory(this));
                break;

            case PENDING:
                statusMessage = pending;
                detailsMessage = getString(R.string.registration_pending_details);
                imgStateMessate.setImageResource(R.drawable.pending);
                break;

            case DECLINED:
                statusMessage = declined;
                detailsMessage = getString(R.string.registration_declined_details);
                final String contactEmailAddress = DefaultBuildRules.getInstance().getContactEmailAddress();

                // Each contact button appears only when its build-rule value is non-null, and it
                // then routes its click to this fragment.
                if (DefaultBuildRules.getInstance().getContactPhoneNumber() != null) {
                    btnCallHelp.setVisibility(View.VISIBLE);
                    btnCallHelp.setOnClickListener(this);
                }

                if (contactEmailAddress != null) {
                    btnEmailHelp.setVisibility(View.VISIBLE);
                    btnEmailHelp.setOnClickListener(this);
                }
                break;

            case NONE:
                pendingRegistrationStateView.setVisibility(View.GONE);
                statusMessage = notRegistered;

                // Only this state offers the register button, and it also hides the pending view
                // even when unified registration is off.
                btnRegisterToBid.setVisibility(View.VISIBLE);
                btnRegisterToBid.setOnClickListener(this);
                break;
        }

        updateRegisterButton(parentView);
        final TextView lblStatusMessage = (TextView) parentView.findViewById(R.id.lblStatusMessage);
        // The status text is parsed as HTML, and its colour is set to black for every state.
        lblStatusMessage.setText(Utils.getStringFromHtml(statusMessage));
        lblStatusMessage.setTextColor(getResources().getColor(R.color.black));

        final TextView lblDetailsMessage = (TextView) parentView.findViewById(R.id.lblDetailsMessage);
        Utils.setTextViewHTMLLinks(requireActivity(), lblDetailsMessage, detailsMessage);
        // APPROVED and NONE leave the details message empty, which hides this label.
        lblDetailsMessage.setVisibility(detailsMessage.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onClick(final View aView) {
        switch (aView.getId()) {
            case R.id.btnBidLive:
                if (listener != null) {
                    // The listener is cast to AuctionLotsActivity, so any other listener type
                    // throws ClassCastException here. Joining live also forces the live-now badge
                    // on.
                    AuctionLotsActivity activity = (AuctionLotsActivity) listener;
                    activity.joinNowIfPossible();
                    activity.updateLiveNowBadge(true);
                }
                break;
            case R.id.btnViewLots:
                if (listener != null) {
                    AuctionLotsActivity activity = (AuctionLotsActivity) listener;
                    // Both the presenter and its pager are checked, so a click while either is
                    // missing does nothing.
                    if (activity.presenter != null && activity.presenter.getViewPager() != null) {
                        // Switch to the lots page
                        activity.presenter.getViewPager().setCurrentItem(1, true);
                    }
                }
                break;
        }

        // Every click, including the two handled above, also reaches the superclass.
        super.onClick(aView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created unattached, and the returned root is handed back for the
        // framework to attach.
        FragmentClassicAuctionInfoPremiumBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classic_auction_info_premium, container, false, null);

        // brandingController comes from the superclass and must be set before this runs.
        binding.setColorManager(brandingController.getColorManager());

        // Saved state takes precedence over arguments; with neither, the auction field keeps its
        // earlier value, which the badge code in bindAuctionDetails then reads.
        if (savedInstanceState != null) {
            auction = savedInstanceState.getParcelable(ClassicAuctionInfoFragment.ARG_AUCTION);
        } else if (getArguments() != null) {
            auction = getArguments().getParcelable(ClassicAuctionInfoFragment.ARG_AUCTION);
        }

        return binding.getRoot();
    }
}

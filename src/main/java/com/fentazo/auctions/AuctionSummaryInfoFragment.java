package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoBinding;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionImageRecord;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CalendarUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.Glide;

import app.broadcast.AuctionController;
import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class AuctionSummaryInfoFragment extends ClassicAuctionInfoFragment implements View.OnClickListener, NetworkImageView.Listener {

    // host activity, set while attached
    public AuctionInfoListener mListener;

    public AuctionSummaryEntry mAuction;
    public LinearLayout mExpandableInfoLayout;
    public TextView mExpandableHeader;

    public static final int DEFAULT_REQUEST_CODE = 0;
    public boolean isDescriptionHidden = false;
    public boolean isViewingInfoHidden = false;
    public boolean isRegistered;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof AuctionInfoListener) {
            mListener = (AuctionInfoListener) activity;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddToCalendar:
                CalendarUtils.launchCalendarEvent(getActivity(), mAuction.getStartTime(), mAuction.getDurationInMillis(),
                        mAuction.getTitle(), mAuction.getTruncatedDescription());
                AnalyticsUtils.getInstance().trackAddToCalendarClickEvent(mAuction.getId());
                break;

            case R.id.btnContactUs:
                if (mListener != null) {
                    Context context = (AuctionLotsActivity) mListener;
                    context.startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber())));
                }
                break;

            case R.id.btnContactUsEmail:
                if (mListener != null) {
                    Context context = (AuctionLotsActivity) mListener;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_title)));
                }
                break;

            case R.id.btnRegisterToBid:
                if (mListener != null) {
                    ((AuctionLotsActivity) mListener).startRegistration();
                }
                break;

            default:

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE,
                 R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassicAuctionInfoBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_classic_auction_info, container, false, null);
        binding.setColorManager(brandingController.getColorManager());

        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            mAuction = savedInstanceState.getParcelable(ARG_AUCTION);
        }

        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        mListener = null;
    }

    public void onEventMainThread(AuctionResponseEvent eventResponse) {

        mAuction = eventResponse.auction;

        if (!eventResponse.isDetails) {
            getBaseApplication().getAuctionController().loadDetails(mAuction.getDetailUrl());
        }

        View v = getView();
        if (v != null) {
            bindAuctionDetails(v, mAuction);
        }
    }

    @Override
    public final void onImageRequestError(NetworkImageView imageView) {
    }

    @Override
    public final void onImageRequestStarted(NetworkImageView imageView) {
    }

    @Override
    public final void onImageRequestSuccess(NetworkImageView imageView, final Drawable drawable) {
        if (imageView.getWidth() > 0) {
            scaleImageToFit(imageView, drawable);
        } else {

            ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ImageLayoutListener(this, imageView, drawable));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (mAuction != null) {
            if (!(mAuction instanceof AuctionDetailEntry)) {
                BaseApplication app = getBaseApplication();
                if (app != null) {
                    AuctionController auctionController = app.getAuctionController();
                    String id = mAuction.getId();
                    String detailUrl = mAuction.getDetailUrl();
                    // only one details request per auction id
                    HashSet<String> requestedIds = auctionController.requestedAuctionIds;
                    if (!requestedIds.contains(id)) {
                        requestedIds.add(id);
                        GetAuctionJob job = new GetAuctionJob(id, detailUrl);
                        auctionController.jobManager.addJobInBackground(job);
                    }
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(ARG_AUCTION, mAuction);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setVisibility(View.GONE);
        bindAuctionDetails(view, mAuction);
    }

    @Override
    public final void refresh() {
        BaseApplication app = getBaseApplication();
        if (app != null) {
            AuctionController auctionController = app.getAuctionController();
            String id = mAuction.getId();
            String detailUrl = mAuction.getDetailUrl();
            // only one details request per auction id
            HashSet<String> requestedIds = auctionController.requestedAuctionIds;
            if (!requestedIds.contains(id)) {
                requestedIds.add(id);
                GetAuctionJob job = new GetAuctionJob(id, detailUrl);
                auctionController.jobManager.addJobInBackground(job);
            }
        }
    }


    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    public static void bindDateBadge(final AuctionSummaryEntry auction, final View container, long timeOffset) {
        final TextView tvDateDayOfWeek = (TextView) container.findViewById(R.id.lblDateDayOfWeek);
        final TextView tvDateDayOfMonth = (TextView) container.findViewById(R.id.lblDateDayOfMonth);
        final TextView tvMonth = (TextView) container.findViewById(R.id.lblMonth);

        Date startDate = auction.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate.getTime() + timeOffset);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();

        tvDateDayOfWeek.setText(dayOfWeek);
        tvMonth.setText(month);
        tvDateDayOfMonth.setText(String.valueOf(dayOfMonth));
    }

    public final void scaleImageToFit(NetworkImageView imageView, Drawable drawable) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels;

        float ratio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
        int newHeight = Math.min(maxHeight, (int) (imageView.getWidth() * ratio));

        Matrix matrix = imageView.getImageMatrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                             new RectF(0, 0, imageView.getWidth(), newHeight), Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(matrix);
        imageView.getLayoutParams().height = newHeight;
    }

    public final void setLiveNowBadge(View view, boolean afterStarted) {
        View liveNowView = view.findViewById(R.id.live_now_badge);
        if (liveNowView != null) {
            final boolean empty = TextUtils.isEmpty(getResources().getString(R.string.label_live));
            if (empty) {
                TextView tvLiveNowTop = (TextView) liveNowView.findViewById(R.id.tv_live_now_top);
                tvLiveNowTop.setVisibility(View.GONE);
            }
            final boolean empty1 = TextUtils.isEmpty(getResources().getString(R.string.label_now));
            if (empty1) {
                TextView tvLiveNowBottom = (TextView) liveNowView.findViewById(R.id.tv_live_now_bottom);
                tvLiveNowBottom.setVisibility(View.GONE);
            }
            if (afterStarted) {
                liveNowView.setVisibility(View.VISIBLE);
            } else {
                liveNowView.setVisibility(View.GONE);
            }
            liveNowView.setOnClickListener(this);
        }
    }


    public final void updateRegisterButton(View view) {
        Button btnRegister = (Button) view.findViewById(R.id.btnRegisterToBid);
        final boolean bUnifiedRegistration = DefaultBuildRules.getInstance().useUnifiedRegistration();
        final boolean registeredForAuction = getUserController().isRegisteredForAuction(mAuction.getId());
        final boolean enabled = !bUnifiedRegistration && !registeredForAuction && DefaultBuildRules.getInstance().isRegisterToBidEnabled();
        btnRegister.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void updateRegistrationState(View view) {
        UserController userController = BaseApplication.getAppInstance().getUserController();

        if (userController.registrations != null) {
            RegistrationEntry e = userController.getRegistrationEntry(mAuction.getId());

            RegistrationEntry.PendingRegistrationState state =
                    RegistrationEntry.PendingRegistrationState.NONE;
            if (e != null) {
                state = e.getPendingRegistrationState();
            }
            bindRegistrationStatus(view, state, e);
        } else {
            bindRegistrationStatus(view, RegistrationEntry.PendingRegistrationState.NONE, null);
        }
    }

    public void bindAuctionDetails(View view, AuctionSummaryEntry auction) {
        if ((auction != null) && (view != null)) {
            view.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        AuctionDetailEntry details = null;
        if (auction instanceof AuctionDetailEntry) {
            details = (AuctionDetailEntry) auction;
        }

        TextView tv = (TextView) view.findViewById(R.id.lblTitle);
        tv.setText(auction.getTitle());

        tv = (TextView) view.findViewById(R.id.lblEventDate);
        String startTimeString = DateUtils.convertDateToString(auction.getStartTime());
        String startTimeExactString = DateUtils.convertDateToTimeString(auction.getStartTime());
        String endTimeString = DateUtils.convertDateToString(auction.getEndTime());
        String endTimeExactString = DateUtils.convertDateToTimeString(auction.getEndTime());
        if (auction.isTimedThenLiveAuction()) {
            String lotCount = getString(R.string.classic_auction_info_lot_count, auction.getLotCount());
            tv.setText(BrandingController.transformToHybridText(lotCount));
        } else if (auction.isTimedAuction()) {
            if (!auction.isStarted()) {
                String s = String.format(getString(R.string.classic_auction_info_lot_count_and_date_timed), auction.getLotCount(), startTimeString, startTimeExactString, endTimeString, endTimeExactString);
                tv.setText(BrandingController.transformToHybridText(s));
            } else {
                String s = String.format(getString(R.string.classic_auction_info_lot_count_and_end_date), auction.getLotCount(), endTimeString, endTimeExactString);
                tv.setText(BrandingController.transformToHybridText(s));
            }
        } else {
            String s = String.format(getString(R.string.classic_auction_info_lot_count_and_date), auction.getLotCount(), startTimeString, startTimeExactString, endTimeString, endTimeExactString);
            tv.setText(BrandingController.transformToHybridText(s));
        }

        if (details != null) {
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.imgFeature);
            ArrayList<AuctionImageRecord> images = details.getImages();
            if ((images != null) && (images.size() > 0)) {
                String url = images.get(0).getDetailUrl();

                LogUtil.LOGD("LOAD IMAGE", "LOAD IMAGE");
                AuctionImageTarget target = new AuctionImageTarget(imageView, url);
                if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                    imageView.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController()
                            .getColorManager().getAuctionImageBackgroundColor());
                }

                imageView.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));

                Glide.with(this).asBitmap().load(url).into(target);
            }
        }

        mExpandableInfoLayout = (LinearLayout) view.findViewById(R.id.layoutExpandableAuctionInfo);
        View buttonBelowSeparator = view.findViewById(R.id.dividerBelowBtnRegisterToBid);


        String description = (details != null) ? details.getDescription() : auction.getTruncatedDescription();
        String viewInfo = auction.getViewingInformation();
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(viewInfo)) {
            mExpandableInfoLayout.setVisibility(View.GONE);
            buttonBelowSeparator.setVisibility(View.GONE);
        } else {
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                buttonBelowSeparator.setVisibility(View.VISIBLE);
            }
            mExpandableInfoLayout.setVisibility(View.VISIBLE);
            mExpandableInfoLayout.setOnClickListener(new ClickActionListener(1, this));

            TextView lblIndicator = (TextView) view.findViewById(R.id.lblExpandableTextViewHeader);
            mExpandableHeader = lblIndicator;
            mExpandableHeader.setText(String.format(getString(R.string.classicauctioninfo_viewinginfo_header), "+"));
            TextView lblDescriptionHeader = (TextView) view.findViewById(R.id.lblDescriptionHeader);
            TextView lblDescription = (TextView) view.findViewById(R.id.lblDescription);

            if ((lblDescriptionHeader != null) && (lblDescription != null)) {
                if (!TextUtils.isEmpty(description) && (description.trim().length() > 0)) {
                    Utils.setTextViewHTMLLinks(requireActivity(), lblDescription, description);
                    isDescriptionHidden = false;
                } else {
                    lblDescriptionHeader.setVisibility(View.GONE);
                    lblDescription.setVisibility(View.GONE);

                    isDescriptionHidden = true;
                }
            }

            TextView lblViewingInfoHeader = (TextView) view.findViewById(R.id.lblViewingInfoHeader);
            TextView lblViewingInfo = (TextView) view.findViewById(R.id.lblViewingInfo);

            if (!TextUtils.isEmpty(viewInfo) && (viewInfo.trim().length() > 0)) {
                Utils.setTextViewHTMLLinks(requireActivity(), lblViewingInfo, viewInfo);
                isViewingInfoHidden = false;
            } else {
                lblViewingInfoHeader.setVisibility(View.GONE);
                lblViewingInfo.setVisibility(View.GONE);

                isViewingInfoHidden = true;
            }
        }

        boolean liveSalesEnabled = DefaultBuildRules.getInstance().isLiveSalesEnabled();

        Button btnAddToCalendar = (Button) view.findViewById(R.id.btnAddToCalendar);
        Button btnRegisterToBid = (Button) view.findViewById(R.id.btnRegisterToBid);
        if (liveSalesEnabled) {
            btnAddToCalendar.setVisibility(View.GONE);
            updateRegistrationState(view);
        } else {
            btnRegisterToBid.setVisibility(View.GONE);
            btnAddToCalendar.setVisibility(View.VISIBLE);
            btnAddToCalendar.setOnClickListener(this);
        }
        updateRegisterButton(view);

        tv = (TextView) view.findViewById(R.id.lblAuctionType);
        ImageView iv = (ImageView) view.findViewById(R.id.imgAuctionType);
        if (auction.isTimedAuction()) {
            tv.setText(getString(R.string.auction_type_timed));
            iv.setImageResource(R.drawable.timed_white);
        } else {
            tv.setText(getString(R.string.auction_type_live));
            iv.setImageResource(R.drawable.live_white);
        }

        View timedAuctionInfo = view.findViewById(R.id.timed_auction_badge);

        boolean isAfterStarted = false;
        if ((mAuction.getRealtimeServerUrl() != null) && (!mAuction.isTimedAuction())) {
            isAfterStarted = true;
        }
        setLiveNowBadge(view, isAfterStarted);

        if (timedAuctionInfo != null) {

            View lblDateFrom = timedAuctionInfo.findViewById(R.id.badgeDateFrom);
            View lblDateTo = timedAuctionInfo.findViewById(R.id.badgeDateTo);
            View dateDivider = timedAuctionInfo.findViewById(R.id.badgeDivider);

            lblDateTo.setVisibility(View.VISIBLE);
            dateDivider.setVisibility(View.VISIBLE);

            if (mAuction.isTheSameDay()) {
                lblDateTo.setVisibility(View.GONE);
                dateDivider.setVisibility(View.GONE);
            }

            if (mAuction.isTimedAuction()) {

                timedAuctionInfo.setVisibility(View.VISIBLE);
                bindDateBadge(mAuction, lblDateFrom, 0);
                bindDateBadge(mAuction, lblDateTo, mAuction.getDurationInMillis());

            } else {
                int timedAuctionInfoVisibility = View.VISIBLE;
                if (isAfterStarted) {
                    timedAuctionInfoVisibility = View.GONE;
                }

                timedAuctionInfo.setVisibility(timedAuctionInfoVisibility);
                bindDateBadge(mAuction, lblDateFrom, 0);
                if (mAuction.getDurationInMillis() == 0) {
                    lblDateTo.setVisibility(View.GONE);
                    dateDivider.setVisibility(View.GONE);

                } else {
                    bindDateBadge(mAuction, lblDateTo, mAuction.getDurationInMillis());
                }

            }

        }

        //hide banner if feature is disabled
        if (timedAuctionInfo != null && !DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
            timedAuctionInfo.setVisibility(View.GONE);
        }

        //unified prebidding display
        View prebiddingContainer = view.findViewById(R.id.prebiddingDateContainer);
        TextView lblLiveAuctionDate = (TextView) view.findViewById(R.id.lblLiveAuctionDate);
        TextView lblPreBiddingDate = (TextView) view.findViewById(R.id.lblPreBiddingDate);
        if (mAuction.isTimedThenLiveAuction() && prebiddingContainer != null) {
            prebiddingContainer.setVisibility(View.VISIBLE);
            String liveAuctionDateString = DateUtils.convertDateAndTimeToFullString(mAuction.getLiveAuctionStartTime()).replace('-', '\u0000');
            String preBiddingDateString = DateUtils.convertDateAndTimeToFullString(mAuction.getStartTime()).replace('-', '\u0000');

            lblLiveAuctionDate.setText(String.format(getString(R.string.live_auction_begins_at), liveAuctionDateString));
            lblPreBiddingDate.setText(String.format(getString(R.string.prebidding_begins_at), preBiddingDateString));
        } else {
            if (prebiddingContainer != null) {
                prebiddingContainer.setVisibility(View.GONE);
            }
        }

    }

    public void bindRegistrationStatus(View view, RegistrationEntry.PendingRegistrationState state, RegistrationEntry registrationEntry) {
        View pendingView = view.findViewById(R.id.pendingRegistrationView);

        final boolean bUnifiedRegistration = DefaultBuildRules.getInstance().useUnifiedRegistration();
        pendingView.setVisibility(bUnifiedRegistration ? View.GONE : View.VISIBLE);

        Button btnRegisterToBid = (Button) view.findViewById(R.id.btnRegisterToBid);
        btnRegisterToBid.setVisibility(View.GONE);

        View btnContactUs = view.findViewById(R.id.btnContactUs);
        btnContactUs.setVisibility(View.GONE);

        View btnContactUsEmail = view.findViewById(R.id.btnContactUsEmail);
        btnContactUsEmail.setVisibility(View.GONE);

        View termsApprovedStateLayout = view.findViewById(R.id.layoutTermsApprovedState);
        termsApprovedStateLayout.setVisibility(View.GONE);

        TextView termsApprovedState = (TextView) view.findViewById(R.id.lblTermsApprovedState);

        ImageView imgStatusMessage = (ImageView) view.findViewById(R.id.imgStatusMessage);

        String statusMessage = "";
        String detailsMessage = "";
        int statusMessageColor = R.color.white;

        switch (state) {
            case APPROVED: {
                String approvedMsg = getString(R.string.registration_approved_msg);
                String paddle = registrationEntry.getPaddle();
                String approvedDetails = getString(R.string.registration_approved_details);

                statusMessage = String.format("%s %s", approvedMsg,
                        String.format(approvedDetails, paddle));

                termsApprovedStateLayout.setVisibility(View.VISIBLE);

                String approvedInformation = getString(R.string.registration_approved_information);
                String termsString = getString(R.string.terms_and_conditions);
                SpannableStringBuilder registrationApprovedSpannable = new SpannableStringBuilder(String.format("%s %s", approvedInformation, termsString));
                registrationApprovedSpannable.setSpan(new TermsLinkSpan(this),
                        approvedInformation.length() + 1, approvedInformation.length() + 1 + termsString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                termsApprovedState.setText(registrationApprovedSpannable);
                termsApprovedState.setOnClickListener(new ImageViewFactory(this));


                imgStatusMessage.setImageResource(R.drawable.check);

                statusMessageColor = R.color.green_dark;
                break;
            }
            case DECLINED: {
                statusMessage = getString(R.string.registration_declined_msg);
                detailsMessage = getString(R.string.registration_declined_details);

                imgStatusMessage.setImageResource(R.drawable.declined);

                String emailUs = DefaultBuildRules.getInstance().getContactEmailAddress();

                if (DefaultBuildRules.getInstance().getContactPhoneNumber() != null) {
                    btnContactUs.setVisibility(View.VISIBLE);
                    btnContactUs.setOnClickListener(this);
                }

                if (emailUs != null) {
                    btnContactUsEmail.setVisibility(View.VISIBLE);
                    btnContactUsEmail.setOnClickListener(this);
                }

                statusMessageColor = R.color.red;
                break;
            }

            case PENDING:
                statusMessage = getString(R.string.registration_pending_msg);
                detailsMessage = getString(R.string.registration_pending_details);
                imgStatusMessage.setImageResource(R.drawable.pending);
                break;


            case NONE:
                statusMessage = "";

                pendingView.setVisibility(View.GONE);

                btnRegisterToBid.setVisibility(View.VISIBLE);
                btnRegisterToBid.setOnClickListener(this);
                /* FALL THROUGH */
            default:
                detailsMessage = "";
                break;
        }
        updateRegisterButton(view);
        TextView tv = (TextView) view.findViewById(R.id.lblStatusMessage);
        Utils.setTextViewHTMLLinks(requireActivity(), tv, statusMessage);
        tv.setTextColor(getResources().getColor(statusMessageColor));
        TextView details = (TextView) view.findViewById(R.id.lblDetailsMessage);
        Utils.setTextViewHTMLLinks(requireActivity(), details, detailsMessage);
        details.setVisibility(detailsMessage.isEmpty() ? View.GONE : View.VISIBLE);

    }
}

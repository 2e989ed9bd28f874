/*
 * Provides the bid-entry screen for one lot. It shows the lot's estimate, title, artist, lot
 * number and thumbnail, a field for the amount, and the chosen bidding group. The lot comes from
 * index 0 of the "parcelables" argument array. The group comes from index 1, unless the host is a
 * PlaceBidActivity, whose group is used instead. User actions go to brandedHelper, the host
 * activity cast in onAttach and cleared in onDetach, and each carries the amount from
 * getFormattedBid. onResume fills in the customer's existing bid on this lot once, then applies
 * the current group to the label.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.PlaceBidActivity;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.UserController;
import app.adapter.KeyBuilder;

public class PlaceBidDetailFragment extends PlaceBidFragment implements View.OnClickListener {
    public AuctionLotSummaryEntry lot;
    public EditText bidEditText;
    public TextView chosenGroupView;
    public TextView estimateView;
    public TextView titleView;
    public TextView authorView;
    public TextView lotNumberView;
    public ImageView lotImage;
    /**
     * Set on the first prefill so that later resumes of this instance do not overwrite what the
     * user typed.
     */
    private boolean bidPrefilled;

    @Override
    public final void handleParcelable(Parcelable parcelable) {
        group = (GroupEntry) parcelable;
        setGroup(group);
    }

    /**
     * Brings the typed amount to two decimals before validation. For example, "12.5" becomes
     * "12.50", "12.345" is cut to "12.34" without rounding, and "12" or "12." becomes "12.00".
     * Text with a second dot, such as "1.2.3", keeps only the first two parts, giving "1.20".
     */
    public String getFormattedBid() {
        String bidAmount = "0.00";
        // split takes a regular expression, so the dot is escaped. Trailing empty pieces are
        // dropped, which is why "12." yields a single part.
        String[] parts = bidEditText.getText().toString().split("\\.");
        if (parts.length > 1) {
            String subPart = parts[1];
            if (subPart.length() > 2) {
                subPart = subPart.substring(0, 2);
            } else {
                // One decimal digit needs one zero and an empty fraction such as "12." with text
                // after the dot missing needs two; two digits need none.
                int numZeros = 2 - subPart.length();
                if (numZeros > 0) {
                    for (int i = 0;i < numZeros;i++) {
                        subPart = KeyBuilder.concat(subPart, "0");
                    }
                }
            }
            parts[1] = subPart;
            bidAmount = String.format("%s.%s", parts[0], parts[1]);
        } else if (parts.length == 1) {
            // Empty input gives one empty part here, so the result is ".00".
            bidAmount = parts[0] + ".00";
        }

        // The normalised text is checked against the range 0 to 9.999999999999E10, and the result
        // of CurrencyUtils.validateAndFormatPriceString is what gets returned.
        return CurrencyUtils.validateAndFormatPriceString(bidAmount, (double) 0, 9.999999999999E10);
    }

    public void initViews(View view) {
        Button pickGroupButton = view.findViewById(R.id.view_placebid_chosengroup_button);
        pickGroupButton.setOnClickListener(this);

        Button placeBidButton = view.findViewById(R.id.view_placebid_button);
        placeBidButton.setOnClickListener(this);

        //Auction Info
        estimateView = view.findViewById(R.id.vieW_auctioninfo_estimate_textview);
        titleView = view.findViewById(R.id.view_auctioninfo_title_textview);
        authorView = view.findViewById(R.id.view_auctioninfo_author_textview);
        lotNumberView = view.findViewById(R.id.view_auctioninfo_lotnumber_textview);
        lotImage = view.findViewById(R.id.view_auctioninfo_image);

        bidEditText = view.findViewById(R.id.view_placebid_bid_edittext);
        chosenGroupView = view.findViewById(R.id.view_placebid_chosengroup_textview);

        Bundle bundle = getArguments();
        Parcelable[] parcelables = bundle.getParcelableArray("parcelables");
        // The lookups above must come first, because setLot writes to the estimate, title, author,
        // lot number and image views.
        setLot(parcelables[0]);
        // The host holds the chosen group and restores it after a rotation; the arguments hold
        // only the group that the screen opened with.
        setGroup(getActivity() instanceof PlaceBidActivity ? ((PlaceBidActivity) getActivity()).group : parcelables[1]);

        TextView groupLabelTextView = view.findViewById(R.id.view_placebid_group_textview);
        RelativeLayout groupSelectionLayoutView = view.findViewById(
                R.id.view_placebid_groupselection_layout);
        // When group bidding is off, both the group label and the selection row are hidden.
        boolean isGroupsEnabled = DefaultBuildRules.getInstance().isGroupBiddingEnabled();
        groupLabelTextView.setVisibility(isGroupsEnabled ? View.VISIBLE : View.GONE);
        groupSelectionLayoutView.setVisibility(isGroupsEnabled ? View.VISIBLE : View.GONE);
    }

    public void setGroup(Parcelable parcelable) {
        group = (GroupEntry) parcelable;
        // The group is kept even when no view exists yet, so a call made before initViews still
        // takes effect once the label is found.
        if (chosenGroupView == null) {
            return;
        }
        if (group != null && group.getName() != null) {
            chosenGroupView.setText(getString(R.string.fragment_placebid_group) + " " + group
                    .getName());
        } else {
            chosenGroupView.setText(getString(R.string.fragment_placebid_nogroup));
        }
    }

    public void setLot(Parcelable parcelable) {
        lot = (AuctionLotSummaryEntry) parcelable;
        // A null lot leaves all the lot views untouched.
        if (lot != null) {
            String estimateString = DefaultBuildRules.getInstance().getEstimateString(lot
                    .getEstimateLow(), lot.getEstimateHigh());
            estimateView.setText(estimateString);
            titleView.setText(lot.getTitle());
            authorView.setText(lot.getArtistName());
            lotNumberView.setText(lot.getLotIdentity());
            ImageLoaderWrapper.getImageLoader().load(lot.getThumbnailUrl()).into(lotImage);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A ClassCastException is caught, so attaching to an activity that lacks
            // PlaceBidListener.Outcome does not throw here.
            brandedHelper = (PlaceBidListener.Outcome) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_placebid_button:
                brandedHelper.onPlaceBid(getFormattedBid());
                return;
            case R.id.view_placebid_chosengroup_button:
                // Choosing a group hands the current amount to the host through onMessage before
                // onCancel is called.
                brandedHelper.onMessage(getFormattedBid());
                brandedHelper.onCancel();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeBidView = inflater.inflate(R.layout.fragment_placebid, container, false);
        getActivity().setTitle(getString(R.string.fragment_placebid_placebid));
        initViews(placeBidView);
        return placeBidView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        brandedHelper = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != brandedHelper) {
            // Each pause hands the typed amount to the host.
            brandedHelper.onMessage(getFormattedBid());
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserController userController = getUserController();
        // Nothing is filled in unless a customer record is loaded.
        if (userController.customerDetailRecord != null) {
            // Prefills once from an existing bid by this customer on the same lot; with several
            // matches the last one wins.
            RegistrationEntry registration = userController.getRegistrationEntry(lot.getAuction().getId());
            // The registration is looked up by the id of the lot's auction.
            if (registration != null && !bidPrefilled) {
                bidPrefilled = true;
                for (BidEntry entry : registration.getBids()) {
                    if (entry.getLotId().equals(lot.getId())) {
                        // The bid names its group by the group's name, which is sent again with
                        // the edited bid.
                        group = new GroupEntry(entry.getGroupId(), entry.getGroupId(), 1);
                        if (bidEditText != null) {
                            // The maximum bid is turned into text for the field.
                            bidEditText.setText(entry.getMaxBid(false) + "");
                        }
                    }
                }
            }
        }
        // Runs whether or not a bid was filled in, so the label shows either the prefilled group
        // or the one already held.
        handleParcelable(group);
    }
}

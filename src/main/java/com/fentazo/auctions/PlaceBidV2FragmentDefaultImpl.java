/*
 * onAttach takes the host as PlaceBidListener.Outcome, and onCreateView inflates the binding,
 * takes the lot from the arguments and wires the buttons. setupViews then binds the lot and
 * creates the amount adapter over bidList. onViewCreated starts loader LOADER_BID_LIST, whose
 * result passes through onListChanged into bidList with the first amount selected. The bid button
 * runs placeSelectedBid, which checks login and an approved registration before handing the amount
 * to the host. Progress stays on until onRefreshComplete.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fentazo.auctions.adapter.PlaceBidAmountAdapter;
import com.fentazo.auctions.databinding.FragmentPlacebidV2Binding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PlaceBidListLoader;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Default bid form: the amounts come from the auction's increment table (PlaceBidListLoader), the
 * user picks one and the host (PlaceBidListener.Outcome) sends it.
 */
public class PlaceBidV2FragmentDefaultImpl extends PlaceBidFragment
        implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Loader id within this fragment's LoaderManager; calling initLoader again with the same id
     * reuses the existing loader, for example after a rotation.
     */
    public static final int LOADER_BID_LIST = 1;

    /**
     * Null unless the host activity implements Outcome; every use checks it first.
     */
    public PlaceBidListener.Outcome mPlaceBidListener;
    public View mProgressView;
    public Button mBidButton;
    public Button chosenGroupButton;
    public TextView artistLabel;
    public TextView lotNumberLabel;
    public TextView lotTitleLabel;
    public TextView estimateLabel;
    public TextView currentBidLabel;
    public TextView buyersPremiumLabel;
    public TextView maxSpendableLabel;
    public NetworkImageView lotThumbnail;
    public LinearLayout bidLayout;
    public ListView bidListView;

    /**
     * The backing list handed to PlaceBidAmountAdapter. The field is final and is only ever
     * refilled in place, so the adapter always sees the current amounts.
     */
    public final ArrayList<String> bidList = new ArrayList<>();
    public PlaceBidAmountAdapter bidAmountAdapter;
    public BaseAdapter adapter;
    /**
     * -1 means no amount is selected; otherwise it is an index into bidList.
     */
    public int selectedBidPosition = -1;
    public boolean isJumpTheBid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlaceBidListener.Outcome) {
            mPlaceBidListener = (PlaceBidListener.Outcome) context;
            // brandedHelper receives the same host and is cleared along with it in onDetach.
            brandedHelper = mPlaceBidListener;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPlaceBidListener = null;
        brandedHelper = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPlacebidV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_placebid_v2,
                container, false, null);
        binding.setColorManager(brandingController.getColorManager());
        View view = binding.getRoot();

        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as false.
            isJumpTheBid = args.getBoolean(".isJumpTheBid");
            Parcelable[] parcels = args.getParcelableArray("parcelables");
            // A lotSummary that is already set wins over the arguments. Only the first parcelable
            // is used, and it must be an AuctionLotSummaryEntry or the cast throws.
            if (lotSummary == null && parcels != null && parcels.length > 0) {
                lotSummary = (AuctionLotSummaryEntry) parcels[0];
            }
        }

        mBidButton = binding.placebid.viewItemPlacebidButton;
        mBidButton.setText(R.string.fragment_placebid_placebid);
        mBidButton.setOnClickListener(this);
        binding.placebid.viewItemEditbidButton.setOnClickListener(this);
        // Delete bid only on a lot that the user has bid on, as the lot screen's bid box shows Edit bid.
        binding.placebid.viewItemEditbidButton.setVisibility(
                lotSummary != null && lotSummary.getAbsenteeBidLot() ? View.VISIBLE : View.GONE);
        // The bid box's proxy, edit, group and submit controls are the lot screen's; this form has
        // none of them.
        binding.placebid.viewItemPlacebidProxybutton.setVisibility(View.GONE);
        binding.placebid.viewItemPlacebidEditButton.setVisibility(View.GONE);
        binding.placebid.viewItemPlacebidGroupLayout.setVisibility(View.GONE);
        binding.placebid.viewItemPlacebidSumbitButton.setVisibility(View.GONE);
        // The bid box's text view is reused as the label for the buyer's premium.
        buyersPremiumLabel = binding.placebid.viewItemPlacebidBidTextview;
        maxSpendableLabel = binding.maxSpendable.lblMaxSpendable;
        getActivity().setTitle(getString(R.string.fragment_placebid_placebid));
        // setupViews runs last because showMaxSpendable and updateBuyersPremium read the labels
        // assigned just above.
        setupViews(view);
        return view;
    }

    /**
     * Finds the lot and amount views and fills them; subclasses with another layout override it.
     */
    public void setupViews(View view) {
        artistLabel = view.findViewById(R.id.lblArtist);
        lotNumberLabel = view.findViewById(R.id.lblLotNumber);
        lotTitleLabel = view.findViewById(R.id.lblLotTitle);
        estimateLabel = view.findViewById(R.id.lblEstimate);
        currentBidLabel = view.findViewById(R.id.lblCurrentBid);
        lotThumbnail = view.findViewById(R.id.imgLotThumbnail);
        mProgressView = view.findViewById(R.id.placebid_progress);
        bidListView = view.findViewById(R.id.placebid_amount_list);

        // Precondition: lotSummary is already set, either from the fragment or from its arguments,
        // because its auction is read here before any null check.
        bidAmountAdapter = new PlaceBidAmountAdapter(getActivity(), lotSummary.getAuction(), bidList);
        // adapter points to the same instance under the BaseAdapter type; onLoaderReset notifies
        // through it.
        adapter = bidAmountAdapter;
        bidListView.setAdapter(bidAmountAdapter);
        bidListView.setOnItemClickListener(new CountrySelectListener(0, this));
        bindLot(lotSummary);
        showMaxSpendable();
    }

    /**
     * Shows the lot: artist, number, title, estimate, the current bid and its picture.
     */
    public void bindLot(Parcelable parcelable) {
        // The parcel replaces lotSummary even when it is null; a null lot leaves the labels as
        // they were.
        lotSummary = (AuctionLotSummaryEntry) parcelable;
        if (lotSummary == null) {
            return;
        }
        // findViewById gives null for views that a layout lacks, so each label is checked before
        // it is filled.
        if (artistLabel != null) {
            artistLabel.setText(lotSummary.getArtistName());
        }
        if (lotNumberLabel != null) {
            lotNumberLabel.setText(getString(R.string.lot_number, lotSummary.getLotIdentity()));
        }
        if (lotTitleLabel != null) {
            lotTitleLabel.setText(lotSummary.getTitle());
        }
        if (estimateLabel != null) {
            String estimate = DefaultBuildRules.getInstance().getEstimateString(
                    lotSummary.getEstimateLow(), lotSummary.getEstimateHigh());
            // An empty estimate is set as it is, without the surrounding format text.
            estimateLabel.setText(estimate.isEmpty() ? estimate : getString(R.string.details_estimate_value, estimate));
        }
        if (currentBidLabel != null && lotSummary.getTimedAuctionBid() != null) {
            // The auction's percentage-bidding flag decides which form of the amount the timed bid
            // returns.
            String amount = lotSummary.getTimedAuctionBid().getAmount(lotSummary.getAuction().isPercentageBidding());
            currentBidLabel.setText(getString(R.string.bidding_room_current_bid, CurrencyUtils.formatPriceString(
                    new CurrencyValue(amount, lotSummary.getCurrencyCode()))));
        }
        if (lotThumbnail != null) {
            lotThumbnail.setImageUrl(lotSummary.getThumbnailUrl(), getImageLoader());
        }
    }

    private void showMaxSpendable() {
        if (maxSpendableLabel == null || lotSummary == null) {
            return;
        }
        RegistrationEntry registration = getUserController().getRegistrationEntry(lotSummary.getAuction().getId());
        String maxSpendable = registration != null ? registration.getMaxSpendable() : null;
        // A missing registration and a null limit both show the unlimited text.
        maxSpendableLabel.setText(maxSpendable == null ? getString(R.string.spending_limit_unlimited) : maxSpendable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layouts without an amount list (the group chooser) load no bid amounts.
        if (bidListView == null) {
            return;
        }
        // Progress shows, and the bid button stays disabled, until onLoadFinished hides the
        // progress again.
        setProgressVisible(true);
        LoaderManager.getInstance(this).initLoader(LOADER_BID_LIST, null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Without a timed bid, null is passed for both amount arguments of the loader.
        String currentBid = lotSummary.getTimedAuctionBid() != null
                ? lotSummary.getTimedAuctionBid().getAmount(lotSummary.getAuction().isPercentageBidding())
                : null;
        return new PlaceBidListLoader(requireContext(), getUserController(), lotSummary, currentBid,
                currentBid, isJumpTheBid);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        setProgressVisible(false);
        onListChanged((List) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // The list is cleared in place and the adapter is notified, so no amounts from a reset
        // loader stay on screen.
        bidList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * New bid amounts: the first one is preselected and the list is redrawn on the main thread.
     */
    public void onListChanged(List data) {
        bidList.clear();
        if (data != null) {
            for (Object amount : data) {
                // Each item is cast to String; any other element type throws a ClassCastException.
                bidList.add((String) amount);
            }
        }
        // Example: three amounts select position 0, and an empty list gives -1, which makes
        // placeSelectedBid return without bidding.
        selectedBidPosition = bidList.isEmpty() ? -1 : 0;
        // The adapter holds its own int copy of the selection, so both values must be set
        // together.
        bidAmountAdapter.selectedPosition = selectedBidPosition;
        if (selectedBidPosition >= 0 && DefaultBuildRules.getInstance().hasBuyersPremiumSupport()) {
            updateBuyersPremium(selectedBidPosition);
        }
        // run() is called directly rather than posted, so the runnable executes on the calling
        // thread.
        new PlaceBidRunnable(this, 0).run();
    }

    /**
     * The user's profile was reloaded: the form can be used again.
     */
    public void onRefreshComplete() {
        setProgressVisible(false);
        showMaxSpendable();
    }

    /**
     * Shows the buyer's premium that the auction adds to the amount at this position.
     */
    public void updateBuyersPremium(int position) {
        // Nothing changes when the label is missing, the position falls outside bidList, or the
        // auction has no default premium map.
        if (buyersPremiumLabel == null || position < 0 || position >= bidList.size()
                || lotSummary.getAuction().getDefaultBuyersPremiumAsMap() == null) {
            return;
        }
        // The premium is worked out from the amount string at that position, then formatted in the
        // lot's currency.
        String premium = lotSummary.getAuction().getPremiumBidValueFromPrice(bidList.get(position));
        buyersPremiumLabel.setText(getString(R.string.placebid_buyers_premium,
                CurrencyUtils.formatPriceString(new CurrencyValue(premium, lotSummary.getCurrencyCode()))));
    }

    /**
     * A user who is not signed in is sent to log in by the host.
     */
    public void onLoginRequested() {
        if (mPlaceBidListener != null) {
            // Login goes through the host's onRetry; with no host, nothing happens.
            mPlaceBidListener.onRetry();
        }
    }

    /**
     * Progress and the bid button are kept in opposite states, so the button cannot be pressed
     * while progress shows.
     */
    public void setProgressVisible(boolean visible) {
        if (mProgressView != null) {
            mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mBidButton != null) {
            mBidButton.setEnabled(!visible);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two buttons wired in onCreateView are handled; clicks from any other id are
        // ignored.
        if (id == R.id.view_item_placebid_button) {
            placeSelectedBid();
        } else if (id == R.id.view_item_editbid_button) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.dialog_delete_bid)
                    .setPositiveButton(R.string.btnDelete, new PlaceBidDialogClickListener(this, 2))
                    .setNegativeButton(R.string.btnCancel, null)
                    .show();
        }
    }

    /**
     * Sends the selected amount; without a login or an approved registration the user is asked to
     * log in or to check the registration again first.
     */
    public void placeSelectedBid() {
        // The checks run in a fixed order, login first, then registration, then selection, and
        // each failing check ends the attempt.
        if (!AuthController.getInstance().isRegistered()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.dialog_login_required_to_bid)
                    .setPositiveButton(R.string.btnLogin, new PlaceBidDialogClickListener(this, 0))
                    .setNegativeButton(R.string.btnCancel, null)
                    .show();
            return;
        }
        RegistrationEntry registration = getUserController().getRegistrationEntry(lotSummary.getAuction().getId());
        // A registration that exists but is not approved is treated the same as having none.
        if (registration == null || !registration.isApproved()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.dialog_refresh_registration)
                    .setPositiveButton(R.string.btnRetry, new PlaceBidDialogClickListener(this, 1))
                    .setNegativeButton(R.string.btnCancel, null)
                    .show();
            return;
        }
        // With no selection or no host, the method returns without showing a dialog.
        if (selectedBidPosition < 0 || selectedBidPosition >= bidList.size() || mPlaceBidListener == null) {
            return;
        }
        // Progress stays on after the amount is handed to the host; onRefreshComplete turns it
        // off.
        setProgressVisible(true);
        mPlaceBidListener.onPlaceBid(bidList.get(selectedBidPosition));
    }

    @Override
    public String getAnalyticsScreenName() {
        return "PlaceBidScreen";
    }
}

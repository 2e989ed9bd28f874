/*
 * Shows the lots of a group the user may choose from and sends the choice on the live-sales event
 * bus. create packs the lot wrapper and start message into arguments, and onCreateView turns them
 * into SelectableLot items handed to both the SelectLotsHelper and the list adapter. onViewCreated
 * registers for bus events until onDestroyView. Row check boxes and the select-all and
 * unselect-all buttons change each lot's selected flag, after which updateSelectionDependentUi
 * recomputes the count, the total price and the confirm button. Confirm or not-interested posts a
 * UserSelectLotsMessage; the response, finish and lot-resumed events then unlock, lock or close
 * the screen.
 */
package com.fentazo.auctions.lot_group.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.i_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.LayoutListenerDelegate;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectLotsBinding;
import com.fentazo.auctions.lot_group.ElbeTiaBaseFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsResponse;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Foreground;
import com.fentazo.auctions.util.LiveSalesMessageReceiver;
import com.fentazo.auctions.util.SelectedLotCount;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

import dorrotor.BidAndTimerViewController;
import dorrotor.LotSelectedListener;
import dorrotor.DorroTorAdapter;
import dorrotor.SelectLotsClickListener;
import dorrotor.SelectLotsHelper;
import dorrotor.SelectableLot;
import dorrotor.TotalPriceView;

public class SelectLotsFragment extends ElbeTiaBaseFragment {

    /**
     * onCreateView reads both argument keys back, so the fragment needs to be built through this
     * method rather than a bare constructor.
     */
    public static SelectLotsFragment create(LotWrapper wrapper, StartSelectingLotsMessage message) {
        Bundle args = new Bundle();
        args.putParcelable("arg_lot_wrapper", wrapper);
        args.putParcelable("arg_start_selecting_lots_message", message);
        SelectLotsFragment fragment = new SelectLotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SelectedLotCount selectedLotCount;
    public BidAndTimerViewController selectionBidAndTimerViewController;
    private LotWrapper lotWrapper;

    private StartSelectingLotsMessage startSelectingLotsMessage;
    private List<SelectableLot> lots;

    private TextView textLotCount;
    private Button btnSelectAll;
    private Button btnUnselectAll;
    private CheckBox cbAbsenteeBidLabel;
    private RecyclerView listLots;
    private FrameLayout layoutListOverlay;
    private Button btnNotInterested;
    private Button btnConfirm;

    private ProgressBar loader;
    private TotalPriceView selectionTotalPriceViewController;

    private DorroTorAdapter adapter;
    private SelectLotsHelper selectLotsHelper;
    private final LotSelectedListener lotSelectedListener = new i_2(9, this);

    /**
     * Set when a lot-resumed event arrives while the app is in the background; onStart then clears
     * it and closes the fragment.
     */
    private boolean isLotResumeEventCalledInBackground;
    private boolean isAbsenteeBidAllowed;
    private boolean isManuallyApproveOnlineBids;
    /**
     * Replaced in prepareRecyclerView by the manager attached to the list, and notifyAdapter reads
     * visible positions from that one.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SelectedLotCount; any other host makes this cast throw
        // ClassCastException.
        selectedLotCount = (SelectedLotCount) context;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        lotWrapper = arguments.getParcelable("arg_lot_wrapper");
        startSelectingLotsMessage = arguments.getParcelable("arg_start_selecting_lots_message");

        // Arguments are read before any view work because init and the adapter need the lots and
        // flags set here.
        lots = createSelectables(startSelectingLotsMessage.getLots());
        isAbsenteeBidAllowed = DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid();
        isManuallyApproveOnlineBids = getUserController().o;

        FragmentChoiceModeSelectLotsBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_choice_mode_select_lots, container, false, null);
        // Views are looked up before init, which wires listeners and text onto them.
        findViews(binding);
        init(binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().register(this);

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutListenerDelegate(this, view, 1));

        btnNotInterested.setVisibility(startSelectingLotsMessage.isOffer() ? View.VISIBLE : View.GONE);
        // The absentee label shows only when the build rule allows absentee bids and online bids
        // are manually approved.
        cbAbsenteeBidLabel.setVisibility((isAbsenteeBidAllowed && isManuallyApproveOnlineBids) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A lot-resumed event seen in the background is acted on here, once the fragment has
        // started again.
        if (isLotResumeEventCalledInBackground) {
            isLotResumeEventCalledInBackground = false;
            close();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        selectionBidAndTimerViewController.reset();
    }

    private void findViews(FragmentChoiceModeSelectLotsBinding binding) {
        textLotCount = binding.textLotCount;
        btnSelectAll = binding.btnSelectAll;
        btnUnselectAll = binding.btnUnselectAll;
        listLots = binding.listLots;
        layoutListOverlay = binding.layoutListOverlay;
        btnNotInterested = binding.btnNotInterested;
        btnConfirm = binding.btnAction;
        loader = binding.loader;
        cbAbsenteeBidLabel = binding.cbAbsenteeBidLabel;
    }

    private void init(FragmentChoiceModeSelectLotsBinding binding) {
        selectionBidAndTimerViewController = new BidAndTimerViewController(
                binding.containerBidAndTimer, lotWrapper, startSelectingLotsMessage);

        selectionTotalPriceViewController = new TotalPriceView(
                binding.containerTotalPrice,
                getResources(),
                lotWrapper,
                startSelectingLotsMessage.getBid());

        // Built before prepareRecyclerView and updateSelectionDependentUi, which both read it.
        selectLotsHelper = new SelectLotsHelper(lotWrapper, lots);

        // Shows the total number of lots, not the selected count, using the plural resource for
        // that number.
        textLotCount.setText(BrandingController.transformToHybridText(
                getResources().getQuantityString(R.plurals.auction_lot_count, lots.size(), lots.size())));

        initSelectAllButton();

        btnUnselectAll.setOnClickListener(new SelectLotsClickListener(this, 0));
        btnConfirm.setOnClickListener(new SelectLotsClickListener(this, 1));
        btnNotInterested.setOnClickListener(new SelectLotsClickListener(this, 2));

        // Hidden before updateSelectionDependentUi runs, so the confirm button's loader check
        // starts from a hidden loader.
        hideLoader();
        prepareRecyclerView();
        layoutListOverlay.setVisibility(View.GONE);
        updateSelectionDependentUi();
        setVisibilityOfSelectionButton();
    }

    /**
     * Only "take_any_quantity" and "one_bid_take_all" get a select-all listener; any other mode
     * leaves the button's enabled state and listener untouched.
     */
    private void initSelectAllButton() {
        switch(lotWrapper.getMode()) {
            case "take_only_one":
            case "take_between_x_and_y":
                btnSelectAll.setEnabled(false);
                break;
            case "take_any_quantity":
            case "one_bid_take_all":
                btnSelectAll.setEnabled(true);
                btnSelectAll.setOnClickListener(new SelectLotsClickListener(this, 3));
                break;
        }
    }

    private boolean isAbsenteeBidOnLot() {
        // Returns true at the first lot whose entry carries the absentee-bid flag; null entries
        // are skipped and an empty list gives false.
        for (SelectableLot lot: lots) {
            var d = lot.entry;
            if (d != null && d.getAbsenteeBidLot()) {
                return true;
            }
        }

        return false;
    }

    // Refreshes the visible rows plus half a screen of rows around them
    private void notifyAdapter() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        // Example: first 10 and last 19 give span 9, margin 4, start 6 and itemCount 13 + 4 = 17,
        // so rows 6 through 22 are refreshed.
        int visibleSpan = last - first;
        int margin = visibleSpan / 2;

        int start = Math.max(0, first - margin);
        int itemCount = (last - start) + margin;

        // With one visible row at 5, margin is 0, start is 5 and itemCount is 0, so one is added
        // to refresh that row. With nothing laid out both positions are -1
        // (RecyclerView.NO_POSITION), giving itemCount -1 and a range of 0 rows.
        if (itemCount < 2) {
            adapter.notifyItemRangeChanged(start, itemCount + 1);
        } else {
            adapter.notifyItemRangeChanged(start, itemCount);
        }
    }

    private void onClickConfirm() {
        // Asserts that the helper considers the current selection confirmable before anything is
        // sent.
        Checks.checkTrue(selectLotsHelper.isConfirmable());
        showLoader();
        // Kept off until a UserSelectLotsResponse arrives, so the selection cannot be posted twice
        // while a request is pending.
        btnConfirm.setEnabled(false);

        final UserSelectLotsMessage message = new UserSelectLotsMessage();
        message.setAccessToken(AuthController.getInstance().getAuthToken());
        // Carries the selected lot ids and the subject-to flag copied from the start message.
        message.setLotsIds(selectLotsHelper.getSelectedLotsIds());
        message.setSubjectTo(startSelectingLotsMessage.isSubjectTo());

        BaseApplication.get(requireActivity()).getLiveSalesEventBus().post(message);
    }

    private void onClickNotInterested() {
        selectionBidAndTimerViewController.reset();
        showLoader();
        btnSelectAll.setEnabled(false);
        btnUnselectAll.setEnabled(false);
        btnNotInterested.setEnabled(false);
        btnConfirm.setEnabled(false);
        // The overlay stays visible after the response, which also keeps confirm disabled in the
        // response handler.
        layoutListOverlay.setVisibility(View.VISIBLE);
        final UserSelectLotsMessage message = new UserSelectLotsMessage();
        message.setAccessToken(AuthController.getInstance().getAuthToken());
        // No lot ids are set; the message only says the user is not interested.
        message.setNotInterested(true);
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().post(message);
    }

    private void onClickSelectAll() {
        // The flags are written directly rather than through the check boxes, so no row listener
        // fires, and the count and confirm state are refreshed explicitly below.
        for (SelectableLot lot : selectLotsHelper.lots) {
            lot.selected = true;
        }

        // Only rows around the visible range are rebound now; rows further away pick up the new
        // flags when they are next bound.
        notifyAdapter();
        updateSelectionDependentUi();
    }

    private void onClickUnselectAll() {
        for (SelectableLot lot : selectLotsHelper.lots) {
            // Absentee lots forced on in bind are cleared here too, but bind selects them again
            // whenever their row is bound.
            lot.selected = false;
        }

        notifyAdapter();
        updateSelectionDependentUi();
    }

    private void prepareRecyclerView() {
        // The adapter gets the lot-selected listener, the helper, the lot mode and the
        // manual-approval flag before it is attached to the list.
        adapter = new DorroTorAdapter(lots);
        adapter.setLotSelectedListener(lotSelectedListener);
        adapter.setSelectLotsHelper(selectLotsHelper);

        adapter.setLotMode(lotWrapper.getMode());
        adapter.setManuallyApproveOnlineBids(isManuallyApproveOnlineBids);

        listLots.setNestedScrollingEnabled(false);
        // A single-column grid; this instance replaces the one made when the field was initialised
        // and is the one notifyAdapter uses.
        layoutManager = new GridLayoutManager(getContext(), 1);
        listLots.setLayoutManager(layoutManager);
        listLots.setAdapter(adapter);
    }

    private void setVisibilityOfSelectionButton() {
        switch (lotWrapper.getMode()) {
            case "take_any_quantity":
                // Unselect-all is disabled only when absentee bids are allowed, online bids are
                // manually approved and at least one lot is an absentee lot; for example, true,
                // true and true give false.
                btnUnselectAll.setEnabled(!isAbsenteeBidAllowed || !isManuallyApproveOnlineBids || !isAbsenteeBidOnLot());

                break;
            case "take_only_one":
            case "take_between_x_and_y":
                btnSelectAll.setVisibility(View.GONE);
                btnUnselectAll.setVisibility(View.GONE);

                break;
            // Covers "one_bid_take_all" and any other mode, showing both buttons.
            default:
                btnUnselectAll.setVisibility(View.VISIBLE);
                btnSelectAll.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void updateSelectionDependentUi() {
        // The count comes from the helper each time rather than being tracked step by step, so any
        // path that changes flags only has to call this.
        int selected = selectLotsHelper.getSelectedCount();
        selectedLotCount.setSelectedLotCount(selected);
        selectionTotalPriceViewController.setSelectedCount(selected);
        // Confirm stays off while the loader is visible, that is, while a confirm or
        // not-interested request is pending.
        btnConfirm.setEnabled(selectLotsHelper.isConfirmable() && loader.getVisibility() != View.VISIBLE);
    }

    private void close() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // The removal is committed asynchronously, so the fragment is still attached when this
        // returns.
        fm.beginTransaction().remove(this).commit();
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        // INVISIBLE keeps the loader's layout space, and updateSelectionDependentUi treats only
        // VISIBLE as busy.
        loader.setVisibility(View.INVISIBLE);
    }

    // --- EVENT RECEIVERS ---

    public void onEventMainThread(LiveSales.LotResumedEvent event) {
        selectionBidAndTimerViewController.reset();
        // In the foreground the fragment is removed at once; otherwise the flag defers the removal
        // to the next onStart.
        if (Foreground.get().isForeground()) {
            isLotResumeEventCalledInBackground = false;
            close();
        } else {
            isLotResumeEventCalledInBackground = true;
        }
    }

    public void onEventMainThread(SelectingLotsFinishedMessage message) {
        selectionBidAndTimerViewController.reset();
        // A timeout leaves the fragment open but locked: every button disabled, the overlay shown
        // and the price view marked as timed out.
        if (message.getState().equals("dorroTorFinishedByTimeout")) {
            btnSelectAll.setEnabled(false);
            btnUnselectAll.setEnabled(false);
            btnNotInterested.setEnabled(false);
            btnConfirm.setEnabled(false);
            layoutListOverlay.setVisibility(View.VISIBLE);
            selectionTotalPriceViewController.setDorroTorTimedOut();
            return;
        }

        // The host activity must implement LiveSalesMessageReceiver; it opens the confirmed screen
        // only when the finish message carries lots, and the fragment closes either way.
        if (message.hasLots()) {
            ((LiveSalesMessageReceiver) requireActivity()).openDorroTorConfirmed(
                    lotWrapper,
                    startSelectingLotsMessage,
                    message);
        }
        close();
    }

    public void onEventMainThread(UserSelectLotsResponse response) {
        hideLoader();
        // The button is re-enabled whether or not the request succeeded, so the user can retry,
        // unless the screen is locked or the selection is not confirmable.
        btnConfirm.setEnabled(layoutListOverlay.getVisibility() != View.VISIBLE
                && selectLotsHelper.isConfirmable());

        // A failed response with no error object shows nothing.
        if (!response.isSuccess() && response.getError() != null) {
            showToast(response.getError().getMessage());
        }
    }

    private void dorroTorChanged(SelectableLot lot) {
        // The changed lot is not used; the totals are recomputed from the helper.
        updateSelectionDependentUi();
    }

    private void selectAllFromButton(View view) {
        onClickSelectAll();
    }

    private void confirmFromButton(View view) {
        onClickConfirm();
    }

    private void unselectAllFromButton(View view) {
        onClickUnselectAll();
    }

    private void notInterestedFromButton(View view) {
        onClickNotInterested();
    }

    /**
     * These static entry points forward to the private handlers, so listener objects built with
     * this fragment can reach them.
     */
    public static void onDorroTorChanged(SelectLotsFragment fragment, SelectableLot lot) {
        fragment.dorroTorChanged(lot);
    }

    public static void onSelectAllClick(SelectLotsFragment fragment, View view) {
        fragment.selectAllFromButton(view);
    }

    public static void onUnselectAllClick(SelectLotsFragment fragment, View view) {
        fragment.unselectAllFromButton(view);
    }

    public static void onConfirmClick(SelectLotsFragment fragment, View view) {
        fragment.confirmFromButton(view);
    }

    public static void onNotInterestedClick(SelectLotsFragment fragment, View view) {
        fragment.notInterestedFromButton(view);
    }
}

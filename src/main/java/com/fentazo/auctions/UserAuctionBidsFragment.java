/*
 * Shows the signed-in user's bids for one auction as a paged lot list, filtered by a bid mode
 * (won, lost, active or all), and keeps that list current from real-time timed-auction messages.
 * onCreate reads the auction, its id and the mode from saved state or arguments. onActivityCreated
 * finds the views, builds the base lots URL and sets up a PaginationController. loadPage then
 * sends a lot query through LotController, and the matching LotQueryResponseEvent fills the
 * adapter. For timed auctions the fragment binds TimedAuctionService and registers the visible lot
 * ids for each auction; socket events then update single rows when their sequence number is newer,
 * or reload the visible page. For upcoming auctions the user can also edit the max spendable
 * amount, which is saved by a background job and read back after a profile refresh.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.broadcast.AuctionController;
import app.broadcast.BidController;
import app.broadcast.LotController;
import app.elbetia.details.ElbeTiaDetailsFragment;
import app.lots.LotAdapterBase;
import app.lots.LotAdapterListener;
import registration.UpdateMaxSpendableJob;
import app.timeline.ListAdapterBase;
import app.timeline.PaginationController;

import com.fentazo.auctions.adapter.LotClickListener;
import com.fentazo.auctions.adapter.lots.LotListAdapterFactory;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentUserAuctionBidsBinding;
import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableErrorEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.StatusField;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class UserAuctionBidsFragment extends BidListFragment implements LotClickListener, View.OnClickListener, LotAdapterListener {
    /**
     * Mode 0 is the all-lots mode; buildLotsUrl also treats any value other than 1, 2 or 3 as all
     * lots.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read from the "mode" argument. In buildLotsUrl, 1 filters won lots, 2 lost lots and 3 active
     * lots. Mode 3 also hides the auction header and marks the list as upcoming.
     */
    public int bidMode = DEFAULT_MODE;
    /**
     * Set in onAttach only when the host activity implements BidCallbacks; otherwise it stays
     * null.
     */
    public BidCallbacks lotsActivityCallback;
    public BidAuthListener auctionCallback;
    public View progressView;
    public RecyclerView recyclerView;
    /**
     * Taken from the base class in onActivityCreated; loadPage sends no request while this is
     * null.
     */
    public LotController lotController;
    /**
     * Holds the recycler adapter, its layout manager and its range tracker; every row lookup and
     * update in this class goes through its adapter.
     */
    public PaginationController lotListAdapter;

    /**
     * Set when getVisibleLotIds meets a visible lot with no id yet. The next matching
     * LotQueryResponseEvent clears it and runs getVisibleLotIds again.
     */
    public boolean needsRefreshIds;

    /**
     * Lots inside the visible window found by the last getVisibleLotIds run; that method clears
     * and rebuilds it.
     */
    public ArrayList<AuctionLotSummaryEntry> visibleLots;
    /**
     * Distinct auctions of the visible lots. getVisibleLotIds builds one RTRegisterAuctionLotsMap
     * for each entry.
     */
    public ArrayList<ItemEntry> auctionList;

    /**
     * Set while onResume replays cached bid and outbid messages, so they pass the validity check
     * once. Each of those handlers resets it to false after the check.
     */
    public boolean forceBidEvents = false;
    /**
     * First cached auction-end message for this auction that onResume replayed; once set, later
     * cached end messages are not replayed.
     */
    public RTAuctionEnd endedAuction;
    public TextView auctionTitleView;
    public TextView auctionTimeView;

    public EmptyViewLayout lotEmptyView;
    public EmptyViewLayout emptyView;
    public View auctionInfoContainer;

    /**
     * Child count of the layout manager, taken in loadPageFromBidItemPosToItemPerPage.
     */
    public int visibleItemCount;
    /**
     * Last visible adapter position. Both paging methods shift this field itself by one, not a
     * local copy.
     */
    public int lastVisiblePosition;

    /**
     * Start offset of the page to request. It is lastVisiblePosition minus visibleItemCount, minus
     * one more when that result is positive, and otherwise 0. For example, last visible 20 and 8
     * children give 12, then 11.
     */
    public int pageOffset;
    public Button editButton;
    public Button saveButton;
    public TextView maxSpendableLabel;
    public EditText maxSpendableInput;
    /**
     * True while the max spendable input is shown. onPause checks it to close the keyboard and
     * leave edit mode.
     */
    public boolean isEditing;

    public TextView totalSpentView;

    /**
     * URL of the lot query last sent. loadPage refuses a new request while this is non-null, so
     * refresh clears it first. Responses are only used when their URL equals this value.
     */
    public String pageUrl;
    /**
     * Lots URL from buildLotsUrl, with sort, fieldsets and mode filter but no offset or page size.
     * It is null when buildLotsUrl finds no registration.
     */
    public String baseUrl;

    /**
     * Registration calls on the service are skipped while this is null.
     */
    public TimedAuctionService timedAuctionService;

    /**
     * Created once in doBindService. Later calls reuse it and only register the lots again.
     */
    public TimedServiceConnection serviceConnection;
    /**
     * Guards the unbind in onDestroy, so unbindService only runs when this is true.
     */
    public boolean isServiceBound;
    /**
     * One entry per auction in auctionList, holding the ids of that auction's active visible lots;
     * this is what registerForMessages receives.
     */
    public ArrayList<RTRegisterAuctionLotsMap> lotMaps;
    /**
     * The user's registration for this auction. buildLotsUrl depends on it, and onViewCreated uses
     * it to show the declined banner.
     */
    public RegistrationEntry registration;

    public AuctionSummaryEntry auction;

    /**
     * True when the "isUpcoming" argument is set or the mode is 3. It decides whether the max
     * spendable panel is shown and which empty message appears.
     */
    public boolean isUpcoming;
    public BidsHostActivity bidListListener;

    /**
     * Auction id used when no auction object is available; onCreate also falls back to the
     * "key_auction_id" argument.
     */
    public String auctionId;

    public UserAuctionBidsFragment() {
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The connection object sets up the
     * service reference once the bind completes.
     */
    public final void doBindService() {
        // Already bound: the visible lots are registered again, as a new connection would do.
        if (serviceConnection != null) {
            getVisibleLotIds();
            return;
        }
        // Bind explicitly to the timed auction service class.
        serviceConnection = new TimedServiceConnection(this, 0);
        requireActivity().bindService(new Intent(getContext(), TimedAuctionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs only for timed or timed-then-live auctions. It rebuilds visibleLots, auctionList and
     * lotMaps from the adapter rows in the visible window, then registers those lot ids with the
     * service. The three lists are created in onCreate and must exist before this runs.
     */
    public final void getVisibleLotIds(){
        if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            visibleLots.clear();
            auctionList.clear();
            lotMaps.clear();

            // hasPremiumLayout here holds the bid-list header rule; the window below only grows
            // when this rule and the premium layout rule both hold.
            final boolean hasPremiumLayout = DefaultBuildRules.getInstance().hasBidListAuctionHeader();
            List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;
            final ArrayList<AuctionSummaryEntry> foundAuctions = new ArrayList<>();


            // Same offset rule as loadPageFromBidItemPosToItemPerPage. For example, last visible
            // 15 and 6 children give 9, then 8; a result of 0 or less gives 0.
            pageOffset = (lastVisiblePosition - visibleItemCount);
            pageOffset = pageOffset <= 0 ? 0 : pageOffset - 1;

            if (items.size() > 0) {
                if (hasPremiumLayout && DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    // The end of the window moves one row later with the header and premium rules,
                    // and one row earlier otherwise; the field keeps the new value.
                    lastVisiblePosition++;
                } else {
                    lastVisiblePosition--;
                }

                // The end is exclusive. Null rows, which have no loaded data, are skipped.
                for (int i = pageOffset; i < lastVisiblePosition; i++) {
                    if (items.get(i) != null) {
                        final String lotId = items.get(i).getId();

                        // The auction is recorded before the id check, so a lot with no id still
                        // adds its auction.
                        foundAuctions.add(items.get(i).getAuction());

                        // An empty id means the row is not filled yet. The scan stops here, and
                        // the flag makes the next page response run this method again.
                        if (TextUtils.isEmpty(lotId)) {
                            needsRefreshIds = true;
                            break;
                        } else {
                            visibleLots.add(items.get(i));
                        }
                    }
                }
            }

            // Removes duplicates. An auction counts as present when an existing entry with a
            // non-null id has the same id or is equal to it. Null auctions are never added.
            for (ItemEntry newAuction : foundAuctions) {


                boolean exists = false;

                for (ItemEntry existing : auctionList) {
                    if ((newAuction != null && existing != null) && existing.getId() != null &&
                            (existing.getId().equals(newAuction.getId()) ||
                                    existing.equals(newAuction))) {
                        exists = true;
                    }
                }

                if (!exists) {
                    if (newAuction != null)
                        auctionList.add(newAuction);
                }
            }

            if (auctionList != null && !auctionList.isEmpty()) {
                // Builds one map per auction. Lot ids are added only for active visible lots whose
                // auction id matches, ignoring case. An auction with no such lot still gets a map,
                // but setLotIds is never called on it.
                for (int i = 0; i < auctionList.size(); i++) {
                    AuctionSummaryEntry auction = (AuctionSummaryEntry) auctionList.get(i);
                    RTRegisterAuctionLotsMap map = new RTRegisterAuctionLotsMap();
                    ArrayList<String> ids = new ArrayList<>();
                    map.setAuctionId(((AuctionSummaryEntry) auctionList.get(i)).getId());

                    for (int j = 0; j < visibleLots.size(); j++) {
                        if (auction.getId().equalsIgnoreCase(((AuctionLotSummaryEntry) visibleLots.get(j)).getAuction().getId())
                                && ((AuctionLotSummaryEntry) visibleLots.get(j)).isActive()) {
                            ids.add(((AuctionLotSummaryEntry) visibleLots.get(j)).getId());
                            map.setLotIds(ids);
                        }
                    }
                    lotMaps.add(map);
                }


                // Registers only when the service is connected and bound, at least one lot is
                // visible and the fragment is attached. The user id is empty when there is no
                // customer record.
                if (timedAuctionService != null && visibleLots.size() > 0 && isServiceBound && getActivity() != null) {
                    String userId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";

                    timedAuctionService.registerForMessages(userId, lotMaps);
                }
            }
        }
    }

    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry entry) {
        this.registration = getBaseApplication().getUserController().getRegistrationEntry(auction.getId());
        baseUrl = buildLotsUrl();
        lotListAdapter.adapter.updateItem(position, entry);
    }

    /**
     * Switches between two states: label plus edit button, or input plus save button. It does
     * nothing when either max spendable view is missing. Leaving edit mode does not change
     * isEditing; callers reset it.
     */
    public final void setEditMode(boolean editing) {
        if (maxSpendableLabel == null || maxSpendableInput == null) {
            return;
        }

        editButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        saveButton.setVisibility(editing ? View.VISIBLE : View.GONE);

        maxSpendableInput.setVisibility(editing ? View.VISIBLE : View.GONE);
        maxSpendableLabel.setVisibility(editing ? View.GONE : View.VISIBLE);



        if (editing) {
            maxSpendableInput.requestFocus();
            // Puts the caret after the current amount so the user can type on directly.
            maxSpendableInput.setSelection(maxSpendableInput.getText().length());
            showKeyboard();
            isEditing = true;
        }
    }

    /**
     * Sets the title from HTML and a time line below it. With the premium layout the line shows
     * the date only; otherwise it shows date and time. A non-empty location name is added after "
     * - ". The time line is left as it was when the start time is null.
     */
    public final void updateAuctionHeader() {
        AuctionSummaryEntry auction = this.auction;

        if (auction != null) {
            auctionTitleView.setText(Utils.getStringFromHtml(auction.getTitle()));
            Date startTime = auction.getStartTime();

            if (startTime != null) {
                String dateString = DateUtils.convertDateToString(startTime);
                String auctionHeader;
                if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    auctionHeader = BaseApplication.getAppInstance().getResources().getString(R.string.auction_time,
                        dateString);
                } else {
                    String timeString = DateUtils.convertDateToTime(startTime);
                    auctionHeader = BaseApplication.getAppInstance().getResources().getString(
                        R.string.auction_date_time, dateString, timeString);
                }
                String location = auction.getLocationName();
                if ((location != null && !TextUtils.isEmpty(location))) {
                    auctionHeader = String.format("%1$s - %2$s", auctionHeader, location);
                }
                auctionTimeView.setText(auctionHeader);
            }
        }
    }

    /**
     * Returns null, and so no lots URL, when the registration path is used and no registration
     * exists. The brand rule that shows the empty view without registration uses auctionId
     * instead. Results are sorted by bid group, then by lot number, both ascending, with the
     * fieldsets from the build rules.
     */
    public final String buildLotsUrl() {
        String urlBase;



        // Only the brand branch can build a URL without a registration. Every other path needs the
        // registration's auction id.
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            if (!DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
                if (registration != null) {
                    urlBase = AuctionsApiURLs.getAuctionLotsUrl(registration.getAuctionId());
                } else {
                    return null;
                }

            } else {
                urlBase = AuctionsApiURLs.getAuctionLotsUrl(auctionId);
            }

        } else {
            if (registration != null) {
                urlBase = AuctionsApiURLs.getAuctionLotsUrl(registration.getAuctionId());
            } else {
                return null;
            }
        }


        AuctionsApiUrlParamBuilder orderedBuilder = new AuctionsApiUrlParamBuilder(
                urlBase).orderBy(OrderByField.BID_GROUP, OrderValue.ASC).orderBy(
                OrderByField.LOT_NUMBER, OrderValue.ASC);
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        AuctionsApiUrlParamBuilder urlBuilder = orderedBuilder.setFieldset(
                fieldsets != null ? Arrays.asList(fieldsets) : null);

        // Mode 1 adds a won-only filter and mode 2 a lost-only filter. Mode 3 adds an active
        // status and then the all-lots filter. Every other mode adds only the all-lots filter.
        switch (bidMode) {
            case 1:
                urlBuilder.setWonOnly();
                break;

            case 2:
                urlBuilder.setLostOnly();
                break;

            case 3:
                urlBuilder.setStatus(StatusField.ACTIVE);
                // Active lots also take the all-lots filter.

            default:
                urlBuilder.setAllLots();
                break;
        }

        return urlBuilder.build();
    }

    /**
     * Finds the registration by the auction's id, or by auctionId when the auction is not loaded
     * yet. The label shows the unlimited-limit text when no limit is set, and the input gets the
     * raw value.
     */
    public final void updateMaxSpendable() {
        String id = auction == null ? auctionId : auction.getId();
        RegistrationEntry registrationEntry = getUserController().getRegistrationEntry(id);

        if (registrationEntry != null && maxSpendableLabel != null && maxSpendableInput != null) {
            final String maxSpendable = registrationEntry.getMaxSpendable();
            final String maxSpendableString = maxSpendable == null ? getString(
                    R.string.spending_limit_unlimited) : maxSpendable;
            maxSpendableLabel.setText(maxSpendableString);
            maxSpendableInput.setText(maxSpendable);
        }
    }

    /**
     * Only one query is sent at a time. Once set, pageUrl is cleared only by refresh, so later
     * calls return here until refresh runs. A null url, such as a null baseUrl, is also ignored.
     */
    public final void loadPage(String url) {
        if (pageUrl != null || url == null) {
            return;
        }

        List<?> items = lotListAdapter.adapter.items;
        boolean pageIsEmpty = (items != null ? items.size() : 0) == 0;

        // The spinner shows only while the list is empty, so loading further pages keeps the
        // current rows on screen.
        if (pageIsEmpty) {
            progressView.setVisibility(View.VISIBLE);
        }

        recyclerView.setVisibility(View.VISIBLE);
        EmptyViewLayout.Helper.hide(lotEmptyView);

        // The stored URL is replaced below by the version with fieldsets, which is the exact
        // string the response handler compares.
        pageUrl = url;

        AuctionsApiUrlParamBuilder paramBuilder = new AuctionsApiUrlParamBuilder(pageUrl);
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();

        if (fieldsets != null) {
            paramBuilder.setFieldset(Arrays.asList(fieldsets));
        }

        // fire request to server to get page
        pageUrl = paramBuilder.build();

        if (lotController != null) {
            lotController.loadLots(pageUrl, true);
        }
    }

    /**
     * Reads the visible window from the layout manager and asks loadPage for the page that starts
     * at pageOffset, using the adapter's page size. For example, last visible 30 and 10 children
     * give offset 19. The shifted lastVisiblePosition is what getVisibleLotIds uses next.
     */
    public final void loadPageFromBidItemPosToItemPerPage() {
        ListAdapterBase<? extends RecyclerView.ViewHolder> recyclerViewadapter = lotListAdapter.adapter;

        boolean isHeaderAdapter =
                recyclerViewadapter instanceof LotListRecyclerAdapterHeadersImpl
                        || recyclerViewadapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl;

        lastVisiblePosition = lotListAdapter.layoutManager.findLastVisibleItemPosition();
        visibleItemCount = lotListAdapter.layoutManager.getChildCount();

        pageOffset = (lastVisiblePosition - visibleItemCount);
        pageOffset = pageOffset > 0 ? pageOffset - 1 : 0;

        // The same one-row shift as in getVisibleLotIds, but it is chosen here by the adapter type
        // or the premium layout rule.
        if (isHeaderAdapter || DefaultBuildRules.getInstance().hasPremiumLayout()) {
            lastVisiblePosition++;
        } else {
            lastVisiblePosition--;
        }

        loadPage(new AuctionsApiUrlParamBuilder(baseUrl).setOffset(pageOffset).setPageSize(
                recyclerViewadapter.pageSize).build());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        auctionInfoContainer = findViewById(R.id.auction_bids_auction_info_container);

        // The auction header is hidden when the build has no bid-list header, and always in mode
        // 3.
        if (!DefaultBuildRules.getInstance().hasBidListAuctionHeader() || bidMode == 3) {
            auctionInfoContainer.setVisibility(View.GONE);
        }

        auctionTitleView = (TextView) findViewById(R.id.auction_bids_auction_title);
        auctionTimeView = (TextView) findViewById(R.id.auction_bids_auction_time);

        emptyView = (EmptyViewLayout) findViewById(R.id.bid_list_empty_msg);
        emptyView.setOnClickListener(this);
        progressView = findViewById(R.id.bid_list_progress);

        editButton = (Button) findViewById(R.id.btnEdit);
        saveButton = (Button) findViewById(R.id.btnSave);
        maxSpendableInput = (EditText) findViewById(R.id.inputMaxSpendable);
        maxSpendableLabel = (TextView) findViewById(R.id.lblMaxSpendable);
        // The max spendable panel appears only for upcoming auctions when that feature is on; only
        // then is it filled from the registration.
        if (!isUpcoming || !DefaultBuildRules.getInstance().isMaxSpendableFeatureEnabled()) {
            findViewById(R.id.view_max_spendable).setVisibility(View.GONE);
        } else {
            updateMaxSpendable();
        }
        saveButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        auctionInfoContainer.setOnClickListener(this);
        updateAuctionHeader();

        baseUrl = buildLotsUrl();

        // This is the same view as emptyView, found by the same id.
        lotEmptyView = (EmptyViewLayout) findViewById(R.id.bid_list_empty_msg);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        progressView = findViewById(R.id.bid_list_progress);

        // The premium layout always uses two columns; other layouts take the count from resources.
        final int columns = DefaultBuildRules.getInstance().hasPremiumLayout() ?
                2 : getResources().getInteger(R.integer.lot_list_number_of_columns);

        final LotAdapterBase itemAdapter =
                LotListAdapterFactory.createAdapterInstance(getActivity(), getChildFragmentManager(), auction, 0);

        itemAdapter.selectionListener = this;

        lotListAdapter = new PaginationController(getActivity(), recyclerView, columns, itemAdapter);
        PageLoadCallback pageLoadCallback = new PageLoadCallback(this);
        lotListAdapter.callback = pageLoadCallback;
        // Hand the pagination callbacks over to the item adapter.
        ListAdapterBase<? extends RecyclerView.ViewHolder> pagedAdapter = lotListAdapter.adapter;
        pagedAdapter.rangeTracker = lotListAdapter.rangeTracker;
        pagedAdapter.itemClickListener = pageLoadCallback;
        // After this, the adapter and the controller share a second PageLoadCallback as range
        // tracker. The item click listener stays the first callback.
        pagedAdapter.rangeTracker = lotListAdapter.rangeTracker = new PageLoadCallback(this);
        pagedAdapter.itemClickListener = pageLoadCallback;

        VerticalFastScroller fastScroller = (VerticalFastScroller) getView().findViewById(R.id.fastscroll);
        fastScroller.setRecyclerView(recyclerView);

        lotController = getLotController();

        // Scroll events go to LotScrollListener, which is built with mode 0 and this fragment.
        recyclerView.addOnScrollListener(new LotScrollListener(0, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof BidsHostActivity) {
            bidListListener = (BidsHostActivity) activity;
        }

        if (activity instanceof BidAuthListener) {
            auctionCallback = (BidAuthListener) activity;
        }

        if (activity instanceof BidCallbacks) {
            lotsActivityCallback = (BidCallbacks) activity;
        }
    }

    @Override
    public final void onClick(View v) {
        // The clicks handled are the declined-info button, edit, save and the empty view; any
        // other view is ignored.
        switch (v.getId()) {
            case R.id.btnDeclinedInfo: {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.registration_declined_title)
                        .setMessage(
                                getString(R.string.registration_declined_dialog_message,
                                        getString(R.string.app_name))).setNeutralButton(R.string.btnOK, null);
                // The dialog always has an OK button. The positive button calls by phone when a
                // phone number exists, otherwise it sends email. A negative email button is added
                // only when both contacts exist. With neither, only OK is shown.
                boolean hasPhone = DefaultBuildRules.getInstance().getContactPhoneNumber() != null;
                boolean hasEmail = DefaultBuildRules.getInstance().getContactEmailAddress() != null;
                ContactClickListener phoneListener = new ContactClickListener(this, 0);
                ContactClickListener emailListener = new ContactClickListener(this, 1);
                if (hasPhone || hasEmail) {
                    builder.setPositiveButton(
                            hasPhone ? R.string.registration_contact_us : R.string.registration_contact_us_email,
                            hasPhone ? phoneListener : emailListener);
                    if (hasPhone && hasEmail) {
                        builder.setNegativeButton(R.string.registration_contact_us_email, emailListener);
                    }
                }
                builder.show();
                break;
            }

            case R.id.btnEdit:
                setEditMode(true);
                break;

            // The auction id is the key in the controller's pending set, so repeated taps do not
            // queue a second job while that id is pending. The result arrives as an
            // UpdateMaxSpendableResponseEvent.
            case R.id.btnSave: {
                final BidController bidController = getBaseApplication().getBidController();
                final String newAmount = maxSpendableInput.getText().toString();
                final String registrationId = auction.getId();
                HashSet<String> pendingUpdates = bidController.pendingRequests;
                if (!pendingUpdates.contains(registrationId)) {
                    pendingUpdates.add(registrationId);
                    bidController.jobManager.addJobInBackground(new UpdateMaxSpendableJob(registrationId, newAmount));
                }
                hideKeyboard();
                isEditing = false;
                break;
            }

            // Ends the host with RESULT_OK and isMovingToUpcomingAuctions set to true. Each cast
            // assumes the host class. If both listeners are set, both branches run on the same
            // activity.
            case R.id.bid_list_empty_msg:
                if (bidListListener != null) {
                    Activity activity = (UserAuctionBidsActivity) bidListListener;
                    Intent intent = new Intent();
                    intent.putExtra("isMovingToUpcomingAuctions", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

                if (lotsActivityCallback != null) {
                    Activity activity = (AuctionLotsActivity) lotsActivityCallback;
                    Intent intent = new Intent();
                    intent.putExtra("isMovingToUpcomingAuctions", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null || getArguments() != null) {
            Bundle arguments;

            if (savedInstanceState != null) {
                arguments = savedInstanceState;
            } else {
                arguments = getArguments();
            }

            auctionList = new ArrayList<>();
            auction = arguments.getParcelable("auction");
            auctionList.add(auction);
            final String auctionId = auction != null ? auction.getId() :
                    arguments.getString("key_auction_id");
            this.registration = getBaseApplication().getUserController().getRegistrationEntry(auctionId);
            this.auctionId = auctionId;
            bidMode = arguments.getInt("mode");
            // Mode 3 always counts as upcoming, whatever the argument says.
            isUpcoming = arguments.getBoolean("isUpcoming") || bidMode == 3;

            visibleLots = new ArrayList<>();
            auctionList = new ArrayList<>();
            lotMaps = new ArrayList<>();

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();

        FragmentUserAuctionBidsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_auction_bids,
                container, false, null);

        binding.setColorManager(colorManager);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only timed auctions re-register here. The unbind happens only if the service is bound.
        if (timedAuctionService != null && auction != null && auction.isTimedAuction()) {
            // The lots are cleared before the final register call; lotMaps is sent as it stands.
            visibleLots.clear();
            String userId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            timedAuctionService.registerForMessages(userId, lotMaps);
        }
        if (isServiceBound && serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    public void onEventMainThread(UpdateMaxSpendableErrorEvent event) {
        // Ignored.
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isEditing) {
            hideKeyboard();
            setEditMode(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The pending set stops a second GetAuctionJob for the same id. The result comes back as
        // an AuctionResponseEvent.
        if (auction == null) {
            String auctionId = getArguments().getString("key_auction_id");
            AuctionController auctionController = getBaseApplication().getAuctionController();
            HashSet<String> pendingRequests = auctionController.pendingRequests;
            if (!pendingRequests.contains(auctionId)) {
                pendingRequests.add(auctionId);
                auctionController.jobManager.addJobInBackground(new GetAuctionJob(auctionId));
            }
        }

        if(lotListAdapter.adapter.getItems() == null || lotListAdapter.adapter.getItems().size() == 0) {
            refresh();
        }

        // Each cache list is copied under its own lock, so the handlers loop over a snapshot while
        // the socket side may keep adding.
        synchronized (this) {
            if (auction != null && lotListAdapter.adapter.getItems() != null
                    && !lotListAdapter.adapter.getItems().isEmpty()
                    && auction.isTimedAuction()) {
                List<RTOutbid> outbidList = TimedResponseCache.getInstance().getRTOutbidList();
                synchronized (outbidList) {
                    ArrayList<RTOutbid> outbidArrayList = new ArrayList<>(outbidList);
                    for (RTOutbid rtOutbid : outbidArrayList) {
                        // Set before each call because the bid and outbid handlers reset it after
                        // their validity check.
                        forceBidEvents = true;
                        onEventMainThread(new TimedAuctionEvent.Outbid(rtOutbid));
                    }
                }

                List<RTTimedBid> bidList = TimedResponseCache.getInstance().getRTTimedBidList();
                synchronized (bidList) {
                    ArrayList<RTTimedBid> bidArrayList = new ArrayList<>(bidList);
                    for (RTTimedBid rtTimedBid : bidArrayList) {
                        forceBidEvents = true;
                        onEventMainThread(new TimedAuctionEvent.Bid(rtTimedBid));
                    }
                }

                List<RTAuctionElbeTiaExtendedEndTime> auctionElbeTiaExtendedEndTimeList =
                        TimedResponseCache.getInstance().getRTAuctionElbeTiaExtendedEndTimeList();
                synchronized (auctionElbeTiaExtendedEndTimeList) {
                    ArrayList<RTAuctionElbeTiaExtendedEndTime> auctionElbeTiaExtendedEndTimeArrayList
                            = new ArrayList<>(auctionElbeTiaExtendedEndTimeList);
                    for (RTAuctionElbeTiaExtendedEndTime rtAuctionElbeTiaExtendedEndTime : auctionElbeTiaExtendedEndTimeArrayList) {
                        onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(rtAuctionElbeTiaExtendedEndTime));
                    }
                }
                List<RTAuctionLotEnd> auctionLotEndList = TimedResponseCache.getInstance().getRTAuctionLotEndList();
                synchronized (auctionLotEndList) {
                    ArrayList<RTAuctionLotEnd> auctionLotEndArrayList = new ArrayList<>(auctionLotEndList);
                    for (RTAuctionLotEnd rtAuctionLotEnd : auctionLotEndArrayList) {
                        onEventMainThread(new TimedAuctionEvent.AuctionLotEnd(rtAuctionLotEnd));
                    }
                }
                List<RTAuctionEnd> auctionEndList = TimedResponseCache.getInstance().getRTAuctionEndList();
                synchronized (auctionEndList) {
                    final ArrayList<RTAuctionEnd> auctionEndArrayList
                            = new ArrayList<>(auctionEndList);
                    for (RTAuctionEnd rtAuctionEnd : auctionEndArrayList) {
                        // Only an end message whose row id matches this auction is replayed, and
                        // only the first one.
                        if (endedAuction == null && auction != null &&
                                rtAuctionEnd.getRowId().equals(auction.getId())) {
                            onEventMainThread(new TimedAuctionEvent.AuctionEnd(rtAuctionEnd));
                            endedAuction = rtAuctionEnd;
                        }
                    }
                }
            }
        }

        if (timedAuctionService != null && auction != null && auction.isTimedAuction()) {
            String userId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            timedAuctionService.registerForMessages(userId, lotMaps);
        }


        if(auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            doBindService();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("auction", auction);
        outState.putBoolean("isUpcoming", isUpcoming);
        outState.putString("key_auction_id", auctionId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (registration != null &&
                registration.getPendingRegistrationState() == RegistrationEntry.PendingRegistrationState.DECLINED) {
            findViewById(R.id.viewAuctionDeclined).setVisibility(View.VISIBLE);
            findViewById(R.id.btnDeclinedInfo).setOnClickListener(this);
        }
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "UserBidListScreen";
    }

    @Override
    public final void onWatchLotItemClick(final int position, final AuctionLotSummaryEntry entry) {
        final BidsHostActivity activity = bidListListener;

        if (activity != null) {
            activity.onWatchLotItemClick(position, entry);
        }
    }

    /**
     * Empties the adapter under its items lock and redraws it. It then clears pageUrl so that
     * loadPage accepts baseUrl again and loads from the start.
     */
    public final void refresh() {
        if(lotListAdapter.adapter.getItems() != null) {
            ListAdapterBase<? extends RecyclerView.ViewHolder> itemAdapter = lotListAdapter.adapter;
            synchronized (itemAdapter.items) {
                itemAdapter.items.clear();
                itemAdapter.notifyDataSetChanged();
            }
        }

        pageUrl = null;
        loadPage(baseUrl);

    }

    public void onEventMainThread(UserProfileRefreshErrorEvent response) {
    }

    // RT Callbacks
    public void onEventMainThread(TimedAuctionEvent.Bid rtBidEvent) {
        // First pass: copies lot timer updates to matching rows whose stored sequence number is
        // lower, or when the update's number is 0. For example, stored 5 and update 7 is applied,
        // while stored 5 and update 5 is skipped.
        RTTimedBid rtBid = rtBidEvent.bid;
        final List<AuctionLotSummaryEntry> curItems = ((LotAdapterBase) lotListAdapter.adapter).items;
        int index = 0;
        if (rtBid != null) {
            List<LotTimerUpdateAuctionItems> lotTimerUpdateAuctionItems = rtBid.getLotTimerUpdateAuctionItems();
            if (lotTimerUpdateAuctionItems != null && lotTimerUpdateAuctionItems.size() > 0) {
                for (AuctionLotSummaryEntry curItem : curItems) {
                    for (LotTimerUpdateAuctionItems lotTimer : lotTimerUpdateAuctionItems) {
                        if (Utils.equals(lotTimer.getId(), curItem.getId()) &&
                                (lotTimer.getSequenceNumber() > curItem.getSequenceNumber()
                                        || lotTimer.getSequenceNumber() == 0)) {
                            curItem.setExtendedEndTime(lotTimer.getExtendedEndTime());

                            // The stored sequence number changes only for lots other than the
                            // bid's own lot, and only when the timer's number is non-zero.
                            if(!rtBid.getBid().getAuctionLotId().equals(curItem.getId()))
                            if (lotTimer.getSequenceNumber() != 0)
                                curItem.setSequenceNumber(lotTimer.getSequenceNumber());
                            lotListAdapter.adapter.updateItem(index, curItem);
                            break;
                        }
                    }
                    // The index counts each outer row, so it stays equal to the adapter position
                    // even after the inner loop breaks.
                    index++;
                }
                // In the single-pane review screen with the details fragment open, the countdown
                // restarts from the first row's extended time.
                if (getActivity() instanceof ItemReviewSinglePaneActivity) {
                    List<AuctionLotSummaryEntry> auctionElbeTiaEntries =
                            ((LotAdapterBase) lotListAdapter.adapter).items;
                    ItemReviewSinglePaneActivity itemReviewSinglePaneActivity = (ItemReviewSinglePaneActivity) getActivity();
                    if (itemReviewSinglePaneActivity.currentFragment instanceof ElbeTiaDetailsFragment) {
                            itemReviewSinglePaneActivity.startCountdown(auctionElbeTiaEntries.get(0).getExtendedTimeLeftInMillis());
                    }
                }
            }
        }

        AuctionLotSummaryEntry entryToUpdate = null;

        // Messages that fail the check are dropped unless a replay from onResume forces them
        // through.
        if (!AuctionMessagesUtils.isBidEventValid(rtBid, curItems)&& !forceBidEvents) {
            return;
        }

        forceBidEvents = false;

        final List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;

        index = 0;

        if (rtBid != null) {
            for (AuctionLotSummaryEntry item : items) {
                // Finds the first row whose id matches the bid's lot id; index then holds its
                // adapter position.
                if (Utils.equals(item.getId(), AuctionMessagesUtils.getAuctionLotId(rtBid))) {
                    entryToUpdate = item;
                    break;
                }
                index++;
            }

            if (entryToUpdate != null) {
                entryToUpdate.setTimedAuctionBid(rtBid.getBid());
                entryToUpdate.setExtendedEndTime(rtBid.getAuctionLot().getExtendedEndTimeString());
                // Sold price, winning bid id and status are set again from the entry's own
                // getters.
                entryToUpdate.setSoldPrice(entryToUpdate.getSoldPriceValue());
                entryToUpdate.setWinning_bid_id(entryToUpdate.getWinningBidId());
                entryToUpdate.setStatus(entryToUpdate.getStatus());
                entryToUpdate.setLiveBidTimedCount(rtBid.getAuctionLot().getLiveBidTimedCount());
                // A sequence number of 0 leaves the stored value as it is, as in the other
                // handlers.
                if (rtBid.getAuctionLot().getSequenceNumber() != 0)
                    entryToUpdate.setSequenceNumber(rtBid.getAuctionLot().getSequenceNumber());

            }

            if (entryToUpdate != null) {
                lotListAdapter.adapter.updateItem(index, entryToUpdate);
            }

            AuctionSummaryEntry auctionSummaryEntry = rtBid.getAuctionSummaryEntry();

            if (auctionSummaryEntry != null) {
                // The auction's end is extended only when the auction has a start time and the
                // message has a non-empty extended end. The countdown is computed against the
                // start time, and only UserAuctionBidsActivity shows it.
                if (auction != null && auction.getStartTime() != null && !TextUtils.isEmpty(
                        auctionSummaryEntry.getExtendedEndTimeString())) {
                    auction.setExtendedEndTime(auctionSummaryEntry.getExtendedEndTimeString());

                    long countdownDiff = auctionSummaryEntry.getTimeLeftInMillis(
                            auction.getStartTime());

                    if (getActivity() instanceof UserAuctionBidsActivity) {
                        UserAuctionBidsActivity activity =
                                (UserAuctionBidsActivity) getActivity();

                        if (activity != null) {
                            activity.startCountdown(countdownDiff);
                        }
                    }

                }
            }

        }

        // After any accepted bid, the visible page is queried again and the user profile is
        // refreshed.
        loadPageFromBidItemPosToItemPerPage();
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(TimedAuctionEvent.Outbid rtOutbidEvent) {
        // An outbid does not change rows directly. Once it passes the check, the visible page is
        // queried again.
        RTOutbid rtOutbid = rtOutbidEvent.outbid;


        List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;

        if (!AuctionMessagesUtils.isBidEventValid(rtOutbid, items) && !forceBidEvents) {
            return;
        }

        forceBidEvents = false;

        loadPageFromBidItemPosToItemPerPage();
    }

    // RT Callbacks
    public final void onEventMainThread(TimedAuctionEvent.AuctionLotEnd rtAuctionLotEndEvent) {
        // Finds the row whose id equals the message's row id. End data is applied only when the
        // message's sequence number is higher than the row's, or is 0. In any other case
        // entryToUpdate is cleared, so no redraw happens.
        RTAuctionLotEnd rtAuctionLotEnd = rtAuctionLotEndEvent.auctionLotEnd;

        AuctionLotSummaryEntry entryToUpdate = null;

        final List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;

        int index = 0;
        for (AuctionLotSummaryEntry item : items) {
            if (rtAuctionLotEnd != null && (Utils.equals(item.getId(), rtAuctionLotEnd.getRowId()))) {
                entryToUpdate = item;
                break;
            }
            index++;
        }

        if (entryToUpdate != null && rtAuctionLotEnd != null) {
            int sequence_number = rtAuctionLotEnd.getSequenceNumber();
            if(sequence_number > entryToUpdate.getSequenceNumber() || sequence_number == 0) {
                entryToUpdate.setSoldPrice(rtAuctionLotEnd.getSoldPrice());
                entryToUpdate.setWinning_bid_id(rtAuctionLotEnd.getWinningBidId());
                entryToUpdate.setTimedAuctionBid(rtAuctionLotEnd.getWinningBid());
                entryToUpdate.setStatus(rtAuctionLotEnd.getStatus());
                entryToUpdate.setBuyersPremiumAmount(rtAuctionLotEnd.getBuyersPremiumAmount());
                if (sequence_number != 0) {
                    entryToUpdate.setSequenceNumber(rtAuctionLotEnd.getSequenceNumber());
                }
            }else entryToUpdate = null;
        }

        if (entryToUpdate != null) {
            lotListAdapter.adapter.updateItem(index, entryToUpdate);
        }
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionParticularLotExtendedEndTime rtAuctionParticularLotExtendedEndTimeEvent) {
        // Compares every row with every lot in the message, without breaking. A row's bid and
        // winning bid id are replaced only when the message has a bid with a non-empty amount.
        RTAuctionParticularLotExtendedEndTime rtAuctionParticularLotExtendedEndTime = rtAuctionParticularLotExtendedEndTimeEvent.extendedEndTime;
        if (rtAuctionParticularLotExtendedEndTime != null) {
            List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;

            int index = 0;
            for (AuctionLotSummaryEntry item : items) {
                for (RTAuctionParticularLotExtendedEndTime.AuctionLot rtAuctionElbeTiaItem :
                        rtAuctionParticularLotExtendedEndTime.getAuctionLots()) {
                    if (item != null && Utils.equals(rtAuctionElbeTiaItem.getRowId(), item.getId())) {
                        if (rtAuctionElbeTiaItem.getSequenceNumber() > item.getSequenceNumber() || rtAuctionElbeTiaItem.getSequenceNumber() == 0) {
                            item.setExtendedEndTime(rtAuctionElbeTiaItem.getExtendedEndTime());
                            item.setStatus(rtAuctionElbeTiaItem.getStatus());
                            item.setSoldPrice(rtAuctionElbeTiaItem.getSoldPrice());
                            if (rtAuctionElbeTiaItem.getTimedAuctionBid() != null && !TextUtils.isEmpty(rtAuctionElbeTiaItem.getTimedAuctionBid().getAmount(false))) {
                                item.setTimedAuctionBid(rtAuctionElbeTiaItem.getTimedAuctionBid());
                                item.setWinning_bid_id(rtAuctionElbeTiaItem.getTimedAuctionBid().getId());
                            }
                            if (rtAuctionElbeTiaItem.getSequenceNumber() != 0)
                                item.setSequenceNumber(rtAuctionElbeTiaItem.getSequenceNumber());
                            lotListAdapter.adapter.updateItem(index, item);
                        }
                    }
                }
                index++;
            }
        }
    }

    /**
     * Synchronized with the other synchronized blocks on this fragment. A response whose URL
     * differs from pageUrl is ignored, so stale or unrelated queries never touch the list.
     */
    public final synchronized void onEventMainThread(LotQueryResponseEvent lotsResponse) {
        if (pageUrl != null && pageUrl.equals(lotsResponse.url)) {
            QueryInfo queryInfo = lotsResponse.queryInfo;
            Collection<AuctionLotSummaryEntry> lots = lotsResponse.lots;

            lotListAdapter.adapter.getItemCount();

            // The total count sizes the paged list, and the returned lots replace the rows
            // starting at the server's page offset.
            lotListAdapter.setItemCount(queryInfo.total_num_results);
            lotListAdapter.replaceItems(queryInfo.page_start_offset, (List<AuctionLotSummaryEntry>) lots);

            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(lots.size() == 0 ? View.VISIBLE : View.GONE);
            if (lots.size() == 0) {
                if (isUpcoming) {
                    EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
                    lotEmptyView.setButtonVisible(bidMode != 3);
                } else {
                    EmptyViewLayout.Helper.displayNoPastBids(emptyView);
                }
            }else {
                // Sums the max bid of every loaded row as a float, using the last row's currency
                // code. For example, max bids "100" and "250.5" give 350.5 and the header "2 BIDS
                // - Total spent: …".
                if (DefaultBuildRules.getInstance().isMyBidsTotalSpentHeaderEnabled()) {
                    totalSpentView = (TextView) findViewById(R.id.lblSaleTotal);
                    totalSpentView.setVisibility(View.VISIBLE);

                    int itemCount = 0;
                    float total = 0;
                    String currencyCode = null;


                    if (lotListAdapter.adapter.items != null) {
                        itemCount = lotListAdapter.adapter.items.size();
                    }

                    for (AuctionLotSummaryEntry item : (List<AuctionLotSummaryEntry>) lotListAdapter.adapter.getItems()) {
                        BidEntry bidEntry = item.getBidEntry();

                        if (bidEntry.getMaxBid(false) != null) {
                            total += Float.valueOf(bidEntry.getMaxBid(false));
                        }
                        currencyCode = item.getCurrencyCode();
                    }

                    CurrencyValue currencyValue = new CurrencyValue(String.valueOf(total), currencyCode);
                    totalSpentView.setText(String.format("%1$s BIDS - Total spent: %2$s", itemCount, CurrencyUtils.getSimpleCurrencyString(currencyValue)));
                }
            }

            // A timed list binds the service after each page, or registers the lots again if it is
            // already bound.
            if(auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
                doBindService();
            }

            if (needsRefreshIds) {
                needsRefreshIds = false;
                getVisibleLotIds();
            }
        }
    }

    public void onEventMainThread(AuctionResponseEvent auctionResponse) {
        // The auction from the event replaces the current one and becomes the only entry in
        // auctionList before the header is redrawn.
        AuctionSummaryEntry auction = auctionResponse.auction;
        this.auction = auction;
        auctionList.clear();
        auctionList.add(auction);
        updateAuctionHeader();
    }

    public void onEventMainThread(LotQueryErrorEvent error) {
        // Query errors show as a crouton; the list keeps its current state.
        ClientErrorWrapper.showErrorCrouton(getActivity(), error.getError());
    }

    public void onEventMainThread(AuctionRequestErrorEvent error) {
        // Without auction data the header would stay blank, so its container is hidden.
        auctionInfoContainer.setVisibility(View.GONE);
    }

    public void onEventMainThread(UpdateMaxSpendableResponseEvent event) {
        // A saved max spendable is read back through a profile refresh. The
        // UserProfileRefreshedEvent then updates the panel.
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // Writes the new limit to the label and input, then leaves edit mode.
        updateMaxSpendable();
        setEditMode(false);
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionEnd auctionEndResponseEvent) {
        // Only an end message for this auction triggers the full reload.
        if (AuctionMessagesUtils.isMessageForAuction(auctionEndResponseEvent, auction)) {
            refresh();

        }
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionElbeTiaExtendedEndTime auctionElbeTiaExtendedEndTimeEvent) {
        // Sets the status and extended end of each matching row when the message's sequence number
        // is higher than the row's, or is 0. A null message or an empty lot list changes nothing.
        List<AuctionLotSummaryEntry> items = ((LotAdapterBase) lotListAdapter.adapter).items;

        RTAuctionElbeTiaExtendedEndTime auctionElbeTiaExtendedEndTime = auctionElbeTiaExtendedEndTimeEvent.extendedEndTime;

        if (auctionElbeTiaExtendedEndTime == null) {
            return;
        }

        List<AuctionLotSummaryEntry> auctionElbeTiaEntries = auctionElbeTiaExtendedEndTime.getLots();
        if (auctionElbeTiaEntries != null && !auctionElbeTiaEntries.isEmpty()) {
            int index = 0;
            for (AuctionLotSummaryEntry curItem : items) {
                for (AuctionLotSummaryEntry elbeTiaItem : auctionElbeTiaEntries) {
                    if (curItem != null && Utils.equals(elbeTiaItem.getId(), curItem.getId())
                            && (elbeTiaItem.getSequenceNumber() > curItem.getSequenceNumber()
                            || elbeTiaItem.getSequenceNumber() == 0)) {
                        curItem.setStatus(elbeTiaItem.getStatus());
                        curItem.setExtendedEndTime(elbeTiaItem.getExtendedEndTimeString());
                        if (elbeTiaItem.getSequenceNumber() != 0)
                            curItem.setSequenceNumber(elbeTiaItem.getSequenceNumber());
                        lotListAdapter.adapter.updateItem(index, curItem);
                    }
                }
                index++;
            }
        }
    }

    public void onEventMainThread(RefreshPageEvent event) {
        // A page refresh request clears the list and loads it again from baseUrl.
        refresh();
    }


}

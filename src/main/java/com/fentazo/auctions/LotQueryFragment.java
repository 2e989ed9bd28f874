/*
 * Shows a paged list or grid of auction lots loaded from a lot-query URL and keeps the rows
 * current with real-time timed-auction messages. Pages are requested through loadPage, which
 * records the pending URL in requestUrl. The LotQueryResponseEvent and LotQueryErrorEvent handlers
 * then match the echoed URL against requestUrl, the jump-to-lot URL or baseUrl, and feed the items
 * into the PaginationController's adapter. Bid, outbid, lot-end, extended-end-time and auction-end
 * events patch matching rows in place, guarded by sequence numbers, and messages held in
 * TimedResponseCache are replayed on resume. Visible active lots are grouped per timed auction and
 * registered with a bound TimedAuctionService, and initGridView must run before any paging or
 * event handler touches smartPaginationHelper.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.KeyBuilder;
import app.broadcast.AuctionController;
import app.broadcast.LotController;
import app.broadcast.SearchController;
import app.elbetia.details.ElbeTiaDetailsFragment;
import app.lots.LotAdapterBase;
import app.lots.LotAdapterListener;
import app.timeline.ListAdapterBase;
import app.timeline.PaginationController;

import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.adapter.lots.LotListAdapterFactory;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionGroupLotsItem;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsPagerAdapter;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import extras.CreationExtrasHolder;
import logging.AppLog;
import jobs.SaveSearchJob;
import requests.RequestCanceller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Acts as the click listener for the saved-search button and the empty view, as a scroll listener
 * for list views, and as the LotAdapterListener the adapter reports selections to; it subscribes
 * to the default EventBus and to the timed-auction socket bus only between onStart and onStop.
 */
public class LotQueryFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, LotAdapterListener {

    /**
     * Argument keys are the fragment name joined with a suffix. ARG_MODE is also the key for the
     * mode saved in onSaveInstanceState. createInstance never puts ARG_CATEGORY, so category is
     * null unless the arguments were built some other way.
     */
    public static final String ARG_MODE = KeyBuilder.join("LotQueryFragment", ".mode");
    public static final String ARG_CATEGORY = KeyBuilder.join("LotQueryFragment", ".category");
    public static final String ARG_ALL_LOST = KeyBuilder.join("LotQueryFragment", ".allLost");
    public static final String ARG_BASE_URL = KeyBuilder.join("LotQueryFragment", ".baseUrl");
    public static final String ARG_SEARCH_TERM = KeyBuilder.join("LotQueryFragment", ".searchTerm");
    /**
     * A mode picks the adapter variant in initGridView and the header text in the response
     * handler. The values are not contiguous, and 100, 101 and 200 are the variants with section
     * headers.
     */
    public static final int MODE_AUCTION_LOTS = 0;
    public static final int MODE_AUCTION_RESULTS = 1;
    public static final int MODE_AUCTION_SEARCH_LOTS = 2;
    public static final int MODE_AUCTION_SEARCH_PAST_LOTS = 3;
    public static final int MODE_AUCTION_LOT_IMAGE_GRID = 4;
    public static final int MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID = 5;
    public static final int MODE_AUCTION_LOT_GROUP = 6;
    public static final int MODE_AUCTION_RESULTS_PAST = 8;
    public static final int MODE_AUCTION_PAST_LOTS = 11;
    public static final int MODE_AUCTION_INFO = 12;
    public static final int MODE_AUCTION_LOTS_WITH_HEADER = 100;
    public static final int MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER = 101;
    public static final int MODE_AUCTION_RESULTS_WITH_HEADER = 200;
    public static final int MODE_BIDDING_ROOM = 10;
    /**
     * FADE_DURATION is the fade-in time in milliseconds when a query returns no rows.
     * DELAY_INTERVAL is the wait in milliseconds before scrollRecyclerViewIfNeeded nudges a
     * pager's current list.
     */
    private static final int FADE_DURATION = 400;
    private static final String TAG = "LotQueryFragment";
    private static final int DELAY_INTERVAL = 500;
    /**
     * Package-private so the service connection class in this package can set it; registration
     * with the timed service is attempted only while it is true, and doUnbindService resets it.
     */
    boolean isBound;
    /**
     * Null until initGridView runs; nearly every method dereferences its adapter or layoutManager,
     * so they must not be called before onActivityCreated.
     */
    public PaginationController smartPaginationHelper;
    private WatchLotItemClickListener watchLotItemCallback;
    private PlaceBidListener placebidCallbacks;
    private LotItemClickListener callbacks;
    private FinishedCallback emptyViewCallback;
    private EmptyMarkerB2 savedSearchesCallback;
    private RecyclerView gridView;
    private ProgressBar progressBar;
    private LinearLayout linearProgress;
    private String searchTerms;
    private TextView header;
    private boolean useSession;
    private boolean isResumed;
    private String category;
    private String baseUrl;
    private boolean refreshHeaders = false;
    private int mode = -1;
    /**
     * Every lot from a matching response is appended here in arrival order. updateItem, removeItem
     * and removeItemIfNeeded use its size as the upper bound for adapter positions.
     */
    private List<AuctionLotSummaryEntry> lotItems;
    /**
     * nextUrl starts as baseUrl in onCreate, so the first onResume loads the first page.
     */
    private String nextUrl;
    /**
     * Holds the URL of the request in flight. While it is non-null, loadPage returns at once. The
     * response, the error handler, refresh and loadPageFromBidItemPosToItemPerPage clear it.
     */
    private String requestUrl;
    /**
     * These three are recomputed by updateLastVisibleItem and describe the window of adapter
     * positions that getVisibleLotIds scans.
     */
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    private int totalVisibleItemCount;
    private EmptyResultsInfo emptyResultsInfo;
    private boolean isFiltered = false;
    /**
     * Holds the last load failure, or a ClientEmptyResultsException when a query returned nothing.
     * hasMoreData reads it to stop paging.
     */
    private Exception lastError;
    private ViewGroup headerContainer;
    private boolean isSavedSearch = false;
    private boolean isNotificationNever;
    private SavedSearchEntry savedSearchEntry;
    private Button savedSearchActionButton;
    private View savedSearchStatusView;
    private View savedSearchHintView;
    private boolean isAllLost = false;
    private LotAdapterBase lotListRecyclerAdapter;
    private AuctionSummaryEntry auction;
    private AuctionDetailEntry auctionDetailEntry;
    /**
     * Built by jumpToLot as a one-item request. The response handler recognises the jump response
     * by comparing against this string.
     */
    private String jumpToLotRequestUrl;
    private boolean isNeededToScrollToActiveOnResume = false;
    /**
     * Set just before a cached bid or outbid is replayed, so the validity check in those handlers
     * is skipped once. The handler then resets it.
     */
    private boolean isFromCacheEvent = false;
    private int itemsPerPage;
    /**
     * Package-private and assigned outside this file. Every registration call first checks that it
     * is non-null.
     */
    TimedAuctionService timedAuctionService;
    private ServiceConnection serviceConnection;
    /**
     * The next three lists are cleared and rebuilt by each getVisibleLotIds call. They are
     * allocated in onCreate, so they are never null afterwards.
     */
    private ArrayList<AuctionLotSummaryEntry> visibleLotIdList;
    /**
     * Set when a visible active lot has an empty id. The next lot response then reads and clears
     * it.
     */
    private boolean wantsToGetVisibleLotIdFromApi;
    private List<AuctionSummaryEntry> auctionSummaryEntryList;
    private List<RTRegisterAuctionLotsMap> rtRegisterAuctionLotsMaps;
    /**
     * Handle to the single outstanding getLots request. It is cancelled before another one is
     * started, so a superseded page cannot arrive after a newer request.
     */
    private RequestCanceller getLotsCanceller = null;
    /**
     * Holds the first cached auction-end message whose row id matches the current auction. Once
     * set, it is kept for later replays.
     */
    private RTAuctionEnd mRtAuctionEnd;
    /**
     * onCreate creates it only when a build-rule brand check holds. The sort menu path writes into
     * it through setSortByValue, so that path expects it to exist.
     */
    private SearchFilterParameters mSearchFilterParams;

    /**
     * Convenience overloads that default the search term to null and allLots to false.
     */
    public static LotQueryFragment createInstance(String baseUrl, int mode) {
        return createInstance(baseUrl, mode, null, false);
    }

    public static LotQueryFragment createInstance(String baseUrl, int mode, boolean allLots) {
        return createInstance(baseUrl, mode, null, allLots);
    }

    public static LotQueryFragment createInstance(String baseUrl, int mode, String searchTerm) {
        return createInstance(baseUrl, mode, searchTerm, false);
    }

    /**
     * Packs the URL, mode, search term and all-lots flag into arguments, which onCreate reads
     * back. The arguments survive recreation, while the saved mode, when present, takes
     * precedence.
     */
    public static LotQueryFragment createInstance(String baseUrl, int mode, String searchTerm, boolean allLots) {
        LotQueryFragment f = new LotQueryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BASE_URL, baseUrl);
        args.putInt(ARG_MODE, mode);
        args.putString(ARG_SEARCH_TERM, searchTerm);
        args.putBoolean(ARG_ALL_LOST, allLots);
        f.setArguments(args);
        return f;
    }

    /** A lot row was clicked in the fragment's list. */
    static void dispatchLotItemClick(LotQueryFragment fragment, int position, AuctionLotSummaryEntry entry) {
        // Dropped when no attached activity implements LotItemClickListener, for example after
        // onDetach.
        fragment.notifyLotItemClick(position, entry);
    }

    /** The list asks for a range of lots: page index, number of lots and page size. */
    static void dispatchLoadNextPage(LotQueryFragment fragment, int pageIndex, int count, int pageSize) {
        // Passes pageIndex, count and pageSize to loadNextPage, whose parameters are named
        // visibleItemCount, itemCount and totalCount. The requested offset therefore becomes
        // pageIndex times pageSize.
        fragment.loadNextPage(pageIndex, count, pageSize);
    }

    /**
     * Merges one response page into the list and moves the paging cursor. It is called for the
     * current request and for a response whose URL equals baseUrl.
     */
    private void appendItemsAndSetNextUrl(LotQueryResponseEvent resp) {
        QueryInfo pgInfo = resp.queryInfo;

        // The helper is told the server's total count and places the page at its start offset.
        // lotItems, by contrast, just grows by the page's items in arrival order.
        lotItems.addAll(resp.items);
        smartPaginationHelper.setItemCount(pgInfo.getTotalResultCount());
        smartPaginationHelper.replaceItems(pgInfo.getPageStartOffset(), resp.items);
        linearProgress.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        // Under this brand rule, a response without a next-page URL keeps the previous nextUrl.
        // Otherwise nextUrl may become null, which, once lastError is set, makes hasMoreData
        // return false.
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            if (pgInfo.getNextPageURL() != null) {
                nextUrl = pgInfo.getNextPageURL();
            }
        } else {
            nextUrl = pgInfo.getNextPageURL();
        }

        // Clearing the pending marker lets the next loadPage call go through.
        requestUrl = null;
    }

    /**
     * Records the chosen sort on the shared filter parameters and hands them back to the hosting
     * activity as its RESULT_OK result under FILTER_PARAMS.
     */
    private void applyFilter(MenuItem item) {
        mSearchFilterParams = getParameters(item);
        Intent resultIntent = new Intent();

        resultIntent.putExtra(SearchFiltersActivity.FILTER_PARAMS, mSearchFilterParams);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);

    }

    /**
     * Sends the jump request straight to LotController with the session flag set, without setting
     * requestUrl. Paging is therefore neither blocked by it nor blocks it, but any getLots request
     * in flight is cancelled first.
     */
    private void callJumpToLotRequest() {
        cancelGetLotsCanceller();
        getLotsCanceller = BaseApplication.getAppInstance().getLotController().getLots(jumpToLotRequestUrl, true);
        // Cleared so that onResume does not issue the same jump request again.
        isNeededToScrollToActiveOnResume = false;
    }

    private void cancelGetLotsCanceller() {
        if (getLotsCanceller != null) {
            getLotsCanceller.cancel();
        }
    }

    /**
     * The connection object is created once and kept. Any later call returns here without binding
     * again.
     */
    private void doBindService() {
        if (serviceConnection != null) {
            return;
        }
        serviceConnection = new TimedServiceConnection(this, 1);

        // BIND_AUTO_CREATE creates the service if it is not running. The bound service reaches
        // this fragment through TimedServiceConnection.
        requireActivity().bindService(new Intent(getContext(),
                TimedAuctionService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);

    }

    private void doUnbindService() {
        // Unbinds only when isBound is true, so calling it before a connection completes does
        // nothing.
        if (isBound && serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
            isBound = false;
        }
    }

    /**
     * Updates mSearchFilterParams through setSortByValue and returns that same object, not a copy.
     */
    private SearchFilterParameters getParameters(MenuItem item) {
        setSortByValue(item);
        return mSearchFilterParams;
    }

    /**
     * Finds the active lots in the on-screen window, groups them by timed auction and registers
     * them with the timed service. Adapter items are copied, and placeholder rows are inserted
     * where section headers sit, so list indices line up with layout-manager positions. Each
     * active lot with an auction contributes that auction; lots with ids become visible lots. The
     * auctions are deduplicated into auctionSummaryEntryList, and one RTRegisterAuctionLotsMap per
     * timed or timed-then-live auction collects its visible active lot ids. The maps are sent only
     * when the service is bound and at least one visible lot was found.
     */
    final void getVisibleLotIds() {
        boolean isGroupLotQueryHeaders = false;
        // All three lists are rebuilt from scratch, so a lot that scrolled away is no longer in
        // the next registration.
        visibleLotIdList.clear();
        auctionSummaryEntryList.clear();
        rtRegisterAuctionLotsMaps.clear();

        // Works on a copy, so inserting header placeholders never alters the adapter's own list.
        List<AuctionLotSummaryEntry> items = new ArrayList<>(((LotAdapterBase) smartPaginationHelper.adapter).items);

        if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl ||
                smartPaginationHelper.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl) {
            isGroupLotQueryHeaders = true;
        }

        if (isGroupLotQueryHeaders && items.size() > 0) {
            Set<Integer> headerPositions = null;

            if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl) {
                // With positions visited in the order 0 then 3, the lots [A, B, C, D] become [h,
                // A, B, C, D] and then [h, A, B, h, C, D]. The insertion order follows the set's
                // iteration order.
                headerPositions = ((LotListRecyclerAdapterHeadersImpl) smartPaginationHelper.adapter).headerPositions;
            } else if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl) {
                Set<Integer> timedGroupHeaderPositions = ((LotListRecyclerAdapterTimedGroupHeadersImpl) smartPaginationHelper.adapter).headerPositions;
                headerPositions = new LinkedHashSet<>(timedGroupHeaderPositions);
            }

            for (Integer position : headerPositions) {
                // In the timed group variant, a header position of -1 is treated as a header at
                // the top of the list.
                if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl && position == -1) {
                    position = 0;
                }
                // Placeholders are fresh entries that only shift the real lots to the positions
                // the layout manager reports.
                items.add(position, new AuctionLotSummaryEntry());
            }
        }

        ArrayList<AuctionSummaryEntry> tmpAuctionSummaryEntryList = new ArrayList<>();

        // Sets firstVisibleItemPosition and lastVisibleItemPosition, including the extra margin
        // rows that the header flag selects.
        updateLastVisibleItem(isGroupLotQueryHeaders);

        if (items.size() > 0) {
            // The window is half-open. With first 3 and last 13, positions 3 to 12 are checked.
            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
                String lotId;

                if (items.get(i) != null && items.get(i).isActive() && items.get(i).getAuction() != null) {
                    lotId = items.get(i).getId();
                    tmpAuctionSummaryEntryList.add(items.get(i).getAuction());

                    if (!TextUtils.isEmpty(lotId)) {
                        visibleLotIdList.add(items.get(i));
                    } else {
                        // A visible active lot without an id asks for a recompute after the next
                        // lot response. Without header adapters, the scan stops at that lot, so
                        // later lots in the window are not collected.
                        wantsToGetVisibleLotIdFromApi = true;
                        if (!isGroupLotQueryHeaders) {
                            break;
                        }
                    }
                }
            }
        }

        // Only auctions not already present by id or by equals are added, so each timed auction
        // yields a single registration map.
        removeDuplicates(tmpAuctionSummaryEntryList);
        List<AuctionSummaryEntry> tmpAuctionSummaryEntries = auctionSummaryEntryList;
        if (tmpAuctionSummaryEntries != null && !tmpAuctionSummaryEntries.isEmpty()) {
            for (int i = 0; i < auctionSummaryEntryList.size(); i++) {
                if (auctionSummaryEntryList.get(i) != null) {
                    if (auctionSummaryEntryList.get(i).isTimedAuction() || auctionSummaryEntryList.get(i).isTimedThenLiveAuction()) {
                        // A map is added even when none of the visible lots belongs to its
                        // auction. In that case setLotIds is never called on it.
                        RTRegisterAuctionLotsMap rtRegisterAuctionLotsMap = new RTRegisterAuctionLotsMap();
                        ArrayList<String> lotIds = new ArrayList<>();
                        rtRegisterAuctionLotsMap.setAuctionId(auctionSummaryEntryList.get(i).getId());
                        for (int j = 0; j < visibleLotIdList.size(); j++) {
                            // Compares auction ids case-insensitively. Every entry in
                            // visibleLotIdList has a non-null auction, because the scan above
                            // required one.
                            if (auctionSummaryEntryList.get(i).getId().equalsIgnoreCase(visibleLotIdList.get(j).getAuction().getId())) {
                                if (visibleLotIdList.get(j).isActive()) {
                                    lotIds.add(visibleLotIdList.get(j).getId());
                                    rtRegisterAuctionLotsMap.setLotIds(lotIds);
                                }
                            }
                        }
                        rtRegisterAuctionLotsMaps.add(rtRegisterAuctionLotsMap);
                    }
                }
            }
            if (timedAuctionService != null && visibleLotIdList.size() > 0) {
                if (isBound && rtRegisterAuctionLotsMaps != null && !rtRegisterAuctionLotsMaps.isEmpty()) {
                    // Falls back to an empty id when no activity or customer record is available.
                    String userId = "";
                    if (getActivity() != null && getUserController().customerDetailRecord != null) {
                        userId = getUserController().customerDetailRecord.getId();
                    }
                    timedAuctionService.registerForMessages(userId, rtRegisterAuctionLotsMaps);
                }
            }
        }
    }

    /**
     * Called while the list scrolls. The two assignments are recomputed anyway inside
     * getVisibleLotIds through updateLastVisibleItem.
     */
    final void getVisibleLotsOnScroll() {
        lastVisibleItemPosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();
        totalVisibleItemCount = smartPaginationHelper.layoutManager.getChildCount();

        getVisibleLotIds();
    }

    /**
     * Replays timed messages held in TimedResponseCache through the same handlers used for live
     * events, so rows missed while the fragment was not started are patched. A timed-then-live
     * auction replays bids only. A timed auction replays outbids, bids, extended end times, lot
     * ends, end messages and then the auction end. Each cache list is copied under its own lock,
     * and the handlers iterate that snapshot. Nothing runs when there is no auction or no lots
     * have arrived yet.
     */
    private synchronized void handleTimedResponseCache() {
        if (auction != null && !lotItems.isEmpty() && auction.isTimedThenLiveAuction()) {
            List<RTTimedBid> cachedTimedBidList = TimedResponseCache.getInstance().getRTTimedBidList();
            synchronized (cachedTimedBidList) {
                List<RTTimedBid> rts = new ArrayList<>(cachedTimedBidList);
                for (RTTimedBid timedBid : rts) {
                    // Set before each replayed bid or outbid so the handler skips its validity
                    // check for that message.
                    isFromCacheEvent = true;
                    onEventMainThread(new TimedAuctionEvent.Bid(timedBid));
                }
            }
        }

        if (auction != null && !lotItems.isEmpty() && auction.isTimedAuction()) {
            List<RTOutbid> cachedOutbidList = TimedResponseCache.getInstance().getRTOutbidList();
            synchronized (cachedOutbidList) {
                List<RTOutbid> rts = new ArrayList<>(cachedOutbidList);
                for (RTOutbid outbid : rts) {
                    isFromCacheEvent = true;
                    onEventMainThread(new TimedAuctionEvent.Outbid(outbid));
                }
            }

            List<RTTimedBid> cachedTimedBidList = TimedResponseCache.getInstance().getRTTimedBidList();
            synchronized (cachedTimedBidList) {
                List<RTTimedBid> rts = new ArrayList<>(cachedTimedBidList);
                for (RTTimedBid timedBid : rts) {
                    isFromCacheEvent = true;
                    onEventMainThread(new TimedAuctionEvent.Bid(timedBid));
                }
            }

            List<RTAuctionElbeTiaExtendedEndTime> cachedRTAuctionElbeTiaExtendedEndTimeList = TimedResponseCache.getInstance().getRTAuctionElbeTiaExtendedEndTimeList();
            synchronized (cachedRTAuctionElbeTiaExtendedEndTimeList) {
                List<RTAuctionElbeTiaExtendedEndTime> rts = new ArrayList<>(cachedRTAuctionElbeTiaExtendedEndTimeList);
                for (RTAuctionElbeTiaExtendedEndTime auctionElbeTiaExtendedEndTime : rts) {
                    onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(auctionElbeTiaExtendedEndTime));
                }
            }

            List<RTAuctionLotEnd> cachedAuctionLotEndsList = TimedResponseCache.getInstance().getRTAuctionLotEndList();
            synchronized (cachedAuctionLotEndsList) {
                List<RTAuctionLotEnd> rts = new ArrayList<>(cachedAuctionLotEndsList);
                for (RTAuctionLotEnd rtEnd : rts) {
                    if (rtEnd != null) {
                        onEventMainThread(new TimedAuctionEvent.AuctionLotEnd(rtEnd));
                    }
                }
            }

            List<RTAuctionElbeTiaEndMessage> cachedRTAuctionElbeTiaEndMessagesList = TimedResponseCache.getInstance().getRtAuctionElbeTiaEndMessages();
            synchronized (cachedRTAuctionElbeTiaEndMessagesList) {
                List<RTAuctionElbeTiaEndMessage> rts = new ArrayList<>(cachedRTAuctionElbeTiaEndMessagesList);
                for (RTAuctionElbeTiaEndMessage auctionElbeTiaEndMessage : rts) {
                    onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaEndMessage(auctionElbeTiaEndMessage));
                }
            }

            List<RTAuctionEnd> cachedAuctionEndsList = TimedResponseCache.getInstance().getRTAuctionEndList();
            synchronized (cachedAuctionEndsList) {
                List<RTAuctionEnd> rts = new ArrayList<>(cachedAuctionEndsList);
                for (RTAuctionEnd rtAuctionEnd : rts) {
                    // Keeps only the first cached end message whose row id equals the current
                    // auction id. Because mRtAuctionEnd is not reset here, it is replayed again on
                    // every later call.
                    if (rtAuctionEnd != null && mRtAuctionEnd == null && rtAuctionEnd.getRowId().equals(auction.getId())) {
                        mRtAuctionEnd = rtAuctionEnd;
                    }
                }
            }
            if (mRtAuctionEnd != null) {
                // The AuctionEnd handler refreshes the list and clears the cached end list.
                onEventMainThread(new TimedAuctionEvent.AuctionEnd(mRtAuctionEnd));
            }
        }
    }

    /**
     * Forwards to the attached activity when it implements LotItemClickListener; otherwise the
     * click is ignored.
     */
    private void notifyLotItemClick(int position, AuctionLotSummaryEntry entry) {
        if (callbacks != null) {
            callbacks.onLotItemClick(position, entry);
        }
    }

    /**
     * Inside a catalog-results or watched-lots pager, it waits DELAY_INTERVAL and then scrolls the
     * current page's list by one pixel, so that list's scroll listeners fire for the page actually
     * shown. Elsewhere, it re-sends the last computed registration maps to the timed service, if
     * one is set.
     */
    private void scrollRecyclerViewIfNeeded() {
        if (getActivity() instanceof CatalogResultsActivity || getActivity() instanceof WatchedLotsActivity) {
            // The Handler is created on the calling thread's looper. This method runs from
            // lifecycle and main-thread event callbacks, so the delayed work runs on the main
            // thread.
            new Handler().postDelayed(() -> {
                if (getActivity() instanceof CatalogResultsActivity) {
                    CatalogResultsActivity activity = (CatalogResultsActivity) getActivity();
                    CatalogLotsAdapter pagerAdapter = activity.pagerAdapter;
                    ViewPager viewPager = activity.viewPager;
                    if (pagerAdapter != null && viewPager != null &&
                            pagerAdapter.getItem(viewPager.getCurrentItem()) != null &&
                            pagerAdapter.getItem(viewPager.getCurrentItem()).getView() != null) {
                        View view = pagerAdapter.getItem(viewPager.getCurrentItem()).getView();
                        Objects.requireNonNull(view);
                        RecyclerView recyclerView = view.findViewById(R.id.list);
                        // A one-pixel scroll is enough to trigger scroll callbacks without visibly
                        // moving the list.
                        recyclerView.smoothScrollBy(0, 1);
                    }
                } else {
                    if (getActivity() instanceof WatchedLotsActivity) {
                        WatchedLotsPagerAdapter pagerAdapter = ((WatchedLotsActivity) getActivity()).lotsPagerAdapter;
                        if (pagerAdapter != null && pagerAdapter.currentFragment != null &&
                                pagerAdapter.currentFragment.getView() != null) {
                            View view = pagerAdapter.currentFragment.getView();
                            Objects.requireNonNull(view);
                            RecyclerView recyclerView = view.findViewById(R.id.list);
                            recyclerView.smoothScrollBy(0, 1);
                        }
                    }
                }

            }, DELAY_INTERVAL);

        } else if (timedAuctionService != null) {
            if (rtRegisterAuctionLotsMaps != null && !rtRegisterAuctionLotsMaps.isEmpty()) {
                String userId = "";
                if (getActivity() != null && getUserController().customerDetailRecord != null) {
                    userId = getUserController().customerDetailRecord.getId();
                }
                timedAuctionService.registerForMessages(userId, rtRegisterAuctionLotsMaps);
            }
        }
    }

    /**
     * Turns a page request from the list into an offset and size on baseUrl. For example, with
     * page 5 of size 20 the offset is 100. If only 60 items are loaded, it is clamped to max(20,
     * 60 - 20) = 40. With 10 loaded, the result is 20 on both branches: max(20, -10) on newer
     * platforms, or the negative result replaced by 20 on older ones.
     */
    private void loadNextPage(int visibleItemCount, int itemCount, int totalCount) {
        // Remembers the last requested page size.
        itemsPerPage = itemCount;
        int offset = visibleItemCount * totalCount;
        int maxOffset = smartPaginationHelper.adapter.getItems().size();
        if (offset > maxOffset) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                offset = Math.max(itemCount, maxOffset - itemCount);
            } else {
                offset = maxOffset - itemCount;
                if (offset < 0) {
                    offset = itemCount;
                }
            }
        }
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(baseUrl)
                .setOffset(offset)
                .setPageSize(itemCount);

        // Goes through loadPage, so it is skipped while another request is pending.
        loadPage(builder.build());
    }

    /**
     * Reloads one page starting at the first visible position after a bid or outbid, so the rows
     * on screen show server state. requestUrl is cleared first, so the reload is sent even if
     * another request is in flight.
     */
    private void loadPageFromBidItemPosToItemPerPage() {
        requestUrl = null;
        boolean isGroupLotQueryHeaders = false;
        ListAdapterBase adapter = smartPaginationHelper.adapter;

        if (adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl) {
            isGroupLotQueryHeaders = true;
        }
        updateLastVisibleItem(isGroupLotQueryHeaders);

        // The offset is the adjusted first visible position from updateLastVisibleItem, and the
        // page size is the adapter's own.
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(baseUrl)
                .setOffset(firstVisibleItemPosition)
                .setPageSize(adapter.pageSize);

        loadPage(builder.build());
    }

    /**
     * Shows the sort popup anchored to the toolbar view whose id matches the menu item. The
     * time-left entry appears only when the first lot belongs to a timed auction, which requires
     * that lot to have an auction. The artist entry follows a build rule.
     */
    private void onClickMenuFilters(MenuItem pItem) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupMenu_White);
        PopupMenu popup = new PopupMenu(wrapper, getBaseActivity().findViewById(pItem.getItemId()));
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.filter_menu, popup.getMenu());
        MenuItem timeLeftMenuItem = popup.getMenu().findItem(R.id.menu_time_left);
        if (timeLeftMenuItem != null) {
            timeLeftMenuItem.setVisible(getLots().size() > 0 && getLots().get(0).getAuction().isTimedAuction());
        }
        MenuItem artistMenuItem = popup.getMenu().findItem(R.id.menu_artist);
        if (artistMenuItem != null) {
            artistMenuItem.setVisible(DefaultBuildRules.getInstance().isArtistsEnabled());
        }
        // A popup choice goes through applyFilter, which also sets the activity result.
        popup.setOnMenuItemClickListener(item -> {
            applyFilter(item);
            return true;
        });
        popup.show();
    }

    /**
     * Rebuilds the query from the current auction's lot URL with the chosen filters and sorting,
     * then resets paging to it. The auction field must be set. Mode switches between list and
     * image grid, and setMode may itself refresh depending on build rules before setBaseUrl
     * refreshes with the new URL.
     */
    private void onSearchFiltersApplied(SearchFilterParameters pFiterParams) {
        mSearchFilterParams = pFiterParams;

        if (mSearchFilterParams.isViewModeList()) {
            setMode(LotQueryFragment.MODE_AUCTION_LOTS, false);
        } else {
            setMode(LotQueryFragment.MODE_AUCTION_LOT_IMAGE_GRID, false);
        }

        String lotUrl = auction.getLotUrl();
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(lotUrl);

        builder.setCategories(mSearchFilterParams.getCategories());

        // Sort codes map as follows: 0 lot number, 1 artist, 2 low estimate, 4 time left, 5
        // vintage and 8 current bid are ascending; 3 high estimate, 6 vintage, 7 created and 9
        // current bid are descending. Any other code adds no ordering.
        int sortSelect = mSearchFilterParams.getSortBy();

        OrderValue orderValue = OrderValue.ASC;
        if (sortSelect == 0) {
            builder.orderBy(OrderByField.LOT_NUMBER, orderValue);
        } else if (sortSelect == 1) {
            builder.orderBy(OrderByField.ARTIST_NAME, orderValue);
        } else if (sortSelect == 2) {
            builder.orderBy(OrderByField.ESTIMATE_LOW, orderValue);
        } else if (sortSelect == 3) {
            orderValue = OrderValue.DESC;
            builder.orderBy(OrderByField.ESTIMATE_HIGH, orderValue);
        } else if (sortSelect == 4) {
            builder.orderBy(OrderByField.TIME_LEFT_ACTIVE, orderValue);
        } else if (sortSelect == 5) {
            builder.orderBy(OrderByField.VINTAGE, orderValue);
        } else if (sortSelect == 6) {
            orderValue = OrderValue.DESC;
            builder.orderBy(OrderByField.VINTAGE, orderValue);
        } else if (sortSelect == 7) {
            orderValue = OrderValue.DESC;
            builder.orderBy(OrderByField.CREATED, orderValue);
        } else if (sortSelect == 9) {
            orderValue = OrderValue.DESC;
            builder.orderBy(OrderByField.CURRENT_BID, orderValue);
        } else if (sortSelect == 8) {
            builder.orderBy(OrderByField.CURRENT_BID, orderValue);
        }

        // Bottle size is sent only when one is chosen and the build rules allow filtering by it.
        if (mSearchFilterParams.getBottleType() != null
                && !mSearchFilterParams.getBottleType().isEmpty() && DefaultBuildRules.getInstance().filterByBottleSize()) {
            builder.setBottleSize(mSearchFilterParams.getBottleType());
        }

        // Mixed lots are always sent one way or the other under this rule, while the other three
        // options are sent only when ticked.
        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            if (mSearchFilterParams.isIncludeMixedLots()) {
                builder.setMixedLots();
            } else {
                builder.setMixedLotsNever();
            }

            if (mSearchFilterParams.isCardboardOnlyLots()) {
                builder.setPackageType();
            }

            if (mSearchFilterParams.isSingleBottleLots()) {
                builder.setSingleBottleLots();
            }

            if (mSearchFilterParams.isLotsWithNoCondition()) {
                builder.setPerfectConditionForOtherFilter();
            }
        }

        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            if (mSearchFilterParams.getMaxVintageYear() != null) {
                builder.setVintageRangeHigh(mSearchFilterParams.getMaxVintageYear());
            }

            if (mSearchFilterParams.getMinVintageYear() != null) {
                builder.setVintageRangeLow(mSearchFilterParams.getMinVintageYear());
            }

            // Asking for wines with no vintage sends the literal string "null" as both vintage
            // bounds. It is applied after any range set above, so it can overwrite those bounds if
            // the builder keeps one value per key.
            if (mSearchFilterParams.isWinesWithNoVintage()) {
                builder.setVintageYearHigh("null");
                builder.setVintageYearLow("null");
            }
        }

        // The search term is emptied, and the current isFiltered value is carried over.
        setBaseUrl(builder.build(), "", isFiltered);
    }

    /**
     * Merges auctions into auctionSummaryEntryList, skipping any whose id or equals matches an
     * entry already there. For example, with [X] present, adding [X, Y, Y] appends only Y once,
     * because each added Y becomes visible to the following checks. Entries with empty ids never
     * match by id, and null entries are never added.
     */
    private void removeDuplicates(List<AuctionSummaryEntry> auctions) {
        for (AuctionSummaryEntry auctionSummaryEntry : auctions) {
            boolean isAuctionDuplicate = false;
            for (AuctionSummaryEntry item : auctionSummaryEntryList) {
                if (auctionSummaryEntry != null &&
                        !TextUtils.isEmpty(auctionSummaryEntry.getId()) &&
                        item != null &&
                        !TextUtils.isEmpty(item.getId())) {
                    if (item.getId().equals(auctionSummaryEntry.getId()) || item.equals(auctionSummaryEntry)) {
                        isAuctionDuplicate = true;
                        break;
                    }
                }
            }
            if (!isAuctionDuplicate && auctionSummaryEntry != null) {
                auctionSummaryEntryList.add(auctionSummaryEntry);
            }
        }
    }

    /**
     * Maps the popup item to a sort code from 0 to 4; any other item leaves the code unchanged.
     * Under the custom-menu build rule, an AuctionLotsActivity presenter receives the parameters.
     * Otherwise, they are applied here at once through onSearchFiltersApplied.
     */
    private void setSortByValue(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_lots) {
            mSearchFilterParams.setSortBy(0);
        } else if (itemId == R.id.menu_artist) {
            mSearchFilterParams.setSortBy(1);
        } else if (itemId == R.id.menu_low_estimate) {
            mSearchFilterParams.setSortBy(2);
        } else if (itemId == R.id.menu_high_estimate) {
            mSearchFilterParams.setSortBy(3);
        } else if (itemId == R.id.menu_time_left) {
            mSearchFilterParams.setSortBy(4);
        }
        if (DefaultBuildRules.getInstance().isUsingCustomMenuFilterEnabled()) {
            if (getActivity() instanceof AuctionLotsActivity) {
                AuctionLotsActivity activity = (AuctionLotsActivity) getActivity();
                if (activity != null) {
                    activity.presenter.updateSortingResult(mSearchFilterParams);
                }

            }
        } else {
            onSearchFiltersApplied(mSearchFilterParams);
        }
    }

    /**
     * Applies the per-lot timer updates carried by a bid to every listed lot they name. The first
     * timer entry with a matching id and a newer or zero sequence number sets the extended end
     * time. The sequence number is copied, except for the bid's own lot, which
     * timedBidEventHandler updates, and except when it is zero. A null bid or an empty timer list
     * changes nothing.
     */
    private void updateGroupBidTimers(RTTimedBid rtTimedBid) {

        Iterator<AuctionLotSummaryEntry> itr = ((LotAdapterBase) smartPaginationHelper.adapter).items.iterator();

        if (rtTimedBid == null) {
            return;
        }

        List<LotTimerUpdateAuctionItems> auctionItems = rtTimedBid.getLotTimerUpdateAuctionItems();

        if (auctionItems != null && auctionItems.size() > 0) {

            int index = 0;
            // updating the Timers like extendedEndTime of lots on the List
            while (itr.hasNext()) {
                AuctionLotSummaryEntry item = itr.next();

                for (LotTimerUpdateAuctionItems auctionItem : auctionItems) {
                    if (Utils.equals(auctionItem.getId(), item.getId())) {

                        // For a lot at sequence 5, a timer entry at 7 is applied and one at 4 is
                        // skipped. An entry at 0 is always applied but never stored as the
                        // sequence number.
                        if (auctionItem.getSequenceNumber() > item.getSequenceNumber() || auctionItem.getSequenceNumber() == 0) {

                            item.setExtendedEndTime(auctionItem.getExtendedEndTime());

                            // The bid's auction lot id must be non-null here for the comparison to
                            // run.
                            if (!rtTimedBid.getBid().getAuctionLotId().equals(item.getId()) &&
                                    auctionItem.getSequenceNumber() != 0) {
                                item.setSequenceNumber(auctionItem.getSequenceNumber());
                            }

                            updateItem(index, item);
                            break;
                        }
                    }
                }
                index++;
            }
            // Start the countdown with the updated time if its in Lot group summary page
            if (getActivity() instanceof ItemReviewSinglePaneActivity) {
                List<AuctionLotSummaryEntry> list = ((LotAdapterBase) smartPaginationHelper.adapter).items;
                ItemReviewSinglePaneActivity activityRef = (ItemReviewSinglePaneActivity) getActivity();
                if (activityRef.currentFragment instanceof ElbeTiaDetailsFragment) {
                    if (!list.isEmpty() && list.get(0).hasExtendedTime()) {
                        activityRef.startCountdown(list.get(0).getExtendedTimeLeftInMillis());
                    }
                }
            }
        }


    }

    /**
     * Derives the scan window from the layout manager. The first position is last minus child
     * count, moved back one row and clamped at 0. The last position is moved forward one row for
     * header adapters or the premium layout, and back one row otherwise. For example, with last 12
     * and 8 children, first becomes 3, and last becomes 13 with headers or 11 without.
     */
    private void updateLastVisibleItem(boolean isGroupLotQueryHeaders) {
        lastVisibleItemPosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();
        totalVisibleItemCount = smartPaginationHelper.layoutManager.getChildCount();
        firstVisibleItemPosition = lastVisibleItemPosition - totalVisibleItemCount;

        if (firstVisibleItemPosition <= 0) {
            firstVisibleItemPosition = 0;
        } else {
            firstVisibleItemPosition -= 1;
        }

        if (isGroupLotQueryHeaders || DefaultBuildRules.getInstance().hasPremiumLayout()) {
            lastVisibleItemPosition += 1;
        } else {
            lastVisibleItemPosition -= 1;
        }
    }

    /**
     * Empties the adapter under its list lock and clears the pending marker. lotItems is left as
     * it is, so the updateItem bounds still reflect the earlier pages.
     */
    public void clearAllItems() {
        requestUrl = null;

        ListAdapterBase adapter = smartPaginationHelper.adapter;

        synchronized (adapter.items) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

        smartPaginationHelper.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the position of the last lot whose id equals the entry's id. Later matches overwrite
     * earlier ones. The result is -1 when nothing matches or the list is empty.
     */
    public int getLastSwipeLotsPosition(AuctionLotSummaryEntry entry) {

        if (getLots().isEmpty()) {
            return -1;
        }

        int selectedLotPosition = -1;

        int i = 0;
        for (AuctionLotSummaryEntry lot : getLots()) {

            String bidLotId = lot.getId();
            if (bidLotId != null && bidLotId.equals(entry.getId())) {
                selectedLotPosition = i;
            }
            i++;

        }

        return selectedLotPosition;
    }

    /**
     * Returns the adapter index of the lot with this lot number. For example, with lots "1", "2",
     * "3", searching "2" gives 1, while searching "7" gives the number itself, 7. The number is
     * also returned as soon as an entry without a lot number is reached, and a non-numeric
     * argument throws NumberFormatException.
     */
    public int getLotIndex(String lotNumber) {
        for (int i = 0; i < smartPaginationHelper.adapter.getItems().size(); i++) {
            String currentLotNumber = ((LotAdapterBase) smartPaginationHelper.adapter).items.get(i).getLotNumber();
            if (currentLotNumber == null) {
                return Integer.parseInt(lotNumber);
            } else if (currentLotNumber.equals(lotNumber)) {
                return i;
            }
        }
        return Integer.parseInt(lotNumber);
    }

    /**
     * Searches the adapter's lots, or the given list when the adapter is empty. Every searched lot
     * must have a non-null id. The result is null when no id matches.
     */
    @Nullable
    public AuctionLotSummaryEntry getLotWithId(String lotId, List<AuctionLotSummaryEntry> lots) {
        List<AuctionLotSummaryEntry> items = ((LotAdapterBase) smartPaginationHelper.adapter).items;
        for (AuctionLotSummaryEntry lot : items.size() != 0 ? items : lots) {
            if (lot.getId().equals(lotId)) {
                return lot;
            }
        }
        return null;
    }

    /**
     * Returns the adapter's live list, so changes made by callers show up in the adapter.
     */
    public List<AuctionLotSummaryEntry> getLots() {
        return ((LotAdapterBase) smartPaginationHelper.adapter).items;
    }

    /**
     * Builds a new adapter and PaginationController for the current mode, replacing any previous
     * ones. The list mode defaults to 2 and is 3 for the lot image grid, 4 for the header modes, 6
     * for past or search lots, 7 for the search image grid, 8 for lot groups and 9 for the timed
     * group header. The all-lots flag then forces 1, and the bidding room forces 5. It needs the
     * fragment's view for the fast scroller, so it can run only after onCreateView.
     */
    public void initGridView() {
        int listMode = 2;
        switch (mode) {
            case MODE_AUCTION_LOT_IMAGE_GRID:
                listMode = 3;
                break;

            case MODE_AUCTION_LOTS_WITH_HEADER:
            case MODE_AUCTION_RESULTS_WITH_HEADER:
                listMode = 4;
                break;

            case MODE_AUCTION_PAST_LOTS:
            case MODE_AUCTION_SEARCH_LOTS:
            case MODE_AUCTION_SEARCH_PAST_LOTS:
                listMode = 6;
                break;

            case MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID:
                listMode = 7;
                break;

            case MODE_AUCTION_LOT_GROUP:
                listMode = 8;
                break;

            case MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER:
                listMode = 9;
                break;
        }

        int columns = 2;
        if (isAllLost) {
            listMode = 1;
        }

        if (getMode() == MODE_BIDDING_ROOM) {
            listMode = 5;
        }

        // the image grid list modes use four columns
        if (listMode == 3 || listMode == 7) {
            columns = 4;
        } else {
            // Without the premium layout, the column count comes from resources; with it, the
            // default of 2 stays.
            if (!DefaultBuildRules.getInstance().hasPremiumLayout()) {
                columns = getResources().getInteger(R.integer.lot_list_number_of_columns);
            }
        }

        lotListRecyclerAdapter = LotListAdapterFactory.createAdapterInstance(getActivity(), getChildFragmentManager(), auction, listMode);
        lotListRecyclerAdapter.selectionListener = this;

        smartPaginationHelper = new PaginationController(getActivity(), gridView, columns, lotListRecyclerAdapter);
        smartPaginationHelper.callback = new LotQueryCallbacks(this);
        ListAdapterBase adapter = smartPaginationHelper.adapter;
        adapter.rangeTracker = smartPaginationHelper.rangeTracker;
        adapter.itemClickListener = smartPaginationHelper.callback;
        // The adapter and the helper end up sharing one new LotQueryCallbacks as range tracker,
        // separate from the instance used as the item callback.
        adapter.rangeTracker = smartPaginationHelper.rangeTracker = new LotQueryCallbacks(this);
        adapter.itemClickListener = smartPaginationHelper.callback;

        VerticalFastScroller fastscroll = getView().findViewById(R.id.fastscroll);
        fastscroll.setRecyclerView(gridView);
        // Scrolling the grid drives LotScrollListener, which belongs to this fragment.
        gridView.addOnScrollListener(new LotScrollListener(1, this));
    }

    /**
     * Jumps to a positive lot number. A one-item goToLot request is sent now while resumed, or
     * deferred to onResume otherwise. When baseUrl is known, it also loads baseUrl with goToLot
     * and a page size equal to the lot number, so lot 35 asks for 35 items, and scrolls to the
     * lot's index. A zero or negative number only hides the keyboard. A non-numeric one is ignored
     * by the empty catch.
     */
    public void jumpToLot(String lotNumber, AuctionSummaryEntry auction) {
        try {
            int lotNumberInt = Integer.valueOf(lotNumber);
            if (lotNumberInt > 0) {
                this.auction = auction;
                jumpToLotRequestUrl = new AuctionsApiUrlParamBuilder(auction.getLotUrl())
                        .goToLot(lotNumber)
                        .setPageSize(1)
                        .build();
                if (isResumed) {
                    callJumpToLotRequest();
                } else {
                    isNeededToScrollToActiveOnResume = true;
                }

                if (baseUrl != null) {
                    AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(baseUrl)
                            .goToLot(lotNumber)
                            .setPageSize(lotNumberInt);
                    // This page load is dropped if a request is already pending, while the scroll
                    // below still runs.
                    loadPage(builder.build());
                    gridView.scrollToPosition(getLotIndex(lotNumber));
                }
            } else {
                hideKeyboard();
            }

        } catch (NumberFormatException e) {

        }
    }

    /**
     * Starts loading a URL unless a request is already pending. While the list is empty, a
     * progress view replaces the grid. A null URL records a ClientEmptyResultsException instead of
     * requesting. The stored requestUrl is the final built string, including any added fieldset,
     * and the response and error handlers compare evt.requestUrl against exactly that string.
     */
    public void loadPage(String url) {
        if (requestUrl != null) {
            return;
        }

        List<AuctionLotSummaryEntry> lotSummaryEntries = smartPaginationHelper.adapter.items;
        int size = lotSummaryEntries != null ? lotSummaryEntries.size() : 0;
        if (size == 0) {
            linearProgress.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }

        requestUrl = url;
        if (requestUrl == null) {
            lastError = new ClientEmptyResultsException();
            return;
        }

        // Under this brand rule, auction details are fetched in the background once per auction
        // id, tracked in the controller's shared set of requested ids.
        if (auction != null && auction.getId() != null
                && auction.getDetailUrl() != null && DefaultBuildRules.getInstance().isPhillipsBrand()) {
            AuctionController auctionController = getBaseApplication().getAuctionController();
            String auctionId = auction.getId();
            String detailUrl = auction.getDetailUrl();

            if (!auctionController.requestedAuctionIds.contains(auctionId)) {
                auctionController.requestedAuctionIds.add(auctionId);
                GetAuctionJob getAuctionJob = new GetAuctionJob(auctionId, detailUrl);
                auctionController.jobManager.addJobInBackground(getAuctionJob);
            }
        }

        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(requestUrl);
        Fieldset[] fieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();

        // Fieldsets from the build rules are added only when the URL has none, so a reloaded
        // next-page URL is not given a second fieldset parameter.
        if (fieldsets != null && !requestUrl.contains("fieldset")) {
            builder.setFieldset(Arrays.asList(fieldsets));
        }
        requestUrl = builder.build();

        LotController lotController = getLotController();
        if (lotController != null) {
            // Cancels the previous lot request before starting a new one, so only one getLots call
            // is outstanding.
            cancelGetLotsCanceller();
            getLotsCanceller = lotController.getLots(requestUrl, useSession);
        }
    }

    /**
     * Settles the final mode and builds the grid. Inside AuctionLotsActivity, except in the timed
     * group header mode, the activity's lotQueryMode replaces the argument mode. Under one brand
     * rule this happens only outside the search, past-search and plain auction-lot modes. Under
     * another brand rule it never happens.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof AuctionLotsActivity && mode != MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER) {
            if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                if (mode != MODE_AUCTION_SEARCH_LOTS && mode != MODE_AUCTION_SEARCH_PAST_LOTS
                        && mode != MODE_AUCTION_LOTS) {
                    mode = ((AuctionLotsActivity) getActivity()).lotQueryMode;
                }
            } else if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                mode = ((AuctionLotsActivity) getActivity()).lotQueryMode;
            }
        }

        initGridView();

        // An error recorded before the grid existed is shown at once when the build rules ask for
        // it.
        if (DefaultBuildRules.getInstance().shouldShowErrorMessageImmediately() && lastError != null) {
            lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
        }
    }

    /**
     * Each callback is taken from the activity only if the activity implements that interface, so
     * any of them may stay null. onDetach clears them all.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LotItemClickListener) {
            callbacks = (LotItemClickListener) activity;
        }
        if (activity instanceof PlaceBidListener) {
            placebidCallbacks = (PlaceBidListener) activity;
        }
        if (activity instanceof WatchLotItemClickListener) {
            watchLotItemCallback = (WatchLotItemClickListener) activity;
        }
        if (activity instanceof FinishedCallback) {
            emptyViewCallback = (FinishedCallback) activity;
        }
        if (activity instanceof EmptyMarkerB2) {
            savedSearchesCallback = (EmptyMarkerB2) activity;
        }
    }

    /**
     * Handles the saved-search button and taps on the empty view. An already saved search opens
     * the saved searches screen; otherwise a seven-day entry is created if needed and
     * SaveSearchJob is queued, with the outcome arriving as SaveSearchSuccessEvent or
     * SaveSearchErrorEvent. On the empty view, the activity's onFinished callback wins. The
     * zero-lots messages leave the screen, and any other message retries with refresh.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSavedSearchesAction) {
            if (savedSearchesCallback != null) {
                if (isSavedSearch) {
                    // The saved-search callback must be a CatalogResultsActivity, or this cast
                    // throws.
                    Context context = (CatalogResultsActivity) savedSearchesCallback;
                    Intent intent = new Intent(context, SavedSearchesActivity.class);
                    context.startActivity(intent);
                } else {
                    if (savedSearchEntry == null) {
                        savedSearchEntry = new SavedSearchEntry(null, searchTerms);
                        // "P7D" is an ISO-8601 period of seven days.
                        savedSearchEntry.setPeriod("P7D");
                    }
                    SearchController searchController = BaseApplication.getAppInstance().getSearchController();
                    SavedSearchEntry savedSearchEntry = this.savedSearchEntry;
                    searchController.jobManager.addJobInBackground(new SaveSearchJob(savedSearchEntry, 1));
                }
            }
        } else if (id == R.id.emptyViewLayout) {
            if (emptyViewCallback != null) {
                emptyViewCallback.onFinished();
            } else if (emptyResultsInfo != null &&
                    (emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_watched_lots
                            || emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_lots)) {
                if (getActivity() instanceof WatchedArtistLotsActivity) {
                    // From the watched-artist lots screen, it returns to HomeActivity with
                    // CLEAR_TOP and no transition animation instead of just finishing.
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    getActivity().finish();
                }
            } else {
                refresh();
            }
        }
    }

    /**
     * Reads the arguments and allocates the lists the rest of the code assumes are non-null. A
     * mode saved in the instance state wins over the argument, which defaults to
     * MODE_AUCTION_LOTS. The session flag reflects whether the user is registered at creation time
     * and is not updated later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(ARG_MODE, -1);
        }

        if (args != null) {
            if (mode == -1) {
                mode = args.getInt(ARG_MODE, MODE_AUCTION_LOTS);
            }
            baseUrl = args.getString(ARG_BASE_URL);
            category = args.getString(ARG_CATEGORY);
            isAllLost = args.getBoolean(ARG_ALL_LOST, false);
            nextUrl = baseUrl;
            searchTerms = args.getString(ARG_SEARCH_TERM, null);
        }

        useSession = AuthController.getInstance().isRegistered();
        lotItems = new ArrayList<>();
        visibleLotIdList = new ArrayList<>();
        auctionSummaryEntryList = new ArrayList<>();
        rtRegisterAuctionLotsMaps = new ArrayList<>();

        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            mSearchFilterParams = new SearchFilterParameters();
        }
    }

    /**
     * Inflates the list layout and looks up the views used by the header and saved-search UI. The
     * saved-search button is shown only in search-lots mode when the feature is enabled.
     * Notifications count as never when there is no entry or it has no period.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lot_list, container, false);
        gridView = (RecyclerView) v.findViewById(R.id.list);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        linearProgress = v.findViewById(R.id.linearProgress);
        header = (TextView) v.findViewById(R.id.lots_header);
        headerContainer = (ViewGroup) v.findViewById(R.id.headerContainer);
        savedSearchStatusView = v.findViewById(R.id.lblSavedSearchSavedStatus);
        savedSearchActionButton = v.findViewById(R.id.btnSavedSearchesAction);
        savedSearchHintView = v.findViewById(R.id.headerNotificationHint);
        savedSearchActionButton.setOnClickListener(this);

        if (DefaultBuildRules.getInstance().isSavedSearchesEnabled() && mode == MODE_AUCTION_SEARCH_LOTS) {
            savedSearchActionButton.setVisibility(View.VISIBLE);
            isNotificationNever = savedSearchEntry == null || savedSearchEntry.getPeriod() == null;
        }
        return v;
    }


    @Override
    public void onDestroy() {
        // Before unbinding, the last computed registration maps are sent once more to the service,
        // if there is one.
        super.onDestroy();
        if (timedAuctionService != null) {
            // Registering with a list whose visible lots were cleared is done before unbinding.
            if (rtRegisterAuctionLotsMaps != null && !rtRegisterAuctionLotsMaps.isEmpty()) {
                visibleLotIdList.clear();
                String userId = "";
                if (getActivity() != null && getUserController().customerDetailRecord != null) {
                    userId = getUserController().customerDetailRecord.getId();
                }
                timedAuctionService.registerForMessages(userId, rtRegisterAuctionLotsMaps);
            }
        }
        doUnbindService();
    }

    @Override
    public void onDetach() {
        // Drops the references to the activity so that no callback reaches a detached activity.
        super.onDetach();
        callbacks = null;
        placebidCallbacks = null;
        watchLotItemCallback = null;
        emptyViewCallback = null;
        savedSearchesCallback = null;
    }

    /**
     * Handles a failed load for the current request only; errors for other URLs are ignored. With
     * an empty list, the error state replaces the grid. With rows already shown, the grid stays
     * visible and a ClientEmptyResultsException is passed as the state instead. Clearing
     * requestUrl allows a retry, while lastError makes hasMoreData false when nextUrl is null or
     * still baseUrl.
     */
    public void onEventMainThread(LotQueryErrorEvent evt) {
        String reqUrl = evt.requestUrl;
        AppLog.debug("onError reqUrl=%s", reqUrl);
        if (reqUrl.equals(requestUrl)) {
            lastError = (Exception) evt.getError();
            AppLog.error(lastError, "Error loading page");

            linearProgress.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            if (smartPaginationHelper.adapter.getItemCount() == 0) {
                lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
                gridView.setVisibility(View.GONE);
            } else {
                ClientEmptyResultsException notFoundException = new ClientEmptyResultsException();
                lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, notFoundException, auctionDetailEntry);
            }

            requestUrl = null;
        }
    }

    /**
     * Returns true for every item, so no menu item is handled elsewhere. The filter popup is shown
     * only under the custom-menu build rule.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (DefaultBuildRules.getInstance().isUsingCustomMenuFilterEnabled()) {
            if (item.getItemId() == R.id.menu_filters) {
                onClickMenuFilters(item);
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        final ArrayList<View> views = new ArrayList<>();
        getView().findViewsWithText(views, "4 LOTS", 1);
        // While not resumed, jumpToLot defers its request until onResume.
        isResumed = false;
    }

    /**
     * Forwarded only when the attached activity implements PlaceBidListener.
     */
    public void onPlaceBidItemClick(int position, AuctionLotSummaryEntry entry) {
        if (placebidCallbacks != null) {
            placebidCallbacks.onPlaceBidItemClick(position, entry);
        }
    }

    /**
     * Loads the next page when paging has not stopped; on first resume, that is baseUrl. isResumed
     * is set before a deferred jump is issued. Cached timed messages are replayed after the load
     * starts, so they patch rows already present. The adapter is linked back to the lot adapter
     * and then refreshed. Timed auctions bind the service.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (hasMoreData()) {
            loadPage(nextUrl);
        }
        isResumed = true;

        if (isNeededToScrollToActiveOnResume) {
            callJumpToLotRequest();
        }
        handleTimedResponseCache();

        smartPaginationHelper.adapter.notifyDataSetChanged();
        smartPaginationHelper.adapter.lotAdapter = lotListRecyclerAdapter;

        scrollRecyclerViewIfNeeded();

        if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            doBindService();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the effective mode, which may differ from the argument after onActivityCreated or
        // setMode.
        outState.putInt(ARG_MODE, getMode());
    }

    /**
     * Loads more when fewer than three rows remain below the visible ones. For example, first 10
     * plus 8 visible plus 3 gives 21, which exceeds 20, so the next page is loaded. The request
     * goes through loadPage and is dropped while one is pending.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if ((firstVisibleItem + visibleItemCount + 3) > totalItemCount) {
            if (visibleItemCount > 0 && hasMoreData()) {
                loadPage(nextUrl);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Events are delivered only while the fragment is started. Timed messages kept in
     * TimedResponseCache are replayed in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);
    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry entry) {
        if (watchLotItemCallback != null) {
            watchLotItemCallback.onWatchLotItemClick(position, entry);
        }
    }

    /**
     * Starts over from baseUrl. The pending marker is cleared so that loadPage cannot be blocked,
     * and the adapter's header and empty-state fields are reset so an earlier error view
     * disappears. Items are cleared under the adapter's lock. Nothing happens before initGridView
     * has built the grid.
     */
    public void refresh() {
        AppLog.debug("Entered refresh()");
        if (requestUrl != null) {
            requestUrl = null;
        }
        if (smartPaginationHelper == null) {
            return;
        }
        headerContainer.setVisibility(View.GONE);

        lotListRecyclerAdapter.headerView = null;
        lotListRecyclerAdapter.emptyState = -1;
        lotListRecyclerAdapter.emptyResultsInfo = null;
        lotListRecyclerAdapter.emptyFilter = null;
        lotListRecyclerAdapter.emptyClickListener = null;
        lotListRecyclerAdapter.loadError = null;
        ListAdapterBase adapter = smartPaginationHelper.adapter;

        if (adapter != null) {

            synchronized (adapter.items) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        gridView.smoothScrollToPosition(0);
        lotItems.clear();
        loadPage(baseUrl);
    }


    /**
     * Replaces baseUrl without touching nextUrl or the search state, then refreshes. It does
     * nothing before the grid exists.
     */
    public void refreshWithUrl(String baseUrl) {
        if (smartPaginationHelper == null) {
            return;
        }
        this.baseUrl = baseUrl;
        gridView.smoothScrollToPosition(0);
        refresh();
    }

    /**
     * Requests fresh details for the visible lot with this id. The condition i > 0 means position
     * 0 is never checked. Items are read under the adapter's lock, and the network call is made
     * outside it.
     */
    public void reloadItemIfVisible(String entryId) {
        int firstPosition = smartPaginationHelper.layoutManager.findFirstVisibleItemPosition();
        int lastPosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();

        AuctionLotSummaryEntry lotSummaryEntry;
        for (int i = firstPosition; i <= lastPosition; i++) {
            ListAdapterBase listAdapter = smartPaginationHelper.adapter;
            synchronized (listAdapter.items) {
                if (i > 0 && i < listAdapter.items.size()) {
                    lotSummaryEntry = (AuctionLotSummaryEntry) listAdapter.items.get(i);
                } else {
                    lotSummaryEntry = null;
                }
            }

            if (lotSummaryEntry != null && Utils.equals(lotSummaryEntry.getId(), entryId)) {
                getLotController().getLotDetails(lotSummaryEntry.getDetailUrl());
            }
        }
    }

    /**
     * Removes the given entry only when the position is within lotItems. The position itself is
     * used only for that bound check.
     */
    public void removeItem(int position, AuctionLotSummaryEntry entry) {
        if (lotItems.size() > 0) {
            if (position < lotItems.size()) {
                smartPaginationHelper.adapter.removeItem(entry);
                smartPaginationHelper.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the adapter row at the position when it is within lotItems. The adapter handles its
     * own notification.
     */
    public void removeItemIfNeeded(int position) {
        if (lotItems.size() > 0) {
            if (position < lotItems.size()) {
                smartPaginationHelper.adapter.removeItemAt(position);
            }
        }
    }


    /**
     * Makes the URL both the paging start and the base, drops any saved-search entry, and
     * refreshes from the first page.
     */
    public void setBaseUrl(String nextUrl, String searchTerm, boolean isFiltered) {
        this.nextUrl = nextUrl;
        this.baseUrl = nextUrl;
        this.savedSearchEntry = null;
        this.searchTerms = searchTerm;
        this.isFiltered = isFiltered;
        refresh();
    }

    /**
     * Changes the mode and rebuilds the grid with a new adapter. Under one brand rule, the refresh
     * happens only when called from a tab change; otherwise it always refreshes.
     */
    public void setMode(int mode, boolean isFromOnTabChanged) {
        this.mode = mode;

        lotItems.clear();
        initGridView();

        if (DefaultBuildRules.getInstance().isCNGBrand()) {
            if (isFromOnTabChanged) {
                refresh();
            }
        } else {
            refresh();
        }

    }

    /**
     * Only stores the values; the button text is applied on the next lot response.
     */
    public void setSavedSearchEntry(SavedSearchEntry savedSearchEntry, boolean isSavedSearch) {
        this.isSavedSearch = isSavedSearch;
        this.savedSearchEntry = savedSearchEntry;
    }

    /**
     * Only stores the values; they take effect in the header on the next response.
     */
    public void setSearchTerms(String terms, boolean isFiltered) {
        this.searchTerms = terms;
        this.isFiltered = isFiltered;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        // Under this build rule, the lot list reloads baseUrl each time its tab becomes visible.
        // loadPage needs smartPaginationHelper, so this path assumes initGridView has already run.
        if (DefaultBuildRules.getInstance().shouldLotsTabsRefresh() && isVisible && mode == MODE_AUCTION_LOTS) {
            loadPage(baseUrl);
        }
    }

    /**
     * True only when baseUrl is ordered by lot number and has neither a q nor a categories
     * parameter. baseUrl must be non-null for parsing.
     */
    public boolean shouldShowJumpToLotPopup() {
        Uri uri = Uri.parse(baseUrl);
        Set<String> params = uri.getQueryParameterNames();
        return AuctionsApiUrlParamBuilder.getValue(OrderByField.LOT_NUMBER).equals(uri.getQueryParameter("order_by")) &&
                !params.contains("q") && !params.contains("categories");
    }

    public void smoothScrollToActiveLot(int lotPosition) {
        smoothScrollToPosition(lotPosition);
    }

    /**
     * Scrolls two rows past the target so the target is not at the edge, unless that would pass
     * the item count. For example, with 50 items, position 10 goes to 12, while position 49 stays
     * at 49. It jumps rather than animating, despite the name.
     */
    public void smoothScrollToPosition(int position) {
        int ADD = 2;
        int max_count = lotListRecyclerAdapter.getItemCount();
        if ((position + ADD) > max_count) {
            ADD = 0;
        }
        int pos = Math.max(0, position + ADD);
        smartPaginationHelper.layoutManager.scrollToPosition(pos);
    }

    /**
     * Applies a live bid to its listed lot: the bid, extended end time and live bid count, plus a
     * non-zero sequence number. It stops at the first lot whose id matches. When the message
     * carries an auction with an extended end time and the current auction has a start time, the
     * auction's end time is updated. The auction screen then restarts its countdown, while the
     * watched lists update only the first lot of that auction.
     */
    public final void timedBidEventHandler(RTTimedBid rtTimedBid) {
        if (rtTimedBid != null) {
            List<AuctionLotSummaryEntry> listItems = ((LotAdapterBase) smartPaginationHelper.adapter).items;

            AuctionLotSummaryEntry updatedLot = null;

            Iterator<AuctionLotSummaryEntry> itr = listItems.iterator();
            int index = 0;

            while (itr.hasNext()) {
                AuctionLotSummaryEntry item = itr.next();
                if (!Utils.equals(item.getId(), AuctionMessagesUtils.getAuctionLotId(rtTimedBid))) {
                    index++;
                } else {
                    item.setTimedAuctionBid(rtTimedBid.getBid());
                    item.setExtendedEndTime(rtTimedBid.getAuctionLot().getExtendedEndTimeString());
                    item.setSoldPrice(item.getSoldPriceValue());
                    item.setWinning_bid_id(item.getWinningBidId());
                    item.setStatus(item.getStatus());
                    item.setLiveBidTimedCount(rtTimedBid.getAuctionLot().getLiveBidTimedCount());
                    updatedLot = item;
                    if (rtTimedBid.getAuctionLot().getSequenceNumber() != 0) {
                        updatedLot.setSequenceNumber(rtTimedBid.getAuctionLot().getSequenceNumber());
                    }
                    break;
                }
            }

            // index is the position where the scan stopped; it is used only when a lot matched.
            if (updatedLot != null) {
                updateItem(index, updatedLot);
            }

            AuctionSummaryEntry auction = rtTimedBid.getAuctionSummaryEntry();
            if (auction != null) {
                if (this.auction != null && this.auction.getStartTime() != null && !TextUtils.isEmpty(auction.getExtendedEndTimeString())) {
                    this.auction.setExtendedEndTime(auction.getExtendedEndTimeString());
                    long timeLeftInMillis = auction.getTimeLeftInMillis(this.auction.getStartTime());

                    if (getActivity() instanceof AuctionLotsActivity) {
                        AuctionLotsActivity auctionLotsActivityRef = (AuctionLotsActivity) getActivity();
                        if (auctionLotsActivityRef != null) {
                            auctionLotsActivityRef.startCountDown(timeLeftInMillis);
                        }
                    } else if (getActivity() instanceof WatchedLotsActivity || getActivity() instanceof WatchedArtistLotsActivity) {
                        List<AuctionLotSummaryEntry> entries = ((LotAdapterBase) smartPaginationHelper.adapter).items;
                        if (entries != null && !entries.isEmpty()) {
                            for (int i = 0; i < entries.size(); i++) {
                                if (rtTimedBid.getAuctionSummaryEntry() != null) {
                                    if (entries.get(i).getAuction() != null && entries.get(i).getAuction().getId()
                                            .equals(rtTimedBid.getAuctionSummaryEntry().getId())) {
                                        AuctionLotSummaryEntry lot = entries.get(i);
                                        if (lot != null) {
                                            lot.setExtendedEndTime(auction.getExtendedEndTimeString());
                                            updateItem(i, lot);
                                        }
                                        // Only the first listed lot of that auction gets the new
                                        // end time.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the lot into lotItems and the adapter at the same index. This assumes the index names
     * the same row in both lists. It does nothing when lotItems is empty or the index is at or
     * beyond its size.
     */
    public void updateItem(int index, AuctionLotSummaryEntry bidApproved) {

        if (lotItems != null && lotItems.size() > 0) {
            if (index < lotItems.size()) {
                lotItems.set(index, bidApproved);
                smartPaginationHelper.adapter.setItem(index, bidApproved);
            }
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always returns the shared empty extras holder rather than extras built from the
        // fragment's arguments.
        return CreationExtrasHolder.EMPTY;
    }

    public int getMode() {
        return mode;
    }

    public String getOrderByValue() {
        // baseUrl must carry an order_by parameter, or the null value makes replaceAll fail.
        // Spaces in the value are replaced with '+'.
        return Uri.parse(baseUrl).getQueryParameter("order_by").replaceAll(" ", "+");
    }

    public String getOrderValue() {
        // Same requirement for the order parameter.
        return Uri.parse(baseUrl).getQueryParameter("order").replaceAll(" ", "+");
    }

    /**
     * Returns false only after an error when there is no next URL or the cursor is still at
     * baseUrl. For example, if an error arrives with nextUrl equal to baseUrl, loading stops,
     * while with no error it returns true even if nextUrl is null.
     */
    public boolean hasMoreData() {
        if (lastError != null && (nextUrl == null || nextUrl.equals(baseUrl))) {
            return false;
        }

        return true;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setAuction(AuctionSummaryEntry auction) {
        this.auction = auction;
    }

    public void setEmptyResultsInfo(EmptyResultsInfo emptyResultsInfo) {
        this.emptyResultsInfo = emptyResultsInfo;
    }

    public void setRefreshHeaders(boolean refreshHeaders) {
        this.refreshHeaders = refreshHeaders;
    }

    /**
     * Applies the group timer updates first, for every bid, valid or not. The row update and page
     * reload happen only for bids that pass the validity check or come from the cache. The user
     * profile is refreshed unless lot item review is enabled.
     */
    public void onEventMainThread(final TimedAuctionEvent.Bid event) {
        updateGroupBidTimers(event.data);

        List<AuctionLotSummaryEntry> listItems = ((LotAdapterBase) smartPaginationHelper.adapter).items;

        if (!AuctionMessagesUtils.isBidEventValid(event.data, listItems) && !isFromCacheEvent) {
            return;
        }
        isFromCacheEvent = false;

        timedBidEventHandler(event.data);
        loadPageFromBidItemPosToItemPerPage();
        if (!DefaultBuildRules.getInstance().isLotItemReviewEnabled()) {
            getUserController().refreshUserProfile();
        }
    }

    /**
     * An outbid triggers a reload of the visible page, so the rows show the current winning state.
     * It is skipped for invalid live messages.
     */
    public void onEventMainThread(final TimedAuctionEvent.Outbid event) {
        List<AuctionLotSummaryEntry> listItems = ((LotAdapterBase) smartPaginationHelper.adapter).items;

        if (!AuctionMessagesUtils.isBidEventValid(event.data, listItems)
                && !isFromCacheEvent) {
            return;
        }
        isFromCacheEvent = false;
        loadPageFromBidItemPosToItemPerPage();
    }

    /**
     * Applies per-lot end-time changes to every listed lot the message names, using the same
     * sequence-number rule as the other timed handlers. The bid and winning bid id are copied only
     * when the carried bid has a non-empty amount.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionParticularLotExtendedEndTime event) {

        if (event.data == null) {
            return;
        }

        List<AuctionLotSummaryEntry> lots = ((LotAdapterBase) smartPaginationHelper.adapter).items;
        int lotPosition = 0;

        for (AuctionLotSummaryEntry lot : lots) {

            for (RTAuctionParticularLotExtendedEndTime.AuctionLot auctionLot : event.data.getAuctionLots()) {


                if (Utils.equals(auctionLot.getRowId(), lot.getId())) {

                    if (auctionLot.getSequenceNumber() > lot.getSequenceNumber() || auctionLot.getSequenceNumber() == 0) {

                        lot.setExtendedEndTime(auctionLot.getExtendedEndTime());
                        lot.setStatus(auctionLot.getStatus());
                        lot.setSoldPrice(auctionLot.getSoldPrice());

                        if (auctionLot.getTimedAuctionBid() != null
                                && !TextUtils.isEmpty(auctionLot.getTimedAuctionBid().getAmount(false))) {
                            lot.setTimedAuctionBid(auctionLot.getTimedAuctionBid());
                            lot.setWinning_bid_id(auctionLot.getTimedAuctionBid().getId());
                        }
                        if (auctionLot.getSequenceNumber() != 0) {
                            lot.setSequenceNumber(auctionLot.getSequenceNumber());
                        }
                        updateItem(lotPosition, lot);
                    }
                }

            }

            lotPosition++;
        }
    }

    /**
     * Handles a lot page response in one of three ways. The current request's response is merged,
     * sets the empty state or adopts the first lot's auction, and updates the header and
     * saved-search views. The jump-to-lot response scrolls to the lot's offset, first loading the
     * gap when it lies beyond the lots already loaded. A response for baseUrl from another request
     * path is merged as well.
     */
    public final synchronized void onEventMainThread(LotQueryResponseEvent evt) {
        String reqUrl = evt.requestUrl;
        AppLog.debug("onResponse reqUrl=%s", reqUrl);

        int pageStartOffset = evt.queryInfo.page_start_offset;
        if (reqUrl.equals(requestUrl)) {
            lastError = null;
            appendItemsAndSetNextUrl(evt);
            // After the merge, an item count of zero means the query matched nothing. In that case
            // the empty grid fades in over FADE_DURATION.
            if (smartPaginationHelper.adapter.getItemCount() == 0) {
                gridView.setAlpha(0);
                gridView.animate().setDuration(FADE_DURATION).alpha(1).start();
            }

            if (getActivity() instanceof AuctionLotsActivity) {
                AuctionLotsActivity activity = (AuctionLotsActivity) getActivity();
                if (activity != null && activity.presenter != null) {
                    activity.presenter.updateMenuItems(activity.searchFilters);
                }
            }

            QueryInfo pageInfo = evt.queryInfo;
            // An empty result is recorded as ClientEmptyResultsException, so hasMoreData can stop
            // paging. The message then depends on the URL: watched lots, placed bids or search.
            if (lotItems.isEmpty()) {
                lastError = new ClientEmptyResultsException();
                if (isFiltered) {
                    int iconResId;
                    if (reqUrl.contains("is_watched_lot=always")) {
                        iconResId = DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled() ? R.drawable.ico_nodata_star_grey : R.drawable.ico_nodata_star;
                        emptyResultsInfo = new EmptyResultsInfo(R.string.empty_zero_watched_lots, R.string.empty_zero_watched_lots_more, iconResId);

                    }
                    if (reqUrl.contains("bid_status=all")) {
                        iconResId = DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled() ? R.drawable.ico_nodata_bids_grey : R.drawable.ico_nodata_bids;
                        emptyResultsInfo = new EmptyResultsInfo(R.string.empty_no_placed_bids, R.string.empty_no_placed_bids_more, iconResId);
                    }
                } else {
                    // A URL containing "q=" requires searchTerms to be non-null here.
                    if (reqUrl.contains("q=") && !searchTerms.isEmpty()) {
                        int iconResId = DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled() ? R.drawable.ico_nodata_search_grey : R.drawable.ico_nodata_search;
                        emptyResultsInfo = new EmptyResultsInfo(R.string.empty_zero_search_results, R.string.empty_zero_search_results_more, iconResId);
                        header.setText(String.format(getResources().getString(R.string.header_lots_search), pageInfo.total_num_results, searchTerms));
                    } else {
                        if (reqUrl.contains("is_watched_lot=always")) {
                            emptyResultsInfo = new EmptyResultsInfo(R.string.empty_zero_watched_lots,
                                    R.string.empty_zero_watched_lots_more,
                                    DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()
                                            ? R.drawable.ico_nodata_star_grey
                                            : R.drawable.ico_nodata_star);
                        }
                    }
                }
                lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
            } else {
                auction = lotItems.get(0).getAuction();
            }
            // isAdded guards the getResources and getString calls below.
            if (isAdded() && DefaultBuildRules.getInstance().shouldShowDefaultSearchLotCountItem()) {

                if (mode == MODE_AUCTION_SEARCH_LOTS || mode == MODE_AUCTION_SEARCH_PAST_LOTS
                        || mode == MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID
                        || (category != null && !category.isEmpty())) {

                    if (isFiltered) {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search_filter), pageInfo.total_num_results, searchTerms));
                    } else if (category != null && !category.isEmpty()) {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search_category), pageInfo.total_num_results, category));
                    } else {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search), pageInfo.total_num_results, searchTerms));
                    }
                    headerContainer.setVisibility(View.VISIBLE);
                } else if (isFiltered) {
                    header.setText(String.format(getResources().getString(R.string.header_lots_filter), pageInfo.total_num_results));
                    headerContainer.setVisibility(View.VISIBLE);
                } else {
                    headerContainer.setVisibility(View.GONE);
                }
                if (savedSearchEntry != null) {
                    savedSearchActionButton.setText(isSavedSearch ? getString(R.string.view_searches) : getString(R.string.save_search));
                    savedSearchStatusView.setVisibility(isSavedSearch ? View.VISIBLE : View.GONE);
                    savedSearchHintView.setVisibility(isNotificationNever ? View.GONE : View.VISIBLE);
                }
            }
        } else if (reqUrl.equals(jumpToLotRequestUrl)) {
            if (evt.queryInfo.getTotalResultCount() > 0) {
                hideKeyboard();
                if (pageStartOffset > lotItems.size()) {
                    // For example, with the lot at offset 57 and 40 lots loaded, "n=20" in nextUrl
                    // becomes "n=18". That fetches the gap up to and including the lot, but only
                    // if nextUrl contains "n=20" literally.
                    String pageStartOffsetString = String.format(Locale.US, "n=%d", pageStartOffset - lotItems.size() + 1);
                    loadPage(nextUrl.replace("n=20", pageStartOffsetString));
                }
                smoothScrollToActiveLot(pageStartOffset);
            }
        } else if (baseUrl != null && baseUrl.equals(reqUrl)) {
            appendItemsAndSetNextUrl(evt);
        }

        // Binding is requested after every lot response, whether or not it matched. An existing
        // connection is reused.
        doBindService();

        // A visible lot lacked an id during the last scan, so the visible set is worked out again
        // now that more data has arrived. The plain header adapter takes the nudge path instead of
        // scanning directly.
        if (wantsToGetVisibleLotIdFromApi) {
            wantsToGetVisibleLotIdFromApi = false;
            boolean isGroupLotQueryHeaders = false;
            if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl) {
                isGroupLotQueryHeaders = true;
            }
            if (isGroupLotQueryHeaders) {
                scrollRecyclerViewIfNeeded();
            } else {
                getVisibleLotIds();
            }
        } else {
            if (getActivity() instanceof CatalogResultsActivity) {
                scrollRecyclerViewIfNeeded();
            }
        }

    }

    public void onEventMainThread(WatchItemSuccessEvent evt) {
        if (getActivity() instanceof AuctionLotsActivity) {
            // -1 marks an item whose position is unknown, which is not updated here.
            int itemPosition = evt.position;
            if (itemPosition != -1) {
                lotListRecyclerAdapter.setItem(itemPosition, evt.item);
            }
        }
    }

    /**
     * Applies a lot's end result when its sequence number is newer or zero. The scan stops at the
     * first lot with that row id even when the message is stale.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionLotEnd evt) {
        AppLog.debug("Event: " + evt);

        RTAuctionLotEnd rtAuctionLotEnd = evt.data;

        List<AuctionLotSummaryEntry> listItems = ((LotAdapterBase) smartPaginationHelper.adapter).items;

        Iterator<AuctionLotSummaryEntry> itr = listItems.iterator();
        AuctionLotSummaryEntry updatedLot = null;
        int index = 0;
        while (itr.hasNext()) {
            AuctionLotSummaryEntry item = itr.next();

            if (!Utils.equals(item.getId(), rtAuctionLotEnd.getRowId())) {
                index += 1;
            } else {

                int sequenceNumber = rtAuctionLotEnd.getSequenceNumber();
                if (sequenceNumber > item.getSequenceNumber() || sequenceNumber == 0) {

                    item.setSoldPrice(rtAuctionLotEnd.getSoldPrice());
                    item.setWinning_bid_id(rtAuctionLotEnd.getWinningBidId());
                    item.setTimedAuctionBid(rtAuctionLotEnd.getWinningBid());
                    item.setStatus(rtAuctionLotEnd.getStatus());
                    item.setBuyersPremiumAmount(rtAuctionLotEnd.getBuyersPremiumAmount());

                    if (sequenceNumber != 0) {
                        item.setSequenceNumber(rtAuctionLotEnd.getSequenceNumber());
                    }
                    updatedLot = item;
                }
                break;
            }
        }

        if (updatedLot != null) {
            updateItem(index, updatedLot);
        }
    }

    /**
     * Applies final results from an end message to the listed lots whose status differs from the
     * message. For each lot, the first matching entry with a different status ends the inner
     * search, whether or not its sequence number was new enough. Matching entries with the same
     * status are skipped.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionElbeTiaEndMessage evt) {
        AppLog.debug("Event: " + evt);

        Iterator<AuctionLotSummaryEntry> itr = ((LotAdapterBase) smartPaginationHelper.adapter).items.iterator();
        List<AuctionGroupLotsItem> auctionGroupLotsItems = evt.data.getAuctionLots();

        if (auctionGroupLotsItems.size() > 0) {
            int index = 0;
            while (itr.hasNext()) {
                AuctionLotSummaryEntry item = itr.next();

                for (AuctionGroupLotsItem auctionGroupLotsItem : auctionGroupLotsItems) {
                    if (Utils.equals(auctionGroupLotsItem.getId(), item.getId())) {
                        if (!auctionGroupLotsItem.getStatus().equals(item.getStatus())) {

                            if (auctionGroupLotsItem.getSequenceNumber() > item.getSequenceNumber() || auctionGroupLotsItem.getSequenceNumber() == 0) {
                                item.setSoldPrice(auctionGroupLotsItem.getSoldPrice());
                                item.setWinning_bid_id(auctionGroupLotsItem.getWinningBidId());
                                item.setTimedAuctionBid(auctionGroupLotsItem.getTimedAuctionBidEntry());
                                item.setStatus(auctionGroupLotsItem.getStatus());
                                item.setExtendedEndTime(auctionGroupLotsItem.getExtendedEndTime());

                                if (auctionGroupLotsItem.getSequenceNumber() != 0) {
                                    item.setSequenceNumber(auctionGroupLotsItem.getSequenceNumber());
                                }
                                updateItem(index, item);
                            }
                            break;
                        }
                    }
                }
                index += 1;
            }
        }
    }

    /**
     * Only an end message for the current auction reloads the list. The cached end list is then
     * cleared, so the cache no longer holds it for later replays.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionEnd evt) {
        AppLog.debug("Event: " + evt);
        if (AuctionMessagesUtils.isMessageForAuction(evt, auction)) {
            refresh();
            TimedResponseCache.getInstance().getRTAuctionEndList().clear();
        }
    }

    /**
     * Copies status, end time, sold price, winning bid and bid from the message's lots onto every
     * listed lot with the same id, using the usual sequence-number rule.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionElbeTiaExtendedEndTime evt) {
        AppLog.debug("Event: " + evt);

        List<AuctionLotSummaryEntry> entries = ((LotAdapterBase) smartPaginationHelper.adapter).items;

        int lotPosition = 0;

        for (AuctionLotSummaryEntry item : entries) {

            for (AuctionLotSummaryEntry auctionLot : evt.data.getLots()) {

                if (Utils.equals(auctionLot.getId(), item.getId())) {

                    if (auctionLot.getSequenceNumber() > item.getSequenceNumber() || auctionLot.getSequenceNumber() == 0) {

                        item.setStatus(auctionLot.getStatus());
                        item.setExtendedEndTime(auctionLot.getExtendedEndTimeString());
                        item.setSoldPrice(auctionLot.getSoldPriceValue());
                        item.setWinning_bid_id(auctionLot.getWinningBidId());
                        item.setTimedAuctionBid(auctionLot.getTimedAuctionBid());
                        item.setStatus(auctionLot.getStatus());

                        if (auctionLot.getSequenceNumber() != 0) {
                            item.setSequenceNumber(auctionLot.getSequenceNumber());
                        }
                        updateItem(lotPosition, item);
                    }
                }
            }

            lotPosition += 1;
        }
    }

    /**
     * Marks the search as saved and returns it to the calling screen as RESULT_OK, together with
     * the activity's own saved-search entry. The callback must be a CatalogResultsActivity.
     */
    public void onEventMainThread(SaveSearchSuccessEvent event) {
        isSavedSearch = true;
        savedSearchActionButton.setText("View Searches");
        savedSearchStatusView.setVisibility(View.VISIBLE);

        if (savedSearchesCallback != null) {
            CatalogResultsActivity activity = (CatalogResultsActivity) savedSearchesCallback;
            Intent intent = activity.getIntent();
            intent.putExtra(CatalogResultsActivity.SAVED_SEARCH_ENTRY_KEY, activity.savedSearchEntry);
            intent.putExtra(CatalogResultsActivity.IS_SAVED_SEARCH_KEY, true);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    public void onEventMainThread(SaveSearchErrorEvent event) {
        // Re-enables the button after a failed save so the user can try again.
        savedSearchActionButton.setEnabled(true);
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // Refreshes the embedded auction info view, if there is one, and redraws the rows so that
        // per-user state follows the new profile.
        if (lotListRecyclerAdapter.auctionInfoFragment != null) {
            lotListRecyclerAdapter.auctionInfoFragment.refresh();
        }
        smartPaginationHelper.adapter.notifyDataSetChanged();
    }

    /**
     * Acts only under the login build rule and inside AuctionLotsActivity. The last selected lot
     * must belong to the registered auction.
     */
    public void onEventMainThread(AuctionRegistrationSuccessEvent event) {
        if (!DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
            return;
        }
        if (!(getContext() instanceof AuctionLotsActivity)) {
            return;
        }
        AuctionLotsActivity context = (AuctionLotsActivity) getContext();
        AuctionLotSummaryEntry item = context.getLastItemSelected();
        if (item.getAuction().getId().equals(event.auctionId)) {
            lotListRecyclerAdapter.onRegistrationSuccess(getContext());
        }
    }

    public void onEventMainThread(AuctionRegistrationFailedEvent evt) {
        if (!DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
            return;
        }
        // This cast throws if the context is some other activity; only a null context returns
        // early.
        AuctionLotsActivity context = (AuctionLotsActivity) getContext();
        if (context == null) {
            return;
        }
        AuctionLotSummaryEntry item = context.getLastItemSelected();
        if (item == null) {
            return;
        }
        if (item.getAuction().getId().equals(evt.auctionId)) {
            lotListRecyclerAdapter.onRegistrationFailed(getContext(), evt.getError());
        }
    }

    /**
     * Adopts the auction from the response. A summary response triggers a details load for its
     * detail URL. The cast requires evt.auction to be an AuctionDetailEntry.
     */
    public void onEventMainThread(AuctionResponseEvent evt) {
        this.auction = evt.auction;
        if (!evt.isDetails) {
            getBaseApplication().getAuctionController().loadAuctionDetails(this.auction.getDetailUrl());
        }
        auctionDetailEntry = (AuctionDetailEntry) evt.auction;
    }

    public void onEventMainThread(RefreshPageEvent evt) {
        // Reloads the list from baseUrl through refresh.
        refresh();
    }

}

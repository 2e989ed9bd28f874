/*
 * Keeps a running history of live-auction room events for one lot and shows it in a ListView,
 * covering bids, asking price, lot opening, pause, resume, pass, close, win, warnings and
 * reconnect attempts. Events arrive as onEventMainThread callbacks from the live-sales event bus,
 * which the fragment joins only between onStart and onStop. A LotWrapper message resets the list,
 * stores the lot and replays its bids and state; later events append entries through
 * BidHistoryListAdapter and then call notifyDataSetChanged. The lot field must be set by that
 * message before bid, close or opening handlers run, because they format prices from it. The
 * adapter's list is carried across recreation in the saved-instance Bundle.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.adapter.BidHistoryAdapter$HistoryEvent;
import com.fentazo.auctions.adapter.BidHistoryListAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import app.broadcast.UserController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class BidHistoryFragment extends Fragment
{
    /**
     * Set only by the LotWrapper handler. usesPercentageBidding and every price formatter read it,
     * so a lot message must come before any bid, close, won or opening event is handled.
     */
    public AuctionLotDetailEntry lot;

    public BidHistoryListAdapter adapter;

    public ListView listView;

    /**
     * False until the first LotWrapper has been fully handled, and never reset. Closed-lot entries
     * are therefore replayed only from the first lot message this instance receives.
     */
    public boolean lotReceived;

    /**
     * True only when the bid is non-null and active, and the bid's user id and the logged-in
     * customer's id are both non-empty and equal. A missing user controller or customer record
     * gives false instead of an exception.
     */
    public static boolean isOwnBid(RTBid bid) {
        if (bid != null && bid.isActive()) {
            UserController userController = BaseApplication.getAppInstance().getUserController();

            ItemEntry currentUser = null;
            if (userController != null) {
                currentUser = userController.customerDetailRecord;
            }

            String currentUserId = null;
            if (currentUser != null) {
                currentUserId = currentUser.getId();
            }

            String bidUserId = bid.getUserId();
            return !TextUtils.isEmpty(bidUserId) && !TextUtils.isEmpty(currentUserId) && bidUserId
                    .equals(currentUserId);
        }

        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.fragment_auction_bid_history, container, false);

        listView = (ListView) v.findViewById(R.id.list);

        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The adapter is attached here and not in onCreateView, because onCreate builds it and the
        // list view must already exist.
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        adapter = new BidHistoryListAdapter(getActivity());

        // Restores the events that onSaveInstanceState stored under the same key. Each Parcelable
        // is cast back to the event type and appended to the fresh adapter's list.
        if (savedInstanceState != null)
        {
            ArrayList<BidHistoryAdapter$HistoryEvent> events = new ArrayList<>();

            for (final Parcelable parcelable : savedInstanceState
                    .getParcelableArrayList("com.fentazo.auctions.history"))
            {
                events.add((BidHistoryAdapter$HistoryEvent) parcelable);
            }

            adapter.historyEvents.addAll(events);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        // The key must match the one read in onCreate, or the history is lost on recreation.
        outState.putParcelableArrayList("com.fentazo.auctions.history", adapter.historyEvents);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Registered only between onStart and onStop, so events sent while stopped are not added
        // to the history; the room's last lot message, sticky, gives the lot that bids need.
        BaseApplication.get(getActivity()).getLiveSalesEventBus().registerSticky(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        BaseApplication.get(getActivity()).getLiveSalesEventBus().unregister(this);
    }

    public void onEventMainThread(LiveSales.NewBidEvent event) {
        addBidEvent(event.getBid());
    }

    /**
     * Builds one history row for a bid. The currency text comes from the amount read with flag
     * false. Under percentage bidding, the percentage of the amount read with flag true is placed
     * before it as "percentage (currency)". Rows for the user's own bids are stamped with the
     * current time; rows for other bids use the bid's own timestamp.
     */
    public final void addBidEvent(final RTBid bid)
    {
        String userId = bid.getUserId();

        ItemEntry user = BaseApplication.getAppInstance().getUserController().customerDetailRecord;

        String loggedinUser = null;
        if (user != null)
            loggedinUser = user.getId();

        String cvString = CurrencyUtils.getSimpleCurrencyString(String.valueOf(bid.getAmount(false)), lot);

        String currencyValueString;
        if (usesPercentageBidding())
        {
            currencyValueString = String.format("%s (%s)", PercentageUtils.getPercentageString(String.valueOf(bid.getAmount(true)), 1), cvString);
        }
        else
        {
            currencyValueString = cvString;
        }

        // Own bids are matched on user id alone, without the activity check that isOwnBid applies;
        // a null bid user id never matches.
        if (userId != null && userId.equals(loggedinUser))
        {
            LogUtil.LOGD("e", "[PERF] WebSocket Latency: %d ms", bid.getLatency());
            if(DefaultBuildRules.getInstance().isBonhamsBrand()){
                // The brand check chooses the own-bid row type; otherwise the row is an ordinary
                // bid row with the "you bid" text.
                adapter.addOwnBidEntry(new Date(), bid.getId(), getString(R.string.auction_room_history_youbid), currencyValueString, bid.isActive());

            }
            else {
                adapter.addBidEntry(new Date(), bid.getId(), getString(R.string.auction_room_history_youbid), currencyValueString, bid.isActive());

            }
            adapter.notifyDataSetChanged();

        }
        else
        {
            LogUtil.LOGD("e", "Bid Latency %d", bid.getLatency());
            if (bid.isFloorBid())
            {
                adapter.addBidEntry(bid.getTimestamp(), bid.getId(), getString(R.string.auction_room_history_floorbid), currencyValueString, bid.isActive());
            }
            else
            {
                String descriptionText;
                // Under the anonymous-description rule every non-floor bid reads as an internet
                // bid; otherwise the row shows the bidder's paddle number.
                if (DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom())
                    descriptionText = getString(R.string.auction_room_history_internetbid);
                else
                    descriptionText = getString(R.string.auction_room_history_paddlebid, bid.getPaddleNumber());

                adapter.addBidEntry(bid.getTimestamp(), bid.getId(), descriptionText, currencyValueString, bid.isActive());
            }

            adapter.notifyDataSetChanged();
        }

        // Runs for every bid, including each bid replayed from a lot message.
        listView.smoothScrollToPosition(0);
    }

    /**
     * The brand check picks an event row with a null id and an empty value, or a plain message
     * row. Either way the text is the same transformed paused string that the resume handler
     * compares against.
     */
    public final void addPausedEvent()
    {
        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
            adapter.addEvent(new Date(), null, BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused)), "");
        } else {
            adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused)), null);

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes only the first entry whose id is "lotispassed", which the pass handler adds, and
     * stops there; when none is found the loop just refreshes. It then re-adds the opening
     * entries, which skip ids already present. A resumed entry is added only when index 0 holds
     * the paused text.
     */
    public void onEventMainThread(LiveSales.LotResumedEvent event) {

        RTState state = event.getState();

        // Drop the first "lot passed" entry; refresh only when none was found
        Iterator<BidHistoryAdapter$HistoryEvent> iterator = adapter.historyEvents.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                adapter.notifyDataSetChanged();
                break;
            }
            BidHistoryAdapter$HistoryEvent historyEvent = iterator.next();
            if (historyEvent.getId() != null && historyEvent.getId().equals("lotispassed")) {
                iterator.remove();
                break;
            }
        }

        addOpeningEvents(state);

        // The paused text is rebuilt with the same transform as in addPausedEvent, so the
        // comparison matches the exact string stored there.
        if (adapter.historyEvents.get(0).getMessage().equals(BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused))))
            if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
                adapter.addEvent(new Date(), null, BrandingController.transformToHybridText(getString(R.string.auction_room_history_resumed)), "");
            } else {
                adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_resumed)),null);

            }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(LiveSales.LotPausedEvent event) {
        addPausedEvent();
    }

    /**
     * Picks the closing text first. A lot with subject-to status gets highest-bidder or sold
     * wording; otherwise the anonymous-description rule chooses internet or plain closed wording.
     * The host activity must be a LiveSalesActivity with a current lot.
     */
    public void onEventMainThread(LiveSales.LotClosedEvent event) {
        LiveSalesActivity act = (LiveSalesActivity) getActivity();
        boolean subjectTo = act.currentLot.getLot().hasStatusSubjectTo();

        String lotClosedString;

        if (subjectTo) {
            if (act.presenter.mIsHighestBidder) {
                lotClosedString = getString(R.string.auction_room_history_highest_bidder_subject_to);
            }
            else {
                lotClosedString = BrandingController.transformToHybridText(getString(R.string.auction_room_history_lot_sold_subject_to));
            }

        } else if (DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom()){
            lotClosedString = getString(R.string.auction_room_history_closed_internetbid);
        }
        else {
            lotClosedString = getString(R.string.auction_room_history_closed);
        }

        RTState lotState = event.getState();

        String price;

        int endingPrice = lotState.getEndingPrice();

        // An ending price of 0 shows a dash. Otherwise it is a percentage under percentage
        // bidding, or an amount in the lot's currency.
        if (endingPrice == 0)
        {
            price = getString(R.string.dash);
        }
        else if (usesPercentageBidding()) {
            price = PercentageUtils.getPercentageString(endingPrice);
        }
        else
        {
            price = CurrencyUtils.getSimpleCurrencyString(new CurrencyValue(String.valueOf(endingPrice), lot.getCurrencyCode()));
        }

        // Skipped only when the user holds the active high bid and the lot is not subject-to,
        // which is the same case the won handler covers. Example: own high bid with subjectTo
        // false makes the inner test true, so nothing is added. Without subject-to, the text is
        // filled with the price and the high bid's paddle number, or a dash when there is no high
        // bid. With subject-to, the text stays unformatted and the price is passed as the separate
        // value.
        if (!(BidHistoryFragment.isOwnBid(event.getState().getHighBid()) && !subjectTo)) {
            adapter.addMessage(new Date(), !subjectTo
                    ? String.format(lotClosedString, price, lotState.getHighBid() != null ? lotState.getHighBid().getPaddleNumber() : getString(R.string.dash))
                    : lotClosedString, !subjectTo
                    ? null
                    : price);
        }

        adapter.notifyDataSetChanged();


    }

    public void onEventMainThread(LiveSales.LotPassedEvent event) {
        // The "lotispassed" id lets the resume handler find and remove this entry.
        adapter.addEvent(new Date(), "lotispassed", BrandingController.transformToHybridText(getString(R.string.auction_room_history_passed)), null);

        adapter.notifyDataSetChanged();

    }

    public void onEventMainThread(LiveSales.FairWarningEvent event) {
        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
            adapter.addMessage(new Date(), getString(R.string.auction_room_history_warning), null);
        } else {
            adapter.addMessage(new Date(), getString(R.string.auction_room_history_warning), null);
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(LiveSales.LastCallEvent event) {
        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
            adapter.addMessage(new Date(), getString(R.string.auction_room_history_lastcall), null);
        } else {
            adapter.addMessage(new Date(), getString(R.string.auction_room_history_lastcall), null);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the first row so the last-call entry is in view.
        listView.smoothScrollToPosition(0);
    }

    public void onEventMainThread(LiveSales.CancelledBidEvent event) {
        Log.d("LiveSales",event.toString());
        // Marks every entry whose id equals the cancelled bid's id. The entries stay in the list
        // and are only flagged.
        for(int i= 0; i < adapter.getCount(); i++){
            if(adapter.historyEvents.get(i).getId()!= null && adapter.historyEvents.get(i).getId().equals(event.getBid().getId())){
                adapter.historyEvents.get(i).setCancelled(true);
            }
        }
        event.getBid().getAmount(usesPercentageBidding());
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(LiveSales.AskingPriceChangedEvent event) {
        event.getState().getAskingPrice(usesPercentageBidding());
    }


    /**
     * Handles a full lot message, which may be sticky from before registration. It clears the
     * history, stores the lot, and replays the bids in array order. It then adds pause or close
     * entries and finally the opening entries.
     */
    public void onEventMainThread(LotWrapper lotWrapper)
    {
        LogUtil.LOGI("e", "Received lot message");
        adapter.historyEvents.clear();
        adapter.notifyDataSetChanged();

        this.lot = lotWrapper.getLot();

        RTBid[] bids = lotWrapper.getBids();

        for (RTBid b : bids)
        {
            addBidEvent(b);
        }

        RTState state = lotWrapper.getState();

        if (state.isPaused())
        {
            addPausedEvent();
        }
        else if (state.isClosed() && !lotReceived)
        {
            // A won lot skips the closed message, and the won handler adds its own entry only when
            // the high bid is the user's and the lot is not subject-to.
            if (!lotWrapper.isWon()) {
                onEventMainThread(new LiveSales.LotClosedEvent(state));
            }

            LiveSalesActivity act = (LiveSalesActivity) getActivity();

            boolean userIsForSameItem = act.currentLot.getLot().hasStatusSubjectTo();

            // The subject-to clause already requires mIsHighestBidder, so the condition reduces to
            // "won, or user is highest bidder".
            if (lotWrapper.isWon() || (act.presenter.mIsHighestBidder || (userIsForSameItem && act.presenter.mIsHighestBidder)))
                onEventMainThread(new LiveSales.WonLotEvent(state));
        }
        else {
            // Reached when the lot is neither paused nor closed on the first lot message, which
            // includes a closed lot on any later message.
            LogUtil.LOGD("e", "oops. Unknown state with active==false");
        }


        /**
         * add asking price and beginning of lot.
         */
        addOpeningEvents(state);

        // Set last, so the closed branch above still sees false while the first message is
        // processed.
        lotReceived = true;
    }

    /**
     * Acts only for an active state that has a start time. It adds the asking-price entry, except
     * for lots in a group, and the lot-open entry. Each is added at most once, found by its id
     * "askingprice" or "placeyourbids" in the current list. Repeated calls from lot messages and
     * resumes therefore add no duplicates.
     */
    public final void addOpeningEvents(final RTState state)
    {
        if (state != null && state.isActive() && state.started_at != null)
        {
            if (!lot.isInGroup())
            {
                boolean shouldAdd = true;
                for (BidHistoryAdapter$HistoryEvent event : adapter.historyEvents)
                {
                    if ("askingprice".equals(event.getId()))
                    {
                        shouldAdd = false;
                        break;
                    }
                }

                if (shouldAdd)
                {
                    BigDecimal askingPrice = state.getAskingPrice(usesPercentageBidding());
                    String askingString;
                    // compareTo ignores scale, so 0.00 is still treated as zero and shows "-",
                    // where equals would fail.
                    if (askingPrice.compareTo(BigDecimal.ZERO) == 0)
                    {
                        askingString = "-";
                    }
                    else if (usesPercentageBidding()) {
                        askingString = PercentageUtils.getPercentageString(askingPrice);
                    }
                    else
                    {
                        CurrencyValue askingCurrency = new CurrencyValue(String.valueOf(askingPrice), lot.getCurrencyCode());
                        askingString = CurrencyUtils.getSimpleCurrencyString(askingCurrency);
                    }

                    adapter.addBidEntry(new Date(), "askingprice", String.format(getString(R.string.auction_room_history_asking_price_starts_at), askingString),
                            DefaultBuildRules.getInstance().askingPriceBidHistoryValue(), true);
                }
            }

            boolean shouldAddPlaceBids = true;
            for (BidHistoryAdapter$HistoryEvent event : adapter.historyEvents)
            {
                if ("placeyourbids".equals(event.getId()))
                {
                    shouldAddPlaceBids = false;
                    break;
                }
            }

            if (shouldAddPlaceBids)
                adapter.addEvent(new Date(), "placeyourbids", BrandingController.transformToHybridText(getString(R.string.auction_room_history_lotopen)), null);

            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(LiveSales.WonLotEvent event) {
        // An entry is added only when the active high bid is the user's and the lot is not
        // subject-to. Its id is the lot number.
        boolean isWon = isOwnBid(event.getState().getHighBid());

        LiveSalesActivity act = (LiveSalesActivity) getActivity();
        boolean userIsForSameItem = act.currentLot.getLot().hasStatusSubjectTo();


        if (isWon && !userIsForSameItem) {
            adapter.addEvent(new Date(), lot.getLotNumber(), BrandingController.transformToHybridText(String.format(getString(R.string.auction_room_history_wonlot))), null);
            adapter.notifyDataSetChanged();

            listView.smoothScrollToPosition(0);
        }
    }

    public void onEventMainThread(LiveSales.RequestWebSocketConnectionEvent event)
    {
        // Same brand split as the paused entry, with the reconnecting text.
        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
            adapter.addEvent(new Date(), null, BrandingController.transformToHybridText(getString(R.string.auction_room_history_tryingtoreconnect)), "");
        } else {
            adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_tryingtoreconnect)), null);
        }
    }

    /**
     * Reads the flag from the lot's auction, so it needs lot to be set already.
     */
    public final boolean usesPercentageBidding()
    {
        return lot.getAuction().isPercentageBidding();
    }
}

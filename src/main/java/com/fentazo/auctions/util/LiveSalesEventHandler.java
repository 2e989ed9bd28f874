/*
 * Turns live-sale events from the app's dedicated EventBus into calls on a
 * LiveSalesMessageReceiver and a LiveSalesErrorReceiver. EventBus picks the onEventMainThread
 * overload from the posted object's class and delivers it on the main thread, so the receivers can
 * touch views directly. A screen calls register when it starts listening and unregister when it
 * stops; both calls are guarded, so repeating them is harmless. JoinRoomErrorEvent,
 * ConnectionError and BidEventError go to the error receiver, and every other event goes to the
 * message receiver.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;

import de.greenrobot.event.EventBus;

/**
 * Listens on the live sales event bus and hands each message of the live service to the screen's
 * message or error receiver, on the main thread.
 */
public class LiveSalesEventHandler {

    private final LiveSalesMessageReceiver mMessageReceiver;
    private final LiveSalesErrorReceiver mErrorReceiver;

    /**
     * Both receivers are required, because every handler dereferences one of them without a null
     * check.
     */
    public LiveSalesEventHandler(LiveSalesMessageReceiver messageReceiver, LiveSalesErrorReceiver errorReceiver) {
        mMessageReceiver = messageReceiver;
        mErrorReceiver = errorReceiver;
    }

    /**
     * EventBus refuses to register the same object twice, hence the isRegistered check. The bus is
     * the live-sales one from BaseApplication, not the default bus.
     */
    public void register(Context context) {
        EventBus bus = BaseApplication.get(context).getLiveSalesEventBus();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    /**
     * Until this runs, the bus holds a reference to this handler and, through it, to both
     * receivers.
     */
    public void unregister(Context context) {
        EventBus bus = BaseApplication.get(context).getLiveSalesEventBus();
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Only the user details and the video metadata of the join answer are passed on.
     */
    public void onEventMainThread(LiveSales.JoinRoomResponseEvent event) {
        JoinRoomResponse response = event.getJoinRoomResponse();
        mMessageReceiver.onJoinRoom(response.getUserDetails(), response.getVideo());
    }

    public void onEventMainThread(LiveSales.JoinRoomErrorEvent event) {
        mErrorReceiver.onJoinRoomError(event.getException());
    }

    public void onEventMainThread(LiveSales.ConnectionSuccess event) {
        mMessageReceiver.onConnected();
    }

    public void onEventMainThread(LiveSales.ConnectionError event) {
        mErrorReceiver.onConnectionError(event.getException());
    }

    /**
     * Subscribed by the bare LotWrapper type, so any LotWrapper posted on this bus reaches
     * onLotMessage.
     */
    public void onEventMainThread(LotWrapper lot) {
        mMessageReceiver.onLotMessage(lot);
    }

    public void onEventMainThread(LiveSales.NewBidEvent event) {
        mMessageReceiver.onNewBid(event.getBid());
    }

    public void onEventMainThread(LiveSales.CancelledBidEvent event) {
        mMessageReceiver.onCancelledBid(event.getBid());
    }

    /**
     * The event's content is dropped; the receiver only learns that a bid was rejected.
     */
    public void onEventMainThread(LiveSales.RejectedBidEvent event) {
        mMessageReceiver.onRejectedBid();
    }

    public void onEventMainThread(LiveSales.BidSentEvent event) {
        mMessageReceiver.onBidSent(event.getResponse());
    }

    public void onEventMainThread(LiveSales.BidEventError event) {
        mErrorReceiver.onBidError(event.getException());
    }

    public void onEventMainThread(LiveSales.HighestBidderEvent event) {
        mMessageReceiver.onHighestBidder(event.getState());
    }

    public void onEventMainThread(LiveSales.AskingPriceChangedEvent event) {
        mMessageReceiver.onAskingPriceChanged(event.getState());
    }

    public void onEventMainThread(LiveSales.FairWarningEvent event) {
        mMessageReceiver.onFairWarning(event.getState());
    }

    public void onEventMainThread(LiveSales.LastCallEvent event) {
        mMessageReceiver.onLastCall(event.getState());
    }

    public void onEventMainThread(LiveSales.PlainMessageEvent event) {
        mMessageReceiver.onPlainMessage(event.getState());
    }

    public void onEventMainThread(LiveSales.LotResumedEvent event) {
        mMessageReceiver.onLotResumed(event.getState());
    }

    public void onEventMainThread(LiveSales.LotPausedEvent event) {
        mMessageReceiver.onLotPaused(event.getState());
    }

    /**
     * As with a rejected bid, only the fact that the lot passed is passed on.
     */
    public void onEventMainThread(LiveSales.LotPassedEvent event) {
        mMessageReceiver.onLotPassed();
    }

    public void onEventMainThread(LiveSales.LotClosedEvent event) {
        mMessageReceiver.onLotClosed(event.getState());
    }

    public void onEventMainThread(LiveSales.WonLotEvent event) {
        mMessageReceiver.onLotWon(event.getState());
    }

    public void onEventMainThread(LiveSales.PendingBidsEvent event) {
        mMessageReceiver.onPendingBids(event.getPendingBid());
    }

    public void onEventMainThread(LiveSales.CurrentAbsenteeBidEvent event) {
        mMessageReceiver.onCurrenAbsenteeBid(event.getAbsenteeBid());
    }

    public void onEventMainThread(LiveSales.OffIncrementBiddingEvent event) {
        mMessageReceiver.onOffIncrementBidding(event.getMessage());
    }

    /**
     * RTLotStatusUpdate and RTPreviousLotsUpdate are posted as raw messages, not wrapped in
     * LiveSales events.
     */
    public void onEventMainThread(RTLotStatusUpdate status) {
        mMessageReceiver.onLotStatusUpdate(status);
    }

    public void onEventMainThread(RTPreviousLotsUpdate status) {
        mMessageReceiver.onPreviousLotsUpdate(status);
    }

    /**
     * UI messages from the lot-group screens arrive on the same bus and go to the matching
     * onMessage overload.
     */
    public void onEventMainThread(LotClickedMessage message) {
        mMessageReceiver.onMessage(message);
    }

    public void onEventMainThread(StartSelectingLotsMessage message) {
        mMessageReceiver.onMessage(message);
    }
}

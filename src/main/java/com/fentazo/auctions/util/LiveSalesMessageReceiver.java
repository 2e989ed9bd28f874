/*
 * Callback set that a live-sale screen implements, with one method per kind of message.
 * LiveSalesEventHandler unwraps the bus events and makes its calls on the main thread. Methods
 * taking RTState get the state carried by the event, while onLotPassed and onRejectedBid get no
 * data.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.VideoMetaData;

/**
 * Receives the messages of a live sale, one call per kind of message (LiveSalesEventHandler makes
 * the calls on the main thread).
 */
public interface LiveSalesMessageReceiver {
    /**
     * Gets the customer record and video metadata taken from the join-room answer.
     */
    void onJoinRoom(CustomerDetailRecord customer, VideoMetaData videoMetaData);

    void onConnected();

    void onLotMessage(LotWrapper lot);

    void onNewBid(RTBid bid);

    void onCancelledBid(RTBid bid);

    void onRejectedBid();

    /**
     * Gets the response carried by BidSentEvent.
     */
    void onBidSent(LiveBidResponse response);

    void onHighestBidder(RTState state);

    void onAskingPriceChanged(RTState state);

    void onFairWarning(RTState state);

    void onLastCall(RTState state);

    void onPlainMessage(RTState state);

    void onLotResumed(RTState state);

    void onLotPaused(RTState state);

    void onLotPassed();

    void onLotClosed(RTState state);

    void onLotWon(RTState state);

    void onLotSubjectTo(RTState state);

    /**
     * Pending and absentee bids arrive as their own node types, not as RTBid.
     */
    void onPendingBids(RTPendingBid bid);

    void onCurrenAbsenteeBid(RTCurrentAbsenteeBid bid);

    void onOffIncrementBidding(RTOffIncrementBidding bidding);

    void onLotStatusUpdate(RTLotStatusUpdate status);

    void onPreviousLotsUpdate(RTPreviousLotsUpdate status);

    /**
     * There are two onMessage overloads, and the message's static type decides which one runs.
     */
    void onMessage(LotClickedMessage message);

    void onMessage(StartSelectingLotsMessage message);

    void openDorroTorConfirmed(LotWrapper lotWrapper,
                               StartSelectingLotsMessage startSelectingLotsMessage,
                               SelectingLotsFinishedMessage selectingLotsFinishedMessage);
}

/*
 * Groups the event types, one class each, so a subscriber picks what it handles by the event's
 * class. Classes described as requests ask the service to join, leave, reconnect, check heartbeats
 * or send a BidEvent. The other classes report server messages, connection state and call results
 * back to the screens. Events hold their data in final fields set once by the constructor. Classes
 * with no fields carry no data, and their type is the whole message.
 */
package com.fentazo.auctions.svc.api.live;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTState;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * The events of a live sale, posted on the live-sales EventBus between the screens and
 * LiveAuctionService.
 */
public class LiveSales {

    /** Base of the events that carry a lot state message from the live server. */
    public abstract static class StateEvent {
        /**
         * The lot state as the server sent it; subclasses add no data and differ only in type.
         */
        private final RTState mState;

        protected StateEvent(RTState state) {
            mState = state;
        }

        public RTState getState() {
            return mState;
        }
    }

    /** Base of the events that carry one bid from the live server. */
    public abstract static class BidMessageEvent {
        /**
         * The bid from the server message; whether it is new, cancelled or rejected is told by the
         * subclass.
         */
        private final RTBid mBid;

        protected BidMessageEvent(RTBid bid) {
            mBid = bid;
        }

        public RTBid getBid() {
            return mBid;
        }
    }

    /** Base of the events that carry an exception. */
    public abstract static class ExceptionEvent {
        /**
         * The failure that caused the event; the subclass says which step failed.
         */
        private final Exception mException;

        protected ExceptionEvent(Exception exception) {
            mException = exception;
        }

        public Exception getException() {
            return mException;
        }
    }

    /** The auctioneer changed the asking price of the current lot. */
    public static class AskingPriceChangedEvent extends StateEvent {
        /**
         * Carries the state with the new asking price.
         */
        public AskingPriceChangedEvent(RTState state) {
            super(state);
        }
    }

    /** The user asks to bid on the current lot (or group). */
    public static class BidEvent {
        /**
         * Like the isGroup argument of LiveAuctionsApi.bid, tells whether the id names a group or
         * a lot.
         */
        private final boolean mIsGroup;
        private final String mId;
        /**
         * The amount the user asks to bid; BigDecimal keeps it exact.
         */
        private final BigDecimal mAmount;

        public BidEvent(boolean isGroup, String id, BigDecimal amount) {
            mIsGroup = isGroup;
            mId = id;
            mAmount = amount;
        }

        public boolean isGroup() {
            return mIsGroup;
        }

        public String getId() {
            return mId;
        }

        public BigDecimal getAmount() {
            return mAmount;
        }
    }

    /** Sending a bid failed. */
    public static class BidEventError extends ExceptionEvent {
        /**
         * Wraps the exception from the bid call, such as LowBidRTException,
         * BidAgainstSelfRTException or RTServerException.
         */
        public BidEventError(Exception exception) {
            super(exception);
        }
    }

    /** A bid was sent; carries the live server's answer. */
    public static class BidSentEvent {
        private final LiveBidResponse mResponse;

        /**
         * Wraps the live server's LiveBidResponse, which can be null if the server answered with
         * no body.
         */
        public BidSentEvent(LiveBidResponse response) {
            mResponse = response;
        }

        public LiveBidResponse getResponse() {
            return mResponse;
        }
    }

    /** A bid was cancelled by the auctioneer. */
    public static class CancelledBidEvent extends BidMessageEvent {
        public CancelledBidEvent(RTBid bid) {
            super(bid);
        }

        @Override
        public String toString() {
            // Puts the RTBid's own toString inside the braces.
            return "CancelledBidEvent{bid=" + getBid() + '}';
        }
    }

    /** The live socket could not be connected or was lost. */
    public static class ConnectionError extends ExceptionEvent {
        /**
         * Carries the exception from the failed or lost connection.
         */
        public ConnectionError(Exception exception) {
            super(exception);
        }
    }

    /** The live socket is connected. */
    public static class ConnectionSuccess {
    }

    /** The user's current absentee bid on the lot. */
    public static class CurrentAbsenteeBidEvent {
        private final RTCurrentAbsenteeBid mAbsenteeBid;

        /**
         * Wraps the absentee bid data sent by the live server.
         */
        public CurrentAbsenteeBidEvent(RTCurrentAbsenteeBid absenteeBid) {
            mAbsenteeBid = absenteeBid;
        }

        public RTCurrentAbsenteeBid getAbsenteeBid() {
            return mAbsenteeBid;
        }
    }

    /** Fair warning on the current lot. */
    public static class FairWarningEvent extends StateEvent {
        /**
         * Carries the state sent with the fair warning.
         */
        public FairWarningEvent(RTState state) {
            super(state);
        }
    }

    /** Asks the service to check that heartbeats still arrive. */
    public static class HeartbeatCheck {
    }

    /** A heartbeat arrived from the live server. */
    public static class HeartbeatTick {
    }

    /** The user became the highest bidder on the current lot. */
    public static class HighestBidderEvent extends StateEvent {
        /**
         * Carries the state that made the user highest bidder.
         */
        public HighestBidderEvent(RTState state) {
            super(state);
        }
    }

    /** Joining the live room failed; errorClass is the server's error class when it sent one. */
    public static class JoinRoomErrorEvent extends ExceptionEvent {
        private final String mErrorClass;
        private final AuctionSummaryEntry mAuction;

        /**
         * Leaves both the error class and the auction null, for failures with no server error and
         * no auction at hand.
         */
        public JoinRoomErrorEvent(Exception exception) {
            this(exception, null, null);
        }

        /**
         * Keeps the auction but leaves the error class null.
         */
        public JoinRoomErrorEvent(Exception exception, AuctionSummaryEntry auction) {
            this(exception, null, auction);
        }

        /**
         * errorClass is the class from the join refusal; auction is the sale that was being
         * joined.
         */
        public JoinRoomErrorEvent(Exception exception, String errorClass, AuctionSummaryEntry auction) {
            super(exception);
            mErrorClass = errorClass;
            mAuction = auction;
        }

        public String getErrorClass() {
            return mErrorClass;
        }

        public AuctionSummaryEntry getAuction() {
            return mAuction;
        }
    }

    /** Asks the service to join the live room. */
    public static class JoinRoomEvent {
    }

    /** The live room was joined; carries the server's answer and the auction. */
    public static class JoinRoomResponseEvent {
        private final JoinRoomResponse mJoinRoomResponse;
        private final AuctionSummaryEntry mAuction;

        /**
         * Leaves the auction null.
         */
        public JoinRoomResponseEvent(JoinRoomResponse joinRoomResponse) {
            this(joinRoomResponse, null);
        }

        public JoinRoomResponseEvent(JoinRoomResponse joinRoomResponse, AuctionSummaryEntry auction) {
            // The response may carry a refused join's error rather than a room, since
            // LiveAuctionsApi.joinRoom answers refusals that way.
            mJoinRoomResponse = joinRoomResponse;
            mAuction = auction;
        }

        public JoinRoomResponse getJoinRoomResponse() {
            return mJoinRoomResponse;
        }

        public AuctionSummaryEntry getAuction() {
            return mAuction;
        }
    }

    /** Last call on the current lot. */
    public static class LastCallEvent extends StateEvent {
        /**
         * Carries the state sent with the last call.
         */
        public LastCallEvent(RTState state) {
            super(state);
        }
    }

    /** Asks the service to leave the live room. */
    public static class LeaveRoomEvent {
    }

    /** The current lot was closed. */
    public static class LotClosedEvent extends StateEvent {
        /**
         * Carries the state of the lot as it closed.
         */
        public LotClosedEvent(RTState state) {
            super(state);
        }
    }

    /** A lot message from the live server. */
    public static class LotMessageEvent {
        private final RTLotMessage mLotMessage;

        /**
         * Wraps the lot message as the live server sent it.
         */
        public LotMessageEvent(RTLotMessage lotMessage) {
            mLotMessage = lotMessage;
        }

        public RTLotMessage getLotMessage() {
            return mLotMessage;
        }
    }

    /** The current lot was passed. */
    public static class LotPassedEvent extends StateEvent {
        /**
         * Carries the state of the lot when it was passed.
         */
        public LotPassedEvent(RTState state) {
            super(state);
        }
    }

    /** The current lot was paused. */
    public static class LotPausedEvent extends StateEvent {
        /**
         * Carries the state of the lot when it was paused.
         */
        public LotPausedEvent(RTState state) {
            super(state);
        }
    }

    /** The current lot was resumed. */
    public static class LotResumedEvent extends StateEvent {
        /**
         * Carries the state of the lot when it was resumed.
         */
        public LotResumedEvent(RTState state) {
            super(state);
        }
    }

    /** The lots of the live auction, by lot id. */
    public static class LotsAvailableEvent {
        /**
         * Keeps the lots in the order they were put in the map. The reference is stored as given,
         * so the map is shared with whoever built it.
         */
        private final LinkedHashMap<String, AuctionLotSummaryEntry> mLots;

        public LotsAvailableEvent(LinkedHashMap<String, AuctionLotSummaryEntry> lots) {
            mLots = lots;
        }

        public LinkedHashMap<String, AuctionLotSummaryEntry> getLots() {
            return mLots;
        }
    }

    /** A new bid on the current lot. */
    public static class NewBidEvent extends BidMessageEvent {
        /**
         * Carries the new bid as the server sent it.
         */
        public NewBidEvent(RTBid bid) {
            super(bid);
        }
    }

    /** Off-increment bidding was switched on or off. */
    public static class OffIncrementBiddingEvent {
        private final RTOffIncrementBidding mMessage;

        /**
         * Carries the server's on/off message.
         */
        public OffIncrementBiddingEvent(RTOffIncrementBidding message) {
            mMessage = message;
        }

        public RTOffIncrementBidding getMessage() {
            return mMessage;
        }
    }

    /** The user's pending bid on the current lot; null when there is none. */
    public static class PendingBidsEvent {
        private final RTPendingBid mPendingBid;

        /**
         * A null pendingBid reports that the user has no pending bid.
         */
        public PendingBidsEvent(RTPendingBid pendingBid) {
            mPendingBid = pendingBid;
        }

        public RTPendingBid getPendingBid() {
            return mPendingBid;
        }
    }

    /** A state message with only a text for the user. */
    public static class PlainMessageEvent extends StateEvent {
        /**
         * Carries the state that holds only the message text.
         */
        public PlainMessageEvent(RTState state) {
            super(state);
        }
    }

    /** A bid was rejected by the live server. */
    public static class RejectedBidEvent extends BidMessageEvent {
        /**
         * Carries the bid the server rejected.
         */
        public RejectedBidEvent(RTBid bid) {
            super(bid);
        }
    }

    /** Asks the service to connect the live socket again. */
    public static class RequestWebSocketConnectionEvent {
    }

    /** The user won the current lot. */
    public static class WonLotEvent extends StateEvent {
        /**
         * Carries the state of the lot the user won.
         */
        public WonLotEvent(RTState state) {
            super(state);
        }
    }
}

/*
 * Wraps each real-time timed-auction message in its own typed event class. The message is stored
 * once, through the shared constructor, as both payload and data. Subclasses that add a named
 * field point it at that same object. Connect and Disconnect carry nothing and do not extend the
 * generic wrapper, so they have no payload.
 */
package com.fentazo.auctions.svc.api.timed;

import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;

/**
 * A timed-auction socket message re-posted on the TimedAuctionSocket EventBus; payload (also
 * readable as data) is the real-time message it carries.
 */
public class TimedAuctionEvent<T> {
    /**
     * Never reassigned. Equal to data, and to the named field in subclasses that declare one.
     */
    public final T payload;
    public final T data;

    public TimedAuctionEvent(T payload) {
        this.payload = payload;
        // Both fields hold the same reference, so code can read either name and always gets the
        // message passed in, including null.
        this.data = payload;
    }

    /** The socket connected. */
    public static class Connect {
    }

    /** The socket disconnected. */
    public static class Disconnect {
    }

    /** A new bid on a timed lot. */
    public static class Bid extends TimedAuctionEvent<RTTimedBid> {
        /**
         * Same object as payload, but typed as RTTimedBid, so readers need no cast.
         */
        public final RTTimedBid bid;

        public Bid(RTTimedBid bid) {
            super(bid);
            this.bid = bid;
        }
    }

    /** The user was outbid on a timed lot. */
    public static class Outbid extends TimedAuctionEvent<RTOutbid> {
        public final RTOutbid outbid;

        public Outbid(RTOutbid outbid) {
            super(outbid);
            this.outbid = outbid;
        }
    }

    /** A timed auction ended. */
    public static class AuctionEnd extends TimedAuctionEvent<RTAuctionEnd> {
        /**
         * Has no named field; the message is read through payload or data.
         */
        public AuctionEnd(RTAuctionEnd auctionEnd) {
            super(auctionEnd);
        }
    }

    /** A timed lot ended. */
    public static class AuctionLotEnd extends TimedAuctionEvent<RTAuctionLotEnd> {
        public final RTAuctionLotEnd auctionLotEnd;

        public AuctionLotEnd(RTAuctionLotEnd auctionLotEnd) {
            super(auctionLotEnd);
            this.auctionLotEnd = auctionLotEnd;
        }
    }

    /** The end time of a lot group was extended. */
    public static class AuctionElbeTiaExtendedEndTime extends TimedAuctionEvent<RTAuctionElbeTiaExtendedEndTime> {
        /**
         * Shares its name with the field in AuctionParticularLotExtendedEndTime, but holds a
         * different message type.
         */
        public final RTAuctionElbeTiaExtendedEndTime extendedEndTime;

        public AuctionElbeTiaExtendedEndTime(RTAuctionElbeTiaExtendedEndTime extendedEndTime) {
            super(extendedEndTime);
            this.extendedEndTime = extendedEndTime;
        }
    }

    /** The end times of particular lots were extended. */
    public static class AuctionParticularLotExtendedEndTime extends TimedAuctionEvent<RTAuctionParticularLotExtendedEndTime> {
        public final RTAuctionParticularLotExtendedEndTime extendedEndTime;

        public AuctionParticularLotExtendedEndTime(RTAuctionParticularLotExtendedEndTime extendedEndTime) {
            super(extendedEndTime);
            this.extendedEndTime = extendedEndTime;
        }
    }

    /** A lot group ended. */
    public static class AuctionElbeTiaEndMessage extends TimedAuctionEvent<RTAuctionElbeTiaEndMessage> {
        /**
         * Like AuctionEnd, this keeps the message only in payload and data.
         */
        public AuctionElbeTiaEndMessage(RTAuctionElbeTiaEndMessage endMessage) {
            super(endMessage);
        }
    }
}

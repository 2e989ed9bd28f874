/*
 * A process-wide store for timed-auction socket messages: one list per message kind, plus the last
 * auction end and a started flag. Producers add with the set methods, a returning screen reads the
 * lists, and flush empties them all. Every method locks the single instance, but the getters hand
 * out the live lists, so a caller sees later additions and loses its items when flush runs.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the timed-auction socket messages that arrived while no screen was listening, so a screen
 * that comes back can apply them; also records whether the timed socket service runs.
 */
public final class TimedResponseCache
{
    /**
     * Created eagerly with the class, so getInstance always returns this same object with no lazy
     * check.
     */
    private static final TimedResponseCache INSTANCE = new TimedResponseCache();

    private final List<RTOutbid> mOutbids = new ArrayList<>();
    private final List<RTTimedBid> mTimedBids = new ArrayList<>();
    private final List<RTAuctionEnd> mAuctionEnds = new ArrayList<>();
    private final List<RTAuctionLotEnd> mAuctionLotEnds = new ArrayList<>();
    private final List<RTAuctionElbeTiaExtendedEndTime> mExtendedEndTimes = new ArrayList<>();
    private final List<RTAuctionElbeTiaEndMessage> mGroupLotEnds = new ArrayList<>();
    private RTAuctionEnd mLastAuctionEnd;
    /**
     * Not touched by flush; only setServiceStarted changes it.
     */
    private boolean mServiceStarted;

    private TimedResponseCache()
    {
    }

    public static TimedResponseCache getInstance()
    {
        return INSTANCE;
    }

    public synchronized boolean isServiceStarted()
    {
        return mServiceStarted;
    }

    public synchronized void setServiceStarted(boolean serviceStarted)
    {
        mServiceStarted = serviceStarted;
    }

    public synchronized void setRTOutbid(RTOutbid outbid)
    {
        // Appends every message, including null and repeats, and nothing is removed until flush;
        // the other list setters except setRTAuctionEnd behave the same.
        mOutbids.add(outbid);
    }

    public synchronized List<RTOutbid> getRTOutbidList()
    {
        return mOutbids;
    }

    public synchronized void setRTTimedBid(RTTimedBid bid)
    {
        mTimedBids.add(bid);
    }

    public synchronized List<RTTimedBid> getRTTimedBidList()
    {
        return mTimedBids;
    }

    /**
     * Keeps the auction end as the latest one and in the list of ends.
     */
    public synchronized void setRTAuctionEnd(RTAuctionEnd auctionEnd)
    {
        mLastAuctionEnd = auctionEnd;
        // A null end clears the latest but is not listed, and an end already in the list by equals
        // is kept once; A, then A, then B gives latest B and list [A, B].
        if (auctionEnd != null && !mAuctionEnds.contains(auctionEnd))
        {
            mAuctionEnds.add(auctionEnd);
        }
    }

    /**
     * The latest auction end received, or null.
     */
    public synchronized RTAuctionEnd getRTAuctionEnd()
    {
        return mLastAuctionEnd;
    }

    public synchronized List<RTAuctionEnd> getRTAuctionEndList()
    {
        return mAuctionEnds;
    }

    public synchronized void setRTAuctionLotEnd(RTAuctionLotEnd lotEnd)
    {
        mAuctionLotEnds.add(lotEnd);
    }

    public synchronized List<RTAuctionLotEnd> getRTAuctionLotEndList()
    {
        return mAuctionLotEnds;
    }

    public synchronized void setRTAuctionElbeTiaExtendedEndTime(RTAuctionElbeTiaExtendedEndTime extendedEndTime)
    {
        mExtendedEndTimes.add(extendedEndTime);
    }

    public synchronized List<RTAuctionElbeTiaExtendedEndTime> getRTAuctionElbeTiaExtendedEndTimeList()
    {
        return mExtendedEndTimes;
    }

    public synchronized void setRTGroupLotEnd(RTAuctionElbeTiaEndMessage groupLotEnd)
    {
        mGroupLotEnds.add(groupLotEnd);
    }

    public synchronized List<RTAuctionElbeTiaEndMessage> getRtAuctionElbeTiaEndMessages()
    {
        return mGroupLotEnds;
    }

    /**
     * Drops every kept message; the service flag stays.
     */
    public synchronized void flush()
    {
        mOutbids.clear();
        mTimedBids.clear();
        mAuctionEnds.clear();
        mAuctionLotEnds.clear();
        mExtendedEndTimes.clear();
        mGroupLotEnds.clear();
        // Cleared too, so getRTAuctionEnd gives null after a flush.
        mLastAuctionEnd = null;
    }
}

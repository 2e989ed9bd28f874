/*
 * Keeps a bid history list for a ListView and turns each event into a row_bid_history row. Each
 * add method builds an event of the matching type and puts it at the front, so position 0 is
 * always the latest call. getView then sets the time, message and value, and chooses bold and
 * strike-through from the type and flags. The add methods do not notify, so callers must call
 * notifyDataSetChanged themselves.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * The rows of a live lot's bid history, newest first: bids (the user's own in bold, cancelled
 * ones struck through), lot events and messages.
 */
public class BidHistoryListAdapter extends BaseAdapter {

    /**
     * The list is public so callers can read or change entries directly, for example to mark a bid
     * cancelled, but changes show only after a notify.
     */
    public final ArrayList<BidHistoryAdapter$HistoryEvent> historyEvents = new ArrayList<>();

    private final LayoutInflater mInflater;

    public BidHistoryListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addBidEntry(Date date, String id, String message, String value, boolean active) {
        add(BidHistoryAdapter$HistoryEvent.TYPE_BID, date, id, message, value, active);
    }

    public void addOwnBidEntry(Date date, String id, String message, String value, boolean active) {
        add(BidHistoryAdapter$HistoryEvent.TYPE_OWN_BID, date, id, message, value, active);
    }

    public void addEvent(Date date, String id, String message, String value) {
        add(BidHistoryAdapter$HistoryEvent.TYPE_EVENT, date, id, message, value, true);
    }

    public void addMessage(Date date, String message, String value) {
        // Messages carry no id.
        add(BidHistoryAdapter$HistoryEvent.TYPE_MESSAGE, date, null, message, value, true);
    }

    private void add(int type, Date date, String id, String message, String value, boolean active) {
        // Inserting at index 0 keeps the newest entry first: after adding A, then B, then C, the
        // list is C, B, A.
        historyEvents.add(0, new BidHistoryAdapter$HistoryEvent(type, date, id, message, value, active));
    }

    @Override
    public int getCount() {
        return historyEvents.size();
    }

    @Override
    public BidHistoryAdapter$HistoryEvent getItem(int position) {
        return historyEvents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so every id shifts when an entry is added at the front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mInflater.inflate(R.layout.row_bid_history, parent, false);
        TextView time = view.findViewById(R.id.lblHistoryTime);
        TextView message = view.findViewById(R.id.lblHistoryMessage);
        TextView value = view.findViewById(R.id.lblHistoryValue);

        BidHistoryAdapter$HistoryEvent event = getItem(position);
        // An event without a date leaves the time empty.
        time.setText(event.getDate() != null ? DateUtils.convertDateToTime(event.getDate()) : null);
        message.setText(event.getMessage());
        value.setText(event.getValue());

        boolean ownBid = event.getType() == BidHistoryAdapter$HistoryEvent.TYPE_OWN_BID;
        message.setTypeface(null, ownBid || event.getType() == BidHistoryAdapter$HistoryEvent.TYPE_EVENT
                ? Typeface.BOLD : Typeface.NORMAL);
        boolean struck = event.isCancelled() || !event.isActive();
        int flags = struck ? Paint.STRIKE_THRU_TEXT_FLAG : 0;
        // The strike bit is cleared before it is set again because rows are recycled. Without
        // this, a reused row that last showed a cancelled bid would stay struck through.
        message.setPaintFlags((message.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flags);
        value.setPaintFlags((value.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flags);
        return view;
    }
}

/*
 * Lists auction summaries and inserts a header row before each run of entries whose start times
 * format to the same dayFormat string. buildHeaderPositions records where those headers fall in
 * the combined list. getCount, getItem, getItemViewType and isEnabled all read that set to
 * translate between list positions and entry indexes. The set is rebuilt on notifyDataSetChanged
 * and notifyDataSetInvalidated, so entries changed without either call leave stale header
 * positions. getView inflates a header row or an event row and fills event rows with title, lot
 * count, time, location, type icon and date badges.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class CalendarEventAdapter extends CalendarAdapter {
    public Context context;
    public LayoutInflater inflater;

    /**
     * Positions of header rows in the combined list of entries plus headers, held as Integers in
     * ascending insertion order; getItem relies on that order to stop early.
     */
    public LinkedHashSet headerPositions;

    public DateFormat timeFormat;
    public SimpleDateFormat dayFormat;

    public CalendarEventAdapter(Context context) {
        // initContext sets every field, so headerPositions is not null by the time getCount or
        // getItemViewType runs.
        initContext(context);
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        Calendar defaultCal = Calendar.getInstance();
        // The year-only pattern makes headers separate entries by year rather than by day, and it
        // supplies both the grouping key and the header text.
        this.dayFormat = new SimpleDateFormat("yyyy");
        this.headerPositions = new LinkedHashSet();
    }

    /**
     * Fills one badge with the upper-cased short weekday, short month and day of month for the
     * start time plus offset, in the default time zone and locale; a 23:00 start with a 2-hour
     * offset shows the next day.
     */
    public void bindDateViews(AuctionSummaryEntry summary, View badge, long offset) {
        TextView dateDayOfWeekView = (TextView) badge.findViewById(R.id.lblDateDayOfWeek);
        TextView dateDayOfMonthView = (TextView) badge.findViewById(R.id.lblDateDayOfMonth);
        TextView dateMonthView = (TextView) badge.findViewById(R.id.lblMonth);
        Date startDate = summary.getStartTime();

        // Populate the badge view
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startDate.getTime() + offset);
        String dayOfMonth = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String dayOfWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                Locale.getDefault()).toUpperCase();
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT,
                Locale.getDefault()).toUpperCase();
        dateDayOfWeekView.setText(dayOfWeek);
        dateMonthView.setText(month);
        dateDayOfMonthView.setText(dayOfMonth);
    }

    public void buildHeaderPositions() {
        String prevDate = null;
        String currentDate;
        int i = 0;

        // Cleared first so a rebuild does not keep positions computed from an older list.
        headerPositions.clear();

        for (AuctionSummaryEntry data : (ArrayList<AuctionSummaryEntry>) entries) {
            Date currentLocalStartTime = data.getStartTime();

            currentDate = dayFormat.format(currentLocalStartTime);

            // The first entry gets a header at position 0.
            if (prevDate == null) {
                headerPositions.add(i);
            } else if (!prevDate.equals(currentDate)) {
                // Each earlier header pushes entries down one row, so the header lands at entry
                // index plus headers so far: years [X, X, Y] give headers at 0 and 3 and entries
                // at 1, 2 and 4.
                headerPositions.add(i + headerPositions.size());
            }

            prevDate = currentDate;
            ++i;
        }
    }

    @Override
    public int getCount() {
        // Headers add rows beyond the entry count: three entries spanning two years give five
        // rows.
        return super.getCount() + headerPositions.size();
    }

    @Override
    public Object getItem(int position) {
        int newPos = position;

        if (headerPositions != null) {
            int i = 0;
            Iterator headerPositionsIterator = headerPositions.iterator();
            // Counts headers at or before position, stopping at the first one past it; with
            // headers {0, 3}, position 4 counts two and maps to entry 2, and position 1 counts one
            // and maps to entry 0.
            while (headerPositionsIterator.hasNext() && (Integer) headerPositionsIterator.next() <= position) {
                ++i;
            }
            newPos = position - i;
        }

        return super.getItem(newPos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        if (getItemViewType(position) == 1) {
            // Create header
            if (convertView == null) {
                view = inflater.inflate(R.layout.row_calendar_header, parent, false);
            } else {
                view = convertView;
            }

            TextView tv = (TextView) view.findViewById(R.id.lblHeader);
            // Header text comes from the entry right after the header, which is the first entry of
            // its group.
            AuctionSummaryEntry data = (AuctionSummaryEntry) getItem(position + 1);
            Date currentLocalStartTime = data.getStartTime();

            tv.setText(dayFormat.format(currentLocalStartTime));

            return view;

        } else {
            // Because there are two view types, ListView passes only event-row views here as
            // convertView, so the tag can be cast to the event holder.
            CalendarEventViewHolder holder;
            if (convertView == null) {
                view = inflater.inflate(R.layout.row_calendar_event, parent, false);
                holder = new CalendarEventViewHolder();
                holder.titleView = (TextView) view.findViewById(R.id.lblTitle);
                holder.viewingInfoView = (TextView) view.findViewById(R.id.lblViewingInfo);
                holder.infoView = (TextView) view.findViewById(R.id.lblInfo);
                holder.locationView = (TextView) view.findViewById(R.id.lblLocation);
                holder.typeImageView = (ImageView) view.findViewById(R.id.imgAuctionType);
                holder.timedBadgeView = view.findViewById(R.id.timedAuctionBadge);
                holder.timeLeftView = (TextView) view.findViewById(R.id.lblTimeLeft);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (CalendarEventViewHolder) convertView.getTag();
            }
            AuctionSummaryEntry data = (AuctionSummaryEntry) getItem(position);

            final String title = data.getTitle();
            holder.titleView.setText(title);

            // The plural resource picks its form by lot count and also takes the count as its
            // format argument.
            final String countText = String.format(
                    context.getResources().getQuantityString(R.plurals.auction_lot_count,
                            data.getLotCount(), data.getLotCount()));
            final String hybridCountText = BrandingController.transformToHybridText(countText);

            holder.viewingInfoView.setText(hybridCountText);

            String location = data.getLocationName();
            String time = timeFormat.format(data.getStartTime().getTime());

            // The optional views are null-checked because the layout may not contain them; the
            // info line is the time, then " - " and the location when present, all upper-cased.
            if (holder.infoView != null) {
                StringBuilder buffer = KeyBuilder.startWith(time);
                if (!TextUtils.isEmpty(location)) {
                    buffer.append(" - ");
                    buffer.append(location);
                }
                String infoText = buffer.toString();
                infoText = infoText.toUpperCase(Locale.getDefault());
                holder.infoView.setText(infoText);
            }

            if (holder.locationView != null) {
                if (!TextUtils.isEmpty(location)) {
                    holder.locationView.setText(location);
                    holder.locationView.setVisibility(View.VISIBLE);
                } else {
                    holder.locationView.setVisibility(View.GONE);
                }
            }

            if (holder.typeImageView != null) {
                holder.typeImageView.setVisibility(View.VISIBLE);
                if (data.isLiveAuction()) {
                    holder.typeImageView.setImageResource(R.drawable.live);
                } else if (data.isTimedAuction()) {
                    holder.typeImageView.setImageResource(R.drawable.timed);
                } else {
                    holder.typeImageView.setVisibility(View.GONE);
                }
            }

            if (holder.timedBadgeView != null) {

                View dateFromBadge = holder.timedBadgeView.findViewById(R.id.badgeDateFrom);
                View dateToBadge = holder.timedBadgeView.findViewById(R.id.badgeDateTo);
                View divider = holder.timedBadgeView.findViewById(R.id.badgeDivider);

                bindDateViews(data, dateFromBadge, 0);
                // Passing the duration as offset makes this badge show the end date.
                bindDateViews(data, dateToBadge, data.getDurationInMillis());

                // Ensure both badges are visible
                dateToBadge.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

                // Both parts are made visible first because a recycled row may still have them
                // hidden from an earlier same-day auction.
                if (data.isTheSameDay()) {
                    dateToBadge.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }

                // Timed auctions replace the info line with a time-left line, where the end time
                // is start plus duration.
                if (data.isTimedAuction()) {
                    // show time left view
                    holder.timeLeftView.setVisibility(View.VISIBLE);
                    holder.infoView.setVisibility(View.GONE);

                    Date startDate = data.getStartTime();
                    long startDateInMs = startDate.getTime();
                    long endingTimeInMs = startDateInMs + data.getDurationInMillis();

                    final String timeLeft = DateUtils.convertDateToTimeLeftString(new Date(endingTimeInMs));
                    holder.timeLeftView.setText(String.format(context.getString(R.string.item_review_time_left), timeLeft));
                } else {
                    bindDateViews(data, dateFromBadge, 0);

                    holder.timeLeftView.setVisibility(View.GONE);
                    holder.infoView.setVisibility(View.VISIBLE);
                }
            }

            return view;
        }
    }

    /**
     * Headers are rebuilt before super notifies, so the list reads the count with the header
     * positions already updated.
     */
    @Override
    public void notifyDataSetChanged() {
        buildHeaderPositions();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        // Here the rebuild follows the superclass notification rather than preceding it.
        buildHeaderPositions();
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are list positions, so type 1 marks a header row and 0 an event row.
        if (headerPositions.contains(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked; only event rows are enabled.
        return (getItemViewType(position) == 0);
    }

}

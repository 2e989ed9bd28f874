/*
 * Adds a premium look to the classic auction rows: the base adapter builds each row and its
 * holder, and this class then restyles it. The auction kind picks the branch: live or
 * timed-then-live rows get a bordered badge and event date text, timed rows get begin and closing
 * dates, and any other kind hides the badges and labels. It also lowercases the title and shows
 * the location container only when there is a location. Clicks on the join button go to the
 * AuctionListFragment2 listener, and every other click goes to the base adapter.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.AuctionListFragment2;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Date;

public class ClassicAuctionsAdapterPremiumImpl extends ClassicAuctionItemAdapter
{
    public ClassicAuctionsAdapterPremiumImpl(final Context pContext)
    {
        super(pContext);

        this.context = pContext;
        initInflaterAndDrawable(pContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The base adapter builds or recycles the row and stores a ClassicAuctionViewHolder as its
        // tag, which is read back below.
        View v = super.getView(position, convertView, parent);

        ClassicAuctionViewHolder holder = (ClassicAuctionViewHolder) v.getTag();

        AuctionSummaryEntry auction = (AuctionSummaryEntry) getItem(position);

        // The type and date section is skipped when the layout has no auction type label.
        if(holder.auctionTypeLabel!=null)
        {
            holder.auctionTypeLabel.setVisibility(View.VISIBLE);

            Date startDate = auction.getStartTime();
            String startDateText = DateUtils.convertDateToString(startDate);

            // Taken once per bind; the begins and began choices below compare against it.
            Date currentDate = new Date();

            if (auction.isLiveAuction() || auction.isTimedThenLiveAuction())
            {
                View viewBackground1 = holder.liveBadge;
                Resources resources = v.getResources();

                // rounded, transparent background with a border in the join auction colour
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                // Eight values give the x and y radius for each of the four corners, so every
                // corner is rounded by 4 pixels.
                background.setCornerRadii(new float[]{4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f});
                background.setColor(Color.TRANSPARENT);
                background.setStroke((int) resources.getDimension(R.dimen.auction_premium_border_width_live_now_indicator),
                                     theme.getColorManager().getJoinAuctionColor());
                viewBackground1.setBackground(background);

                // An auction counts as realtime when it has a realtime server URL.
                boolean isRealtime = (auction.getRealtimeServerUrl() != null) ? true : false;

                holder.closingDateLabel.setVisibility(View.GONE);

                holder.auctionTypeLabel.setText(Utils.toSentenceCase(context.getString(R.string.auction_type_live)));

                CharSequence liveDateText;

                int liveAuction;

                Date liveAuctionStartTime = auction.getLiveAuctionStartTime();
                // A live start time after now picks the begins string, for example a start
                // tomorrow; a start now or earlier picks began.
                if (liveAuctionStartTime.after(currentDate))
                {
                    liveAuction = R.string.live_auction_begins;
                }
                else
                {
                    liveAuction = R.string.live_auction_began;
                }

                // The live badge needs both a realtime auction and the build rule, while the
                // realtime badge depends only on the auction being realtime.
                boolean showBadge = isRealtime &&
                        (DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible());

                holder.liveBadge.setVisibility(showBadge ?
                        View.VISIBLE : View.GONE);

                holder.realtimeBadge.setVisibility(isRealtime ?
                        View.VISIBLE : View.GONE);

                // A plain live auction dates its text from the auction start time; a
                // timed-then-live auction uses the live start time instead.
                if (auction.isLiveAuction())
                {
                    holder.eventDateLabel.setVisibility(View.VISIBLE);

                    liveDateText = context.getString(R.string.text_event_date, context.getString(liveAuction),
                                                     startDateText);

                    //Date text abc: bold up to ":"
                    liveDateText = Utils.makeBoldTextUpToColon(liveDateText.toString());

                    holder.eventDateLabel.setText(liveDateText);
                }
                else
                {
                    String liveDate = DateUtils.convertDateToString(auction.getLiveAuctionStartTime());

                    // Before pre-bidding opens, the text shows both the pre-bidding start and the
                    // live date and is parsed as HTML; after that only the live date is shown, in
                    // bold up to the colon.
                    if (startDate.after(currentDate))
                    {
                        liveDateText = context.getString(R.string.text_event_date_with_pre_bidding, context.getString(R.string.pre_bidding_begins),
                                                         startDateText, context.getString(liveAuction), liveDate);
                        liveDateText = Utils.convertHtmlString(liveDateText.toString());
                    }
                    else
                    {
                        liveDateText = context.getString(R.string.text_event_date, context.getString(liveAuction),
                                                         liveDate);

                        //Date text abc: bold up to ":"
                        liveDateText = Utils.makeBoldTextUpToColon(liveDateText.toString());
                    }

                    holder.eventDateLabel.setVisibility(View.VISIBLE);
                    holder.eventDateLabel.setText(liveDateText);
                }

            }
            else if (auction.isTimedAuction())
            {
                holder.liveBadge.setVisibility(View.GONE);
                holder.realtimeBadge.setVisibility(View.GONE);

                holder.closingDateLabel.setVisibility(View.VISIBLE);

                holder.auctionTypeLabel.setText(Utils.toSentenceCase(context.getString(R.string.auction_type_timed)));

                String date;
                CharSequence eventDateText;
                // A timed auction that has not started shows its begin date; once started, the
                // event label is hidden and only the closing date remains.
                if (!auction.isStarted())
                {
                    date = context.getString(R.string.begins);
                    holder.eventDateLabel.setVisibility(View.VISIBLE);

                    eventDateText = context.getString(R.string.text_event_date, date, startDateText);

                    //Date text abc: bold up to ":"
                    eventDateText = Utils.makeBoldTextUpToColon(eventDateText.toString());
                    holder.eventDateLabel.setText(eventDateText);
                }
                else
                {
                    holder.eventDateLabel.setVisibility(View.GONE);
                }
                date = context.getString(R.string.closing);

                Date endDate = auction.getEndTime();
                String endDateText = DateUtils.convertDateToString(endDate);

                eventDateText = context.getString(R.string.text_event_date, date, endDateText);

                //Date text abc: bold up to ":"
                eventDateText = Utils.makeBoldTextUpToColon(eventDateText.toString());
                holder.closingDateLabel.setText(eventDateText);
            }
            else //other
            {
                // Badges and closing label are hidden so a recycled row shows none of them.
                holder.liveBadge.setVisibility(View.GONE);
                holder.realtimeBadge.setVisibility(View.GONE);
                holder.closingDateLabel.setVisibility(View.GONE);
                holder.auctionTypeLabel.setVisibility(View.GONE);
                holder.eventDateLabel.setText("");
            }

        }

        TextView titleView = holder.titleView;
        // Lowercases whatever text the title holds at this point.
        titleView.setText(titleView.getText().toString().toLowerCase());

        if(holder.locationView!=null)
        {
            holder.locationView.setVisibility(View.VISIBLE);

            String location = auction.getLocationName();

            holder.locationView.setText(location);

            // TextUtils.isEmpty treats null and "" alike, so the whole location container is
            // hidden for either.
            boolean show = (!TextUtils.isEmpty(location));
            holder.locationContainer.setVisibility((show) ? View.VISIBLE : View.GONE);
        }

        return v;
    }

    @Override
    public void onClick(View v)
    {
        // The join button is handled below; the base class would join a second time.
        if (v.getId() != R.id.btnJoinLiveAuction)
        {
            super.onClick(v);
        }

        // The inherited fragment is assumed to be an AuctionListFragment2 when the join button is
        // clicked.
        if (fragment != null)
        {
            switch (v.getId())
            {
                case R.id.btnJoinLiveAuction:
                    Integer position = (Integer) v.getTag();
                    AuctionSummaryEntry associatedAuction = null;
                    // A button without a position tag leaves the auction null, and the click is
                    // then ignored.
                    if (position != null)
                    {
                        associatedAuction = (AuctionSummaryEntry) getItem(position);
                    }

                    if (associatedAuction != null)
                    {
                        ((AuctionListFragment2) fragment).listener.onJoinLiveAuctionClick(associatedAuction);
                    }
                    break;
            }
        }
    }
}

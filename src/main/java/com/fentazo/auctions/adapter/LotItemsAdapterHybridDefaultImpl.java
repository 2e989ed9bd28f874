/*
 * Fills rows of classic-auction lots from AuctionLotSummaryEntry objects. getLotView builds a row
 * with createLotView when no tagged view can be reused, then bindLotRow writes the entry into it:
 * the title with an optional production date, the artist, thumbnail, description, estimate or sold
 * price, countdown, watch icon, overlay, bid status and address label. The context, inflater,
 * watch drawables, `grouped` and `statusHelper` are inherited fields. `statusHelper` is replaced
 * on every create and bind, so it belongs to whichever auction was handled last. Every watch icon
 * uses this adapter as its click listener and carries its row position as a tag.
 */
package com.fentazo.auctions.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

@Deprecated
public class LotItemsAdapterHybridDefaultImpl extends BaseLotItemsAdapter
{

    @Override
    public final void bindLotRow(int position, View rowView, AuctionLotSummaryEntry auctionLotSummaryEntry)
    {
        LotItemViewHolder2 viewHolder = null;

        viewHolder = (LotItemViewHolder2) rowView.getTag();
        String lotTitle = auctionLotSummaryEntry.getTitle();
        String productionDateString = auctionLotSummaryEntry.getProductionDateString();

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // A null title leaves the builder empty, so the title view is set to empty text.
        if (lotTitle != null)
        {

            if (!TextUtils.isEmpty(productionDateString))
            {
                // With a production date, the lot_title_extended resource formats the title and
                // date together; either way the text then goes through the HTML helper below.
                builder.append(context.getResources().getString(R.string.lot_title_extended, lotTitle,
                        productionDateString));
            }
            else
            {
                builder.append(lotTitle);
            }

        }

        viewHolder.title.setText(Utils.getStringFromHtml(builder.toString()));

        String artistName = auctionLotSummaryEntry.getArtistName();
        if (viewHolder.artist != null)
        {
            viewHolder.artist.setText(artistName);
        }

        //if artist name is present,add it to the layout and decrement the lines count of lot name to 1;
        if ((artistName != null) && !TextUtils.isEmpty(artistName))
        {
            viewHolder.title.setMinLines(1);
            viewHolder.title.setMaxLines(1);
            viewHolder.artist.setVisibility(View.VISIBLE);
        }
        else
        {
            // Setting both the minimum and the maximum to 2 holds the title at exactly two lines
            // when no artist is shown.
            viewHolder.title.setMinLines(2);
            viewHolder.title.setMaxLines(2);
            viewHolder.artist.setVisibility(View.GONE);
        }

        String imageURL = auctionLotSummaryEntry.getThumbnailUrl();
        if (viewHolder.thumbnail != null)
        {

            viewHolder.thumbnail.setDefaultImageResId(R.drawable.ic_placeholder);
            if (imageURL != null)
            {
                // Clears the drawable before the new URL is set, so a recycled row does not keep
                // the previous lot's picture.
                viewHolder.thumbnail.setImageDrawable(null);

                // A build rule picks cropping for square row images; otherwise the image is fitted
                // inside the view.
                if (!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage())
                {
                    viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                else
                {
                    viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

                }
                viewHolder.thumbnail.setImageUrl(imageURL, ImageLoaderWrapper.getImageLoader());

            }
            else
            {
                // With no URL, a local no-picture icon is shown, fitted inside the view.
                viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewHolder.thumbnail.setLocalImageResource(R.drawable.icon_no_pic);

            }
        }

        if (viewHolder.description != null)
        {
            String truncatedDescription = auctionLotSummaryEntry.getTruncatedDescription();
            if (truncatedDescription != null)
            {
                viewHolder.description.setText(truncatedDescription);
            }
            else
            {
                // Empty text replaces any description left from a recycled row.
                viewHolder.description.setText("");
            }
        }

        AuctionSummaryEntry auction = auctionLotSummaryEntry.getAuction();

        // A null auction counts as not upcoming, so such a lot takes the sold-price branch.
        boolean isUpcomingAuction = (auction != null && auction.isUpcoming());

        if (isUpcomingAuction)
        {
            String estimate = Utils.getEstimateValueText(auctionLotSummaryEntry);

            // An empty estimate clears the view rather than showing the lot_estimate label with
            // nothing in it.
            if (!TextUtils.isEmpty(estimate))
            {
                viewHolder.estimate.setText(context.getString(R.string.lot_estimate, estimate));
            }
            else
            {
                viewHolder.estimate.setText("");
            }

        }
        else
        {
            CurrencyValue mSoldPrice = auctionLotSummaryEntry.getSoldPrice();

            // A sold price is shown only when CurrencyUtils treats it as valid; otherwise the dash
            // resource is shown.
            if (!CurrencyUtils.isInvalidCurrencyValue(mSoldPrice))
            {
                String soldPriceText = context.getResources().getString(R.string.lot_soldfor,
                        CurrencyUtils.getSimpleCurrencyString(mSoldPrice));
                viewHolder.estimate.setText(soldPriceText);
            }
            else
            {
                viewHolder.estimate.setText(context.getResources().getString(R.string.dash));

            }
        }

        //Set the time left info into timeLeft view.
        boolean isOngoingTimedAuction =
                (auction != null) && ((auction.isTimedAuction()));

        // The countdown needs both a timed auction and extended time on the lot.
        if (isOngoingTimedAuction && auctionLotSummaryEntry.hasExtendedTime())
        {

            String timeLeft = context.getString(R.string.item_review_time_left,
                    DateUtils.convertDateToTimeLeftString(auctionLotSummaryEntry.getTimeLeftInMillis(), auctionLotSummaryEntry.getAuction().isOngoing()));
            viewHolder.timeLeft.setText(timeLeft);
            viewHolder.timeLeft.setVisibility(View.VISIBLE);
            TextView timeLeftMessage = viewHolder.timeLeft;

            // Any earlier timer on this holder is cancelled first, so one row never has two
            // running timers.
            if (viewHolder.timer != null) viewHolder.timer.cancel();

            // The timer gets the adapter, the entry, this row's time-left view and the value 1,
            // and is kept in the holder so the next bind can cancel it.
            AuctionCountDownTimer timer =
                    new AuctionCountDownTimer(this, auctionLotSummaryEntry.getTimeLeftInMillis(), auctionLotSummaryEntry,
                            timeLeftMessage, 1);
            timer.start();
            viewHolder.timer = timer;

        }
        else
        {
            // Cancelled here as well, since the old timer was built with this row's time-left
            // view.
            if (viewHolder.timer != null) viewHolder.timer.cancel();
            viewHolder.timeLeft.setVisibility(View.GONE);

        }

        viewHolder.watchIndicator.setOnClickListener(this);
        // The position goes in the tag because the same listener, this adapter, handles the watch
        // icon on every row.
        viewHolder.watchIndicator.setTag(Integer.valueOf(position));
        if (auctionLotSummaryEntry.isWatched())
        {
            viewHolder.watchIndicator.setImageDrawable(watchedDrawable);
        }
        else
        {
            viewHolder.watchIndicator.setImageDrawable(unwatchedDrawable);
        }

        if (viewHolder.thumbnail != null)
        {
            // `grouped` is passed as 1 when true and as -1 when false.
            OverlayViewHelper.getInstance()
                    .stateBasedOverlay(auctionLotSummaryEntry, viewHolder.overlay, viewHolder.thumbnail,
                            grouped ? 1 : -1);
        }

        // A new status helper is made for this lot's auction, and it writes the status text into
        // the bid view.
        statusHelper = LotStatusViewHelper.instantiate(auction);
        statusHelper.stateBasedStatusText(context, auction, auctionLotSummaryEntry, viewHolder.bid, null);

        // This block runs after the countdown block. Whenever hasExtendedTime is true, it
        // overwrites the text set above with one built from the extended end time, and it shows
        // the view again for lots the countdown block had hidden.
        if (viewHolder.timeLeft != null)
        {
            if (auctionLotSummaryEntry.hasExtendedTime())
            {
                String timeLeft = DateUtils.convertDateToTimeLeftString(auctionLotSummaryEntry.getExtendedEndTime()
                );
                String message = context.getString(R.string.item_review_time_left);
                // The item_review_time_left resource is used as the format pattern, with the
                // time-left string as its only argument.
                timeLeft = String.format(message, timeLeft);
                viewHolder.timeLeft.setVisibility(View.VISIBLE);
                viewHolder.timeLeft.setText(timeLeft);
            }
            else
            {
                viewHolder.timeLeft.setVisibility(View.GONE);
            }
        }

        if (auctionLotSummaryEntry.getAddress() != null)
        {
            // The label reads as address line one, a comma and a space, then the city; it is
            // written only when the entry has an address.
            String auctionNameLabel = String.format("%1$s, %2$s", auctionLotSummaryEntry.getAddress().getAddressLineOne(),
                    auctionLotSummaryEntry.getAddress().getCity());
            viewHolder.auctionName.setText(auctionNameLabel);
        }

    }

    @Override
    public final View getLotView(int position, View convertView, ViewGroup parent)
    {
        // Rows without a tag are rebuilt, because bindLotRow reads its holder from the tag.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = createLotView(parent, position);

        }

        AuctionLotSummaryEntry entry = getItem(position);
        bindLotRow(position, convertView, entry);
        return convertView;
    }

    @Override
    public final View createLotView(ViewGroup parent, int position)
    {
        View rowView;
        LotItemViewHolder2 viewHolder = new LotItemViewHolder2();
        rowView = inflater.inflate(R.layout.row_classicauction_hybrid_item, parent, false);
        viewHolder.auctionName = rowView.findViewById(R.id.lblAuctionName);
        viewHolder.thumbnail = rowView.findViewById(R.id.imgThumbnail);
        // A null check is needed because the thumbnail may be absent from the layout, as the
        // checks in bindLotRow also assume.
        if (viewHolder.thumbnail != null)
            viewHolder.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        viewHolder.title = rowView.findViewById(R.id.lblTitle);
        viewHolder.artist = rowView.findViewById(R.id.lblArtist);
        viewHolder.description = rowView.findViewById(R.id.lblDescription);
        viewHolder.estimate = rowView.findViewById(R.id.lblEstimate);
        viewHolder.watchIndicator = rowView.findViewById(R.id.imgWatchIndicator);
        // Starts with the unwatched icon until bindLotRow sets the real state.
        viewHolder.watchIndicator.setImageDrawable(unwatchedDrawable);
        viewHolder.overlay = rowView.findViewById(R.id.overlayThumbnail);
        viewHolder.bid = rowView.findViewById(R.id.lblBid);
        viewHolder.timeLeft = rowView.findViewById(R.id.lblTimeLeft);
        rowView.setTag(viewHolder);
        // getItem(position) must return an entry here, because its auction is read at once.
        statusHelper = LotStatusViewHelper.instantiate(getItem(position).getAuction());
        return rowView;
    }

}

/*
 * Shows lots in a list that can be split into groups, one per auction, each opened by a header row
 * with the auction title, date and location. rebuildHeaders records the row positions of headers,
 * and toDataIndex maps any row position back to an index into the lot list by subtracting the
 * headers before it, so getCount, getItem, getItemViewType and getItemId all work in row
 * positions. Fake lots become loading rows. setGrouped must be called before init, because init
 * creates the header set only when grouping is on, and notifyDataSetChanged and
 * notifyDataSetInvalidated rebuild the headers when data changes.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.LinkedHashSet;

/**
 * List adapter for lots.
 * This adapter optionally arranges the items into groups per auction,
 * with a header row marking each group.
 */
public class LotListAdapter extends LotItemsAdapter implements View.OnClickListener {

    /**
     * View type values; getViewTypeCount returns 3 to match them, so ListView only hands back a
     * recycled row of the same type.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * Read by init, getItemViewType, getItemId, getCount and the notify methods; the header set
     * exists only if this was true when init ran.
     */
    public boolean grouped;
    /**
     * Row positions of header rows in ascending order, as rebuildHeaders adds them; toDataIndex
     * relies on that order to stop at the first position not below the target. Null when grouping
     * was off at init.
     */
    public LinkedHashSet<Integer> headerPositions;
    public Context context;
    public Drawable watchedDrawable;
    public Drawable unwatchedDrawable;
    public LayoutInflater inflater;
    /**
     * Replaced in createLotView and again in bindLotRow for each row's auction, so it holds the
     * helper of the last row created or bound.
     */
    public LotStatusViewHelper statusHelper;

    @Override
    public int getViewTypeCount() {
        return 3; // The header, the item and loading.
    }

    @Override
    public final int toDataIndex(final int dataPosition) {
        // Null means grouping was off at init, so row positions equal data indices.
        if (headerPositions == null) {
            return dataPosition;
        }
        int numHeaders = 0;
        // Counts only headers strictly before the position, so a header row maps to the index of
        // the first lot after it. With headers at 0 and 3, row 3 gives 3 - 1 = 2 and row 4 gives 4
        // - 2 = 2: the header and the lot below it share a data index.
        for (int pos : headerPositions) {
            if (pos < dataPosition) {
                ++numHeaders;
            } else {
                break;
            }
        }
        return dataPosition - numHeaders;
    }

    @Override
    public final AuctionLotSummaryEntry getItem(final int position) {
        // Header rows resolve to the first lot of their group, which is how header binding and
        // isEnabled find the auction.
        final int dataPosition = toDataIndex(position);
        return super.getItem(dataPosition);
    }

    @Override
    public final void onCleared() {
        //
    }

    @Override
    public final void setGrouped(final boolean value) {
        grouped = value;
    }

    /**
     * Sets up the context, the inflater and the watch indicator drawables.
     */
    @Override
    public final void init(final Context context) {
        this.context = context;
        // Grouping must be set before this call; the header set is created only here.
        if (grouped) {
            headerPositions = new LinkedHashSet<>();
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // brandingController is inherited; its colour manager supplies the tint for the watched
        // star.
        final ColorManager colorManager = brandingController.getColorManager();
        watchedDrawable = this.context.getResources().getDrawable(R.drawable.ic_watched_white);
        int color = colorManager.getWatchStarColor();
        // MULTIPLY tints the white watched icon with the brand colour; the unwatched icon is used
        // untinted.
        watchedDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        unwatchedDrawable = this.context.getResources().getDrawable(R.drawable.ic_unwatched);
    }

    /*
     * Binds a lot to a row created by createLotView.
     */
    public void bindLotRow(final int position, final View view, final AuctionLotSummaryEntry lot) {

        // The tag holds the LotItemViewHolder set by createLotView.
        final LotItemViewHolder holder = (LotItemViewHolder) view.getTag();

        final String title = lot.getTitle();
        final String productionDateString = lot.getProductionDateString();
        SpannableStringBuilder titleSpannable = new SpannableStringBuilder();
        // With a production date the title uses the extended format string taking title then date;
        // a null title leaves the text empty. The result is parsed as HTML before display.
        if (title != null) {
            if (!TextUtils.isEmpty(productionDateString)) {
                titleSpannable.append(context.getResources()
                                .getString(R.string.lot_title_extended, title, productionDateString));
            } else {
                titleSpannable.append(title);
            }
        }

        // Cleared first so a recycled row does not keep the previous lot's estimate or bid text.
        holder.estimateView.setText("");
        holder.bidView.setText("");
        holder.titleView.setText(Utils.getStringFromHtml(titleSpannable.toString()));

        final String artistName = lot.getArtistName();

        if (null != holder.artistView) {
            holder.artistView.setText(artistName);
        }

        // Without an artist the title may use two lines and the artist line is hidden; with one,
        // the title is held to a single line.
        if (artistName == null || TextUtils.isEmpty(artistName)) {
            holder.titleView.setMinLines(2);
            holder.titleView.setMaxLines(2);
            holder.artistView.setVisibility(View.GONE);
        } else {
            holder.titleView.setMinLines(1);
            holder.titleView.setMaxLines(1);
            holder.artistView.setVisibility(View.VISIBLE);
        }

        final String thumbnailUrl = lot.getThumbnailUrl();

        if (holder.thumbnail != null) {
            holder.thumbnail.setDefaultImageResId(R.drawable.ic_placeholder);

            // A null URL shows the local no-picture icon; otherwise the scale type follows the
            // square row image rule: crop when square, fit inside when not.
            if (thumbnailUrl != null) {
                // clear the image so the old image is not displayed momentarily
                holder.thumbnail.setImageDrawable(null);
                if (!DefaultBuildRules.getInstance().isUsingSquareLotListRowImage()) {
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                holder.thumbnail.setImageUrl(thumbnailUrl, ImageLoaderWrapper.getImageLoader());
            } else {
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setLocalImageResource(R.drawable.icon_no_pic);
            }

        }

        if (holder.descriptionView != null) {
            final String desc = lot.getTruncatedDescription();

            if (desc != null) {
                holder.descriptionView.setText(desc);
            } else {
                holder.descriptionView.setText("");
            }
        }

        final AuctionSummaryEntry auction = lot.getAuction();

        if (auction != null) {
            auction.isUpcoming();
        }

        final CurrencyValue startingPrice = lot.getStartingPrice();
        // Upcoming auctions show an estimate or starting price; others show the sold price or a
        // dash.
        if (auction.isUpcoming()) {

            final CurrencyValue estimateLow = lot.getEstimateLow();
            CurrencyValue estimateHigh = lot.getEstimateHigh();

            // A missing high estimate falls back to the low one, so a single value is passed as
            // both ends of the range.
            if (estimateHigh == null) {
                estimateHigh = estimateLow;
            }

            // The estimate needs a valid low value; failing that, live auctions show the starting
            // price if the build rule allows it and the price is valid, else a dash.
            if (!CurrencyUtils.isInvalidCurrencyValue(estimateLow)) {
                String estimateString = DefaultBuildRules.getInstance().getEstimateString(estimateLow, estimateHigh);
                final String text = context.getResources()
                        .getString(R.string.lot_estimate, estimateString);

                holder.estimateView.setText(text);
            } else if(auction.isLiveAuction() && DefaultBuildRules.getInstance().shouldDisplayStartingPrice()
                    && !CurrencyUtils.isInvalidCurrencyValue(startingPrice)) {

                final String text = String.format(context.getString(
                        R.string.item_review_starting_price),
                        CurrencyUtils
                                .getSimpleCurrencyString(startingPrice));
                holder.estimateView.setText(String.format(text));
            } else {
                holder.estimateView.setText(context.getString(R.string.dash));
            }

        } else {

            final CurrencyValue soldFor = lot.getSoldPrice();
            // An invalid sold price shows a dash.
            if (!CurrencyUtils.isInvalidCurrencyValue(soldFor)) {
                final String text = context.getResources()
                        .getString(R.string.lot_soldfor,
                                CurrencyUtils.getSimpleCurrencyString(soldFor));

                holder.estimateView.setText(text);
            } else {
                holder.estimateView.setText(context.getString(R.string.dash));
            }
        }

        final String lotNumberStr = lot.getLotIdentity();
        String formattedText = context.getResources().getString(R.string.lot_number, lotNumberStr);
        // The formatted lot number goes through the branding hybrid text transform before display.
        holder.lotNumberView.setText(BrandingController.transformToHybridText(formattedText));

        // set time left
        if (auction.isTimedAuction() && lot.hasExtendedTime()) {

            // Only timed auctions whose lot has extended time get a countdown; the text is set
            // once here and the view is then handed to a timer built with this adapter and the
            // lot.
            long timeLeft = lot.getTimeLeftInMillis();
            String text = context.getString(
                    R.string.item_review_time_left,
                    DateUtils.convertDateToTimeLeftString(timeLeft, lot.getAuction().isOngoing()));
            holder.timeLeftView.setText(text);
            holder.timeLeftView.setVisibility(View.VISIBLE);
            TextView textView = holder.timeLeftView;

            // A recycled row may still hold the previous lot's timer; cancelling it first stops
            // that timer from updating this row.
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            holder.timer = new AuctionCountDownTimer(
                    this,
                    lot.getTimeLeftInMillis(),
                    lot,
                    textView,
                    1);
            holder.timer.start();

        } else {
            // Rows that need no countdown also cancel any leftover timer and hide the time left.
            if (holder.timer != null) {
                holder.timer.cancel();
            }
            holder.timeLeftView.setVisibility(View.GONE);
        }

        holder.watchView.setOnClickListener(this);
        // The tag carries the row position so onClick can find the lot; getItem maps it past any
        // headers.
        holder.watchView.setTag(position);

        if (lot.isWatched() == true) {
            holder.watchView.setImageDrawable(watchedDrawable);
        } else {
            holder.watchView.setImageDrawable(unwatchedDrawable);
        }

        if (holder.thumbnail != null) {
            // clearOverlay is an inherited flag turned into 1 or -1 for the overlay helper.
            OverlayViewHelper.getInstance().stateBasedOverlay(lot, holder
                    .overlayView, holder.thumbnail, clearOverlay
                    ? 1 : -1);
        }

        // statusHelper is set here from this row's own auction before the status text is built.
        statusHelper = LotStatusViewHelper.instantiate(auction);
        statusHelper.stateBasedStatusText(context, auction, lot, holder.bidView, null);

        if (holder.timeLeftView != null) {
            // Runs after the countdown block and sets the time left text and visibility again from
            // hasExtendedTime alone, using the extended end time rather than milliseconds left.
            if (lot.hasExtendedTime()) {

                String timeLeft = DateUtils.convertDateToTimeLeftString(lot.getExtendedEndTime());
                timeLeft = String.format(context.getString(R.string.item_review_time_left), timeLeft);
                holder.timeLeftView.setVisibility(View.VISIBLE);
                holder.timeLeftView.setText(timeLeft);

            } else {
                holder.timeLeftView.setVisibility(View.GONE);
            }
        }
    }

    public View getLotView(
            final int position,
            final View convertView,
            final ViewGroup parent) {

        View itemView = convertView;
        // A convertView without a tag cannot be bound, so a new row is created; otherwise the
        // recycled row is rebound.
        if (itemView == null || itemView.getTag() == null) {
            // we create the view
            itemView = createLotView(parent, position);
        }

        AuctionLotSummaryEntry lot = getItem(position);

        bindLotRow(position, itemView, lot);

        return itemView;
    }

    @Override
    public final View getView(
            final int position,
            final View convertView,
            final ViewGroup parent) {

        final int type = getItemViewType(position);
        View row;

        // Loading rows are inflated fresh on every call rather than reused.
        if (type == TYPE_LOADING) {
            LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater2.inflate(R.layout.row_lot_item_loading, parent, false);
        } else if (type == TYPE_HEADER) {
            // first get the row, inflate if needed.
            View viewToUse = null;

            // Reusing convertView assumes its tag is a LotHeaderViewHolder, which holds because
            // ListView recycles rows by view type.
            if (convertView == null) {
                final View newView = inflater.inflate(
                        R.layout.row_lot_item_header,
                        parent,
                        false);

                LotHeaderViewHolder holder = new LotHeaderViewHolder();
                holder.titleView = (TextView) newView.findViewById(R.id.lblAuctionTitle);
                holder.infoView = (TextView) newView.findViewById(R.id.lblAuctionInfo);

                newView.setTag(holder);

                viewToUse = newView;
            } else {
                // convert view given.
                viewToUse = convertView;
            }

            // The header's lot is the first lot of its group, through toDataIndex, and supplies
            // the auction shown.
            final AuctionLotSummaryEntry lot = getItem(position);
            final AuctionSummaryEntry auction = lot.getAuction();

            final LotHeaderViewHolder holder = (LotHeaderViewHolder) viewToUse.getTag();
            holder.titleView.setText(auction.getTitle());
            final String auctioneer = auction.getLocationName();
            final String date = DateUtils.convertDateToFullString(auction.getStartTime());
            final String headerInfo = auctioneer;
            // An empty location name uses the date-only format; otherwise the format taking date
            // and location.
            if (TextUtils.isEmpty(headerInfo)) {
                holder.infoView.setText(
                        context.getString(
                                R.string.catalog_lot_header_info,
                                date));
            } else {
                holder.infoView.setText(
                        context.getString(
                                R.string.catalog_lot_header_info_w_location,
                                date,
                                headerInfo));
            }
            row = viewToUse;
        } else {
            row = getLotView(position, convertView, parent);
        }

        return row;
    }

    /**
     * NOTE: You should not call this yourself unless you intend to rebuild the entire
     * set of item headers.
     */
    public final void rebuildHeaders() {
        // Does nothing when not grouped, since no header set exists then.
        if (!grouped) {
            return;
        }

        headerPositions.clear();
        String lastAuctionId = null;
        int len = lots.size();

        // pos counts real lots seen, and each new header goes at pos plus the headers already
        // added. For lots of auctions A, A, B the headers land at 0 and 3, giving rows header,
        // lot, lot, header, lot.
        for (int i = 0, pos = 0; i < len; i++) {
            final AuctionLotSummaryEntry lot = lots.get(i);

            // Fake lots are the loading rows; they neither count toward pos nor start a group.
            if (lot.isFake()) {
                continue;
            }

            final String auctionId = lot.getAuction().getId();

            if (lastAuctionId == null) {
                lastAuctionId = auctionId;
                final int rowPos = pos;
                headerPositions.add(rowPos);
            } else {
                // A lot starts a new group only when its auction id differs from the previous
                // lot's, so lots of one auction split by another get two headers.
                if (!lastAuctionId.equals(auctionId)) {
                    lastAuctionId = auctionId;
                    final int rowPos = pos + headerPositions.size();
                    headerPositions.add(rowPos);
                }
            }

            pos++;
        }
    }

    /**
     * Create a new row to use to display a lot item.
     *
     * @param parent the parent this new row will be attached to.
     * @return a new row.
     */
    public View createLotView(final ViewGroup parent, int position) {

        // Inflated through data binding so the layout can read the colour manager set next.
        RowLotItemBinding rowLotItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_lot_item, parent, false, null);
        rowLotItemBinding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        View row = rowLotItemBinding.getRoot();

        LotItemViewHolder holder = new LotItemViewHolder();
        holder.thumbnail = (NetworkImageView) row.findViewById(R.id.imgThumbnail);
        if (holder.thumbnail != null) {
            holder.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        holder.titleView = (TextView) row.findViewById(R.id.lblTitle);
        holder.artistView = (TextView) row.findViewById(R.id.lblArtist);
        holder.descriptionView = (TextView) row.findViewById(R.id.lblDescription);
        holder.estimateView = (TextView) row.findViewById(R.id.lblEstimate);
        holder.lotNumberView = (TextView) row.findViewById(R.id.lblLotNumber);
        holder.watchView = (ImageView) row.findViewById(R.id.imgWatchIndicator);
        // Starts as unwatched; bindLotRow sets the real state.
        holder.watchView.setImageDrawable(unwatchedDrawable);
        holder.overlayView = (OverlayView) row.findViewById(R.id.overlayThumbnail);
        holder.bidView = (TextView) row.findViewById(R.id.lblBid);
        holder.timeLeftView = (TextView) row.findViewById(R.id.lblTimeLeft);

        // The tag is what getLotView checks and bindLotRow reads.
        row.setTag(holder);

        // Uses the auction of the lot at this position; bindLotRow replaces the helper when the
        // row is bound.
        statusHelper = LotStatusViewHelper.instantiate(getItem(position).getAuction());

        return row;
    }

    /**
     * Returns true if the row at position is enabled/clickable/not disabled.
     * Header rows are enabled only for upcoming auctions.
     *
     * @param position of the row in the list.
     *
     * @return true if it is tappable.
     */
    @Override
    public final boolean isEnabled(final int position) {
        final int type = getItemViewType(position);
        if (type == TYPE_LOADING) {
            return false;
        }

        if (type == TYPE_ITEM) {
            return true;
        }

        final AuctionLotSummaryEntry lot = getItem(position);
        final AuctionSummaryEntry auction = lot.getAuction();
        return auction.isUpcoming();
    }

    /**
     * Obtain the type for the row at position.
     *
     * @param position of the row in the list.
     *
     * @return the type.
     */
    @Override
    public final int getItemViewType(final int position) {
        final int dataPosition = toDataIndex(position);
        // Reads lots directly with the mapped index; a fake lot is a loading row even when
        // grouped, since this check comes before the header check.
        final AuctionLotSummaryEntry lot = lots.get(dataPosition);
        if (lot.isFake()) {
            return TYPE_LOADING;
        }
        if (!grouped) {
            return TYPE_ITEM;
        }

        // The header set holds row positions, so the unmapped position is tested here.
        if (headerPositions.contains(position)) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public final void onClick(final View view) {
        // The tag is the row position set in bindLotRow; views without one are ignored.
        Integer pos = (Integer) view.getTag();

        if (pos == null) {
            return;
        }
        final AuctionLotSummaryEntry lot = getItem(pos);

        // Unregistered users cannot toggle, so the tap does nothing. Otherwise the new state is
        // set on the lot and the icon updated in place without notifying the list.
        if (AuthController.getInstance().isRegistered()) {
            final ImageView iv = (ImageView) view;
            lot.setItemIsWatched(!lot.isWatched());

            if (lot.isWatched() == true) {
                iv.setImageDrawable(watchedDrawable);
            } else {
                iv.setImageDrawable(unwatchedDrawable);
            }
        }
    }

    @Override
    public final void onDataReset() {
        super.onDataReset();
    }

    @Override
    public final long getItemId(int position) {
        long id;
        // Grouped ids come from data indices, so a header and the first lot under it return the
        // same id.
        if (grouped) {
            id = toDataIndex(position);
        } else {
            id = position;
        }
        return id;
    }

    @Override
    public final int getCount() {
        int count = super.getCount();
        // Headers add rows on top of the base count, for example 3 lots in 2 auctions give 5 rows.
        if (grouped) {
            count += headerPositions.size();
        }
        return count;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Headers are rebuilt before the base notify, so the list reads the count with the header
        // set already updated.
        if (grouped) {
            rebuildHeaders();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final void notifyDataSetInvalidated() {
        // Here the headers are rebuilt after the base invalidate call, the reverse of the order in
        // notifyDataSetChanged.
        super.notifyDataSetInvalidated();
        if (grouped) {
            rebuildHeaders();
        }
    }

}

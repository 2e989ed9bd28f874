/*
 * Renders each past auction summary as a data-bound list row with thumbnail, title, lot count,
 * type label and icon, date badge and description. initContext must run before getView, since the
 * empty constructor leaves context and inflater null and getView uses both. New rows are inflated
 * through data binding with the app's ColorManager and get a PastAuctionViewHolder in their tag.
 * Recycled rows reuse that holder, so lot count, type, badge parts and description set visibility
 * both ways to undo the previous auction's state.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowPastAuctionItemBinding;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.ServerDateFormat;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PastAuctionRowAdapter extends PastAuctionsAdapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Holds the binding of the most recently inflated row only; each new row replaces it.
     */
    public RowPastAuctionItemBinding binding;

    public PastAuctionRowAdapter() {
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ServerDateFormat startTimeFormat = new ServerDateFormat();
    }

    /**
     * Writes the upper-cased short weekday, short month and day of month for start time plus
     * offset, in the default time zone and locale. Passing the duration turns the start into the
     * end date: a 23:00 start lasting 2 hours shows the following day.
     */
    public void bindDateBadge(AuctionSummaryEntry summary, View badge, long offset) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PastAuctionViewHolder holder;
        View view = convertView;
        // A null convertView means a fresh row: inflate it, bind the color manager, and cache the
        // view lookups in a holder stored as the tag.
        if (view == null) {
            ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
            binding = (RowPastAuctionItemBinding) DataBindingUtil.inflate(inflater, R.layout.row_past_auction_item, parent, false, null);
            binding.setColorManager(colorManager);
            view = binding.getRoot();

            holder = new PastAuctionViewHolder();
            holder.thumbnailView = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
            // These defaults are set once per inflated row; the bind code below replaces
            // background and image depending on whether a cover URL exists.
            holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            holder.thumbnailView.setDefaultImageResId(R.drawable.ic_placeholder);
            holder.titleView = (TextView) view.findViewById(R.id.lblTitle);
            holder.typeImageView = (ImageView) view.findViewById(R.id.imgAuctionType);
            holder.auctionTypeView = (TextView) view.findViewById(R.id.lblAuctionType);
            holder.lotCountView = (TextView) view.findViewById(R.id.lblLotCount);
            holder.badgeView = view.findViewById(R.id.auctionBadge);
            if (holder.badgeView != null) {
                holder.badgeView.setVisibility(View.VISIBLE);
            }
            holder.descriptionView = (TextView) view.findViewById(R.id.lblDescription);
            view.setTag(holder);
        } else {
            holder = (PastAuctionViewHolder) convertView.getTag();
        }

        AuctionSummaryEntry summary = (AuctionSummaryEntry) getItem(position);

        final String auctionTitle = summary.getTitle();
        holder.titleView.setText(auctionTitle);

        final String auctionImageUrl = summary.getCoverThumbnailUrl();
        if (auctionImageUrl != null) {
            // The old background and image are cleared first so a recycled row does not keep the
            // previous auction's picture or background.
            holder.thumbnailView.setBackgroundDrawable(null);
            holder.thumbnailView.setImageDrawable(null);

            // Under a combined cropping-disabled and brand check, the thumbnail gets the
            // ColorManager's auction-image background color.
            if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() &&
                    DefaultBuildRules.getInstance().isNucoBrand()) {
                int color = BaseApplication.getAppInstance().getBrandingController()
                        .getColorManager().getAuctionImageBackgroundColor();
                holder.thumbnailView.setBackgroundColor(color);
            }

            // Utils picks the scale type from the cropping-disabled flag, with CENTER_CROP passed
            // as its second argument.
            ScaleType scaleType = Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(),
                    ScaleType.CENTER_CROP);
            holder.thumbnailView.setScaleType(scaleType);
            holder.thumbnailView.setImageUrl(auctionImageUrl, ImageLoaderWrapper.getImageLoader());
        } else {
            holder.thumbnailView.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            holder.thumbnailView.setScaleType(ScaleType.CENTER_INSIDE);
            holder.thumbnailView.setImageUrl(null,
                    ImageLoaderWrapper.getImageLoader());
            holder.thumbnailView.setLocalImageResource(R.drawable.icon_no_pic);
        }

        int lotCount = summary.getLotCount();
        String lotCountString = context.getResources().getQuantityString(R.plurals.auction_lot_count,
                lotCount, lotCount);
        lotCountString = BrandingController.transformToHybridText(lotCountString);

        holder.lotCountView.setText(lotCountString);

        // The row is hidden when the count is zero or less, although its text is still set.
        if (lotCount > 0) {
            holder.lotCountView.setVisibility(View.VISIBLE);
        } else {
            holder.lotCountView.setVisibility(View.GONE);
        }

        if (holder.auctionTypeView != null) {
            holder.auctionTypeView.setVisibility(View.VISIBLE);

            // Timed-then-live auctions are labelled live; auctions that are neither live nor timed
            // hide the label, and the icon below follows the same rules.
            if (summary.isLiveAuction() || summary.isTimedThenLiveAuction()) {
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_live));

            } else if (summary.isTimedAuction()) {
                holder.auctionTypeView.setText(context.getString(R.string.auction_type_timed));
            } else {
                holder.auctionTypeView.setVisibility(View.GONE);
            }
        }

        if (holder.typeImageView != null) {
            holder.typeImageView.setVisibility(View.VISIBLE);
            if (summary.isLiveAuction() || summary.isTimedThenLiveAuction()) {
                holder.typeImageView.setImageResource(R.drawable.live);
            } else if (summary.isTimedAuction()) {
                holder.typeImageView.setImageResource(R.drawable.timed);
            } else {
                holder.typeImageView.setVisibility(View.GONE);
            }
        }

        if (holder.badgeView != null) {
            // Timed auctions show a from-to range whose end is start plus duration. Other auctions
            // show only the start badge, with the end badge and divider hidden so a recycled row
            // drops a previous range.
            if (summary.isTimedAuction()) {
                View dateFromBadge = holder.badgeView.findViewById(R.id.badgeDateFrom);
                View dateToBadge = holder.badgeView.findViewById(R.id.badgeDateTo);
                View divider = holder.badgeView.findViewById(R.id.badgeDivider);
                dateFromBadge.setVisibility(View.VISIBLE);
                dateToBadge.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                bindDateBadge(summary, dateFromBadge, 0);
                bindDateBadge(summary, dateToBadge, summary.getDurationInMillis());
            } else {
                View dateFromBadge = holder.badgeView.findViewById(R.id.badgeDateFrom);
                View dateToBadge = holder.badgeView.findViewById(R.id.badgeDateTo);
                View divider = holder.badgeView.findViewById(R.id.badgeDivider);
                dateFromBadge.setVisibility(View.VISIBLE);
                dateToBadge.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                bindDateBadge(summary, dateFromBadge, 0);
            }

            // The badge is bound first and then hidden as a whole when the build rules turn row
            // badges off; it is made visible only when the row is first inflated.
            if (!DefaultBuildRules.getInstance().isAuctionListRowBadgeVisible()) {
                holder.badgeView.setVisibility(View.GONE);
            }
        }

        final String description = summary.getTruncatedDescription();

        if (holder.descriptionView != null) {
            // An empty or null description hides the view; otherwise the text is passed to
            // Utils.setTextViewHTMLLinks.
            if (TextUtils.isEmpty(description)) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(context, holder.descriptionView, description);
            }
        }

        return view;
    }


}

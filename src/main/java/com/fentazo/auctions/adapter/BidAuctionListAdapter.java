/*
 * Fills the rows of an auction list with each auction's cover thumbnail, title, start date and bid
 * counts, reusing recycled rows through a view holder kept in the row's tag. setContext must be
 * called before getView, since inflation, colours and strings all come from that context.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Date;

public final class BidAuctionListAdapter extends BidsAuctionAdapter {

    /**
     * Set only through setContext; getView reads it for inflation, resources and the bid count
     * string.
     */
    public Context context;

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A new row is inflated and given its holder once; a recycled row already carries one in
        // its tag, so the cast below holds for both.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.layout_bid_auction_list_item,
                    parent, false);
            BidAuctionViewHolder holder = new BidAuctionViewHolder(rowView);
            rowView.setTag(holder);
        }

        final BidAuctionViewHolder holder = (BidAuctionViewHolder) rowView.getTag();
        AuctionSummaryEntry auction = (AuctionSummaryEntry) getItem(position);

        final NetworkImageView image = holder.imageView;
        final String imageUrl = auction.getCoverThumbnailUrl();

        // With a cover URL the row loads it remotely; otherwise it shows the local no-picture icon
        // on the no-image background, centred without cropping.
        if (!TextUtils.isEmpty(imageUrl)) {
            image.setBackgroundDrawable(null);
            // The brand colour background is applied only when both build rules hold: auction
            // image cropping is disabled and the build is the Nuco brand.
            if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled() && DefaultBuildRules.getInstance().isNucoBrand()) {
                image.setBackgroundColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getAuctionImageBackgroundColor());
            }

            // Utils picks the thumbnail scale type from the cropping rule, with CENTER_CROP passed
            // as the alternative.
            image.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
            image.setImageUrl(imageUrl, ImageLoaderWrapper.getImageLoader());
        } else {
            image.setBackgroundColor(context.getResources().getColor(R.color.no_image_background));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
            image.setLocalImageResource(R.drawable.icon_no_pic);
        }

        holder.titleView.setText(auction.getTitle());

        final Date startTime = auction.getStartTime();
        // A null start time leaves the date view's text as it is.
        if (startTime != null) {
            final String dateString = DateUtils.convertDateToFullString(startTime);
            holder.dateView.setText(dateString);
        }

        RegistrationEntry registrationEntry = auction.get_registrationEntry();
        int groupBids = registrationEntry.getGroupsCount();
        int singleBids = registrationEntry.getSingleBidsCount();
        // The string resource takes the group count first and the single bid count second, for
        // example 2 and then 5.
        String count = context.getString(R.string.group_bids_count, groupBids, singleBids);
        holder.countView.setText(count);

        return rowView;
    }
}

package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Plain auction rows: thumbnail, title, date and location of each auction summary.
 */
public class ClassicAuctionSummaryAdapter extends AuctionSummaryListAdapter
{
    private final LayoutInflater mInflater;

    public ClassicAuctionSummaryAdapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView != null ? convertView
                : mInflater.inflate(R.layout.row_classicauction_item, parent, false);
        AuctionSummaryEntry auction = (AuctionSummaryEntry) getItem(position);

        TextView titleView = row.findViewById(R.id.lblTitle);
        titleView.setText(auction.getTitle());

        TextView dateView = row.findViewById(R.id.lblEventDate);
        if (dateView != null && auction.getStartTime() != null)
        {
            dateView.setText(DateUtils.convertDateToFullString(auction.getStartTime()));
        }

        TextView locationView = row.findViewById(R.id.lblLocation);
        if (locationView != null)
        {
            String location = auction.getLocationName();
            locationView.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            locationView.setText(location);
        }

        NetworkImageView thumbnail = row.findViewById(R.id.imgThumbnail);
        if (thumbnail != null)
        {
            thumbnail.setDefaultImageResId(R.drawable.ic_placeholder);
            thumbnail.setImageUrl(auction.getCoverThumbnailUrl(), ImageLoaderWrapper.getImageLoader());
        }
        return row;
    }
}

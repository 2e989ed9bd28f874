/*
 * Supplies list rows for artists, each with a thumbnail, a name and an unwatch button. Every
 * button shares this adapter as its click listener and carries its row position as a tag, so
 * onClick looks up the artist and forwards both to the UnfollowListener. Callers change the items
 * through addItem, addItems, clear and removeItemAt; none of these calls notifyDataSetChanged, so
 * callers must do it themselves.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArtistsAdapter extends BaseAdapter implements View.OnClickListener{

    private Context mContext;
    private List<ArtistSummaryEntry> mItems;
    private UnfollowListener mListener;
    private LayoutInflater mInflater;

    public ArtistsAdapter(final Context pContext) {
        mContext = pContext;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ArtistViewHolder holder;

        // Rows are inflated once and their child views cached in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (v == null) {
            v = mInflater.inflate(R.layout.row_artist, parent, false);
            holder = new ArtistViewHolder();
            holder.thumbnail = (NetworkImageView)v.findViewById(R.id.imgThumbnail);
            holder.label = (TextView)v.findViewById(R.id.lblArtist);
            holder.unwatchButton = (Button)v.findViewById(R.id.btnUnwatchArtist);
            v.setTag(holder);
        } else {
            holder = (ArtistViewHolder) v.getTag();
        }

        ArtistSummaryEntry artist = getItem(position);

        // The thumbnail may be missing from the layout, in which case the image step is skipped.
        if (holder.thumbnail!=null) {
            String imageUrlString = artist.getCoverThumbnailUrl();

            // Both branches set the background, scale type and image, because a recycled row may
            // come from an artist in the other case; a URL is cropped to fill, while a missing URL
            // shows the local placeholder centred on the no-image colour.
            if (imageUrlString != null) {
                holder.thumbnail.setBackgroundColor(Color.TRANSPARENT);
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.thumbnail.setImageUrl(imageUrlString, ImageLoaderWrapper.getImageLoader());
            } else {
                holder.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                holder.thumbnail.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_background));
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setLocalImageResource(R.drawable.ic_no_artist);
            }
        }

        String artistName = artist.getName();
        holder.label.setText(artistName);

        // The tag is rewritten on every bind, so a button first bound at row 0 and reused at row
        // 12 reports 12.
        holder.unwatchButton.setOnClickListener(this);
        holder.unwatchButton.setTag(position);
        return v;
    }

    @Override
    public void onClick(View pView) {
        Integer position = (Integer) pView.getTag();
        if (position != null)
        {
            ArtistSummaryEntry artist = getItem(position);
            if (mListener != null)
            {
                mListener.onUnfollowClick(position, artist);
            }
        }
    }
	 
    @Override
	public ArtistSummaryEntry getItem(int position)
    {
		return mItems.get(position);
	}

    public void addItem(ArtistSummaryEntry artistSummaryEntry)
    {
        mItems.add(artistSummaryEntry);
    }

    public void addItems(Collection<ArtistSummaryEntry> artists)
    {
        mItems.addAll(artists);
    }

	public void clear() {
        mItems.clear();
	}

    @Override
	public long getItemId(int position)
    {
		return 0;
	}

    /**
     * Later items shift down by one position.
     */
    public void removeItemAt(int position)
    {
        mItems.remove(position);
    }
	 
    @Override
	public int getCount()
    {
		return mItems.size();
	}

    public void setListener(UnfollowListener listener)
    {
        mListener = listener;
    }
}

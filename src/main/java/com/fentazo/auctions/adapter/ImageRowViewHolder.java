/*
 * Looks up a row's imgThumbnail NetworkImageView once and keeps it, so reused rows skip repeated
 * findViewById calls.
 */
package com.fentazo.auctions.adapter;

import android.view.View;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class ImageRowViewHolder {

  public final NetworkImageView thumbnail;

  public ImageRowViewHolder(View rowView) {
    thumbnail = (NetworkImageView) rowView.findViewById(R.id.imgThumbnail);
  }
  
 
}

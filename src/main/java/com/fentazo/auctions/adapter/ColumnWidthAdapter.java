/*
 * Backs a grid of square consignment photo slots whose count comes from the
 * LocalConsignmentImagesDelegate's highest filled position. Each slot either loads its record's
 * file through the shared image loader or shows the add-image message. Row views are inflated once
 * and reused through a holder stored as the view tag. columnWidth has to be set before the grid
 * first asks for views, because it sizes the image only when a view is inflated.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;

public final class ColumnWidthAdapter extends BaseAdapter {

   
   public final LayoutInflater inflater;
   public final ImageLoaderWrapper loader;
   public LocalConsignmentImagesDelegate delegate;
   /**
    * Side length in pixels for each thumbnail. It is read only when a new row view is inflated, so
    * changing it later does not resize views that already exist.
    */
   public int columnWidth;

   public final int minCount;

   public ColumnWidthAdapter(final FragmentActivity activity, final int minCount, final LocalConsignmentImagesDelegate delegate) {
      inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      this.delegate = delegate;

      loader = ImageLoaderWrapper.getImageLoader();

      this.minCount = minCount;
   }

   @Override
   public int getCount() {

      // Keeps one slot past the highest filled position free for adding a photo, and minCount sets
      // a floor. For example, highestPosition 3 gives max(5, minCount).
      return Math.max(delegate.highestPosition() + 2, minCount);
   }

   @Override
   public Object getItem(int position) {

      return delegate.get(position);
   }

   @Override
   public long getItemId(int position) {

      return 0;
   }

   @Override
   public View getView(final int position, View rowView, ViewGroup parent) {

      ConsignmentImageHolder holder = null;

      if (rowView == null) {
         rowView = inflater.inflate(R.layout.row_consignment_image, parent, false);

         holder = new ConsignmentImageHolder();
         holder.progress = rowView.findViewById(R.id.progressBar);
         holder.image = rowView.findViewById(R.id.imgThumbnail);
         holder.message = rowView.findViewById(R.id.addImgMsg);

         ViewGroup.LayoutParams params = holder.image.getLayoutParams();
         // Setting width and height both to columnWidth keeps the thumbnail square.
         params.height = params.width = columnWidth;

         rowView.setTag(holder);

      } else {
         holder = (ConsignmentImageHolder) rowView.getTag();
      }

      // Positions past the highest filled one get no record and render as the add-image slot. A
      // null from the delegate inside the range renders the same way.
      LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec = position <= delegate.highestPosition() ? delegate.get(position) : null;

      if (rec != null) {
         // Clears the previous picture of a recycled view before the loader fills in this record's
         // file.
         holder.image.setImageDrawable(null);
         loader.displayImage(rec.file, holder.image);
         holder.progress.setVisibility(View.GONE);
         holder.image.setVisibility(View.VISIBLE);
         holder.message.setVisibility(View.GONE);

      } else {
         holder.image.setVisibility(View.GONE);
         holder.progress.setVisibility(View.GONE);
         holder.message.setVisibility(View.VISIBLE);
      }

      return rowView;
   }

}

/*
 * Shows chosen image files as thumbnails. Each file's absolute path is passed to the shared image
 * loader with `imageSize` as both width and height and with center crop. Rows are reused through
 * an ImageRowViewHolder kept in the view tag.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.util.ArrayList;

public final class SellProcessImageAdapter extends ArrayAdapter<File>
{

    public final LayoutInflater inflater;
    /**
     * Passed to the loader as both the requested width and height of every thumbnail.
     */
    public final int imageSize;

    public SellProcessImageAdapter(FragmentActivity activity, ArrayList<File> selectedImageFiles, int imageSize)
    {
        // The layout resource is 0 because getView always inflates its own row; ArrayAdapter's
        // default view creation is never reached.
        super(activity, 0, selectedImageFiles);
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageSize = imageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ImageRowViewHolder rowViewHolder = null;

        View view = convertView;

        if (view == null)
        {
            view = this.inflater.inflate(R.layout.row_sell_process_result_image, parent, false);
            rowViewHolder = new ImageRowViewHolder(view);
            view.setTag(rowViewHolder);
        } else
        {
            rowViewHolder = (ImageRowViewHolder)view.getTag();
        }

        File file = getItem(position);

        // A null file skips the load call entirely.
        if (file != null)
        {
            rowViewHolder.thumbnail.setImageUrl(file.getAbsolutePath(), ImageLoaderWrapper.getImageLoader(), imageSize, imageSize, ImageView.ScaleType.CENTER_CROP);
        }

        return view;
    }
}

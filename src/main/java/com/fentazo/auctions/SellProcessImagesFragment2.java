/*
 * Shows consignment image slots in a grid and lets the user photograph or review each slot.
 * onCreateView inflates the branded data-binding layout, keeps the grid, registers this fragment
 * for item clicks and loads images from consignmentRecord. onActivityCreated runs afterwards and
 * needs both the grid and images. It builds the column-width adapter and adds
 * GridColumnLayoutListener with the same column count. setPhotos can replace the image delegate at
 * any time.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.ColumnWidthAdapter;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesGenericBinding;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class SellProcessImagesFragment2 extends ImageGridBaseFragment {

    //***************************************
    // Members
    //***************************************

    public GridView imageGrid;
    /**
     * Null until onActivityCreated, which is why setPhotos checks it.
     */
    public ColumnWidthAdapter imageAdapter;

    //***************************************
    // Methods
    //***************************************


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The column count comes from resources, so it can differ per device configuration.
        int columnCount = getResources().getInteger(R.integer.sellprocess_images_column_count);

        imageAdapter = new ColumnWidthAdapter(getActivity(), columnCount, images);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.getViewTreeObserver().addOnPreDrawListener(new GridColumnLayoutListener(this, columnCount));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessImagesGenericBinding binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_images_generic, container, false, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        View v = binding.getRoot();
        imageGrid = (GridView) v.findViewById(R.id.gridImages);
        imageGrid.setOnItemClickListener(this);
        // The images are loaded here, before onActivityCreated passes them to the adapter.
        images = consignmentRecord.getImages();

        return v;
    }

    //****************************************
    // Overrides ImageGridBaseFragment
    //****************************************

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The bounds check runs first and short-circuits, so get is never called past
        // highestPosition. With highest position 3, tapping slot 5, or a slot holding null, takes
        // a photo.
        boolean hasImage = (position <= imageAdapter.delegate.highestPosition() && imageAdapter.delegate.get(position) != null);

        if (hasImage) {
            int[] screenLocation = new int[2];
            view.getLocationOnScreen(screenLocation);

            // get the dimensions of the view
            int left = screenLocation[0];
            int top = screenLocation[1];
            int width = view.getWidth();
            int height = view.getHeight();

            // The tapped cell's on-screen rectangle is passed so the review can start from the
            // cell's size and place.
            reviewPhoto(position, left, top, width, height);

        } else {
            takePhoto(position);
        }
    }
    @Override
    public final void setPhotos(LocalConsignmentImagesDelegate p)
    {
        // Before the adapter exists, only the field below is updated; onActivityCreated then
        // builds the adapter from it.
        if(imageAdapter != null) {
            imageAdapter.delegate = p;
            imageAdapter.notifyDataSetChanged();
        }
        images = p;
    }
}

/*
 * Shows three photo slots whose child thumbnails are kept in thumbnails at indexes 0, 1 and 2, in
 * the order containerImageFront, containerImageBack and containerImageSignature. A tap on a slot
 * finds its thumbnail's index and passes it to the base class's takePhoto; other clicks go to the
 * base handler. setPhotos fills each slot from the delegate's record at the same index and keeps
 * the delegate in images.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessImagesBinding;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;

public final class SellProcessImagesFragment extends SellImagesBaseFragment {
    public ImageView[] thumbnails;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentSellprocessImagesBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_images, container, false, null);
        dataBinding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        final View v = dataBinding.getRoot();
        // The array order fixes the index each slot uses for takePhoto and for setPhotos.
        thumbnails = new ImageView[3];
        ViewGroup thumbnail = (ViewGroup) v.findViewById(R.id.containerImageFront);
        thumbnails[0] = (ImageView) thumbnail.findViewById(R.id.imgThumbnail);
        thumbnail.setOnClickListener(this);
        thumbnail = (ViewGroup) v.findViewById(R.id.containerImageBack);
        thumbnails[1] = (ImageView) thumbnail.findViewById(R.id.imgThumbnail);
        thumbnail.setOnClickListener(this);
        thumbnail = (ViewGroup) v.findViewById(R.id.containerImageSignature);
        thumbnails[2] = (ImageView) thumbnail.findViewById(R.id.imgThumbnail);
        thumbnail.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.containerImageFront:
            case R.id.containerImageBack:
            case R.id.containerImageSignature:
                // Each container has its own imgThumbnail, so a reference comparison finds the
                // slot. For example, a tap on containerImageBack matches thumbnails[1] and calls
                // takePhoto(1). A view with no match gives -1.
                View imageView = v.findViewById(R.id.imgThumbnail);
                int i = 0;
                for (; i < thumbnails.length; i++) {
                    if (imageView == thumbnails[i])
                        break;
                }
                if (i >= thumbnails.length)
                    i = -1;
                takePhoto(i);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void setPhotos(final LocalConsignmentImagesDelegate p) {
        // Needs onCreateView to have run, since thumbnails is only created there.
        for (int i = 0; i < thumbnails.length; i++) {
            ImageView thumbnail = thumbnails[i];
            final LocalConsignmentImagesDelegate.LocalConsignmentImageRecord image = p.get(i);
            // A slot with no record at its index keeps whatever image it already shows.
            if (thumbnail != null && image != null) {
                File imgFile = image.file;
                ImageLoaderWrapper.getImageLoader().displayImage(imgFile, thumbnail);
            }
        }
        // The delegate is stored even when some slots had no image to show.
        images = p;
    }
}

/*
 * Forms the image step of the sell process. The factory first picks between generic and art images
 * according to a build rule; each branch tries a brand class by name, then falls back to a default
 * fragment. The consignment record wrapper travels in the arguments, and updateUI passes its
 * images to the subclass through setPhotos. The Next button advances the flow, and the images
 * delegate is saved with instance state.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LocalConsignmentImagesDelegate;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import extras.CreationExtrasHolder;

public abstract class SellProcessImagesBaseFragment extends SellProcessStepFragment implements View.OnClickListener {

    public static final String TAG = SellProcessImagesBaseFragment.class.getSimpleName();
    /**
     * Key under which onSaveInstanceState stores the images delegate.
     */
    private static final String EXTRA_IMAGES = KeyBuilder.concat("SellProcessImagesBaseFragment", ".images");

    /***************************
     * attribute
     **************************/
    protected LocalConsignmentImagesDelegate images;

    /**
     * Uses the brand specific images fragment when it exists, otherwise the default one.
     */
    public static SellProcessImagesBaseFragment createInstance(ConsignmentRecordWrapper args) {

        SellProcessImagesBaseFragment result = null;

        // The build rule alone decides which family of image fragment is created.
        if (DefaultBuildRules.getInstance().isGenericConsignmentImages()) {
            try {
                // A brand class that loads but is not an ImageGridBaseFragment fails this cast
                // with a ClassCastException, which is not caught here.
                result = (ImageGridBaseFragment) Class.forName("com.fentazo.auctions.branding.SellProcessGenericImagesFragmentBrandImpl")
                        .newInstance();
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                // no brand implementation, the default is used below
            } finally {
                // Substitutes the default whenever the brand lookup or instantiation left result
                // unset.
                if (result == null) {
                    LogUtil.LOGD("j4", "Using default sell process generic images fragment impl");
                    result = new SellProcessImagesFragment2();
                }
            }
        } else {
            try {
                // The art variant's brand class must be a SellImagesBaseFragment.
                result = (SellImagesBaseFragment) Class.forName("com.fentazo.auctions.branding.SellProcessArtImagesFragmentBrandImpl")
                        .newInstance();
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                // no brand implementation, the default is used below
            } finally {
                if (result == null) {
                    LogUtil.LOGD("e4", "Using default sell process art images fragment impl");
                    result = new SellProcessImagesFragment();
                }
            }
        }

        Bundle bundle = new Bundle();
        // The record wrapper is passed under the step's shared argument key, whichever subclass
        // was chosen.
        bundle.putParcelable(ARG_CONSIGNMENT_RECORD, args);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Marked final so every image-step subclass reports the same screen name.
        return "ConsignmentImagesScreen";
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.btnNext) {
            goToNextPage();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Marked final so subclasses cannot skip saving the images delegate.
        outState.putParcelable(EXTRA_IMAGES, images);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain btnNext, or findViewById returns null and this line
        // throws.
        view.findViewById(R.id.btnNext).setOnClickListener(this);
    }

    /**
     * Subclasses render the given photos and may keep the delegate in images.
     */
    public abstract void setPhotos(LocalConsignmentImagesDelegate photos);

    /**
     * The image step copies nothing back into the record when the flow asks it to update.
     */
    @Override
    public final void updateRecord() {
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.DEFAULT_EXTRAS;
    }

    @Override
    public final void updateUI(View fragmentView, ConsignmentRecordWrapper wrapper) {
        // Each UI refresh pushes the wrapper's current images to the subclass.
        setPhotos(wrapper.getImages());
    }
}

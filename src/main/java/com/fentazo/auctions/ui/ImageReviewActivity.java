/*
 * Shows a lot's images in a full-screen pager, with a row of dot indicators whose count tracks the
 * image list and whose highlighted dot marks the current page. Images come either from a
 * parcelable list in the launching intent or later from a LotDetailsResponseEvent, which replaces
 * the adapter's items and restarts at the first image. On first creation a pre-draw listener
 * animates entry using the position and size passed in the extras.
 */
package com.fentazo.auctions.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen pager showing the images of a lot.
 */
public class ImageReviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both extra keys are built with KeyBuilder.concat from the class name and a suffix; callers
     * must use these constants to be read here.
     */
    public static final String IMAGE_RECORDS_EXTRA = KeyBuilder.concat("ImageReviewActivity", ".imageRecords");
    public static final String IMAGE_POSITION_EXTRA = KeyBuilder.concat("ImageReviewActivity", ".imagePosition");

    public ViewPager viewPager;
    public ImageReviewPagerAdapter imageAdapter;
    public ColorDrawable backgroundDrawable;

    public float startX;
    public float startY;

    public int preScaleWidth;
    public int preScaleHeight;

    public final void updateIndicators(int img, ArrayList images) {
        ViewGroup container = (ViewGroup) findViewById(R.id.containerImageIndicators);
        if (images != null) {

            // Reconciles the dot count with the image count: with 5 images and 3 dots, missing is
            // 2 and two dots are added; with 2 images and 4 dots, missing is -2 and the first two
            // dots are removed.
            int missing = images.size() - container.getChildCount();

            while (missing > 0) {
                ImageView indicator = new ImageView(this);
                indicator.setImageResource(R.drawable.icon_slider_dots);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                int margin = (int) getResources().getDimension(R.dimen.padding_1X);

                params.setMargins(margin, margin, margin, margin);

                indicator.setLayoutParams(params);

                container.addView(indicator);
                missing--;
            }

            // Surplus dots are removed from the front; they are identical, so only the count
            // matters.
            while (missing < 0) {
                container.removeViewAt(0);
                missing++;
            }

            // The highlight runs after the count is reconciled, so the selected index refers to
            // the final set of dots.
            highlightIndicator(img);
        }

        //fade in
        ObjectAnimator fadeInIndicators = ObjectAnimator.ofInt(container, "alpha", 0, 255);
        // The container fades in from alpha 0 to 255 over 600 ms on every call, including when
        // images is null and no dots change.
        fadeInIndicators.setDuration(600);
        fadeInIndicators.start();
    }

    public final void highlightIndicator(int img) {
        ViewGroup container = (ViewGroup) findViewById(R.id.containerImageIndicators);

        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                ImageView indicator = (ImageView) container.getChildAt(i);
                // Level 0 marks the current image and level 1 every other dot; an index outside
                // the range leaves every dot at level 1.
                if (i == img) {
                    indicator.setImageLevel(0);
                } else {
                    indicator.setImageLevel(1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose: {
                // The close button finishes the activity; control then falls into default, which
                // only breaks.
                finish();
            }
            default:
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(new ImageReviewPageChangeListener(this));

        // Opaque black background behind the pager.
        backgroundDrawable = new ColorDrawable(0xFF000000);

        viewPager.setBackground(backgroundDrawable);

        int startingPosition = 0;
        ArrayList imageRecords = null;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageRecords = extras.getParcelableArrayList(IMAGE_RECORDS_EXTRA);
            startingPosition = extras.getInt(IMAGE_POSITION_EXTRA, 0);
            BaseApplication app = (BaseApplication) getApplication();
            imageAdapter = new ImageReviewPagerAdapter(this, app.getImageLoader());
            // The adapter is attached only when the intent carried a list; otherwise the pager
            // stays empty until a LotDetailsResponseEvent supplies images.
            if (imageRecords != null) {
                imageAdapter.items = imageRecords;
                imageAdapter.notifyDataSetChanged();
                viewPager.setAdapter(imageAdapter);
                viewPager.setCurrentItem(startingPosition, false);
            }
        }

        // The entry animation runs only on a fresh start, not after a state restore; missing
        // position or size extras read as 0.
        if (savedInstanceState == null && extras != null) {
            int leftPos = extras.getInt("com.fentazo.auctions.leftPos");
            int topPos = extras.getInt("com.fentazo.auctions.topPos");
            int width = extras.getInt("com.fentazo.auctions.width");
            int height = extras.getInt("com.fentazo.auctions.height");

            viewPager.getViewTreeObserver().addOnPreDrawListener(
                    new ImageReviewEnterAnimator(this, leftPos, topPos, width, height));
        }

        findViewById(R.id.imgClose).setOnClickListener(this);

        /**
         * If image records were not provided, the activity must load them later
         */
        updateIndicators(startingPosition, imageRecords);
    }

    public void onEventMainThread(LotDetailsResponseEvent detailsResponse) {
        // Copies the lot's image array into a new list, replaces the adapter's items and jumps to
        // the first image without animation.
        ArrayList imageRecords = new ArrayList<>(Arrays.asList(detailsResponse.lotDetails.getImages()));
        imageAdapter.items = imageRecords;
        imageAdapter.notifyDataSetChanged();
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(0, false);

        /**
         * Once images have arrived, the activity sets up indicators
         */
        updateIndicators(0, imageRecords);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils.getInstance().trackView("AuctionLotImagesScreen");
    }

}

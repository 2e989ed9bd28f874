/*
 * Supplies one page to a ViewPager: an ImageView showing the wine drawable, center-cropped, added
 * to the container when created and removed when destroyed. The view itself serves as the page
 * key, so isViewFromObject is a plain identity check.
 */
package com.fentazo.auctions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class WinePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(R.drawable.wine);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

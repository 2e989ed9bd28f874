/*
 * Supplies ImageReviewActivity's pager with one full-size, pinch-zoomable image view for each
 * LotImageRecord in items. Each view loads its record's detail URL through the shared image
 * loader. The page key is the view itself: instantiateItem adds the view to the container and
 * returns it, isViewFromObject compares by identity, and destroyItem removes the view again.
 */
package com.fentazo.auctions.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public final class ImageReviewPagerAdapter extends PagerAdapter {
    public final ImageReviewActivity activity;
    public final ImageLoaderWrapper imageLoader;
    /**
     * A raw list that is read as LotImageRecord entries. It is null until assigned, and while it
     * is null getCount returns 0, so the pager shows no pages.
     */
    public ArrayList items;

    public ImageReviewPagerAdapter(ImageReviewActivity imageReviewActivity, ImageLoaderWrapper imageLoaderWrapper) {
        this.activity = imageReviewActivity;
        this.imageLoader = imageLoaderWrapper;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        NetworkImageView networkImageView = new NetworkImageView(this.activity);
        // -1 is MATCH_PARENT for both width and height, so each page fills the pager; FIT_CENTER
        // shows the whole image inside it.
        networkImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        networkImageView.setImageUrl(((LotImageRecord) this.items.get(i)).getDetailUrl(), this.imageLoader);
        networkImageView.setId(R.id.imgThumbnail);
        networkImageView.setPinchToZoomEnabled(true);
        viewGroup.addView(networkImageView);
        return networkImageView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == obj;
    }
}

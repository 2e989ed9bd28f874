/*
 * Pager adapter that builds one page per lot image. Each page is a FrameLayout holding a
 * NetworkImageView with a centred ProgressBar over it. When there are no images, it shows a single
 * placeholder page instead. Every thumbnail reports clicks to the same LotReviewFragment, and the
 * page's position is stored in the view's tag.
 */
package com.fentazo.auctions;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class LotImagePagerAdapter extends PagerAdapter {
    public final LotImageRecord[] images;
    public final LotReviewFragment clickListener;

    public LotImagePagerAdapter(LotReviewFragment lotImageDisplayFragment, LotImageRecord[] images) {
        this.clickListener = lotImageDisplayFragment;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null or empty array still yields a count of 1, so the pager always has one page to
        // show the no-image placeholder on.
        if (images != null && images.length > 0) {
            return images.length;
        } else {
            return 1;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(container.getContext());

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParams);

        NetworkImageView thumbnail = new NetworkImageView(container.getContext());

        thumbnail.setLayoutParams(layoutParams);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbnail.setId(R.id.imgThumbnail);
        // The tag carries the page index, because one listener is shared by every page.
        thumbnail.setTag(position);
        thumbnail.setOnClickListener(clickListener);

        layout.addView(thumbnail);

        ProgressBar progress = new ProgressBar(container.getContext());
        progress.setId(R.id.progressBar);

        FrameLayout.LayoutParams progressLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.gravity = Gravity.CENTER;

        layout.addView(progress, progressLayoutParams);

        // The page is added to the container before its content is chosen, so both branches below
        // return an already attached layout.
        container.addView(layout);


        // This covers both null and empty arrays: with an empty array the count is 1, and position
        // 0 >= length 0 selects the placeholder.
        if (images == null || position >= images.length) {
            progress.setVisibility(View.GONE);
            thumbnail.setBackgroundResource(R.color.no_image_background);
            thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thumbnail.setImageResource(R.drawable.icon_no_pic);
            return layout;
        }

        LotImageRecord imageRecord = images[position];

        // A background resource of 0 clears any background, so loaded images show no placeholder
        // colour behind them.
        thumbnail.setBackgroundResource(0);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progress.setVisibility(View.VISIBLE);
        // The listener is attached before the URL is set, so it is already in place when the load
        // starts.
        thumbnail.setListener(new ImageProgressListener(progress));
        thumbnail.setImageUrl(imageRecord.getDetailUrl(),
                ImageLoaderWrapper.getImageLoader());

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object removed here is the FrameLayout that instantiateItem returned.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem uses the page view itself as the key
        // object.
        return view == object;
    }
}

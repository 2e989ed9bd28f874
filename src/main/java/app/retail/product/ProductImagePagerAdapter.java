/*
 * Supplies one pager page per image URL. Each page is an inflated image view loaded through Glide
 * and wired to a ProductImageClickListener with its position, and the page view itself serves as
 * the page key.
 */
package app.retail.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.i_2;
import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

public final class ProductImagePagerAdapter extends PagerAdapter {

    public final List imageUrls;
    public final i_2 imageClickListener;

    public ProductImagePagerAdapter(List imageUrls, i_2 imageClickListener) {
        this.imageUrls = imageUrls;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View imageContainer = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_item_image, container, false);

        ImageView imageView = imageContainer.findViewById(R.id.retailPageImage);
        imageView.setOnClickListener(new ProductImageClickListener(this, imageView, position));
        // imageUrls must hold String entries, and position indexes the list directly.
        ImageLoaderWrapper.getImageLoader().getGlideInstance().load((String) imageUrls.get(position)).into(imageView);

        container.addView(imageContainer);
        return imageContainer;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return imageUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as its key,
        // and destroyItem removes that same view.
        return view == object;
    }
}

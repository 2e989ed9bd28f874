/*
 * Opens a product image on click: each listener is bound to one pager position and, whatever view
 * was tapped, passes that position's entry of the adapter's imageUrls to the adapter's
 * imageClickListener.
 */
package app.retail.product;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler of one image of a product's image pager: it hands the image's address to the
 * pager's image click listener.
 */
public final class ProductImageClickListener implements View.OnClickListener {
    public final ProductImagePagerAdapter adapter;
    public final ImageView imageView;
    public final int position;

    public ProductImageClickListener(ProductImagePagerAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.imageClickListener.apply(adapter.imageUrls.get(position));
    }
}

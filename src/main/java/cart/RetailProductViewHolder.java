/*
 * Caches the views of one product row so that binding needs no lookups, together with the price
 * formatter the row is given. Image, title and price come from the data binding, while description
 * and quantity are looked up by id.
 */
package cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.models.d_2;
import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Row of the shop's product list: image, title, description and price (and in the cart the
 * quantity), and the formatter the price is written with.
 */
public final class RetailProductViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ListItemRetailProductBinding binding;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;
    /** The count of the product in the cart; shown by the cart's rows only. */
    public final TextView quantityView;
    public final d_2 priceFormatter;

    public RetailProductViewHolder(View itemView, ListItemRetailProductBinding binding, d_2 priceFormatter) {
        super(itemView);
        // Taken from the row's view, so it is the context the row was inflated with.
        this.context = itemView.getContext();
        this.binding = binding;
        this.imageView = binding.imgProduct;
        this.titleView = binding.lblProductTitle;
        // Looked up by id rather than taken from the binding; like quantityView below, it is null
        // when the row's layout lacks that id.
        this.descriptionView = (TextView) itemView.findViewById(R.id.lblProductDescription);
        this.priceView = binding.lblProductPrice;
        this.quantityView = (TextView) itemView.findViewById(R.id.lblProductQuantity);
        this.priceFormatter = priceFormatter;
    }
}

/*
 * One RecyclerView adapter serves three lists, chosen once by the kind passed in. Kinds 2 and 3
 * inflate ListItemRetailProductBinding rows and bind RetailProduct items, and any other kind
 * inflates row_comment and binds Comment items. The constructor must match the kind: the comment
 * constructor leaves priceFormatter and itemListener null, though product rows call both, and the
 * product constructor leaves commentHandler null. The items list is stored as passed, so a
 * caller's changes show only after it notifies the adapter.
 */
package com.fentazo.auctions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.i_2;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.models.d_2;
import com.bumptech.glide.Glide;
import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.entities.RetailProductDetails;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

import app.adapter.ForwardingAdapter;
import app.comments.Comment;
import app.comments.CommentViewHolder;

import cart.RetailProductViewHolder;

/**
 * RecyclerView adapter whose kind chooses the rows it shows: kind 1 lists the comments of a lot
 * (LotCommentsFragment), each row editing through the comment screen's ForwardingAdapter; kind 2
 * the items of the shop's cart (a long press hands the row's position to the item listener, which
 * removes it); kind 3 the shop's products (a tap hands the product to the item listener).
 */
public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int kind;
    public final ForwardingAdapter commentHandler;
    /**
     * This is a raw list. Its elements must be Comment for the comment kind, RetailProduct for
     * kind 3 and RetailProductDetails for kind 2, or the casts during binding fail.
     */
    public final List items;
    public final d_2 priceFormatter;
    public final i_2 itemListener;

    public CartAdapter(int kind, ForwardingAdapter commentHandler, List comments) {
        this.kind = kind;
        this.commentHandler = commentHandler;
        this.items = comments;
        this.priceFormatter = null;
        this.itemListener = null;
    }

    public CartAdapter(d_2 priceFormatter, List items, i_2 itemListener, int kind) {
        this.kind = kind;
        this.commentHandler = null;
        this.items = items;
        this.priceFormatter = priceFormatter;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, because every row of one adapter has the same layout, set by
        // kind.
        if (kind == 2 || kind == 3) {
            ListItemRetailProductBinding binding =
                    ListItemRetailProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RetailProductViewHolder(binding.getRoot(), binding, priceFormatter);
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        // The edit action opens the comment editor for the lot.
        return new CommentViewHolder(view, parent.getContext(), commentHandler::r);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (kind == 2 || kind == 3) {
            bindProduct((RetailProductViewHolder) holder, position);
            return;
        }
        // Comment rows look up their three text views on every bind instead of using fields of the
        // holder.
        final Comment comment = (Comment) items.get(position);
        final View row = holder.itemView;
        ((TextView) row.findViewById(R.id.author)).setText(comment.getAuthor());
        ((TextView) row.findViewById(R.id.time)).setText(comment.getCreated());
        ((TextView) row.findViewById(R.id.text)).setText(comment.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindProduct(final RetailProductViewHolder holder, int position) {
        final RetailProduct product = (RetailProduct) items.get(position);
        Glide.with(holder.context).load(product.getImageUrl()).into(holder.imageView);
        holder.titleView.setText(product.getTitle());
        holder.descriptionView.setText(product.getDescription());
        // Kind 2 passes the unit and total price, with false, to priceFormatter.f and shows the
        // quantity. Kind 3 passes the compare-at and unit price, with true.
        if (kind == 2) {
            RetailProductDetails item = (RetailProductDetails) product;
            holder.priceView.setText(priceFormatter.f(holder.context, item.getUnitPrice(), false, item.getTotalPrice()));
            holder.quantityView.setText(holder.context.getString(R.string.cart_quantity, item.getQuantity()));
            // The quantity is made visible only here. Kind 3 rows never touch it, so they keep
            // whatever visibility the layout gives.
            holder.quantityView.setVisibility(View.VISIBLE);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read when the press happens, not taken from bind time, so it
                    // stays right after earlier rows have been removed.
                    itemListener.apply(holder.getAdapterPosition());
                    return true;
                }
            });
        } else {
            holder.priceView.setText(priceFormatter.f(holder.context, product.getCompareAtPrice(), true, product.getUnitPrice()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product captured at bind time is the one passed on.
                    itemListener.apply(product);
                }
            });
        }
    }
}

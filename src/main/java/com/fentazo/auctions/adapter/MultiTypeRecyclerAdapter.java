/*
 * Backs a RecyclerView whose row kind is fixed by the constructor used: metal spot prices from an
 * auction summary, a plain list of saved searches, lots from a LotWrapper, or retail products with
 * a d_2 object. adapterType picks the branch in both onCreateViewHolder and onBindViewHolder, and
 * viewType is ignored, so one adapter never mixes kinds. The shared extra field holds a different
 * object per kind: the auction summary for prices, whatever the caller assigns for saved searches,
 * a LotStatusViewHelper created on first need for lots, and the d_2 object handed to each retail
 * holder.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cart.RetailProductViewHolder;
import app.elbetia.review.LotItemViewHolder;

import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.svc.Metal;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.List;

public final class MultiTypeRecyclerAdapter extends RecyclerView.Adapter {

    // 0: metal spot prices, 1: saved searches, 2: lots for review, 3: retail products
    public final int adapterType;
    public List items;
    /**
     * Each branch casts this per-kind companion to the type it expects, so storing the wrong type
     * fails with ClassCastException when rows are created or bound.
     */
    public Object extra;

    public MultiTypeRecyclerAdapter(AuctionSummaryEntry auctionSummaryEntry) {
        super();
        this.adapterType = 0;
        // The summary is kept so each price row can be formatted by CurrencyUtils against this
        // auction.
        extra = auctionSummaryEntry;
        items = auctionSummaryEntry.getSpotPrices();
    }

    public MultiTypeRecyclerAdapter(LotWrapper lotWrapper) {
        super();
        this.adapterType = 2;
        // extra stays null here until the first inactive lot is bound.
        items = lotWrapper.getLots();
    }

    public MultiTypeRecyclerAdapter(List items) {
        super();
        this.adapterType = 1;
        this.items = items;
    }

    public MultiTypeRecyclerAdapter(final com.braintreepayments.api.models.d_2 priceFormatter, List items) {
        super();
        this.adapterType = 3;
        this.items = items;
        this.extra = priceFormatter;
    }

    @Override
    public int getItemCount() {
        switch (adapterType) {
            case 0:
                return items.size();
            case 1:
                // Every kind returns the list size; a null items list throws NullPointerException
                // here.
                return items.isEmpty() ? 0 : items.size();
            case 2:
                return items.size();
            case 3:
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (adapterType) {
            case 0:
                MetalPriceViewHolder metalHolder = (MetalPriceViewHolder) holder;
                Metal metal = (Metal) items.get(position);
                AuctionSummaryEntry auctionSummary = (AuctionSummaryEntry) extra;
                // The label is the sentence-cased commodity type followed by a colon.
                String commodityText = String.format("%s:", Utils.toSentenceCase(metal.getCommodityType()));
                metalHolder.metalNameView.setText(commodityText);
                String priceText = CurrencyUtils.getSimpleCurrencyString(metal.getSpotPrice(), auctionSummary);
                metalHolder.metalPriceView.setText(priceText);
                return;
            case 1:
                SavedSearchViewHolder savedSearchHolder = (SavedSearchViewHolder) holder;
                SavedSearchEntry savedSearch = (SavedSearchEntry) items.get(position);
                savedSearchHolder.savedSearch = savedSearch;
                savedSearchHolder.nameView.setText(savedSearch.getName());
                savedSearchHolder.parametersView.setText(savedSearch.getSearchTerm());
                // The list constructor does not set extra, so the presenter stays null unless the
                // caller has assigned extra.
                savedSearchHolder.presenter = (SavedSearchActions) extra;
                return;
            case 2:
                LotItemViewHolder lotHolder = (LotItemViewHolder) holder;
                AuctionLotDetailEntry entry = (AuctionLotDetailEntry) items.get(position);
                lotHolder.lotDetail = entry;
                // Shows icon_no_pic on error and ic_placeholder while loading, with GIF animation
                // disabled so animated thumbnails appear still.
                BaseRequestOptions requestOptions = (RequestBuilder) ((RequestBuilder) Glide.with(lotHolder.itemView.getContext())
                        .load(entry.getThumbnailUrl()).error(R.drawable.icon_no_pic)).placeholder(R.drawable.ic_placeholder);
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestOptions.set(GifOptions.DISABLE_ANIMATION,
                        Boolean.TRUE)).centerInside()).fitCenter();
                ImageView thumbnailView = lotHolder.imageView;
                requestBuilder.into(thumbnailView);
                lotHolder.numberView.setText(entry.getLotIdentity());
                lotHolder.titleView.setText(entry.getTitle());
                TextView artistView = lotHolder.authorView;
                // The artist line is hidden rather than left blank when no artist name is present.
                if (!TextUtils.isEmpty(entry.getArtistName())) {
                    artistView.setText(entry.getArtistName());
                    artistView.setVisibility(View.VISIBLE);
                } else {
                    artistView.setVisibility(View.GONE);
                }
                lotHolder.priceView.setText(Utils.getEstimateValueText(entry));
                OverlayView overlayView = lotHolder.overlayView;
                // The overlay and status label appear only for lots that are neither active nor
                // live; a premium layout clears the overlay instead of drawing a state-based one.
                if (!entry.isActive() && !entry.isLive()) {
                    if (overlayView != null) {
                        overlayView.setVisibility(View.VISIBLE);
                        if (DefaultBuildRules.getInstance().hasPremiumLayout() && !entry.isLive()) {
                            overlayView.clearState();
                        } else {
                            OverlayViewHelper.getInstance().stateBasedOverlay(entry, overlayView, thumbnailView, -1);
                        }
                    }
                } else {
                    overlayView.setVisibility(View.GONE);
                }
                AuctionSummaryEntry auction = entry.getAuction();
                View statusView = lotHolder.bidLabelView;
                if (!entry.isActive() && !entry.isLive()) {
                    // the status helper is created lazily and reused for all rows
                    if (extra == null) {
                        // The helper is built from the auction of the first inactive lot bound,
                        // with a two-argument variant under a brand check. Later rows keep that
                        // instance even when their auction differs.
                        extra = DefaultBuildRules.getInstance().isBonhamsBrand()
                                ? LotStatusViewHelper.instantiate(auction, false)
                                : LotStatusViewHelper.instantiate(auction);
                    }
                    statusView.setVisibility(View.VISIBLE);
                    ((LotStatusViewHelper) extra)
                            .stateBasedStatusText(statusView.getContext(), auction, entry, null, lotHolder.bidLabelView, null);
                } else {
                    statusView.setVisibility(View.GONE);
                }
                return;
            default:
                // Type 3 and any other value land here; the d_2 object comes from the holder,
                // which received it from extra in onCreateViewHolder.
                RetailProductViewHolder retailProductViewHolder = (RetailProductViewHolder) holder;
                RetailProductDetails retailProduct = (RetailProductDetails) items.get(position);
                Glide.with(retailProductViewHolder.context).load(retailProduct.getImageUrl()).into(retailProductViewHolder.imageView);
                retailProductViewHolder.titleView.setText(retailProduct.getTitle());
                retailProductViewHolder.descriptionView.setText(retailProduct.getDescription());
                TextView priceView = retailProductViewHolder.priceView;
                Context context = priceView.getContext();
                com.braintreepayments.api.models.d_2 priceFormatter = retailProductViewHolder.priceFormatter;
                priceView.setText(priceFormatter.f(context, retailProduct.getUnitPrice(), false, retailProduct.getTotalPrice()));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; the row layout depends only on adapterType.
        switch (adapterType) {
            case 0:
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // This layout is inflated with no parent, whereas the other kinds pass parent with
                // attachToRoot false.
                final View itemView = inflater.inflate(R.layout.view_bidding_info_dialog_item_metal, null);
                return new MetalPriceViewHolder(itemView);
            case 1:
                return new SavedSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_search_entry, parent, false));
            case 2:
                return new LotItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_review_choice_mode, parent, false));
            default:
                final ListItemRetailProductBinding binding = ListItemRetailProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The retail holder receives the d_2 object stored in extra by the retail
                // constructor.
                return new RetailProductViewHolder(binding.getRoot(), binding, (com.braintreepayments.api.models.d_2) extra);
        }
    }
}

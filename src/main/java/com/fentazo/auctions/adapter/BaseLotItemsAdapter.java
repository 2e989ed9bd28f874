/*
 * Base for lot adapters whose rows are all lot rows. init must be called first: it stores the
 * context and inflater and prepares the two watch icons. getView always hands off to the
 * subclass's getLotView, and createLotView and bindLotRow build and fill the rows. onClick reads a
 * tapped watch indicator's row position from its tag, flips that lot's watched state, and swaps
 * the icon.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Lot adapter whose rows are all lot rows: a subclass creates and binds them, this base sets up the
 * context, inflater and watch drawables and toggles a lot's watch state when its indicator is
 * tapped.
 */
public abstract class BaseLotItemsAdapter extends LotItemsAdapter implements View.OnClickListener {

    public Context context;
    public LayoutInflater inflater;
    public Drawable watchedDrawable;
    public Drawable unwatchedDrawable;
    /**
     * Only stored here, and subclasses decide what grouping changes.
     */
    public boolean grouped;
    /** Status text helper of the auction of the last created row. */
    public LotStatusViewHelper statusHelper;

    /**
     * Binds a lot to a row made by createLotView.
     */
    public abstract void bindLotRow(int position, View rowView, AuctionLotSummaryEntry lot);

    /**
     * The row for the lot at position, recycled from convertView where possible.
     */
    public abstract View getLotView(int position, View convertView, ViewGroup parent);

    /**
     * A new row, with its holder as tag.
     */
    public abstract View createLotView(ViewGroup parent, int position);

    @Override
    public void init(Context context) {
        this.context = context;
        // Before init runs, inflater and both drawables are null, so rows must not be created or
        // clicked until then.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The white watched icon is tinted with the brand's star colour.
        watchedDrawable = context.getResources().getDrawable(R.drawable.ic_watched_white);
        // MULTIPLY tints the white icon with the colour from the inherited brandingController,
        // while the unwatched icon stays as drawn.
        watchedDrawable.setColorFilter(brandingController.getColorManager().getWatchStarColor(),
                PorterDuff.Mode.MULTIPLY);
        unwatchedDrawable = context.getResources().getDrawable(R.drawable.ic_unwatched);
    }

    @Override
    public void setGrouped(boolean value) {
        grouped = value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No header or other row types: every position becomes a lot row.
        return getLotView(position, convertView, parent);
    }

    /**
     * A tap on a watch indicator, whose tag is the row position: registered users toggle the
     * lot's watch state and the icon follows.
     */
    @Override
    public void onClick(View view) {
        // The indicator's tag must be an Integer position. A missing tag is ignored, and any other
        // tag type makes the cast throw.
        Integer pos = (Integer) view.getTag();
        if (pos == null) {
            return;
        }
        AuctionLotSummaryEntry lot = getItem(pos);
        // For users who are not registered, nothing changes: neither the lot nor the icon.
        if (AuthController.getInstance().isRegistered()) {
            // The flag is flipped, and the icon then reflects the new value. Example: a watched
            // lot becomes unwatched and shows unwatchedDrawable.
            lot.setItemIsWatched(!lot.isWatched());
            ((ImageView) view).setImageDrawable(lot.isWatched() ? watchedDrawable : unwatchedDrawable);
        }
    }
}

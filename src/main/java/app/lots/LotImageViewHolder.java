/*
 * Holds a thumbnail-based lot row: it caches the thumbnail, overlay, watch indicator and lot
 * number views for LotListAdapter to bind, and tints the watch indicator once at creation.
 */
package app.lots;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class LotImageViewHolder extends LotRowViewHolder {

    public final ImageView watchIndicator;
    public final TextView lotNumber;
    public final NetworkImageView thumbnail;
    public final OverlayView overlay;

    public LotImageViewHolder(LotListAdapter adapter, View view) {
        super(adapter, view);

        thumbnail = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
        overlay = (OverlayView) view.findViewById(R.id.overlayThumbnail);
        watchIndicator = (ImageView) view.findViewById(R.id.imgWatchIndicator);
        lotNumber = (TextView) view.findViewById(R.id.lblLotNumber);

        // MULTIPLY multiplies the icon's pixels by the colour manager's watch-star colour;
        // adapter.context and adapter.colorSource must be set before rows are created.
        Drawable drawable = ContextCompat.getDrawable(adapter.context, R.drawable.ic_watch_indicator);
        drawable.setColorFilter(adapter.colorSource.getColorManager().getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        watchIndicator.setImageDrawable(drawable);

    }
}

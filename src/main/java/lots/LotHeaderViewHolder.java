/*
 * Holds the views of an auction header row: the constructor finds the title, subtitle and
 * time-left labels in the inflated row once, and passes the adapter to the row holder base.
 */
package lots;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.lots.LotAdapterBase;
import app.lots.LotRowViewHolder;

/**
 * Header row placed before the lots of one auction: its title, date and place, and its time left.
 */
public final class LotHeaderViewHolder extends LotRowViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView timeLeft;
    /**
     * Not set here, so it is null until the row's binder assigns a countdown.
     */
    public CountDownTimer timer;

    public LotHeaderViewHolder(LotAdapterBase adapter, View view) {
        super(adapter, view);
        title = (TextView) view.findViewById(R.id.lblHeader);
        subtitle = (TextView) view.findViewById(R.id.lblSubtitle);
        timeLeft = (TextView) view.findViewById(R.id.lblTimeLeft);
    }
}

/*
 * Holds the views of a lot group header row: the constructor finds the title, lot count and
 * time-left labels in the inflated row once, and passes the adapter to the shared row holder base.
 */
package lots;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.lots.LotAdapterBase;
import app.lots.LotRowViewHolder;

/**
 * Header row placed before the lots of one lot group of a timed auction: the number of lots
 * bid on together and the group's time left.
 */
public final class LotGroupViewHolder extends LotRowViewHolder {
    public final TextView title;
    public final TextView count;
    public final TextView timeLeft;
    /**
     * Not set here, so it is null until the code that binds the row assigns a countdown.
     */
    public CountDownTimer timer;

    public LotGroupViewHolder(LotAdapterBase adapter, View view) {
        super(adapter, view);
        title = (TextView) view.findViewById(R.id.lblGroupTitle);
        count = (TextView) view.findViewById(R.id.lblGroupCount);
        timeLeft = (TextView) view.findViewById(R.id.lblTimeLeft);
    }
}

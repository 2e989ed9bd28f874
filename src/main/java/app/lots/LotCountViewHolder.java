/*
 * Row holding the lot count label for DetailedLotListAdapter; the label is looked up once, and the
 * adapter fills it.
 */
package app.lots;

import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class LotCountViewHolder extends LotRowViewHolder {

    public final TextView lotCount;

    public LotCountViewHolder(DetailedLotListAdapter adapter, View view) {
        super(adapter, view);
        lotCount = (TextView) view.findViewById(R.id.lblLotCount);
    }
}

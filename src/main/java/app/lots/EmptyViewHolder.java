/*
 * Row that exposes its EmptyViewLayout so the adapter can fill it, for instance through
 * LotAdapterBase.bindEmptyLayout.
 */
package app.lots;

import android.view.View;

import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class EmptyViewHolder extends LotRowViewHolder {

    /**
     * Null if the inflated layout has no emptyViewLayout view.
     */
    public final EmptyViewLayout emptyView;

    public EmptyViewHolder(LotAdapterBase adapter, View view) {
        super(adapter, view);
        emptyView = (EmptyViewLayout) view.findViewById(R.id.emptyViewLayout);
    }
}

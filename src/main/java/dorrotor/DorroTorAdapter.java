/*
 * Lists a fixed set of lots as selectable rows in a RecyclerView. Each row is inflated from one
 * layout. On bind, each row gets the listener, helper, mode and checkbox flag the adapter holds at
 * that moment, so setter changes reach only rows bound afterwards.
 */
package dorrotor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.lot_group.selection.SelectLotsAdapter$ViewHolder;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

public final class DorroTorAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied; every entry must be a SelectableLot or binding that row fails
     * on the cast.
     */
    public final List lots;

    public LotSelectedListener lotSelectedListener = null;

    /**
     * Selection mode of the lot group, passed on to every row.
     */
    public String mode;

    public boolean showCheckboxes;
    public SelectLotsHelper selectLotsHelper;

    public DorroTorAdapter(List lots) {
        this.lots = lots;
    }

    public void setLotSelectedListener(LotSelectedListener lotSelectedListener) {
        this.lotSelectedListener = lotSelectedListener;
    }

    public void setSelectLotsHelper(SelectLotsHelper selectLotsHelper) {
        this.selectLotsHelper = selectLotsHelper;
    }

    public void setLotMode(String mode) {
        this.mode = mode;
    }

    /** Rows of lots with an absentee bid are ticked and locked when online bids need approval. */
    public void setManuallyApproveOnlineBids(boolean manuallyApproveOnlineBids) {
        // Stored as showCheckboxes, the flag each row's bind receives as its third argument.
        this.showCheckboxes = manuallyApproveOnlineBids;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectLotsAdapter$ViewHolder) holder).setLotSelectedListener(lotSelectedListener);
        ((SelectLotsAdapter$ViewHolder) holder).setSelectLotsHelper(selectLotsHelper);
        ((SelectLotsAdapter$ViewHolder) holder).bind((SelectableLot) lots.get(position), mode, showCheckboxes);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_selectable_choice_mode, parent, false);
        return new SelectLotsAdapter$ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lots.size();
    }
}

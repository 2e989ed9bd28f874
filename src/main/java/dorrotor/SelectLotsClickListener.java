/*
 * One click listener class serves all four buttons of the lot choice screen. The kind given at
 * construction picks which static handler of the fragment runs, and the fragment is passed to it.
 */
package dorrotor;

import android.view.View;

import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;

/**
 * The lot choice screen's buttons, chosen by kind: 0 untick all, 1 confirm, 2 not interested,
 * 3 tick all.
 */
public final class SelectLotsClickListener implements View.OnClickListener {

    public final SelectLotsFragment fragment;
    public final int kind;

    public SelectLotsClickListener(SelectLotsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SelectLotsFragment.onUnselectAllClick(fragment, view);
                break;
            case 1:
                SelectLotsFragment.onConfirmClick(fragment, view);
                break;
            case 2:
                SelectLotsFragment.onNotInterestedClick(fragment, view);
                break;
            // Any kind other than 0, 1 or 2 lands here, so an unknown kind ticks all lots.
            default:
                SelectLotsFragment.onSelectAllClick(fragment, view);
                break;
        }
    }
}

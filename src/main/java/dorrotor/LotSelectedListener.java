/*
 * Callback that the choice list uses to report each tick change on a lot.
 */
package dorrotor;

/**
 * Told when a lot of the choice list is ticked or unticked.
 */
public interface LotSelectedListener {

    void onLotSelected(SelectableLot lot);
}

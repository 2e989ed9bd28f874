/*
 * Callback a paged lot list uses to request that further lots load.
 */
package app.timeline;

/**
 * Asked by a paged lot list to load a range of lots: the page index, how many lots to load and
 * the page size.
 */
public interface LotRangeListener {
    void onLotRangeChanged(int pageIndex, int count, int pageSize);
}

/*
 * Wires a RecyclerView to a paginated lot adapter and asks for pages whose entries are still
 * placeholders. setUp builds a SmartPaginationLayoutManager and attaches the adapter, a scroll
 * listener and a PageLoader that points back at this controller. setItemCount pads the adapter's
 * list with fake entries, loadVisiblePages finds fakes in the visible range and reports the page
 * to fetch through the adapter's rangeTracker, and replaceItems swaps loaded entries in over them.
 * The list is guarded by locking on the list object itself.
 */
package app.timeline;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.LotScrollListener;
import com.fentazo.auctions.adapter.TimelineRecyclerAdapter;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.smartrecyclerview.SmartPaginationLayoutManager;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.ArrayList;
import java.util.List;

import app.lots.LotAdapterBase;

public final class PaginationController {
    public final RecyclerView mRecyclerView;
    public SmartPaginationLayoutManager layoutManager;
    public PageLoader loader;
    public ListAdapterBase<?> adapter;

    public View emptyView;
    public View loadingView;
    public int mSpanCount = 1;
    public int mPerPage = 1;
    public LotRangeListener rangeTracker;

    public LotItemClickListener callback;
    /** Page size the owner pages with (the live sale's timeline pages itself). */
    public int pageSize;
    /** The position the list keeps in view and highlights. */
    public final ScrollState scrollState = new ScrollState();

    /** Where the list stands. */
    public static final class ScrollState {
        public int position = RecyclerView.NO_POSITION;
    }

    /**
     * After scrollState.position moved: redraws the rows, so the highlighted one shows, and loads
     * the pages now visible.
     */
    public final void onPositionChanged() {
        adapter.notifyDataSetChanged();
        loadVisiblePages();
    }

    public PaginationController(FragmentActivity activity,
                                RecyclerView recyclerView,
                                int itemsPerPage,
                                LotAdapterBase dataAdapter) {
        mRecyclerView = recyclerView;
        // The third argument is stored as the span count, which becomes the first argument of the
        // layout manager built in setUp; mPerPage stays 1.
        mSpanCount = itemsPerPage;
        adapter = dataAdapter;
        // setUp must run after the fields are set, since it reads mSpanCount and keeps a supplied
        // adapter instead of creating one.
        setUp();
    }

    public PaginationController(Context context,
                                RecyclerView recyclerView) {
        // With no adapter given, setUp creates a TimelineRecyclerAdapter instance, and the span
        // count stays 1.
        mRecyclerView = recyclerView;
        setUp();
    }

    public final void setItemCount(int count) {
        ListAdapterBase<?> adapter = this.adapter;
        // Locks on the list object, so a missing list is created before the lock is taken.
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        }
        synchronized (adapter.items) {
            // A count below the current size leaves the extra entries in place; only itemCount
            // drops.
            adapter.itemCount = count;
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            // Pad the list with placeholder entries up to the requested count
            for (int i = 0; i < adapter.itemCount; i++) {
                if (i >= adapter.items.size()) {
                    adapter.items.add(new AuctionLotSummaryEntry(true));
                }
            }
        }
    }

    public final void loadVisiblePages() {
        ListAdapterBase<?> adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        List<AuctionLotSummaryEntry> items = adapter.items;
        if (items != null && items.size() != 0) {
            int end = layoutManager.findLastVisibleItemPosition();
            int start = layoutManager.findFirstVisibleItemPosition();
            int firstIndex = adapter.toItemIndex(start);
            // When toItemIndex returns a negative value for the first visible position, nothing is
            // requested.
            if (firstIndex >= 0) {
                int lastIndex = adapter.toItemIndex(end);
                int size = adapter.items.size();
                int pageSize = adapter.pageSize;
                // When the last visible position runs past the list, the page comes from the first
                // visible item index; with pageSize 20 and index 45 that is page 2.
                if (lastIndex >= size) {
                    // For the brand that DefaultBuildRules checks here, no request is made in this
                    // case.
                    if (!DefaultBuildRules.getInstance().isPhillipsBrand() && adapter.rangeTracker != null) {
                        int page = firstIndex / pageSize;
                        adapter.rangeTracker.onLotRangeChanged(page, pageSize, pageSize);
                    }
                } else {
                    boolean firstLoaded = !adapter.items.get(firstIndex).isFake();
                    boolean lastLoaded = !adapter.items.get(lastIndex).isFake();
                    if ((!firstLoaded || !lastLoaded) && adapter.rangeTracker != null) {
                        // The page is taken from the first visible item when it is a placeholder,
                        // otherwise from the last one.
                        int page = (!firstLoaded ? adapter.toItemIndex(start) : adapter.toItemIndex(end)) / pageSize;
                        // pageEnd is compared with the raw positions start and end. If toItemIndex
                        // maps 0 to 0, page 0 with pageSize 20 gives pageEnd 20, so start 15 and
                        // end 25 with both ends placeholders ask for 40 entries.
                        int pageEnd = adapter.toItemIndex(page * pageSize) + pageSize;
                        // Request two pages when the visible range spans a page boundary with both ends unloaded
                        int count = start < pageEnd && end > pageEnd && !firstLoaded && !lastLoaded
                                ? pageSize * 2 : pageSize;
                        adapter.rangeTracker.onLotRangeChanged(page, count, pageSize);
                    }
                }
            }
        }
    }

    public final void replaceItems(int startPosition, List<AuctionLotSummaryEntry> items) {
        ListAdapterBase<?> adapter = this.adapter;
        synchronized (adapter.items) {
            int sourceIndex = 0;
            // Entries are swapped one by one at the same positions, so the whole range from
            // startPosition to startPosition plus items.size() must already exist in the list.
            for (int position = startPosition; position < items.size() + startPosition; position++) {
                adapter.items.remove(position);
                adapter.items.add(position, items.get(sourceIndex));
                sourceIndex++;
            }
            // The adapter is told of the replacement before the redraw; for the brand checked
            // next, only the changed range and one further row are redrawn, otherwise the whole
            // list.
            adapter.onItemsReplaced();
            if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                adapter.notifyItemRangeChanged(startPosition, items.size() + 1);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void setUp() {
        layoutManager =
                new SmartPaginationLayoutManager(mSpanCount, mPerPage);
        if (adapter == null) {
            adapter = TimelineRecyclerAdapter.createAdapterInstance();
        }

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener is created with code 4 and this controller; PageLoader and
        // PageChangeListener also receive this controller.
        mRecyclerView.addOnScrollListener(new LotScrollListener(4, this));

        loader = new PageLoader(layoutManager);
        loader.controller = this;

        layoutManager.pageChangeListener = new PageChangeListener(this);
    }
}

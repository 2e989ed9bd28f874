/*
 * Swipe handler for the saved searches list. A swipe in direction 4 removes the entry from the
 * adapter's list at once. When the host fragment has callbacks set, it also queues a
 * DeleteSavedSearchJob on the search controller's job manager. The row disappears locally whether
 * or not the job is queued.
 */
package com.fentazo.auctions;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.SwipeItemTouchCallback;

import app.broadcast.SearchController;
import searchjobs.DeleteSavedSearchJob;

public final class SavedSearchSwipeCallback extends SwipeItemTouchCallback {

    public final SavedSearchesFragment host;

    public SavedSearchSwipeCallback(SavedSearchesFragment host) {
        // The flag given to the base class is the only direction that onSwiped acts on.
        super(4);
        this.host = host;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 4 is a swipe to the left
        if (direction == 4) {
            int position = viewHolder.getAdapterPosition();
            SavedSearchesFragment savedSearchesFragment = host;
            MultiTypeRecyclerAdapter multiTypeRecyclerAdapter = savedSearchesFragment.savedSearchesAdapter;
            // The list is changed before notifyItemRemoved, so the RecyclerView sees the new count
            // when it animates the removal.
            SavedSearchEntry entry = (SavedSearchEntry) multiTypeRecyclerAdapter.items.remove(position);
            multiTypeRecyclerAdapter.notifyItemRemoved(position);
            // Without callbacks, the entry leaves the list but no delete job is queued.
            if (savedSearchesFragment.callbacks != null) {
                SearchController searchController = BaseApplication.getAppInstance().getSearchController();
                DeleteSavedSearchJob job = new DeleteSavedSearchJob(entry);
                searchController.jobManager.addJobInBackground(job);
            }
        }
    }
}

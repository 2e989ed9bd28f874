/*
 * Defers loading of the visible pages to the list's message queue.
 */
package app.timeline;

/**
 * Told by the layout manager when a layout pass has finished; loads the pages that became
 * visible, after the pass, on the list's own thread.
 */
public final class PageChangeListener implements Runnable {
    public final PaginationController controller;

    public PageChangeListener(PaginationController controller) {
        this.controller = controller;
    }

    public void onPageChanged() {
        // Removing any pending post first collapses several layout passes before the next run into
        // a single loadVisiblePages call.
        controller.mRecyclerView.removeCallbacks(this);
        controller.mRecyclerView.post(this);
    }

    @Override
    public void run() {
        controller.loadVisiblePages();
    }
}

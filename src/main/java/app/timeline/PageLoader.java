/*
 * Links a pagination layout manager's scroll events to a controller that may be set later.
 */
package app.timeline;

import com.fentazo.auctions.ui.widget.smartrecyclerview.SmartPaginationLayoutManager;

/**
 * Called on every scroll of a paged list; asks its controller to load the pages now visible.
 */
public final class PageLoader {
    public final SmartPaginationLayoutManager layoutManager;
    public PaginationController controller;

    public PageLoader(SmartPaginationLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void loadNextPage() {
        // controller is assigned after construction; until then scrolling loads nothing instead of
        // throwing.
        if (controller != null) {
            controller.loadVisiblePages();
        }
    }
}

/*
 * Click listener that holds a DocumentView. Each click reads the view's current
 * OnViewAllClickListener, so a listener set after this handler was created still receives clicks.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;

/**
 * "View all" button of a DocumentView: hands the click to the view's OnViewAllClickListener.
 */
public final class ViewAllClickHandler implements View.OnClickListener {
    public final DocumentView documentView;

    public ViewAllClickHandler(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onClick(View v) {
        if (documentView.mOnViewAllClickListener != null) {
            documentView.mOnViewAllClickListener.onViewAllClick(v);
        }
    }
}

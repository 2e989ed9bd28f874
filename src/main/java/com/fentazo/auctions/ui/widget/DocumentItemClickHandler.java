/*
 * Forwards a tap on a list row to the DocumentView's document-selected listener, passing the
 * adapter item at the tapped position.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.svc.node.DocumentEntry;

/**
 * Row click in a DocumentView's list: reports the tapped document to the view's
 * OnDocumentSelectedListener.
 */
public final class DocumentItemClickHandler implements AdapterView.OnItemClickListener {
    public final DocumentView documentView;

    public DocumentItemClickHandler(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set the tap is ignored. The item is cast to DocumentEntry, so the
        // view's adapter must hold only those.
        if (documentView.mOnDocumentSelectedListener != null) {
            documentView.mOnDocumentSelectedListener.onDocumentSelected(
                    (DocumentEntry) documentView.mDocumentListAdapter.getItem(position));
        }
    }
}

/*
 * Handles a document chosen in a DocumentView. It prefers the document's own URL and falls back to
 * its S3 URL. With a URL, it queues a GetDocumentUrlJob on the lot controller's job manager.
 * Without one, it shows an alert.
 */
package com.fentazo.auctions;

import android.text.TextUtils;

import app.broadcast.LotController;

import com.fentazo.auctions.svc.job.GetDocumentUrlJob;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class DocumentSelectionListener implements DocumentView.OnDocumentSelectedListener {

  public final LotDocumentsFragment fragment;

  public DocumentSelectionListener(LotDocumentsFragment documentsFragment) {
    fragment = documentsFragment;
  }

  @Override
  public void onDocumentSelected(final DocumentEntry document) {
    String url = document.getUrl();
    // A null or empty primary URL counts as missing. For example, getUrl returning "" leads to
    // getS3Url.
    if (url == null || TextUtils.isEmpty(url)) {
      url = document.getS3Url();
    }
    if (url != null && !TextUtils.isEmpty(url)) {
      LotController lotController = fragment.getLotController();
      lotController.jobManager.addJobInBackground(new GetDocumentUrlJob(url));
    } else {
      // When both URLs are null or empty, no job is queued.
      CroutonWrapper.showAlert(fragment.getActivity(), fragment.getString(R.string.no_url_to_download));
    }
  }

}

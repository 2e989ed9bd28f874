/*
 * Shows the documents of one auction lot and asks for confirmation when a document URL arrives.
 * newInstance stores the lot in the arguments, and onCreateView reads it back and gives its
 * document list to a DocumentView, whose selection listener wraps this fragment. The fragment is
 * registered on the EventBus only between onStart and onStop, so a document-URL success event
 * brings up the download dialog only while the fragment is started. Error events are received and
 * ignored.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class LotDocumentsFragment extends BaseFragment {

    /**
     * Argument key prefixed with the class name, so it is unlikely to clash with other entries in
     * the bundle.
     */
    public static final String lotDetailsKey = LotDocumentsFragment.class.getName() + ".lotDetails";

    public AuctionLotSummaryEntry lotSummary;

    public LotDocumentsFragment() {
    }

    /**
     * A fragment that lists the documents of the given lot.
     */
    public static LotDocumentsFragment newInstance(AuctionLotSummaryEntry lot) {
        final LotDocumentsFragment fragment = new LotDocumentsFragment();
        final Bundle args = new Bundle();
        args.putParcelable(lotDetailsKey, lot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_document, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {

            // The lot must have been stored by newInstance; if the arguments hold no lot,
            // lotSummary is null and getDocumentRepository throws.
            lotSummary = bundle.getParcelable(lotDetailsKey);

            DocumentView documentView = v.findViewById(R.id.documentView);

            ArrayList<DocumentEntry> documentRepository = lotSummary.getDocumentRepository();
            // A null document list hides the view, while an empty list still shows it.
            documentView.setVisibility(documentRepository == null ? View.GONE : View.VISIBLE);
            documentView.setDocumentList(documentRepository);
            documentView.setOnDocumentSelectedListener(new DocumentSelectionListener(this));
        }

        return v;
    }



    @Override
    public final void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GetDocumentUrlSuccessEvent event) {
        // OK hands the event to a DialogClickListener that holds this fragment and the event;
        // Cancel goes to a CancelDownloadListener.
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.alert_download_documents))
                .setPositiveButton(getString(R.string.btnOK),
                        new DialogClickListener(0, this, event))
                .setNegativeButton(getString(R.string.btnCancel),
                        new CancelDownloadListener(0, this))
                .create();

        alert.show();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GetDocumentUrlErrorEvent event) {
    }
}

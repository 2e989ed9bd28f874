/*
 * Fetches the given URL as a DocumentEntry and posts it in a success event; any failure is posted
 * as GetDocumentUrlErrorEvent, with no retry. The URL is used exactly as passed, with no
 * parameters added.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.svc.node.DocumentEntry;

/**
 * Resolves a lot document's link to the address it can be opened at.
 */
public class GetDocumentUrlJob extends BaseJob {

    private final String mUrl;

    public GetDocumentUrlJob(String url) {
        mUrl = url;
    }

    @Override
    public void onRun() throws Throwable {
        DocumentEntry document = getApi().get(mUrl, DocumentEntry.class);
        post(new GetDocumentUrlSuccessEvent(document));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new GetDocumentUrlErrorEvent(throwable));
        return false;
    }
}

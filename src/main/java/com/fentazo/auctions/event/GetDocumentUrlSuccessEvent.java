/*
 * Holds the fetched DocumentEntry, readable both as the public response field and through
 * getResponse, which return the same reference.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.DocumentEntry;

/**
 * Posted with the document whose download url was fetched.
 */
public class GetDocumentUrlSuccessEvent {
    public final DocumentEntry response;

    public GetDocumentUrlSuccessEvent(DocumentEntry response) {
        this.response = response;
    }

    public DocumentEntry getResponse() {
        return response;
    }
}

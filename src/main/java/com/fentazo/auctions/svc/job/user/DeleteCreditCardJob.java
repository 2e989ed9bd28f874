/*
 * Sends a delete for one stored card, chosen by its id, and posts that id back on success so
 * listeners know which card went.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.google.gson.JsonElement;


/**
 * Removes one of the user's stored cards.
 */
public class DeleteCreditCardJob extends BaseJob {

    private final String mCardId;

    public DeleteCreditCardJob(String cardId) {
        mCardId = cardId;
    }

    @Override
    public void onRun() throws Throwable {
        // The card's url is built from mCardId. The reply body is ignored, so only a thrown error
        // counts as failure.
        getApi().delete(AuctionsApiURLs.getCreditCardURL(mCardId), JsonElement.class);
        post(new DeleteCreditCardSuccessEvent(mCardId));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every failure posts the error event once and asks for no rerun.
        post(new DeleteCreditCardErrorEvent(throwable));
        return false;
    }
}

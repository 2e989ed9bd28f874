/*
 * Puts a body to one card's url, requests a profile reload from the user controller, and posts the
 * card entry that the server returns.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.util.BaseApplication;


/**
 * Changes one of the user's stored cards (its details, or which card is preferred).
 */
public class UpdateCreditCardJob extends BaseJob {

    /**
     * Declared as Object so it can hold either an EditCreditCardRequest or a whole
     * CreditCardEntry; it is sent as it is.
     */
    private final Object mBody;
    private final String mCardId;

    public UpdateCreditCardJob(EditCreditCardRequest request, String cardId) {
        mBody = request;
        mCardId = cardId;
    }

    /**
     * The whole card becomes the body, and the card's own id picks the url.
     */
    public UpdateCreditCardJob(CreditCardEntry card) {
        mBody = card;
        mCardId = card.getId();
    }

    @Override
    public void onRun() throws Throwable {
        CreditCardEntry card = getApi().put(AuctionsApiURLs.getCreditCardURL(mCardId), mBody, CreditCardEntry.class);
        // The reload is requested before the success event is posted.
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new EditCardSuccessEvent(card));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the failure event once and asks for no rerun.
        post(new EditCardFailedEvent(throwable));
        return false;
    }
}

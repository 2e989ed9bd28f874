/*
 * Posts the tokenized card to the cards url, asks the user controller to reload the profile, and
 * posts the stored card entry that the server returned.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.fentazo.auctions.util.BaseApplication;


/**
 * Stores a card that the card processor has tokenized with the user's account.
 */
public class RegisterCreditCardJob extends BaseJob {

    private final TokenizedCreditCard mCard;

    public RegisterCreditCardJob(TokenizedCreditCard card) {
        mCard = card;
    }

    @Override
    public void onRun() throws Throwable {
        // The success event carries this reply, not mCard, so listeners get the server's own
        // record of the card.
        CreditCardEntry card = getApi().post(AuctionsApiURLs.getCreditCardsURL(), mCard, CreditCardEntry.class);
        // The reload is requested before the success event is posted.
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new RegisterCreditCardSuccessEvent(card));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the failure event once and asks for no rerun.
        post(new RegisterCreditCardFailedEvent(throwable));
        return false;
    }
}

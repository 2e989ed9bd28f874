/*
 * Posts a request with no body for a setup intent and passes its client_secret and id, in that
 * order, to the success event.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.google.gson.JsonObject;


/**
 * Asks the card processor, through the server, for a set-up intent with which the user confirms a new card.
 */
public class SetupIntentJob extends BaseJob {

    @Override
    public void onRun() throws Throwable {
        // The body is null, and the reply is read as a raw JsonObject.
        JsonObject intent = getApi().post(AuctionsApiURLs.getSetupIntentURL(), null, JsonObject.class);
        // Both keys are read with getAsString. A reply that lacks either one fails here, and then
        // no success event is posted.
        post(new SetupIntentSuccessEvent(intent.get("client_secret").getAsString(),
                intent.get("id").getAsString()));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Failure is reported with the same event as card registration, so a single listener
        // covers both steps.
        post(new RegisterCreditCardFailedEvent(throwable));
        return false;
    }
}

/*
 * Receives the result of retrieving a confirmed Stripe set-up intent and passes its payment method
 * id on. The mode decides which screen it serves. In mode 0 the host must be an AuthActivity, and
 * the id goes with that screen's registration request to UserController.registerUser. Any other
 * mode casts the host to UserAccountEditActivity, builds a tokenized card for the stored customer
 * id and queues a RegisterCreditCardJob. On failure it clears the matching progress state and
 * shows the error text as an alert.
 */
package com.fentazo.auctions.ui;

import app.broadcast.UserController;

import com.fentazo.auctions.svc.job.user.RegisterCreditCardJob;
import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.SetupIntent;

/**
 * Stripe answer to retrieving a confirmed card set-up intent. Mode 0: account creation on the
 * sign-in screen registers the user with the intent's payment method; mode 1: the account editor
 * registers the card with it.
 */
public final class SetupIntentResultCallback implements ApiResultCallback<SetupIntent> {

    /**
     * Selects the branch in both callbacks, and any value other than 0 takes the account-editor
     * path. The host's class must match the mode, or the casts throw ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;

    public SetupIntentResultCallback(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(SetupIntent setupIntent) {
        String paymentMethodId = setupIntent.getPaymentMethodId();
        switch (mode) {
            case 0: {
                AuthActivity authActivity = (AuthActivity) activity;
                UserController.registerUser(authActivity, authActivity.registrationRequest, paymentMethodId);
                break;
            }
            default: {
                UserAccountEditActivity editActivity = (UserAccountEditActivity) activity;
                String customerId = UserController.getCustomerId(editActivity.getApplicationContext());
                TokenizedCreditCard tokenizedCreditCard = new TokenizedCreditCard(customerId, paymentMethodId);
                // The card entered on the editor screen is attached, with the card's own payment
                // service, before the job is queued.
                tokenizedCreditCard.setCustomerData(editActivity.card, tokenizedCreditCard.getPaymentService());
                BaseApplication.getAppInstance().getJobManager().addJob(new RegisterCreditCardJob(tokenizedCreditCard));
                break;
            }
        }
    }

    @Override
    public void onError(Exception error) {
        switch (mode) {
            case 0:
                ((AuthActivity) activity).hideProgress();
                break;
            default:
                ((UserAccountEditActivity) activity).showContent();
                break;
        }
        CroutonWrapper.showAlert(activity, error.getMessage());
    }
}

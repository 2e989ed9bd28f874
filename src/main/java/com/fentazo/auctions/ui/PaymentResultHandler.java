/*
 * Receives Stripe PaymentLauncher results for one of three activities, chosen by kind: 0 for
 * AuthActivity, 1 for BidderRegistrationActivity, any other value for UserAccountEditActivity.
 * Each branch has the same shape. Completed fetches the setup intent and passes it to a callback
 * that continues that activity's flow. Canceled restores the screen. Failed restores the screen
 * and shows the error message as an alert. The stored activity is cast per branch, so a kind that
 * does not match the activity type throws ClassCastException when a result arrives.
 */
package com.fentazo.auctions.ui;

import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

public final class PaymentResultHandler implements PaymentLauncher.PaymentResultCallback {
    /**
     * Fixed at construction; it picks both the branch and the activity type the stored activity is
     * cast to.
     */
    public final int kind;
    public final BaseActivity activity;

    public PaymentResultHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onPaymentResult(PaymentResult paymentResult) {
        switch (this.kind) {
            case 0:
                AuthActivity authActivity = (AuthActivity) this.activity;
                if (paymentResult instanceof PaymentResult.Completed) {
                    try {
                        // Uses the client secret stored on the AuthActivity, and
                        // SetupIntentResultCallback in its kind 0 mode. The progress indicator is
                        // left showing on this path; only the failure paths below hide it here.
                        authActivity.stripe.retrieveSetupIntent(authActivity.setupIntentSecret, new SetupIntentResultCallback(authActivity, 0));
                    } catch (APIException | AuthenticationException | InvalidRequestException | APIConnectionException e) {
                        e.printStackTrace();
                        authActivity.hideProgress();
                    }
                } else if (paymentResult instanceof PaymentResult.Canceled) {
                    authActivity.hideProgress();
                } else if (paymentResult instanceof PaymentResult.Failed) {
                    authActivity.hideProgress();
                    // The alert text is the failure's throwable message, which is null for
                    // throwables created without one.
                    CroutonWrapper.showAlert(authActivity, ((PaymentResult.Failed) paymentResult).getThrowable().getMessage());
                    return;
                } else {
                    // Result types other than Completed, Canceled and Failed are ignored.
                    return;
                }
                break;
            case 1:
                BidderRegistrationActivity bidderRegistrationActivity = (BidderRegistrationActivity) this.activity;
                if (paymentResult instanceof PaymentResult.Completed) {
                    try {
                        // The activity's paymentIntentClientSecret is what is passed here, and the
                        // result goes to BidderRegistrationCallback with kind 1.
                        bidderRegistrationActivity.stripe.retrieveSetupIntent(bidderRegistrationActivity.paymentIntentClientSecret, new BidderRegistrationCallback(bidderRegistrationActivity, 1));
                    } catch (APIException | AuthenticationException | InvalidRequestException | APIConnectionException e2) {
                        e2.printStackTrace();
                        // For this activity, showContent restores the form, taking the place of
                        // hideProgress in the AuthActivity branch.
                        bidderRegistrationActivity.showContent();
                    }
                } else if (paymentResult instanceof PaymentResult.Canceled) {
                    bidderRegistrationActivity.showContent();
                } else if (paymentResult instanceof PaymentResult.Failed) {
                    bidderRegistrationActivity.showContent();
                    CroutonWrapper.showAlert(bidderRegistrationActivity, ((PaymentResult.Failed) paymentResult).getThrowable().getMessage());
                    return;
                } else {
                    return;
                }
                break;
            default:
                UserAccountEditActivity userAccountEditActivity = (UserAccountEditActivity) this.activity;
                if (paymentResult instanceof PaymentResult.Completed) {
                    // Unlike the other branches, this one builds a new Stripe client from the
                    // application context and the build's Stripe token instead of using one held
                    // by the activity.
                    Stripe stripe = new Stripe(BaseApplication.getAppInstance().getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
                    try {
                        // Same callback class as kind 0, but in its kind 1 mode, with the
                        // activity's setupIntentId as the argument.
                        stripe.retrieveSetupIntent(userAccountEditActivity.setupIntentId, new SetupIntentResultCallback(userAccountEditActivity, 1));
                    } catch (APIException | AuthenticationException | InvalidRequestException | APIConnectionException e3) {
                        e3.printStackTrace();
                        userAccountEditActivity.showContent();
                    }
                } else if (paymentResult instanceof PaymentResult.Canceled) {
                    userAccountEditActivity.showContent();
                } else if (paymentResult instanceof PaymentResult.Failed) {
                    userAccountEditActivity.showContent();
                    CroutonWrapper.showAlert(userAccountEditActivity, ((PaymentResult.Failed) paymentResult).getThrowable().getMessage());
                    return;
                } else {
                    return;
                }
                break;
        }
    }
}

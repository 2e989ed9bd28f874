/*
 * Handles Stripe API results for the bidder registration screen, and the mode fixed at
 * construction decides how the result is read. Mode 0 expects a PaymentIntentResult. It shows the
 * content again and stores the intent id on the activity. When the second registration step
 * fragment is current and has a listener, it resubmits that step's shipping address and customer
 * request. Any other mode expects a SetupIntent and queues a job that registers the new payment
 * method for the stored customer id, with the activity's pending card data. Errors in either mode
 * only show the content again, and outside mode 0 they also print the stack trace.
 */
package com.fentazo.auctions.ui;

import android.text.TextUtils;

import com.fentazo.auctions.RegisterToBidSecondStepFragment;
import com.fentazo.auctions.svc.job.user.RegisterCreditCardJob;
import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeModel;

import app.broadcast.UserController;

public final class BidderRegistrationCallback implements ApiResultCallback {

    public final int mode;
    public final BidderRegistrationActivity activity;

    public BidderRegistrationCallback(BidderRegistrationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(StripeModel result) {
        switch (mode) {
            case 0: {
                // This cast throws if mode 0 receives any other StripeModel, and the default
                // branch assumes a SetupIntent in the same way.
                PaymentIntentResult paymentIntentResult = (PaymentIntentResult) result;
                activity.showContent();

                final int outcome = paymentIntentResult.getOutcome();
                // Only outcomes 1 and 3 go further. Any other outcome leaves nothing done beyond
                // showing the content.
                if (outcome == 1 || outcome == 3) {
                    final PaymentMethod paymentMethod = paymentIntentResult.getIntent().getPaymentMethod();
                    if (paymentMethod != null) {
                        final String paymentIntentId = paymentIntentResult.getIntent().getId();
                        // The id is stored before the emptiness check, so a null or empty id still
                        // overwrites any earlier value on the activity.
                        activity.paymentIntentId = paymentIntentId;
                        if (!TextUtils.isEmpty(paymentIntentId)) {
                            try {
                                // Any exception from the fragment lookup or from
                                // submitRegistration is caught and printed. A failed resubmission
                                // therefore leaves the screen as it is, with no alert.
                                if (activity.currentFragment instanceof RegisterToBidSecondStepFragment) {
                                    RegisterToBidSecondStepFragment authorizationFragment = (RegisterToBidSecondStepFragment) activity.currentFragment;
                                    // submitRegistration is called on the fragment's listener,
                                    // cast to BidderRegistrationActivity, and not on this
                                    // callback's own activity field.
                                    if (authorizationFragment.listener != null) {
                                        ((BidderRegistrationActivity) authorizationFragment.listener).submitRegistration(
                                            null,
                                            authorizationFragment.shippingAddress,
                                            null,
                                            authorizationFragment.customerRequest,
                                            null,
                                            null);
                                    }
                                }
                            } catch (Exception exc2) {
                                exc2.printStackTrace();
                            }
                        }
                    } else {
                        // A missing payment method raises an alert only when Stripe gave a
                        // non-empty failure message; otherwise nothing is shown.
                        if (!TextUtils.isEmpty(paymentIntentResult.getFailureMessage())) {
                            CroutonWrapper.showAlert(activity, paymentIntentResult.getFailureMessage());
                        }
                    }
                }
                break;
            }

            default: {
                SetupIntent setupIntent = (SetupIntent) result;

                // Register the card set up by the intent
                String customerId1 = UserController.getCustomerId(activity.getApplicationContext());
                final String paymentMethodId = setupIntent.getPaymentMethodId();
                // The card is keyed by the stored customer id and the payment method id that the
                // setup intent produced.
                final TokenizedCreditCard tokenizedCreditCard = new TokenizedCreditCard(customerId1, paymentMethodId);
                tokenizedCreditCard.setCustomerData(activity.pendingCard, tokenizedCreditCard.getPaymentService());
                RegisterCreditCardJob registerCreditCardJob = new RegisterCreditCardJob(tokenizedCreditCard);
                // The job goes to the application-wide job manager. Unlike the error path, this
                // branch does not call showContent.
                BaseApplication.getAppInstance().getJobManager().addJob(registerCreditCardJob);
                break;
            }
        }
    }

    @Override
    public final void onError(Exception exc) {
        switch (mode) {
            case 0: {
                activity.showContent();
                break;
            }
            default: {
                exc.printStackTrace();
                activity.showContent();
                break;
            }
        }
    }
}

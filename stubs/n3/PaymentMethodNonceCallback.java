// Stands in for Braintree's PaymentMethodNonceCallback under the name n3.PaymentMethodNonceCallback.
package n3;

import com.braintreepayments.api.models.PaymentMethodNonce;

/** Told the nonce of a tokenized payment method, or the failure. */
public interface PaymentMethodNonceCallback {
    void onPaymentMethodNonce(PaymentMethodNonce nonce);

    void onFailure(Exception error);
}

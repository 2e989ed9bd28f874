// Stands in for Braintree's fragment callbacks (post an error, post a nonce, send an analytics event) under the name l3.PaymentClient.
package l3;

import com.braintreepayments.api.models.PaymentMethodNonce;

/** Receives the outcome of a payment method request. */
public interface PaymentClient {
    void postError(Exception error);

    void postNonce(PaymentMethodNonce nonce);

    void sendAnalyticsEvent(String eventName);
}

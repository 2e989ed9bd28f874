// Stands in for l3.g_2, Braintree's minified fragment as the local payment flow calls it (analytics event m, error j, result i), over the l3.PaymentClient stand-in.
package l3;

import com.braintreepayments.api.models.LocalPaymentResult;

/** Passes a local payment's outcome and analytics events on to the payment client. */
public class g_2 {
    public final PaymentClient client;

    public g_2(PaymentClient client) {
        this.client = client;
    }

    public void m(String eventName) {
        client.sendAnalyticsEvent(eventName);
    }

    public void j(Exception error) {
        client.postError(error);
    }

    public void i(LocalPaymentResult result) {
        client.postNonce(result);
    }
}

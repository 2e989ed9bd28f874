// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): the answer to a tokenize request.
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

/** Receives the account (token) made for a card, or the error. */
public interface CCConsumerTokenCallback {
    void onCCConsumerTokenResponse(CCConsumerAccount account);

    void onCCConsumerTokenResponseError(CCConsumerError error);
}

// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): tokenizes cards on the device instead of at CardConnect.
package com.bolt.consumersdk;

import android.os.Handler;
import android.os.Looper;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;

import java.security.SecureRandom;

/**
 * Turns card details into a CardConnect-style token (16 digits starting with 9 and ending with the
 * card's last four) and answers on the main thread; there is no CardConnect service here.
 */
public final class CCConsumerApi {

    private final SecureRandom mRandom = new SecureRandom();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mEndPoint;

    public void setEndPoint(String endPoint) {
        mEndPoint = endPoint;
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    /**
     * In this stub the endpoint is only stored and the token is made on the device, while the Bolt
     * SDK sends the card to that endpoint to be tokenized.
     */
    public void generateAccountForCard(CCConsumerCardInfo cardInfo, CCConsumerTokenCallback callback) {
        String number = cardInfo.getCardNumber();
        if (number == null || !number.matches("\\d{12,19}")) {
            mHandler.post(() -> callback.onCCConsumerTokenResponseError(new CCConsumerError("Invalid card number")));
            return;
        }
        if (cardInfo.getExpirationDate() == null || !cardInfo.getExpirationDate().matches("\\d{2}/\\d{2}")) {
            mHandler.post(() -> callback.onCCConsumerTokenResponseError(new CCConsumerError("Invalid expiration date")));
            return;
        }
        StringBuilder token = new StringBuilder("9");
        for (int i = 0; i < 11; i++) {
            token.append(mRandom.nextInt(10));
        }
        token.append(number.substring(number.length() - 4));
        CCConsumerAccount account = new CCConsumerAccount(token.toString());
        mHandler.post(() -> callback.onCCConsumerTokenResponse(account));
    }
}

package com.fentazo.auctions;

/**
 * Outcome callbacks from placing a bid.
 */
public interface PlaceBidListener {

    void onCancel();

    void onError(String error);

    void onRetry();

    void onMessage(String message);

    void onDismiss();
}

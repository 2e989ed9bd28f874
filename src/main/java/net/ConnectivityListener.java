/*
 * Pairs one image request manager with its pending requests. Both are fixed at construction, so
 * this listener always refers to the same manager and the same requests.
 */
package net;

import com.bumptech.glide.RequestManager;

import requests.PendingRequests;

/**
 * Connectivity listener of one image request manager: holds the manager and its pending requests
 * so they can be restarted when the network returns (MultiReceiver kind 5).
 */
public final class ConnectivityListener {
    public final RequestManager requestManager;
    public final PendingRequests pendingRequests;

    public ConnectivityListener(RequestManager requestManager, PendingRequests pendingRequests) {
        this.requestManager = requestManager;
        this.pendingRequests = pendingRequests;
    }
}

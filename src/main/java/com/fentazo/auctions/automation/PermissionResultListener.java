/*
 * Callback for one permission request, matched to it by requestId.
 */
package com.fentazo.auctions.automation;

/**
 * Told whether a runtime permission request was granted.
 */
public interface PermissionResultListener {
    void onResult(int requestId, boolean granted);
}

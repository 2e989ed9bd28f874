/*
 * Single-method callback run when some piece of work has finished.
 */
package com.fentazo.auctions;

public interface FinishedCallback {
    void onFinished();
}

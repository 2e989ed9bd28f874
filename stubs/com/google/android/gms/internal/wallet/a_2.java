// Stands in for com.google.android.gms.internal.wallet.a_2, the wallet client's minified result binder (play-services-wallet is not served): E0 completes the task with the service's answer.
package com.google.android.gms.internal.wallet;

import android.os.Binder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Receives the wallet service's answer and completes the caller's task with it. */
public class a_2 extends Binder {
    public final int kind;
    public final TaskCompletionSource result;

    public a_2(int kind, TaskCompletionSource result) {
        this.kind = kind;
        this.result = result;
    }

    public void E0(Status status, Object data) {
        if (status.isSuccess()) {
            result.trySetResult(data);
        } else {
            result.trySetException(new ApiException(status));
        }
    }
}

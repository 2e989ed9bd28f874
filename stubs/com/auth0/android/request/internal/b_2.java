// Stands in for com.auth0.android.request.internal.b_2, Auth0's minified request that delivers a failure through x.
package com.auth0.android.request.internal;

import auth.RequestCallback;
import errors.AuthException;

/** An Auth0 request that reports its failure to its caller. */
public abstract class b_2 implements RequestCallback {
    public abstract void x(AuthException error);
}

// Stands in for com.microsoft.identity.common.internal.providers.oauth2.a_2, MSAL common's minified AuthorizationFragment whose cancel receiver is MultiReceiver kind 10.
package com.microsoft.identity.common.internal.providers.oauth2;

/** The authorization screen that a cancel broadcast ends. */
public abstract class a_2 extends AuthorizationFragment {
    /** Cancels the authorization, saying whether the user cancelled it. */
    public final void e(boolean cancelledByUser) {
        cancelAuthorization(cancelledByUser);
    }
}

/*
 * Handler on the given Looper that, for kind 2 and every other kind, treats its target as an
 * AzureSignInFragment. Messages 1 and 2 start an interactive Azure AD token request with the
 * resource, client id and redirect URI from DefaultBuildRules; the shared pendingFlag lets only
 * one request start while it stays true, and the answer goes to a CountryChangeListener of kind 4
 * holding the fragment.
 */
package androidx.core.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.CountryChangeListener;

import com.fentazo.auctions.AzureSignInFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.microsoft.aad.adal.PromptBehavior;

/**
 * Main-thread handler of a screen; the kind picks the screen. Kind 2 is the Azure sign-in screen:
 * message 1 (screen shown) and message 2 (no cached token) start the interactive Azure AD sign-in
 * unless one is already running.
 */
public final class n_2 extends Handler {

    public final Object target;
    public final int kind;

    public n_2(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 2:
            default: {
                AzureSignInFragment fragment = (AzureSignInFragment) target;
                // compareAndSet is tested last, so the flag is only taken when the message is 1 or
                // 2 and the fragment still has an activity; other messages or a detached fragment
                // leave it false.
                if ((msg.what == 1 || msg.what == 2) && fragment.getActivity() != null
                        && AzureSignInFragment.pendingFlag.compareAndSet(false, true)) {
                    DefaultBuildRules rules = DefaultBuildRules.getInstance();
                    fragment.authContext.acquireToken(fragment.getActivity(), rules.getAzureResource(),
                            rules.getAzureClientId(), rules.getAzureRedirectUri(), PromptBehavior.Auto,
                            new CountryChangeListener(4, fragment));
                }
                break;
            }
        }
    }
}

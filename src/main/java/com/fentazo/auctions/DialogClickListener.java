package com.fentazo.auctions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.util.CroutonWrapper;

/**
 * One listener class handles several dialogs. The action value decides how owner and target are
 * cast, so each pairing must match what the creator passes.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;

    public DialogClickListener(int action, Object owner, Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Object target = this.target;
        Object owner = this.owner;
        switch (action) {
            case 0:
                // A missing viewer app is shown as an alert instead of crashing; action 1 has no
                // such guard.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(((GetDocumentUrlSuccessEvent) target).getResponse().getUrl()));
                    ((LotDocumentsFragment) owner).startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    CroutonWrapper.showAlert(((LotDocumentsFragment) owner).getActivity(), e.getMessage());
                    return;
                }
            case 1:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(((GetDocumentUrlSuccessEvent) target).getResponse().getUrl()));
                ((LotReviewFragment) owner).startActivity(intent2);
                return;
            case 2:
                // Left out (README): Lock's password view posts target on its private event bus
                // (com.auth0.android.lock.views internals; no public member does this).
                return;
            // Any other action value cancels the pending auth operation and returns result code
            // 2001 with an empty intent.
            default:
                // Left out (README): cancelling ADAL's pending authentication and delivering its
                // result 2001 go through ADAL's private activity members (no public API).
                return;
        }
    }
}

/*
 * Forwards an editor action to one of two handlers chosen by the integer type given at
 * construction: type 0 treats target as a sign-in fragment and calls its password handler, and any
 * other value passes target to the static AddressView handler.
 */
package com.fentazo.auctions;

import android.widget.TextView;

public final class EditorActionRouter implements TextView.OnEditorActionListener
{
    public final int type;
    public final Object target;

    public EditorActionRouter(final int type, final Object target)
    {
        this.type = type;

        this.target = target;
    }

    /**
     * Forwards the editor action to the handler selected by {@code type}.
     */
    @Override
    public final boolean onEditorAction(final android.widget.TextView v, final int actionId, final android.view.KeyEvent event)
    {
        switch (type)
        {
            case 0:
                return ((com.fentazo.auctions.SignInFragmentDefaultImpl) target).onPasswordEditorAction(v, actionId, event);
            default:
                return com.fentazo.auctions.ui.widget.AddressView.handleEditorAction((com.fentazo.auctions.ui.widget.AddressView) target, v, actionId, event);
        }
    }
}

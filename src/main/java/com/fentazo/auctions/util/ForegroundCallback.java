package com.fentazo.auctions.util;

/*
 * Notifies a listener that the app became foreground (kind 0) or background (otherwise).
 */
public final class ForegroundCallback implements Foreground.Callback {

    public final int kind;

    /**
     * Kind 0 means the app came to the foreground. Any other value means it went to the
     * background.
     */
    public ForegroundCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Foreground.Listener listener) {
        switch (this.kind) {
            case 0:
                listener.onBecameForeground();
                break;
            default:
                listener.onBecameBackground();
                break;
        }
    }
}

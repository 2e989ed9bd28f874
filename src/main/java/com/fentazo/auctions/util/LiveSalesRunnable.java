/*
 * Lets one Runnable class carry three presenter tasks, picked by kind: 0 resets the info label, 1
 * hides paddle details, any other value re-enables bidding.
 */
package com.fentazo.auctions.util;

/*
 * Runnables used in LiveSalesBasePresenter
 */
public final class LiveSalesRunnable implements Runnable {

    public final int kind;
    /**
     * Held strongly, so the presenter stays reachable while this runnable is queued.
     */
    public final LiveSalesBasePresenter presenter;

    public LiveSalesRunnable(final LiveSalesBasePresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveSalesBasePresenter.runShowInfoLabelReset(presenter);
                break;
            case 1:
                LiveSalesBasePresenter.runHidePaddleDetails(presenter);
                break;
            default:
                this.presenter.reEnableBidding();
                break;
        }
    }
}

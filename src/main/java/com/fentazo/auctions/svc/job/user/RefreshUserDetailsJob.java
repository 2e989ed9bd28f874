/*
 * Fetches the customer record, stores it in the user controller and posts it. A tracking job
 * raises the controller's refreshInProgress flag when it is added, and every run lowers that flag
 * again, whether it succeeds or fails.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseApplication;

import app.broadcast.UserController;

/**
 * Reloads the signed-in customer's record, with registrations and bids, into the user controller.
 */
public class RefreshUserDetailsJob extends BaseJob {

    /** Marks the controller's refresh as running until this job ends. */
    private final boolean mTrackProgress;

    public RefreshUserDetailsJob() {
        // The no-argument form does not track, so it never raises the flag.
        this(false);
    }

    public RefreshUserDetailsJob(boolean trackProgress) {
        mTrackProgress = trackProgress;
    }

    @Override
    public void onAdded() {
        // Only a tracking job raises the flag.
        if (mTrackProgress) {
            BaseApplication.getAppInstance().getUserController().refreshInProgress = true;
        }
    }

    @Override
    public void onRun() throws Throwable {
        CustomerDetailRecord record = getApi().get(AuctionsApiURLs.getUserURL(), CustomerDetailRecord.class);
        UserController userController = BaseApplication.getAppInstance().getUserController();
        // The record is stored before the flag is lowered and before the event, so anyone reading
        // either one finds the new record.
        userController.setCustomer(record);
        // The flag is lowered whatever mTrackProgress is, so an untracked run also lowers a flag
        // that a tracking job raised.
        userController.refreshInProgress = false;
        post(new UserProfileRefreshedEvent(record));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The flag is lowered on failure too, so it does not stay true after a failed refresh.
        BaseApplication.getAppInstance().getUserController().refreshInProgress = false;
        post(new UserProfileRefreshErrorEvent(throwable));
        return false;
    }
}

/*
 * Posts the agreement to the NDA URL for the id, and stores true under that id in the private
 * PREFS_NDA_DATA preferences only after the request returns without throwing. No event is posted
 * either way. On failure the error is only logged.
 */
package com.fentazo.auctions.svc.job;

import android.content.Context;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;

import logging.AppLog;

/**
 * Records the user's agreement to the non-disclosure terms of an auction or lot; once the server
 * has it, the id is remembered so the terms are not asked again.
 */
public class ConfirmNdaJob extends BaseJob {

    private static final String PREFS_NDA_DATA = "PREFS_NDA_DATA";

    private final String mId;

    public ConfirmNdaJob(String id) {
        mId = id;
    }

    @Override
    public void onRun() throws Throwable {
        // The body is null, and the answer is parsed as a JsonElement and discarded. A throw here
        // skips the preference write below.
        getApi().post(AuctionsApiURLs.getNdaURL(mId), null, JsonElement.class);
        Context context = BaseApplication.getAppInstance();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(PREFS_NDA_DATA, Context.MODE_PRIVATE).edit()
                .putBoolean(mId, true)
                .apply();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        AppLog.error(throwable, "Failed to confirm the NDA of %s", mId);
        return false;
    }
}

/*
 * Fetches the currency list and hands it to the user controller. Nothing is posted on success or
 * failure; a failure is only logged.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.node.CurrencyEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import logging.AppLog;

/**
 * Loads the currencies the server prices in and keeps them in the user controller, where lot
 * prices look up their symbols.
 */
public class GetCurrencyJob extends BaseJob {

    @Override
    public void onRun() throws Throwable {
        List<CurrencyEntry> currencies = getApi().get(AuctionsApiURLs.getCurrenciesURL(),
                new TypeToken<List<CurrencyEntry>>() { }.getType());
        // A null answer skips setCurrencies, so the controller keeps whatever it held. An empty
        // list is still stored.
        if (currencies != null) {
            BaseApplication.getAppInstance().getUserController().setCurrencies(currencies);
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        AppLog.error(throwable, "Failed to load currencies");
        return false;
    }
}

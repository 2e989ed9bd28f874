/*
 * Posts the address to the shipping-address URL, calls the user controller's refreshUserProfile,
 * then posts AddAddressSuccessEvent. If refreshUserProfile throws, the server has already accepted
 * the address, yet AddAddressFailedEvent is posted instead.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;


/**
 * Sets the user's shipping address, then reloads the customer record.
 */
public class AddShippingAddressJob extends BaseJob {

    private final AddressEntry mAddress;

    public AddShippingAddressJob(AddressEntry address) {
        mAddress = address;
    }

    @Override
    public void onRun() throws Throwable {
        getApi().post(AuctionsApiURLs.getShippingAddressURL(), mAddress, JsonElement.class);
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new AddAddressSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new AddAddressFailedEvent(throwable));
        return false;
    }
}

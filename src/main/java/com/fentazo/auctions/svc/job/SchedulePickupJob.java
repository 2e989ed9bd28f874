/*
 * Builds one JSON body with address, customer and notes keys and posts it to the pickups URL; the
 * answer is read as a JsonElement and ignored. Outcomes are reported through
 * UpdateUserSuccessEvent and UpdateUserFailedEvent, so any subscriber to those events also
 * receives pickup results.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.util.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Books the collection of the user's won lots: the contact details, the pickup address and notes.
 */
public class SchedulePickupJob extends BaseJob {

    private final AddressEntry mAddress;
    private final UpdateCustomerRequest mCustomer;
    private final String mNotes;

    public SchedulePickupJob(AddressEntry address, UpdateCustomerRequest customer, String notes) {
        mAddress = address;
        mCustomer = customer;
        mNotes = notes;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        // Converted through the app's shared Gson instance, so its settings apply to the nested
        // objects. A null address or customer becomes JsonNull.
        body.add("address", JsonParser.getInstance().getGson().toJsonTree(mAddress));
        body.add("customer", JsonParser.getInstance().getGson().toJsonTree(mCustomer));
        // A null note is stored in the tree as JSON null rather than left out.
        body.addProperty("notes", mNotes);
        getApi().post(AuctionsApiURLs.getPickupsURL(), body, JsonElement.class);
        post(new UpdateUserSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new UpdateUserFailedEvent(throwable));
        return false;
    }
}

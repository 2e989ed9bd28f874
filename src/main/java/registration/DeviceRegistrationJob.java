/*
 * Posts the device entry to the devices URL, ignores the JSON reply, then announces
 * DeviceRegistered. Any failure announces DeviceRegistrationFailed instead.
 */
package registration;

import com.fentazo.auctions.fcm.DeviceRegistered;
import com.fentazo.auctions.fcm.DeviceRegistrationFailed;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.DeviceEntry;
import com.google.gson.JsonElement;

/**
 * Registers the device's push token with the server, so the user's notifications reach it.
 */
public class DeviceRegistrationJob extends BaseJob {

    private final DeviceEntry mDevice;

    public DeviceRegistrationJob(DeviceEntry device) {
        mDevice = device;
    }

    @Override
    public void onRun() throws Throwable {
        getApi().post(AuctionsApiURLs.getDevicesURL(), mDevice, JsonElement.class);
        post(new DeviceRegistered());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new DeviceRegistrationFailed(throwable));
        // Returns false so the job runs only once; the failure event is its only report.
        return false;
    }
}

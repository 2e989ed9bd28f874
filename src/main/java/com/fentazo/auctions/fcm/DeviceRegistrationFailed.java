/*
 * Carries the registration failure in one public final field, set by the constructor.
 */
package com.fentazo.auctions.fcm;

/**
 * Posted when the server could not register the device's push token.
 */
public class DeviceRegistrationFailed {

    public final Throwable error;

    public DeviceRegistrationFailed(Throwable error) {
        this.error = error;
    }
}

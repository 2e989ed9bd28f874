package com.fentazo.auctions.fcm;

/**
 * Posted when the server has registered the device's push token.
 */
public class DeviceRegistered {
}

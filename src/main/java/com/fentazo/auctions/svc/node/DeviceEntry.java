/*
 * Carries a push token and the installation id together as one request body with snake_case field
 * names.
 */
package com.fentazo.auctions.svc.node;

/**
 * A device registered for push notifications.
 */
public class DeviceEntry {
    public String token;
    public String installation_id;

    public DeviceEntry(String token, String installationId) {
        this.token = token;
        this.installation_id = installationId;
    }
}

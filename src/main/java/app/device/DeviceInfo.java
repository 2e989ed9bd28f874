/*
 * model is read from Build at construction; imei stays null until it is assigned.
 */
package app.device;

import android.os.Build;

/**
 * Device data that the comm code logs: the model and, where it can be read, the IMEI.
 */
public final class DeviceInfo {
    public String imei;
    public final String model = Build.MODEL;
}

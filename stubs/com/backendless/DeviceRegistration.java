/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

public class DeviceRegistration {
    private final String deviceId;

    DeviceRegistration(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

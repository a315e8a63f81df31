/*
 * Decides, per user id, whether this device may use the app.
 */
package com.pelvinor.spiller.plugin.google.licensing;

public interface DeviceLimiter {
    int isDeviceAllowed(String userId);
}

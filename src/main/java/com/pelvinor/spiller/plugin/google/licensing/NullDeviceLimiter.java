/*
 * Device limiter that grants every user by always returning Policy.LICENSED.
 */
package com.pelvinor.spiller.plugin.google.licensing;

public class NullDeviceLimiter implements DeviceLimiter {
    public int isDeviceAllowed(String userId) {
        return Policy.LICENSED;
    }
}

/*
 * Grants access only when the latest response stored by processServerResponse equals LICENSED; it
 * starts at RETRY, so access is denied until a response arrives.
 */
package com.pelvinor.spiller.plugin.google.licensing;

public class StrictPolicy implements Policy {

    private int mLastResponse;

    public StrictPolicy() {
        // Set default policy.
        mLastResponse = Policy.RETRY;
    }

    public void processServerResponse(int response, ResponseData rawData) {
        mLastResponse = response;
    }


    public boolean allowAccess() {
        return (mLastResponse == Policy.LICENSED);
    }
}

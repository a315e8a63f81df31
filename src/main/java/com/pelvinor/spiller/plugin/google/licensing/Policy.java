package com.pelvinor.spiller.plugin.google.licensing;

/**
 * The three response codes are distinct values, so they can be compared directly.
 */
public interface Policy {

    /** Allow use. */
    int LICENSED = 0x0100;

    /** Don't allow use. */
    int NOT_LICENSED = 0x0231;

    /** Retry later. */
    int RETRY = 0x0123;

    /** Process the response from the server */
    void processServerResponse(int response, ResponseData rawData);

    /** Check if the user should be allowed access to the application */
    boolean allowAccess();
}

package com.pelvinor.spiller.plugin.google.licensing;

/**
 * Receives the outcome of a license check through exactly one of the three methods below.
 */
public interface LicenseCheckerCallback {

    /** Allow use. */
    void allow(int reason);

    /** Don't allow use. */
    void dontAllow(int reason);

    /** An error occurred during the license check. */
    void applicationError(int errorCode);

    /** Error codes passed to applicationError */
    int ERROR_INVALID_PACKAGE_NAME = 1;
    /**
     * Error codes are distinct, so the applicationError argument identifies a single cause.
     */
    int ERROR_NON_MATCHING_UID = 2;
    int ERROR_NOT_MARKET_MANAGED = 3;
    int ERROR_CHECK_IN_PROGRESS = 4;
    int ERROR_INVALID_PUBLIC_KEY = 5;
    int ERROR_MISSING_PERMISSION = 6;

}

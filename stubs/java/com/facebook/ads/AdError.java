package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: why an ad failed.
 */
public class AdError {

    public static final int INVALID_REQUEST_ERROR_CODE = 1011;

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

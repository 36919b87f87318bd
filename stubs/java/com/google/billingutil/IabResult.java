package com.google.billingutil;

/**
 * Stand-in for Google Play in-app billing, which is not rebuilt: the answer to a billing call,
 * a response code (0 for success).
 */
public class IabResult {

    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}

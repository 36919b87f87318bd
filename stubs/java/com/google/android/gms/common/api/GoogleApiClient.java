package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services, which is not rebuilt: the client that the Play Games calls
 * go through.
 */
public class GoogleApiClient {
}

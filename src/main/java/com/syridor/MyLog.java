/*
 * Sends debug messages to Logcat under the tag "AdManager" while OPENLOG is true.
 */
package com.syridor;

import android.util.Log;

public class MyLog {

    private static boolean OPENLOG = true;
    private static final String TAG = "AdManager";
    public static void d(String message){
        if (OPENLOG) {
            Log.d(TAG, message);
        }
    }
}

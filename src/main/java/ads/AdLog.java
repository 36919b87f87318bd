/*
 * Sends an ad message to Android's debug log under the given tag.
 */
package ads;

import android.util.Log;

public class AdLog {

    public static void log(String message, String tag) {
        Log.d(tag, message);
    }
}

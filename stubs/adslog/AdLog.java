// Stand-in for the ad SDK's logger: writes to the Android log under the tag "Ads".
package adslog;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }

    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}

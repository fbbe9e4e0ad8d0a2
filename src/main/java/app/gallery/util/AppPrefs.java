/*
 * Reads and writes string settings in one private SharedPreferences file reached through the
 * Pro_App instance, so that instance must exist before any call. A missing key reads as an empty
 * string.
 */
package app.gallery.util;

import android.content.Context;
import android.content.SharedPreferences;

import pelvifen.galleryeditor.photoscreen.smartviewcast.Pro_App;

/**
 * The app's plain settings, kept in its SharedPreferences. A value not stored yet reads as "".
 */
public class AppPrefs {
    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_APP_OPEN_AD_ID = "app_open_ad_id";
    private static final String KEY_QUREKA_APP_OPEN = "qureka_app_open";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences prefs() {
        return Pro_App.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getAppOpenAdId() {
        return prefs().getString(KEY_APP_OPEN_AD_ID, "");
    }

    public static String getQurekaAppOpen() {
        return prefs().getString(KEY_QUREKA_APP_OPEN, "");
    }

    public static void setToken(String token) {
        // apply makes the token readable in memory at once but writes it to disk later, without
        // blocking the caller.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }
}

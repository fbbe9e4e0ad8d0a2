// Stand-in for the ad service's app-open ad (a plain ad-service stand-in): a load with an empty ad
// unit id fails, any other delivers a new ad; showing reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    /** Loads an ad for the ad unit. */
    public static void a(Context context, String adUnitId, AdRequest request, int orientation,
                         AppOpenAdLoadCallback loadCallback) {
        // Answers at once; the real load is asynchronous.
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.a(new LoadAdError("No ad unit id"));
        } else {
            loadCallback.a(new AppOpenAd());
        }
    }

    /** The callback for showing. */
    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void a(Activity activity) {
        // Unset callback throws here.
        callback.b();
        callback.a();
    }

    public abstract static class AppOpenAdLoadCallback {
        /** An ad was loaded. */
        public abstract void a(AppOpenAd ad);

        /** The load failed. */
        public abstract void a(LoadAdError error);
    }
}

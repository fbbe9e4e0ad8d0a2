// Stand-in for the ad service's full-screen callback (a plain ad-service stand-in).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad was shown. */
    public void b() {
    }

    /** The ad failed to show. */
    public void a(AdError adError) {
    }
}

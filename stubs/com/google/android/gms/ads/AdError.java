// Stand-in for the ad service's error (a plain ad-service stand-in; no ads are served here).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The message. */
    public String d() {
        return message;
    }
}

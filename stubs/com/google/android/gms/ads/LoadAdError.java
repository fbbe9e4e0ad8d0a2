// Stand-in for the ad service's load error (a plain ad-service stand-in).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

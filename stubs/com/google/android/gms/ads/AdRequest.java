// Stand-in for the ad service's request (a plain ad-service stand-in).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}

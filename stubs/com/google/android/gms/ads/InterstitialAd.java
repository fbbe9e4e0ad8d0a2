// Stand-in for the ad service's interstitial ad (a plain ad-service stand-in): a type only.
package com.google.android.gms.ads;

public class InterstitialAd {
}

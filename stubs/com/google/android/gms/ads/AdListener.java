// A stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK), not served by the registry with the members used (served 19.0.1 lacks onAdFailedToLoad(LoadAdError)).
package com.google.android.gms.ads;

/** Receives the outcome of an ad request; every callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}

/*
 * Declares how to show one interstitial ad, with optional callbacks for loading, display, click
 * and hide events; each defaults to null, so callers pass only the events they need.
 */
package com.minevex.corecontracts.ads

interface InterstitialAdsHandler {
    fun showInterstitial(
        onAdLoaded: (() -> Unit)? = null,
        onAdLoadFailed: (() -> Unit)? = null,
        onAdDisplayFailed: (() -> Unit)? = null,
        onAdDisplayed: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdHidden: (() -> Unit)? = null,
    )
}

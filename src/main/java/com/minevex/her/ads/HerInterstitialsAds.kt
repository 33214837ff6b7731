/*
 * Wraps one AppLovin MAX interstitial ad and reports its events through callbacks supplied by the
 * caller. Construction creates the ad and starts the first load. showInterstitial stores the
 * callbacks and shows the ad only when one is ready. The listener methods pass events to the
 * stored callbacks, and a hidden ad or a load or display failure requests the next ad through
 * threadSpec.
 */
package com.minevex.her.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.minevex.corecontracts.ads.InterstitialAdsHandler
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.util.HerApplication

class HerInterstitialsAds(
    private val activity: Activity,
    private val adUnitId: String,
    private val threadSpec: ThreadSpec = SameThreadSpec(),
) : InterstitialAdsHandler, MaxAdListener {

    private lateinit var interstitialAd: MaxInterstitialAd
    private var onAdLoaded: (() -> Unit)? = null
    private var onAdLoadFailed: (() -> Unit)? = null
    private var onAdDisplayFailed: (() -> Unit)? = null
    private var onAdDisplayed: (() -> Unit)? = null
    private var onAdHidden: (() -> Unit)? = null
    private var onAdClicked: (() -> Unit)? = null

    init {
        createInterstitialAd()
    }

    private fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd(adUnitId, activity)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    override fun showInterstitial(
        onAdLoaded: (() -> Unit)?,
        onAdLoadFailed: (() -> Unit)?,
        onAdDisplayFailed: (() -> Unit)?,
        onAdDisplayed: (() -> Unit)?,
        onAdClicked: (() -> Unit)?,
        onAdHidden: (() -> Unit)?,
    ) {
        // When no ad is ready, the call returns without showing anything or storing its callbacks,
        // so none of them fires for that call.
        if (interstitialAd.isReady.not()) return

        // These replace any callbacks from an earlier call and stay until the next successful
        // call, so later load events also reach them.
        this.onAdLoaded = onAdLoaded
        this.onAdLoadFailed = onAdLoadFailed
        this.onAdDisplayFailed = onAdDisplayFailed
        this.onAdDisplayed = onAdDisplayed
        this.onAdClicked = onAdClicked
        this.onAdHidden = onAdHidden
        interstitialAd.showAd()
    }

    private fun loadNext() {
        threadSpec.bg {
            interstitialAd.loadAd()
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        onAdLoaded?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        HerApplication.instance.herAppLovin.logError("Interstitial ad load", error)
        loadNext()
        onAdLoadFailed?.invoke()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        onAdDisplayed?.invoke()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        onAdClicked?.invoke()
    }

    /**
     * Loading as soon as the ad closes lets a fresh ad be ready for the next showInterstitial
     * call.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        loadNext()
        onAdHidden?.invoke()
    }

    /**
     * A display failure requests a new ad.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        HerApplication.instance.herAppLovin.logError("Interstitial ad display", error)
        loadNext()
        onAdDisplayFailed?.invoke()
    }
}

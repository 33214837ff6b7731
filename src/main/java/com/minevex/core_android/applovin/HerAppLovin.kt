/*
 * Contract for the app's AppLovin ad integration: identifying a possibly null user and starting
 * the SDK, logging MaxError failures by origin, supplying native ad views for two screens, and
 * tracking consent.
 */
package com.minevex.core_android.applovin

import android.app.Activity
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.minevex.her.models.users.NewUser

interface HerAppLovin {
    fun identify(user: NewUser?)
    fun logError(errorOrigin: String, error: MaxError?)
    fun initAppLovinSdk(user: NewUser?)
    fun getMeetAdView(): MaxNativeAdView
    fun getFeedAdView(): MaxNativeAdView
    fun getNeedToSeeConsentScreen(): Boolean
    fun grantUserConsent(consent: Boolean = true)
    fun isGDPRCountry(): Boolean
    fun showCmpForExistingUser(
        activity: Activity,
        onAnyUserAction: (Boolean) -> Unit,
        onError: () -> Unit
    )
}

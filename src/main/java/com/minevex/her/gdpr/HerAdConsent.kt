/*
 * Decides whether the ad consent screen should appear and pushes the user's choice to Google's
 * consent SDK, AppLovin and the Facebook SDK. Grant and reject set all three together. The screen
 * check reads Google's status and AppLovin's flag, compares the stored check time, then overwrites
 * that time, all on the IO dispatcher.
 */
package com.minevex.her.gdpr

import android.content.Context
import com.facebook.FacebookSdk
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.gdpr.AdConsentManager
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.coreui.extensions.isMoreThanADayOld
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HerAdConsent @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val preferences: Preferences,
    private val herAppLovin: HerAppLovin
) : AdConsentManager {

    /**
     * True only while Google's status is UNKNOWN; either mark method sets a known status and so
     * clears it.
     */
    private val needsGoogleConsent: Boolean
        get() = ConsentInformation.getInstance(context).consentStatus == ConsentStatus.UNKNOWN

    private val needsAppLovinConsent: Boolean
        get() = herAppLovin.getNeedToSeeConsentScreen()

    override fun markConsentGranted() {
        herAppLovin.grantUserConsent()
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.PERSONALIZED
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }

    override fun markConsentRejected() {
        herAppLovin.grantUserConsent(false)
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.NON_PERSONALIZED
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
    }

    private suspend fun markConsentCheckDate() {
        preferences.putLong(CONSENT_LAST_SHOWN_KEY, Date().time)
    }

    /**
     * A missing key falls back to 0L, the epoch.
     */
    private suspend fun getConsentScreenLastShown(): Date =
        Date(preferences.getLong(CONSENT_LAST_SHOWN_KEY, 0L))

    override suspend fun needsToSeeConsentScreen(): Boolean {
        return withContext(dispatcher) {
            // Either SDK still wanting consent is enough, but only once the stored time also
            // passes the one-day check.
            val result = if ((needsGoogleConsent || needsAppLovinConsent)
                && getConsentScreenLastShown().isMoreThanADayOld()
            ) true
            else false

            // Written on every call, even when neither SDK needs consent, so the stored value is
            // the last check rather than the last display.
            markConsentCheckDate()

            return@withContext result
        }
    }

    /**
     * Only Google's status counts here; AppLovin's flag affects only the screen check.
     */
    override suspend fun needsAdConsent(): Boolean = needsGoogleConsent

    companion object {
        private const val CONSENT_LAST_SHOWN_KEY = "consent_last_shown"
    }
}

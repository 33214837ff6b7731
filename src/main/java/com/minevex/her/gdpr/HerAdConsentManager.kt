/*
 * Deprecated synchronous form of the consent logic, reaching the application object and its shared
 * preferences through HerApplication.instance rather than injection. It writes the same choice to
 * AppLovin, Google's consent SDK and Facebook, and its screen check reads and resets a key with
 * the same name as the one HerAdConsent uses.
 */
package com.minevex.her.gdpr

import com.facebook.FacebookSdk
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.minevex.corecontracts.gdpr.AdConsentManagerLegacy
import com.minevex.coreui.extensions.isMoreThanADayOld
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.util.HerApplication.Companion.instance
import java.util.Date

@Deprecated("https://tracker.example/browse/HA-6956 and https://tracker.example/browse/HA-7043")
object HerAdConsentManager : AdConsentManagerLegacy {
    private const val CONSENT_LAST_SHOWN_KEY = "consent_last_shown"

    private val needsGoogleConsent: Boolean
        get() = ConsentInformation.getInstance(instance).consentStatus == ConsentStatus.UNKNOWN

    private val needsAppLovinConsent: Boolean
        get() = instance.herAppLovin.getNeedToSeeConsentScreen()

    /**
     * Looked up again on each access, so this object caches nothing.
     */
    private val storedPreferences get() = instance.getSharedPreferences()

    /**
     * A missing key falls back to 0, the epoch.
     */
    private val consentScreenLastShown get() = Date(storedPreferences.getLong(CONSENT_LAST_SHOWN_KEY, 0))

    override fun markConsentGranted() {
        instance.herAppLovin.grantUserConsent()
        ConsentInformation.getInstance(instance).consentStatus = ConsentStatus.PERSONALIZED
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }

    override fun markConsentRejected() {
        instance.herAppLovin.grantUserConsent(false)
        ConsentInformation.getInstance(instance).consentStatus = ConsentStatus.NON_PERSONALIZED
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
    }

    private fun markConsentCheckDate() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        storedPreferences.edit().putLong(CONSENT_LAST_SHOWN_KEY, Date().time).apply()
    }

    override val needsToSeeConsentScreen: Boolean
        get() {
            // Unlike HerAdConsent, the timestamp is reset only when some SDK still needs consent,
            // and the old value is read before it is overwritten.
            return if (needsGoogleConsent || needsAppLovinConsent) {
                val wasLastShownMoreThanADayAgo: Boolean = consentScreenLastShown.isMoreThanADayOld()
                markConsentCheckDate() // reset the date
                wasLastShownMoreThanADayAgo
            } else {
                false
            }
        }

    override val needsAdConsent: Boolean
        get() = needsGoogleConsent
}

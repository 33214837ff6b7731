/*
 * Same consent contract as AdConsentManager, but it exposes plain properties instead of suspending
 * checks and is marked deprecated.
 */
package com.minevex.corecontracts.gdpr

@Deprecated("Interface deprecated in https://issues.example/browse/HA-6944")
interface AdConsentManagerLegacy {
    val needsAdConsent: Boolean
    val needsToSeeConsentScreen: Boolean
    fun markConsentGranted()
    fun markConsentRejected()
}

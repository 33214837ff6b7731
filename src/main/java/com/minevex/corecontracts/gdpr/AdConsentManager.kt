/*
 * Suspending consent checks paired with synchronous calls that record a granted or rejected
 * choice.
 */
package com.minevex.corecontracts.gdpr

interface AdConsentManager {
    suspend fun needsAdConsent(): Boolean
    fun markConsentGranted()
    fun markConsentRejected()
    suspend fun needsToSeeConsentScreen(): Boolean
}

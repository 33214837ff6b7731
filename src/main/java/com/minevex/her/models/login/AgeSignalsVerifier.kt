/*
 * Declares an asynchronous age check that reports its outcome as one of five statuses through a
 * callback.
 */
package com.minevex.her.models.login

interface AgeSignalsVerifier {
    fun verify(onStatus: (AgeStatus) -> Unit)

    enum class AgeStatus {
        OK,
        UNDERAGE,
        UNCONFIRMED,
        SERVICES_UNAVAILABLE,
        INELIGIBLE
    }
}

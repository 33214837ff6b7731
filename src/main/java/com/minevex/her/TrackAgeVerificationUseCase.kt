/*
 * Reports the stored age status to the remote user repository until one report succeeds. It reads
 * the status and a sent flag from preferences, maps the status ordinal to a tracking code, and
 * sets the flag only on success, so a failed report is retried on the next invoke.
 */
package com.minevex.her

import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.her.models.login.AgeSignalsVerifier
import javax.inject.Inject

class TrackAgeVerificationUseCase @Inject constructor(
    private val userRemoteRepository: UserRemoteRepository,
    private val preferences: Preferences
) {
    suspend operator fun invoke() {
        val status = preferences.getInt("age_status", -1)
        val hasSentAgeStatus = preferences.getBoolean("has_sent_age_status", false)
        // A status equal to the default -1 means nothing was stored yet.
        if (hasSentAgeStatus || status == -1) return

        // 1 = verified adult, 0 = underage, -1 = unknown
        val trackedStatus = when (status) {
            // Matching is by ordinal, so reordering the AgeStatus constants would change which
            // stored number maps to which code.
            AgeSignalsVerifier.AgeStatus.OK.ordinal -> 1
            AgeSignalsVerifier.AgeStatus.UNDERAGE.ordinal -> 0
            else -> -1
        }

        userRemoteRepository.trackAgeVerification(trackedStatus)
            .onSuccess {
                markSentStatus()
            }
    }

    private suspend fun markSentStatus() {
        preferences.putBoolean("has_sent_age_status", true)
    }
}

/*
 * Holds the JSON form of a VerifiedStatus, with snake_case properties and nullable flags, and
 * converts it both ways. fromVerifiedStatus stores the enum's key string and copies each field.
 * toVerifiedStatus maps the string back to an enum and turns absent values into defaults.
 */
package com.minevex.her.users

import com.minevex.her.models.users.VerifiedStatus

/**
 * Unlike the other nullable properties, challenge_image_url has no default, so every constructor
 * call must pass it.
 */
data class GsonVerifiedStatus(
        val status: String,
        val show_initial_alert: Boolean? = null,
        val show_rejected_alert: Boolean? = null,
        val show_verified_alert: Boolean? = null,
        val show_noface_alert: Boolean? = null,
        val challenge_image_url: String?,
        val show_terms_of_use: Boolean? = null
) {
    companion object {
        fun fromVerifiedStatus(status: VerifiedStatus): GsonVerifiedStatus {
             return GsonVerifiedStatus(
                     status.status.key,
                     status.showInitialAlert,
                     status.showRejectedAlert,
                     status.showVerifiedAlert,
                     status.showNoFaceAlert,
                     status.challengeImageUrl,
                     status.showTermsOfUse
             )
        }
    }

    fun toVerifiedStatus(): VerifiedStatus =
            VerifiedStatus(
                    status = when (status) {
                        VerifiedStatus.Status.VERIFIED.key -> VerifiedStatus.Status.VERIFIED
                        VerifiedStatus.Status.PENDING.key -> VerifiedStatus.Status.PENDING
                        VerifiedStatus.Status.INITIAL.key -> VerifiedStatus.Status.INITIAL
                        VerifiedStatus.Status.REJECTED.key -> VerifiedStatus.Status.REJECTED
                        else -> VerifiedStatus.Status.INITIAL // Default if status key is invalid
                    },
                    showInitialAlert = show_initial_alert ?: false,
                    showRejectedAlert = show_rejected_alert ?: false,
                    showVerifiedAlert = show_verified_alert ?: false,
                    showNoFaceAlert = show_noface_alert ?: false,
                    showTermsOfUse = show_terms_of_use ?: false,
                    challengeImageUrl = challenge_image_url ?: ""
            )
}

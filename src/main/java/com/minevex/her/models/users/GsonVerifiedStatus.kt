/*
 * Maps a verification status between its JSON form and the VerifiedStatus model in both
 * directions. Reading matches the status string against each Status key, and the nullable alert
 * flags and image URL default to false and an empty string when they are absent. Writing copies
 * every field from the model.
 */
package com.minevex.her.models.users

data class GsonVerifiedStatus(
    val status: String,
    val show_initial_alert: Boolean? = null,
    val show_rejected_alert: Boolean? = null,
    val show_verified_alert: Boolean? = null,
    val show_noface_lock: Boolean? = null,
    val show_terms_of_use: Boolean? = null,
    val challenge_image_url: String?,
){
    fun toVerifiedStatus(): VerifiedStatus =
        VerifiedStatus(
            status = when(status) {
                VerifiedStatus.Status.VERIFIED.key -> VerifiedStatus.Status.VERIFIED
                VerifiedStatus.Status.PENDING.key -> VerifiedStatus.Status.PENDING
                VerifiedStatus.Status.INITIAL.key -> VerifiedStatus.Status.INITIAL
                VerifiedStatus.Status.REJECTED.key -> VerifiedStatus.Status.REJECTED
                else -> VerifiedStatus.Status.INITIAL
            },
            showInitialAlert = show_initial_alert ?: false,
            showRejectedAlert = show_rejected_alert ?: false,
            showVerifiedAlert = show_verified_alert ?: false,
            showNoFaceAlert = show_noface_lock ?: false,
            showTermsOfUse = show_terms_of_use ?: false,
            challengeImageUrl = challenge_image_url ?: ""
        )

    companion object {
        // Every field is filled from the model, so the JSON side gets explicit values rather than
        // the nulls its defaults allow.
        fun fromVerifiedStatus(status: VerifiedStatus): GsonVerifiedStatus =
            GsonVerifiedStatus(
                status = status.status.key,
                show_initial_alert = status.showInitialAlert,
                show_rejected_alert = status.showRejectedAlert,
                show_verified_alert = status.showVerifiedAlert,
                show_noface_lock = status.showNoFaceAlert,
                show_terms_of_use = status.showTermsOfUse,
                challenge_image_url = status.challengeImageUrl
            )
    }
}

/*
 * Describes a verification state, with flags for which alerts or terms to show and a challenge
 * image URL.
 */
package com.minevex.her.models.users

data class VerifiedStatus(
    val status: Status,
    val showInitialAlert: Boolean,
    val showRejectedAlert: Boolean,
    val showVerifiedAlert: Boolean,
    val showNoFaceAlert: Boolean,
    val showTermsOfUse: Boolean,
    val challengeImageUrl: String
) {

    /**
     * Each status carries a lowercase string key that matches its name.
     */
    enum class Status(val key: String) {
        INITIAL("initial"),
        PENDING("pending"),
        REJECTED("rejected"),
        VERIFIED("verified")
    }

    companion object {
        /**
         * Starts at INITIAL with only the initial alert flag set and an empty challenge image URL.
         */
        fun empty() = VerifiedStatus(
            Status.INITIAL,
            true,
            false,
            false,
            false,
            false,
            ""
        )
    }
}

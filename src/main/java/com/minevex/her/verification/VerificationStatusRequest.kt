/*
 * Request payload that flags which verification alert the user has seen. Each companion factory
 * sets exactly one flag to true and leaves the other three null, so only the chosen alert is
 * marked.
 */
package com.minevex.her.verification

data class VerificationStatusRequest(
    private val initial_alert_shown: Boolean? = null,
    private val rejected_alert_shown: Boolean? = null,
    private val verified_alert_shown: Boolean? = null,
    private val noface_alert_shown: Boolean? = null
) {

    companion object {
        fun initialShown() = VerificationStatusRequest(initial_alert_shown = true)
        fun rejectedShown() = VerificationStatusRequest(rejected_alert_shown = true)
        fun verifiedShown() = VerificationStatusRequest(verified_alert_shown = true)
        fun noFaceAlertShown() = VerificationStatusRequest(noface_alert_shown = true)
    }
}

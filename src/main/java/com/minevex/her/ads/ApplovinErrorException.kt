/*
 * Maps the error codes of an ad SDK failure to typed exceptions so that callers can log or branch
 * on a subclass rather than a raw number.
 */
package com.minevex.her.ads

import com.applovin.mediation.MaxError

sealed class ApplovinErrorException(message: String): Exception(message) {
    class NoFill(message: String): ApplovinErrorException(message)
    class NoNetwork(message: String): ApplovinErrorException(message)
    class FullscreenAdNotReady(message: String): ApplovinErrorException(message)
    class FullscreenAdAlreadyShowing(message: String): ApplovinErrorException(message)
    class DontKeepActivitiesEnabled(message: String): ApplovinErrorException(message)
    class Unspecified(message: String): ApplovinErrorException(message)
    class AdLoadFailed(message: String): ApplovinErrorException(message)

    companion object {
        /**
         * A null error gives a null code and lands in the else branch, which builds Unspecified
         * with an empty message. Any matched code implies a non-null error, so the !! calls hold.
         * Codes without a case also become Unspecified.
         */
        fun fromMaxError(maxError: MaxError?): ApplovinErrorException = when(maxError?.code) {
            204 -> NoFill(maxError!!.message)
            -5001 -> AdLoadFailed(maxError!!.message)
            -1009 -> NoNetwork(maxError!!.message)
            -24 -> FullscreenAdNotReady(maxError!!.message)
            -23 -> FullscreenAdAlreadyShowing(maxError!!.message)
            -5602 -> DontKeepActivitiesEnabled(maxError!!.message)
            else -> Unspecified(maxError?.message ?: "")
        }
    }
}

/*
 * Asks the Play Age Signals library for the user's age status and reduces the answer to one
 * AgeStatus, which it passes to the verify callback. A success result is mapped by
 * mapAgeSignalsResult, and a cancellation reports INELIGIBLE. A failure reruns the call on a
 * main-looper Handler with a doubled delay until MAX_RETRIES is used up. Each verify call ends in
 * one onStatus call.
 */
package com.minevex.her.login.ageverification

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.minevex.her.models.login.AgeSignalsVerifier
import javax.inject.Inject
import timber.log.Timber

class AgeSignalsVerifierImpl @Inject constructor(
    private val context: Context
) : AgeSignalsVerifier {

    /**
     * Retries are posted here, so they run on the main thread after the delay.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun verify(onStatus: (AgeSignalsVerifier.AgeStatus) -> Unit) {
        checkAgeSignals(attempt = 0, nextDelayMs = INITIAL_DELAY_MS, onStatus = onStatus)
    }

    private fun checkAgeSignals(
        attempt: Int,
        nextDelayMs: Long,
        onStatus: (AgeSignalsVerifier.AgeStatus) -> Unit
    ) {
        // A fresh manager and request are built on every attempt, retries included.
        val ageSignalsManager = AgeSignalsManagerFactory.create(context)
        val request = AgeSignalsRequest.builder().build()

        ageSignalsManager.checkAgeSignals(request)
            .addOnSuccessListener { result ->
                Timber.i("Age signals user status: ${result.userStatus()}")
                Timber.i("Age signals install ID: ${result.installId()}")
                val status = mapAgeSignalsResult(result)
                onStatus(status)
            }
            .addOnCanceledListener {
                Timber.w("Age signals OnCanceled")
                // Cancellation is not retried.
                onStatus(AgeSignalsVerifier.AgeStatus.INELIGIBLE)
            }
            .addOnFailureListener { exception ->
                Timber.w(exception)
                // Attempts 0, 1 and 2 retry after 2000, 4000 and 8000 ms. A failure on attempt 3,
                // the fourth call, reports SERVICES_UNAVAILABLE.
                if (attempt < MAX_RETRIES) {
                    val retryState = attempt + 1
                   Timber.i("Age signals retry $retryState/$MAX_RETRIES in ${nextDelayMs}ms")
                    handler.postDelayed(
                        { checkAgeSignals(retryState, nextDelayMs * 2, onStatus) },
                        nextDelayMs
                    )
                } else {
                    onStatus(AgeSignalsVerifier.AgeStatus.SERVICES_UNAVAILABLE)
                }
            }
    }

    private fun mapAgeSignalsResult(result: AgeSignalsResult): AgeSignalsVerifier.AgeStatus {
        // A missing lower bound counts as 0, so such a result maps to UNDERAGE. For example, a
        // lower bound of 17 gives UNDERAGE and 18 gives OK.
        val isAdult = (result.ageLower() ?: 0) >= 18

        // User status codes 0-3 and 5 are judged by the lower age bound; any other status is ineligible.
        return when (result.userStatus()) {
            0, 1, 2, 3, 5 ->
                if (isAdult) AgeSignalsVerifier.AgeStatus.OK else AgeSignalsVerifier.AgeStatus.UNDERAGE
            else -> AgeSignalsVerifier.AgeStatus.INELIGIBLE
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val INITIAL_DELAY_MS = 2000L
    }
}

/*
 * Runs a Play Integrity check for a user and reports the outcome to the analytics backend. start
 * first makes sure Google Play services are usable, then attest requests a token bound to a nonce
 * built from the user id and a timestamp, and it retries failures with growing delays. Results are
 * reported through postResults, which sends the token, an unavailability flag or the last error
 * code. The timestamp and attempt counter are shared instance state, so the nonce and the reported
 * timestamp stay the same across retries and calls.
 */
package com.minevex.her

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.minevex.her.models.analytics.AttestationResult
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import java.security.MessageDigest
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import rx.schedulers.Schedulers
import timber.log.Timber

class HerPlayIntegrityApi {

    /**
     * Fixed at first read, so every nonce and posted result from this instance shares one value.
     */
    private val timestamp: Long by lazy { System.currentTimeMillis() }
    private val MAX_ATTESTATION_ATTEMPTS = 6
    /**
     * Counts failed tries starting at 1; start resets it, and the failure handler raises it after
     * choosing the delay.
     */
    private var attempts: Int = 1

    fun start(activity: Activity, user: NewUser) {
        attempts = 1
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            // Google Play Services are already available.
            attest(activity, user)
        } else {
            // Try to make Google Play Services available.
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
                .addOnSuccessListener {
                    attest(activity, user)
                }
                .addOnFailureListener {
                    // If Play services cannot be made available, only the unavailability flag is
                    // reported, with no token or error code.
                    postResults(null, true, null)
                }
        }
    }

    internal fun attest(context: Context, user: NewUser) {
        IntegrityManagerFactory.create(context)
            .requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(nonce(user))
                    .setCloudProjectNumber(getGoogleAppProjectNumber(context))
                    .build()
            )
            .addOnSuccessListener {
                postResults(it.token(), isPlayServicesUnavailable = false, errorCode = null)
            }
            .addOnFailureListener { exception ->
                if (attempts <= MAX_ATTESTATION_ATTEMPTS) {
                    // The delay doubles with each attempt: attempt 1 waits 2 s, attempt 3 waits 8
                    // s and attempt 6 waits 64 s; the seventh failure skips this branch and
                    // reports the error.
                    val delay = (2.0.pow(attempts.toDouble()) * 1000).toLong()

                    // Delay before retrying
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling here ends this one-shot timer's thread before the retry,
                            // since each retry creates its own Timer.
                            timer.cancel()
                            attest(context, user)
                        }
                    }, delay)
                } else {
                    postResults(null, false, (exception as ApiException).statusCode)
                }

                // Incremented after the delay is computed, so the first failure waits 2^1 s and
                // the retry runs with the next count.
                attempts++

                Timber.e(exception)
            }
    }

    /**
     * The cloud project number is read from the gcm_defaultSenderId resource and parsed as a Long,
     * which throws if the string is not numeric.
     */
    private fun getGoogleAppProjectNumber(context: Context): Long =
        context.getString(R.string.gcm_defaultSenderId).toLong()

    private fun postResults(
        jwsResult: String? = null,
        isPlayServicesUnavailable: Boolean = false,
        errorCode: Int? = null
    ) {
        // The upload runs on the IO scheduler without waiting; its outcome is only logged, and the
        // subscription is not kept.
        HerApplication.instance.retroCalls.analyticsService
            .attestationResults(
                AttestationResult(
                    timestamp,
                    jwsResult,
                    isPlayServicesUnavailable,
                    errorCode
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.i("Attestation results posted") },
                { failure ->
                    Timber.w(failure, "Attestation result post failed")
                })
    }

    /**
     * The nonce is the SHA-512 of "profileId:timestamp": 64 bytes that encode to 86 URL-safe
     * Base64 characters with no padding or line breaks.
     */
    private fun nonce(user: NewUser): String =
        MessageDigest
            .getInstance("SHA-512")
            .digest("${user.profile.id}:$timestamp".toByteArray())
            .let {
                Base64.encodeToString(it, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
            }
}

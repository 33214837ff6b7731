/*
 * Runs a SafetyNet attestation for a new user and posts the outcome to the analytics service.
 * start resets the retry count and, when Play services are missing, first asks to make them
 * available, reporting unavailability if that fails. attest retries failures with exponential
 * backoff, and postResults sends the JWS result, the unavailable flag or the error code on the IO
 * scheduler, only logging whether the post succeeded.
 */
package com.minevex.her

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.minevex.her.models.analytics.AttestationResult
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import java.security.MessageDigest
import kotlin.math.pow
import rx.schedulers.Schedulers
import timber.log.Timber

class HerAttestation {

    /**
     * Lazy, so it is fixed on first read and the same value feeds every retry's nonce and the
     * posted result.
     */
    private val timestamp: Long by lazy { System.currentTimeMillis() }
    private val MAX_ATTESTATION_ATTEMPTS = 6
    private var attempts = 1

    /**
     * Starts the attestation flow.
     */
    fun start(activity: Activity, user: NewUser) {
        attempts = 1
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            attest(activity, user)
        } else {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
                .addOnSuccessListener {
                    attest(activity, user)
                }
                .addOnFailureListener {
                    postResults(isPlayServicesUnavailable = true)
                }
        }
    }

    private fun attest(context: Context, user: NewUser) {
        SafetyNet.getClient(context)
            .attest(nonce(user), context.getString(R.string.safetynet_api_key))
            .addOnSuccessListener { response ->
                postResults(jwsResult = response.jwsResult)
            }
            .addOnFailureListener { error ->
                if (attempts <= MAX_ATTESTATION_ATTEMPTS) {
                    Handler().postDelayed({
                        attest(context, user)
                    }, (2.toDouble().pow(attempts.toDouble()) * 1000).toLong())
                } else {
                    postResults(attestationAPIErrorCode = (error as ApiException).statusCode)
                }
                // Incremented after the delay is computed, so each delay uses the count from
                // before this failure.
                attempts += 1
                Timber.e(error)
            }
    }

    private fun postResults(jwsResult: String? = null, isPlayServicesUnavailable: Boolean = false, attestationAPIErrorCode: Int? = null) {
        HerApplication.instance.retroCalls.analyticsService.attestationResults(
            AttestationResult(
                timestamp,
                jwsResult,
                isPlayServicesUnavailable,
                attestationAPIErrorCode
            )
        ).subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("Attestation results posted")
            }, {
                Timber.i(it, "Attestation result post failed")
            })
    }

    /**
     * Hashes "profileId:timestamp" with SHA-512 into a 64-byte nonce.
     */
    private fun nonce(user: NewUser): ByteArray =
        "${user.profile.id}:${timestamp}"
            .toByteArray()
            .let { bytes -> (MessageDigest.getInstance("SHA-512").digest(bytes)) }
}

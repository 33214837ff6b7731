/*
 * Holds a timestamped attestation token, or an error code and a flag for when Play Integrity is
 * unavailable.
 */
package com.minevex.her.models.analytics

import com.google.gson.annotations.SerializedName

data class AttestationResult(
    val timestamp: Long,
    val token: String?,
    @SerializedName("play_integrity_api_unavailable")
    val isPlayIntegrityApiUnavailable: Boolean,
    @SerializedName("attestation_error")
    val attestationError: Int?,
)

package com.minevex.core_network.services

import com.minevex.her.models.OkResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * OkResponse is returned directly, so a failed tracking call throws to the caller.
 */
interface ComplianceService {

    // Used to track the age verification procedure
    @POST("/v4/compliance/age_verification_tracking")
    suspend fun trackAgeVerification(@Body request: AgeVerificationTrackingRequest): OkResponse

}

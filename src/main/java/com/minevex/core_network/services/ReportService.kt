/*
 * Retrofit contract to report a profile with a chosen option and to block a user, both returning
 * Response<Unit> so callers read only the status.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportService {

    @POST("/v4/profiles/{profile_id}/reports")
    suspend fun reportUser(@Path("profile_id") profileId: Long, @Body submission: ReportingOptionSubmission): Response<Unit>

    @POST("/v4/blocked")
    suspend fun blockUser(@Body reportRequest: GsonReportRequest): Response<Unit>
}

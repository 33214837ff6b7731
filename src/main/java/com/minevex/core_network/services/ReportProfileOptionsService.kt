/*
 * Loads the profile-report options and submits a chosen option against a profile.
 */
package com.minevex.core_network.services

import com.minevex.her.models.reportingprofiles.ReportOption
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportProfileOptionsService {
    @GET("/v4/reports/profiles/options")
    suspend fun getReportProfileOptions(): ReportOption

    /**
     * Returns Unit, so a non-2xx reply throws HttpException; ReportService.reportUser posts to the
     * same path but returns Response instead.
     */
    @POST("/v4/profiles/{profile_id}/reports")
    suspend fun postReportProfileOptionSubmission(
        @Body submission: ReportingOptionSubmission,
        @Path("profile_id") profileId: Long
    )
}

/*
 * Fetches the report options for profiles and posts a chosen submission for a profile id, wrapping
 * outcomes in Kotlin Result.
 */
package com.minevex.corecontracts.report

import com.minevex.her.models.reportingprofiles.ReportOption
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission

interface ReportingOptionsRepository {
    suspend fun getProfileReportingOptions(): Result<ReportOption>
    suspend fun postReportProfileOptionSubmission(
        reportingOptionSubmission: ReportingOptionSubmission,
        profileId: Long,
    ): Result<Unit>
}

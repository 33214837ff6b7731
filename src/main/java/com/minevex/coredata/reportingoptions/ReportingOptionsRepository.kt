/*
 * Declares suspending calls that fetch the profile reporting options and submit a chosen option
 * for a given profile id, each returning a Result.
 */
package com.minevex.coredata.reportingoptions

import com.minevex.her.models.reportingprofiles.ReportOption
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission

interface ReportingOptionsRepository {
    suspend fun getProfileReportingOptions(): Result<ReportOption>
    suspend fun postReportProfileOptionSubmission(
        reportingOptionSubmission: ReportingOptionSubmission,
        profileId: Long
    ): Result<Unit>
}

/*
 * Declares two suspend calls: one reports a profile with a chosen submission, and one blocks using
 * a request object. Both return a Unit payload, so only the outcome matters.
 */
package com.minevex.core_network.datasources.report

import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission

interface ReportDataSource {
    suspend fun reportUser(
        profileId: Long,
        submission: ReportingOptionSubmission
    ): NetworkResult<Unit, NetworkError>

    suspend fun blockUser(reportRequest: GsonReportRequest): NetworkResult<Unit, NetworkError>
}

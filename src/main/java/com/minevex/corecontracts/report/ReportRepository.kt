/*
 * Suspend contract for reporting or blocking a profile; both calls yield Unit or a DomainError.
 */
package com.minevex.corecontracts.report

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import com.minevex.her.models.users.ReportingReason

interface ReportRepository {
    suspend fun reportUser(profileId: Long, submission: ReportingOptionSubmission): NetworkResult<Unit, DomainError>
    /**
     * The reason is optional and defaults to null.
     */
    suspend fun blockUser(profileId: Long, reason: ReportingReason? = null): NetworkResult<Unit, DomainError>
}

/*
 * Sends report and block requests to the report data source on the injected IO dispatcher and
 * turns each response into a domain-level result. Both methods follow the same two steps. First,
 * any non-error response, including an empty one, becomes Success(Unit), while the network error
 * is kept. Second, that error is translated: a BadRequest keeps its message as an
 * InformativeError, and every other kind becomes Unknown. The class holds no state of its own, so
 * the two calls are independent and can run in any order.
 */
package com.minevex.coredata.report

import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.report.ReportDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.report.ReportRepository
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import com.minevex.her.models.users.ReportingReason
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReportRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val dataSource: ReportDataSource
) : ReportRepository {

    /**
     * Only a BadRequest error keeps its message for callers; any other error reaches the caller as
     * Unknown.
     */
    override suspend fun reportUser(
        profileId: Long,
        submission: ReportingOptionSubmission
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // An empty response counts as success
        val mapped: NetworkResult<Unit, NetworkError> = when (val response = dataSource.reportUser(profileId, submission)) {
            is NetworkResult.Error -> NetworkResult.Error(response.error)
            is NetworkResult.Success -> NetworkResult.Success(Unit)
            is NetworkResult.Empty -> NetworkResult.Success(Unit)
        }
        // This second `when` only translates the error type. Success and Empty both end as
        // Success(Unit) here.
        val result: NetworkResult<Unit, DomainError> = when (mapped) {
            is NetworkResult.Success -> NetworkResult.Success(mapped.data)
            is NetworkResult.Empty -> NetworkResult.Success(Unit)
            is NetworkResult.Error -> {
                val error = mapped.error
                NetworkResult.Error(
                    if (error is NetworkError.BadRequest) {
                        // The BadRequest message is passed through unchanged.
                        DomainError.InformativeError(error.message)
                    } else {
                        // Any other NetworkError subtype, such as a timeout or server error, loses
                        // its detail here.
                        DomainError.Unknown
                    }
                )
            }
        }
        result
    }

    /**
     * Works like reportUser, except that it first builds a request body from the profile id and
     * the optional reason.
     */
    override suspend fun blockUser(
        profileId: Long,
        reason: ReportingReason?
    ): NetworkResult<Unit, DomainError> = withContext(io) {
        // With a null reason, both code and description are null, but the block request is still
        // sent.
        val request = GsonReportRequest(profileId, reason?.code, reason?.description)
        // An empty response counts as success
        val mapped: NetworkResult<Unit, NetworkError> = when (val response = dataSource.blockUser(request)) {
            is NetworkResult.Error -> NetworkResult.Error(response.error)
            is NetworkResult.Success -> NetworkResult.Success(Unit)
            is NetworkResult.Empty -> NetworkResult.Success(Unit)
        }
        val result: NetworkResult<Unit, DomainError> = when (mapped) {
            is NetworkResult.Success -> NetworkResult.Success(mapped.data)
            is NetworkResult.Empty -> NetworkResult.Success(Unit)
            is NetworkResult.Error -> {
                val error = mapped.error
                NetworkResult.Error(
                    if (error is NetworkError.BadRequest) {
                        DomainError.InformativeError(error.message)
                    } else {
                        DomainError.Unknown
                    }
                )
            }
        }
        result
    }
}

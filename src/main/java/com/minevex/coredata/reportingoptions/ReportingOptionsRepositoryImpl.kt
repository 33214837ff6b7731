/*
 * Loads the profile reporting options and posts option submissions through a service from
 * ServiceFactory. Each call runs inside runSuspendableSafeCall on the injected dispatcher, which
 * returns a Result. The options response is kept in a field after the first successful fetch, so
 * later calls reuse it.
 */
package com.minevex.coredata.reportingoptions

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.ReportProfileOptionsService
import com.minevex.corecontracts.report.ReportingOptionsRepository
import com.minevex.her.models.reportingprofiles.ReportOption
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import runners.runSuspendableSafeCall

class ReportingOptionsRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory
) : ReportingOptionsRepository {

    /**
     * Stays null until a fetch returns. If the service call throws, the assignment never runs, so
     * the next call tries the network again.
     */
    private var cachedOptions: ReportOption? = null

    // Options are fetched once and then served from the cache
    override suspend fun getProfileReportingOptions(): Result<ReportOption> = runSuspendableSafeCall(dispatcher) {
        // The `also` block stores the fetched value before returning it. On a cache hit, the
        // service is never requested.
        cachedOptions ?: getService().getReportProfileOptions().also { cachedOptions = it }
    }

    override suspend fun postReportProfileOptionSubmission(
        reportingOptionSubmission: ReportingOptionSubmission,
        profileId: Long
    ): Result<Unit> = runSuspendableSafeCall(dispatcher) {
        getService().postReportProfileOptionSubmission(reportingOptionSubmission, profileId)
    }

    /**
     * Both public methods get their service from the factory here, once per call.
     */
    private suspend fun getService() =
        serviceFactory.create(ReportProfileOptionsService::class.java)
}

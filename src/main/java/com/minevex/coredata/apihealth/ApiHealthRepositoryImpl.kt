/*
 * Reports whether the remote API is healthy by calling a health-check endpoint on the injected IO
 * dispatcher and turning the call's outcome into a Boolean result.
 */
package com.minevex.coredata.apihealth

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.ApiHealthService
import com.minevex.corecontracts.apihealth.ApiHealthRepository
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import runners.runSuspendableSafeCall
import javax.inject.Inject

internal class ApiHealthRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory
) : ApiHealthRepository {

    private suspend fun getService() =
        serviceFactory.create(ApiHealthService::class.java)

    companion object {
        /**
         * Http status code which means the API is not working normally.
         */
        private const val CLOUDFLARE_EXCEPTION = 529
    }

    /**
     * A completed check gives true. A failure gives false only for an HttpException with status
     * 529. Any other failure still reports true, such as a timeout or a 500 response.
     */
    override suspend fun isApiWorkingNormally() =
        runSuspendableSafeCall(dispatcher) {
            getService().checkServerHealth()
            true
        }.recoverCatching {
            (it !is HttpException) || (it.code() != CLOUDFLARE_EXCEPTION)
        }
}

/*
 * Fetches the current user from the network and hands it to the local repository, and reports
 * age-verification results to a compliance service. Each call runs its body through
 * runSuspendableSafeCall on the injected IO dispatcher, which produces the Result returned to
 * callers. Services are requested from the factory on every call rather than held in fields.
 */
package com.minevex.coredata.user

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.UserService
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import runners.runSuspendableSafeCall

class UserRemoteRepositoryImpl @Inject constructor(
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory,
    private val userLocalRepository: UserLocalRepository
) : UserRemoteRepository {



    override suspend fun updateUserWithServer(): Result<Unit> =
        runSuspendableSafeCall(dispatcher) {
            val gsonUser = getService().getUser()
            // Saving here also emits the user on the local repository's userFlow.
            userLocalRepository.saveNewUser(gsonUser.toUser())
        }

    override suspend fun trackAgeVerification(result: Int): Result<Unit> =
        runSuspendableSafeCall(dispatcher) {
            val service = getComplianceService()
            // The integer result is wrapped in metadata inside a tracking request and sent
            // unchanged.
            service.trackAgeVerification(
                com.minevex.core_network.services.AgeVerificationTrackingRequest(
                    com.minevex.core_network.services.AgeVerificationMetadata(result),
                ),
            )
        }

    private suspend fun getService() = serviceFactory.create(UserService::class.java)

    private suspend fun getComplianceService() =
        serviceFactory.create(com.minevex.core_network.services.ComplianceService::class.java)
}

/*
 * Activates a one-day trial on the server through the premium service, then stores the returned
 * tier and premium features locally. Every failure, from the network call or from the local write,
 * comes back as a failed Result carrying a HerApiException.
 */
package com.minevex.coredata.review

import com.example.core_network.core.ServiceFactory
import com.example.core_network.services.PremiumService
import com.minevex.coredata.di.IoDispatcher
import com.minevex.coredata.user.UserLocalRepository
import com.minevex.her.fromHttpError
import com.minevex.her.models.exception.HerApiException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import runners.runSuspendableSafeCall

class ReviewRepositoryImpl @Inject constructor(
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory,
    private val userLocalRepository: UserLocalRepository
) : ReviewRepository {

    private suspend fun getService(): PremiumService {
        return serviceFactory.create(PremiumService::class.java)
    }

    override suspend fun activateOneDayTrial(): Result<Unit> = runSuspendableSafeCall(dispatcher) {
        // The server call comes first, and local premium features are set only from its response,
        // so a failed request never reaches the local write.
        val sub = getService().activeOneDayTrial()
        userLocalRepository.activatePremiumFeatures(
            tier = sub.tier,
            premiumFeatures = sub.premiumFeatures
        )
    }.recoverCatching { e ->
        // Wrap any failure in a HerApiException, keeping the HTTP status when there is one
        throw if (e is HttpException) {
            // recoverCatching turns this throw into the returned failure rather than letting it
            // escape to the caller.
            HerApiException(e.code(), e.fromHttpError())
        } else {
            HerApiException(cause = e)
        }
    }
}

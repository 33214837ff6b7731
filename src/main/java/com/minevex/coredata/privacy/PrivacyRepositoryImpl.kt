/*
 * Sends ad-targeting, data-export, data-deletion, marketing opt-in and terms-acceptance requests
 * to the backend and returns each outcome as a Result. Every request goes through
 * runSuspendableSafeCall with the injected IO dispatcher. Services are requested from the service
 * factory on every call. Terms acceptance also retries, and when the server returns a user it
 * stores that user in the local user repository.
 */
package com.minevex.coredata.privacy

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.AccountService
import com.minevex.core_network.services.PrivacyService
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.fromHttpError
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.privacy.GsonAllowAdTargeting
import com.minevex.her.models.privacy.MarketingOptInOptions
import com.minevex.her.models.users.GsonTermsStatusRequest

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

import retrofit2.HttpException

import runners.runSuspendableSafeCall

class PrivacyRepositoryImpl
@Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory,
    private val userLocalRepository: UserLocalRepository
) : PrivacyRepository {

    private suspend fun getService() = serviceFactory.create(PrivacyService::class.java)
    private suspend fun getAccountService() = serviceFactory.create(AccountService::class.java)

    override suspend fun allowTargeting(allow: Boolean): Result<Unit> = runSuspendableSafeCall(dispatcher) {
        getService().allowTargeting(GsonAllowAdTargeting(allow))
    }

    override suspend fun sendMeMyData(): Result<Unit> = runSuspendableSafeCall(dispatcher) {
        getService().sendMeMyData()
        // Makes the block yield Unit whatever sendMeMyData returns, so the result matches
        // Result<Unit>.
        Unit
    }.recoverCatching { e ->
        // Wrap any failure in a HerApiException, keeping the HTTP status code when there is one
        throw if (e is HttpException) {
            HerApiException(e.code(), e.fromHttpError())
        } else {
            HerApiException(cause = e)
        }
    }

    // Any failure is reported as a successful `false`
    override suspend fun deleteMyData() = runSuspendableSafeCall(dispatcher) {
        getService().deleteMyData()
        true
    }.getOrElse { false }.run { Result.success(this) }

    override suspend fun setMarketingOptIn(notificationsOptIn: Boolean, emailOptIn: Boolean): Result<Unit> =
        runSuspendableSafeCall(dispatcher) {
            getService().marketingOptIn(
                MarketingOptInOptions(
                    allowAppNotifications = notificationsOptIn,
                    allowEmail = emailOptIn
                )
            )
        }

    private companion object {
        /**
         * One first attempt plus three retries gives at most four requests, with up to three 3000
         * ms pauses (9 s) between them.
         */
        private const val SET_TERMS_MAX_ATTEMPTS = 1 + 3
        private const val SET_TERMS_RETRY_DELAY_MILLIS = 3000L
    }

    override suspend fun setTermsAccepted(accepted: Boolean) = runSuspendableSafeCall(dispatcher) {
        repeat(SET_TERMS_MAX_ATTEMPTS) { attempt ->
            val result = runCatching {
                val response = getAccountService().updateTermsStatus(GsonTermsStatusRequest(accepted))
                if (!response.isSuccessful) {
                    // Turning a non-2xx response into an exception makes it count as a failed
                    // attempt, so it is retried like a network error.
                    throw HttpException(response)
                }
                // A missing body still counts as success, and the stored user is replaced only
                // when a body arrives.
                response.body()?.let { userLocalRepository.saveNewUser(it.toUser()) }
            }
            if (result.isSuccess) {
                // Leaves the whole safe-call block at once, which stops the remaining repeat
                // iterations.
                return@runSuspendableSafeCall
            }
            // For example, if attempts 0, 1 and 2 fail, each waits before the next try; if attempt
            // 3 also fails, getOrThrow rethrows that last error out of the block.
            if (attempt < SET_TERMS_MAX_ATTEMPTS - 1) {
                delay(SET_TERMS_RETRY_DELAY_MILLIS)
            } else {
                result.getOrThrow()
            }
        }
    }
}

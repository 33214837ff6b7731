/*
 * Wraps three premium-subscription requests on a service obtained from the injected ServiceFactory
 * and turns each outcome into a NetworkResult. Every method asks the factory for the service on
 * each call and runs one request inside the same catch ladder, so thrown exceptions become error
 * kinds before any status is read. Successful responses then pass through the same HTTP status
 * table, which yields Success, Empty or a specific NetworkError. The ladder and the table are
 * copied in all three methods, so a change to either must be repeated in each one.
 */
package com.minevex.core_network.datasources.premium

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.minevex.com.core_dto.GsonPremiumOffers
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.PremiumService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.purchase.GsonPurchaseResponse
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class PremiumDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : PremiumDataSource {

    /**
     * This is a suspend call made inside each try block, so an exception thrown while creating the
     * service is caught and mapped exactly like a failed request.
     */
    private suspend fun getService() =
        serviceFactory.create(PremiumService::class.java)

    override suspend fun activeOneDayTrial(): NetworkResult<GsonPurchaseResponse, NetworkError> {
        // Catch order matters: the final catch of Exception would also match the three specific
        // types, so they must stay above it. Host-resolution failures of either kind map to
        // NoInternet, and Gson parse failures map to Serialization.
        val response = try {
            getService().activeOneDayTrial()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled
            coroutineContext.ensureActive()
            // This line runs only when ensureActive did not throw, so a cancelled coroutine never
            // turns into an Unknown result.
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        // The when checks its branches in order, so 529 must stay above the 500..599 range. For
        // example, 503 maps to ServerError and 529 maps to CloudflareException. Codes with no
        // branch, such as 401, 403 or 302, fall through to Unknown.
        return when (response.code()) {
            in 200..299 -> {
                val success = response.body()
                // The 204 check comes before the null check on the body. A No Content reply has no
                // body, so it becomes Empty(Unit) instead of EmptyBody. For example, 200 with a
                // body gives Success, and 200 without one gives EmptyBody.
                return if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (success != null) {
                    NetworkResult.Success(success)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                // A missing error body becomes an empty string before parsing. The parsed message
                // is carried in BadRequest for callers to show or inspect.
                val errorMessage = parseErrorMessage(response.errorBody()?.string().orEmpty())
                return NetworkResult.Error(NetworkError.BadRequest(errorMessage))
            }

            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * Follows the same catch ladder and status table as activeOneDayTrial, with the body typed as
     * GsonPremiumOffers.
     */
    override suspend fun getPremiumOffers(): NetworkResult<GsonPremiumOffers, NetworkError> {
        val response = try {
            getService().getPremiumOffers()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return when (response.code()) {
            in 200..299 -> {
                val success = response.body()
                // This applies the same rule as the other methods: 204 gives Empty even though the
                // body is null.
                return if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (success != null) {
                    NetworkResult.Success(success)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                val errorMessage = parseErrorMessage(response.errorBody()?.string().orEmpty())
                return NetworkResult.Error(NetworkError.BadRequest(errorMessage))
            }

            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            // This branch must stay above the 500..599 range, or 529 would be reported as
            // ServerError.
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * The id is sent unchanged and is not checked against any range.
     */
    override suspend fun cancelPremium(id: Int): NetworkResult<Unit, NetworkError> {
        // Builds the request body {"reason_id": id}. For example, id 3 produces {"reason_id":3}.
        val body = JsonObject().apply {
            addProperty("reason_id", id)
        }
        val response = try {
            getService().cancelPremium(body)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        // This uses the same status table as the other two methods. Only the success type differs,
        // so a 2xx reply other than 204 still depends on response.body() being non-null.
        return when (response.code()) {
            in 200..299 -> {
                val success = response.body()
                return if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (success != null) {
                    NetworkResult.Success(success)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                // A null error body is passed as an empty string, the same as in the other
                // methods.
                val errorMessage = parseErrorMessage(response.errorBody()?.string().orEmpty())
                return NetworkResult.Error(NetworkError.BadRequest(errorMessage))
            }

            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }

}

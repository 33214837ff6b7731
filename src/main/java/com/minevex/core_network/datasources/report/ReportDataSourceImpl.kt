/*
 * Sends report and block requests through a service taken from the injected factory and turns each
 * outcome into a NetworkResult. Both public methods follow the same path. They call the service,
 * convert caught exceptions into a NetworkError, and pass the HTTP response to mapResponse, which
 * chooses a result by status code. Exceptions other than cancellation come back as errors instead
 * of being thrown.
 */
package com.minevex.core_network.datasources.report

import com.google.gson.JsonParseException
import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.ReportService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import retrofit2.Response
import kotlin.coroutines.coroutineContext

class ReportDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory,
) : ReportDataSource {

    /**
     * Looks the service up from the factory on every request, and no instance is kept in a field.
     */
    private suspend fun getService(): ReportService = serviceFactory.create(ReportService::class.java)

    override suspend fun reportUser(
        profileId: Long,
        submission: ReportingOptionSubmission
    ): NetworkResult<Unit, NetworkError> {
        // Catch clauses are tried top to bottom, so the network and parsing cases must stay above
        // the broad Exception clause, or they would all be reported as Unknown.
        val response = try {
            getService().reportUser(profileId, submission)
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
            // Let cancellation propagate instead of reporting it as an error
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return mapResponse(response)
    }

    override suspend fun blockUser(
        reportRequest: GsonReportRequest
    ): NetworkResult<Unit, NetworkError> {
        val response = try {
            getService().blockUser(reportRequest)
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
            // Let cancellation propagate instead of reporting it as an error
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return mapResponse(response)
    }

    /**
     * The when takes the first branch that matches, so single codes listed before the 500..599
     * range win over it. For example, 529 gives CloudflareException while 503 gives ServerError,
     * and codes such as 302 or 401 reach Unknown.
     */
    private fun mapResponse(response: Response<Unit>): NetworkResult<Unit, NetworkError> = when (
        response.code()) {
        in 200..299 -> {
            val body = response.body()
            // Retrofit returns a null body for 204, so this check comes before the null test, and
            // without it a 204 would become EmptyBody. A 200 with a null body still does.
            if (response.code() == 204) NetworkResult.Empty(Unit)
            else if (body != null) NetworkResult.Success(body)
            else NetworkResult.Error(NetworkError.EmptyBody)
        }

        // The error body is read as text, and BadRequest carries whatever parseErrorMessage
        // extracts from it.
        400 -> {
            NetworkResult.Error(
                NetworkError.BadRequest(
                    parseErrorMessage(response.errorBody()?.string().orEmpty())
                )
            )
        }

        404 -> NetworkResult.Error(NetworkError.NotFound)
        408 -> NetworkResult.Error(NetworkError.RequestTimeout)
        409 -> NetworkResult.Error(NetworkError.Conflict)
        429 -> NetworkResult.Error(NetworkError.TooManyRequests)
        435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
        529 -> NetworkResult.Error(NetworkError.CloudflareException)
        in (500..599) -> NetworkResult.Error(NetworkError.ServerError)
        else -> NetworkResult.Error(NetworkError.Unknown)
    }
}

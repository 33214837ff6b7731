/*
 * Wraps each call to the social events service in one fixed pattern that turns HTTP status codes
 * and thrown exceptions into NetworkResult values, so callers get a result object and never an
 * exception, apart from coroutine cancellation. Every public method follows the same steps. It
 * gets the service from the factory and makes exactly one request. It then maps the status: 2xx
 * becomes Success, EmptyBody or (for 204) Empty, a fixed list of codes becomes specific
 * NetworkError cases, and the rest become Unknown. Thrown exceptions are sorted into three groups:
 * no network, JSON parsing, and everything else. The class keeps no state between calls, so the
 * methods can be called in any order.
 */
package com.minevex.core_network.datasources.socialevents

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.minevex.com.core_dto.GsonEvent
import com.minevex.com.core_dto.GsonEventsResponse
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonPostComment
import com.minevex.com.core_dto.GsonReportEvent
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.SocialEventsService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.feed.GsonEventComment
import com.minevex.her.models.OkResponse
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The injected factory is the class's only dependency and its only field, so all methods share one
 * source of service instances.
 */
class SocialEventsDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : SocialEventsDataSource {

    /**
     * Each request asks the factory again, and every caller invokes this inside its try block. Any
     * exception thrown while creating the service is therefore mapped in the same way as a failed
     * request.
     */
    private suspend fun getService() = serviceFactory.create(SocialEventsService::class.java)
    /**
     * Both paging arguments are forwarded unchanged by name, null included, so any default for a
     * missing limit or offset is decided by the service layer.
     */
    override suspend fun getSocialEvents(
        limit: Int?,
        offset: Int?
    ): NetworkResult<List<GsonEventsResponse>, NetworkError> {
        return try {
            val result = getService().getSocialEvents(limit=limit,offset=offset)

            // Branches are tested top to bottom. That order is why 529 maps to CloudflareException
            // before the 500..599 range can catch it. For example, 503 gives ServerError, 529
            // gives CloudflareException, 435 gives PermissionStatusRequired, and 302 or 401 fall
            // through to Unknown.
            when (result.code()) {
                in 200..299 -> {
                    // 204 is tested before the body is read and returns from the function directly
                    // instead of yielding a value to the when. So a 204 gives Empty, a 200 with a
                    // body gives Success, and a 200 whose body is null gives EmptyBody.
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                // The error body is read as a string once. If there is no error body, an empty
                // string is passed to parseErrorMessage. Any exception thrown while reading it is
                // caught below like any other failure.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                // RequestTimeout comes only from an HTTP 408 sent by the server. A client-side
                // socket timeout is not one of the caught types, so it ends in the generic branch
                // as Unknown.
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
        } catch (e: UnknownHostException) {
            // A failed host name lookup is reported as NoInternet. This catch must stay above the
            // generic Exception catch, or it would never be reached.
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            // The java.nio variant of an address that could not be resolved is mapped to the same
            // NoInternet case, so callers see one error for both kinds of lookup failure.
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            // Gson throws JsonParseException when a response body cannot be turned into the
            // expected DTO. That case is reported as Serialization instead of Unknown.
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // CancellationException is a subclass of Exception, so cancellation lands here.
            // ensureActive rethrows it when the coroutine has been cancelled, which lets
            // cancellation propagate instead of being swallowed as Unknown. Removing this line
            // would make cancelled requests look like ordinary failures.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }
    /**
     * A 2xx response with a body is returned as a single GsonEvent. All other statuses and
     * exceptions are mapped exactly as in getSocialEvents, so a code change made there has to be
     * repeated in every method.
     */
    override suspend fun getSocialEventById(eventId: Int): NetworkResult<GsonEvent, NetworkError> {
        return try {
            val result = getService().getSocialEventById(eventId = eventId)

            when (result.code()) {
                in 200..299 -> {
                    // As in the other methods, a 204 returns Empty(Unit) instead of an event, so
                    // callers need a branch for Empty as well as Success and Error.
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                // Only 400 carries a server message into the error. 404, 409 and the other listed
                // codes map to cases that have no payload.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }


    /**
     * Sends a JSON body built here, not a DTO. The body is assembled inside the try, so a failure
     * while building it is also turned into a result.
     */
    override suspend fun reportEventById(eventId: Int): NetworkResult<OkResponse, NetworkError> {
        return try {
            // The body holds exactly one property. For eventId 42 the request body is
            // {"event_id":42}. The key spelling must match what the service endpoint expects.
            val jsonObject = JsonObject().apply {
                addProperty("event_id", eventId)
            }
            val result = getService().reportEventById(jsonObject)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    // A successful report returns the OkResponse body. A 2xx with no body becomes
                    // EmptyBody, not Success.
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }
    /**
     * Unlike likeSocialEventComment, this method builds the GsonId itself from an Int, and a 2xx
     * body is typed as Unit.
     */
    override suspend fun toggleAttendEvent(eventId: Int): NetworkResult<Unit, NetworkError> {
        return try {
            val service = getService()
            // The Int id is widened to Long for the DTO. For example, eventId 7 becomes GsonId(id
            // = 7L). Widening cannot overflow, so every Int value keeps its value.
            val gsonId = GsonId(id = eventId.toLong())
            val result = service.toggleAttendEvent(gsonId)

            // The same toggle request can come back as Success, Empty (for 204) or EmptyBody,
            // depending on status and body. A caller that only checks for Success would treat a
            // 204 as a failure.
            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }
    /**
     * The caller builds the report DTO, and it is forwarded unchanged. Validation of its fields is
     * left to the server, whose 400 message reaches the caller through BadRequest.
     */
    override suspend fun reportEventComment(body: GsonReportEvent): NetworkResult<Unit, NetworkError> {
        return try {
            // A single request with no retry. A 429 is returned as TooManyRequests, and backing
            // off is left to the caller.
            val result = getService().reportEventComment(body)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * Both ids are passed by name, so swapping the order of the service method's parameters would
     * not silently swap item and comment here.
     */
    override suspend fun deleteMyEventComment(
        itemId: Long,
        commentId: Long
    ): NetworkResult<Unit, NetworkError> {
        return try {
            // itemId and commentId are Long here, while the other event methods take Int ids. A
            // caller holding an Int must convert it first.
            val result = getService().deleteMyEventComment(itemId=itemId, commentId = commentId)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                // A 400 on delete still goes through parseErrorMessage. If the server sends no
                // error body, parseErrorMessage gets an empty string instead of null.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }
    /**
     * The caller supplies a ready GsonId. This method does no conversion, and a 2xx body is
     * returned as OkResponse.
     */
    override suspend fun likeSocialEventComment(id: GsonId): NetworkResult<OkResponse, NetworkError> {
        return try {
            val result = getService().likeSocialEventComment(id)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * Posts a text comment DTO. On a 2xx with a body, the created comment is returned as
     * GsonPostComment, so the caller can show it without fetching it again.
     */
    override suspend fun sendCommentAsText(body: GsonEventComment): NetworkResult<GsonPostComment, NetworkError> {
        return try {
            val result = getService().sendCommentAsText(body)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    // A null body on a 2xx status, other than 204, is reported as EmptyBody and
                    // not as Success.
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * The caller builds all three parts before calling. They are passed by position as image,
     * eventId, comment, so this order must match the order the service method declares.
     */
    override suspend fun sendCommentAsImage(
        image: MultipartBody.Part,
        eventId: RequestBody,
        comment: RequestBody
    ): NetworkResult<GsonPostComment, NetworkError> {
        return try {
            // The multipart body is written while the request runs. An exception while streaming
            // the image that is not one of the caught types ends as Unknown, not as Serialization
            // or NoInternet.
            val result = getService().sendCommentAsImage(image, eventId, comment)

            when (result.code()) {
                in 200..299 -> {
                    if (result.code() == 204) return NetworkResult.Empty(Unit)
                    result.body()?.let {
                        NetworkResult.Success(it)
                    } ?: NetworkResult.Error(NetworkError.EmptyBody)
                }
                // For 400, the server's message is parsed from the error body, just as in the text
                // comment method.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(result.errorBody()?.string() ?: "")))
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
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
            // The same cancellation check as in every other method. A cancelled upload rethrows
            // instead of being returned as an Unknown error.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
    }



}

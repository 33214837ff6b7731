/*
 * Fetches chat inboxes, sends text messages and restores conversations through a ChatService built
 * by ServiceFactory, and turns every outcome into a NetworkResult. Each method follows the same
 * two stages. First it makes the call inside a try block that maps thrown network and parsing
 * exceptions straight to a NetworkError. Then it maps the HTTP status code of the returned
 * response. The two inbox methods also move the paging offset from a response header into the body
 * before that mapping. No state is kept between calls apart from the injected factory.
 */
package com.minevex.core_network.datasources.chat

import com.google.gson.JsonParseException
import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversation
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.ChatService
import com.minevex.corecontracts.error.NetworkResult
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.Response
import unnamed.ConversationsDto

class ChatDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : ChatDataSource {

    /**
     * A new service is requested from the factory on every call, so each public method starts by
     * suspending on this before any request is sent.
     */
    private suspend fun getService() = serviceFactory.create(ChatService::class.java)

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getUserInbox(offset: String, limit: Int): NetworkResult<ConversationsDto, NetworkError> {
        val response = try {
            // When the body is present it is copied with the header value and rewrapped around the
            // same raw OkHttp response, so the status code and headers stay the same. When the
            // body is null (error responses and 204), the original response passes through
            // untouched. A missing header makes the offset null.
            getService().getUserInbox(offset = offset, limit = limit).let { response ->
                // The paging offset comes back in a header; carry it into the body.
                val offset = response.headers()[X_OFFSET]
                response.body()?.copy(offset = offset)?.let {
                    // Response.success with the raw response keeps the original code, so a 200
                    // here still reaches the 200..299 branch below.
                    Response.success(it, response.raw())
                } ?: response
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
            // Rethrows if the coroutine was cancelled.
            currentCoroutineContext().ensureActive()
            // This is reached only if the coroutine is still active, so a cancellation is never
            // turned into an Unknown result.
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        // The when branches are checked top to bottom and the first match wins. For example, 404
        // returns NotFound, 401 or 403 falls to Unknown, and 503 becomes ServerError.
        return when (response.code()) {
            in 200..299 -> {
                val data = response.body()
                // A 204 is checked before the body because it carries none. Without this check it
                // would fall through to EmptyBody. A 200 with a null body still becomes EmptyBody.
                if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (data != null) {
                    NetworkResult.Success(data)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                // The error body is read as a string, which consumes it. An empty string is passed
                // when there is no error body. Whatever parseErrorMessage extracts becomes the
                // BadRequest payload.
                NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
            }

            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            // 435 is a non-standard code that this code maps to its own error rather than to
            // Unknown.
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            // 529 must stay above the 500..599 range, or it would be reported as a plain
            // ServerError.
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }

    /**
     * This works like getUserInbox against the hidden inbox endpoint, including copying the offset
     * header into the body. Unlike the other methods, it has no TooGenericExceptionCaught
     * suppression.
     */
    override suspend fun getHiddenInbox(offset: String, limit: Int): NetworkResult<ConversationsDto, NetworkError> {
        val response = try {
            getService().getHiddenInbox(offset = offset, limit = limit).let { response ->
                // The paging offset comes back in a header; carry it into the body.
                val offset = response.headers()[X_OFFSET]
                response.body()?.copy(offset = offset)?.let {
                    Response.success(it, response.raw())
                } ?: response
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
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return when (response.code()) {
            in 200..299 -> {
                val data = response.body()
                if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (data != null) {
                    NetworkResult.Success(data)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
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
     * The outgoing message is sent as is. The message the server returns becomes the Success
     * value, and no headers are read.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun sendTextMessage(gsonTextMessage: GsonChatMessage):
            NetworkResult<GsonChatMessage, NetworkError> {
        val response = try {
            // Any exception thrown here, including those raised by suspending inside the call,
            // goes through the same catch chain as the inbox methods.
            getService().sendTextMessage(gsonTextMessage)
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
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return when (response.code()) {
            in 200..299 -> {
                val data = response.body()
                if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (data != null) {
                    NetworkResult.Success(data)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun restoreConversation(conversationId: Long): NetworkResult<GsonConversation, NetworkError> {
        val response = try {
            getService().restoreConversation(conversationId)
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
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }
        return when (response.code()) {
            in 200..299 -> {
                val data = response.body()
                // A successful restore with 204 gives Empty rather than a conversation, so callers
                // must handle both outcomes.
                if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (data != null) {
                    NetworkResult.Success(data)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }

            400 -> {
                NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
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

    companion object {
        /**
         * This header carries the next paging offset. OkHttp looks up header names
         * case-insensitively, so a server sending X-Offset still matches.
         */
        private const val X_OFFSET = "x-offset"
    }
}

package com.minevex.core_network.safecall

import com.minevex.corecontracts.error.BaseError

/**
 * Status-specific cases come from responseToResult and safeCall; NoInternet and Serialization come
 * from exceptions, not status codes.
 */
sealed class NetworkError: BaseError {
    // Status 400, carries the parsed error message
    data class BadRequest(val message: String): NetworkError()

    data object NoInternet : NetworkError()

    data object Serialization : NetworkError()

    // Status 435
    data object PermissionStatusRequired: NetworkError()

    // Status 408
    data object RequestTimeout : NetworkError()

    // Status 409
    data object Conflict : NetworkError()

    // Status 429
    data object TooManyRequests : NetworkError()

    // Status not known
    data object Unknown : NetworkError()

    /**
     * A 2xx other than 204 whose body is null.
     */
    data object EmptyBody : NetworkError()

    // Status 5xx = Server error
    // Status 529 = Cloudflare
    data object ServerError : NetworkError()
    data object CloudflareException : NetworkError()

    // Status 404 = not found
    data object NotFound : NetworkError()
}

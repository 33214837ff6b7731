package com.minevex.her

/**
 * Represents an HTTP exception from Her's API. Stores the HTTP status code and a throwable representing what
 * went wrong.
 */
data class HerApiException(val httpCode: Int = -1, override val cause: Throwable) : Throwable(cause)

/*
 * Wraps a cause together with an HTTP status code that defaults to -1.
 */
package com.minevex.her.models.exception

data class HerApiException(val httpCode: Int = -1, override val cause: Throwable) : Throwable(cause)

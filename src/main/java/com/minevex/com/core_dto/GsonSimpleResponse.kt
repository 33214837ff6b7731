/*
 * Wraps a single response string, which may be null.
 */
package com.minevex.com.core_dto

data class GsonSimpleResponse(
    val response: String?
)

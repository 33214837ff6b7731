/*
 * Pairs one nullable event with a type string from an events response.
 */
package com.minevex.com.core_dto

data class GsonEventsResponse(val event: GsonEvent?, val type: String?)

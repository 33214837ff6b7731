/*
 * Pairs an optional event with a type string.
 */
package com.minevex.her.feed

data class GsonEventsResponse(val event: GsonEvent?, val type: String?)

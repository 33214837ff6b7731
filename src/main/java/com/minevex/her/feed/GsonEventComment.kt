/*
 * Pairs a non-null comment string with a Long identifier.
 */
package com.minevex.her.feed

data class GsonEventComment (
    val comment: String,
    val id: Long
)

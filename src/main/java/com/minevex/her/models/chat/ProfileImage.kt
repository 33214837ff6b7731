/*
 * Immutable pairing of an image id with its URL, compared by value.
 */
package com.minevex.her.models.chat

data class ProfileImage(
    val id: Long,
    val url: String
)

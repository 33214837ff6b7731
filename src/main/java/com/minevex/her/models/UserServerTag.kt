package com.minevex.her.models

/**
 * Data class representing a user tag as we receive it from the server
 *
 * @property tagInText the tag as it appears in the text
 * @property userId the id of the tagged user
 */
data class UserServerTag(
    val tagInText: String,
    val userId: String,
)

/*
 * Immutable profile record with identity, match and verified flags, and an image.
 */
package com.minevex.her.models.chat

data class ProfileDynamic(
    val id: Long,
    val name: String,
    val username: String,
    val matched: Boolean,
    val profileImage: ProfileImage,
    val verified: Boolean
)

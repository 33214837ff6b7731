/*
 * Serializable Instagram account info holding auth state, username and images.
 */
package com.minevex.her.models.users

import java.io.Serializable

data class InstagramPersonalInfo(
    val authState: String,
    val username: String,
    val images: List<InstagramImage>
) : Serializable

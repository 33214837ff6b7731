/*
 * Optional auth state, username and image list, each defaulting to null.
 */
package com.minevex.her.models.users

data class GsonInstagramPersonalInfo(
    val auth_state: String? = null,
    val username: String? = null,
    val images: List<GsonInstagramImage>? = null
)

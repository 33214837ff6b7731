/*
 * Instagram image record whose fields are all nullable and default to null.
 */
package com.minevex.her.models.users

data class GsonInstagramImage(
    val id: String? = null,
    val instagram_id: String? = null,
    val url: String? = null,
    val view_enabled: Boolean? = null,
    val order: Int? = null
)

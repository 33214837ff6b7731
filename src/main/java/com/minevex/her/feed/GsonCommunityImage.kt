/*
 * Holds a parsed image record; GsonCommunity reads only its url.
 */
package com.minevex.her.feed

data class GsonCommunityImage(
    val id: Int?,
    val mime_type: String?,
    val url: String?,
    val user_id: Int?
)

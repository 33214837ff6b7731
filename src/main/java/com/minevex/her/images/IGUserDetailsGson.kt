/*
 * Nullable profile data for a user, nesting HdProfilePicUrlGson for the main HD picture and for a
 * list of further versions.
 */
package com.minevex.her.images

data class IGUserDetailsGson(val has_anonymous_profile_picture: Boolean?,
                             val hd_profile_pic_url_info: HdProfilePicUrlGson?,
                             val hd_profile_pic_versions: List<HdProfilePicUrlGson>?,
                             val media_count: Int?,
                             val profile_pic_url: String?)

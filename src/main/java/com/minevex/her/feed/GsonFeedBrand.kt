/*
 * Maps a nullable brand id, name and profile image to a Brand, using File.none when no image is
 * given.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFileResponse
import com.minevex.her.models.feed.Brand
import com.minevex.her.models.feed.File
import com.minevex.her.models.orDefault

data class GsonFeedBrand(
    val id: Int?,
    val name: String?,
    val profile_image: GsonFileResponse?
) {

    fun toBrand() = Brand(
        id.orDefault(),
        name.orDefault(),
        profile_image?.toFile() ?: File.none
    )
}

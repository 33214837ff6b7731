/*
 * Maps a parsed ad tracker with nullable fields to an AdTracker, with orDefault filling in missing
 * values.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.AdTracker
import com.minevex.her.models.orDefault

data class GsonAdTracker(
    val type: String?,
    val pixel_url: String?
) {
    fun toTracker() = AdTracker(
        pixelUrl = pixel_url.orDefault(),
        type = type.orDefault()
    )
}

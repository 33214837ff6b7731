/*
 * Maps a parsed banner ad's nullable unit id and format into a BannerAd, with a null format
 * becoming an empty string.
 */
package com.minevex.her.notifications

import com.minevex.her.models.feed.BannerAd
import com.minevex.her.models.orDefault

data class GsonAdBannerResponse(
    val unit_id: String?,
    val format: String?
) {
    fun toBannerAd(): BannerAd {
        return BannerAd(
                unit_id.orDefault(),
                format ?: ""
        )
    }
}

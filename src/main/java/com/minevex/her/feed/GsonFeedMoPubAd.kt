/*
 * Gson feed ad entry mapped to MoPubAd; a null format becomes MoPubAdType.NONE, otherwise
 * fromTypeString picks the type.
 */
package com.minevex.her.feed

import com.minevex.her.models.orDefault
import com.minevex.her.models.feed.MoPubAd
import com.minevex.her.models.feed.MoPubAdType

data class GsonFeedMoPubAd(val ad_unit_id: String?,
                           val format: String?) {

    fun toMoPubAd(): MoPubAd = MoPubAd(
            ad_unit_id.orDefault(),
            format?.let { MoPubAdType.fromTypeString(format) } ?: MoPubAdType.NONE
    )
}

package com.minevex.her.notifications

import com.minevex.her.models.feed.MoPubAd
import com.minevex.her.models.feed.MoPubAdType
import com.minevex.her.models.orDefault

data class GsonMoPubBannerResponse(val unit_id: String?, val format: String?) {
    fun toMoPubAd(): MoPubAd {
        val adType =
            if (format == null) MoPubAdType.NONE else MoPubAdType.fromTypeString(format)
        // A missing format, or one that fromTypeString maps to null, becomes NONE instead of
        // failing.
        return MoPubAd(unit_id.orDefault(), adType ?: MoPubAdType.NONE)
    }
}

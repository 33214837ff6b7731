/*
 * Holds nullable ad fields and turns them into a FeedPost.FeedAdPost. Each missing nested object
 * becomes its none value, and each scalar passes through orDefault.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFileResponse
import com.minevex.her.models.feed.AdCallToAction
import com.minevex.her.models.feed.AdTracker
import com.minevex.her.models.feed.Brand
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.Media
import com.minevex.her.models.orDefault

data class GsonFeedAd(
    val ad_id: Long?,
    val run_id: Long?,
    val brand: GsonFeedBrand?,
    val file: GsonFileResponse?,
    val media: GsonMediaResponse?,
    val title: String?,
    val tracking: GsonAdTracker?,
    val text: String?,
    val cta_text: String?,
    val cta_url: String?,
    val unit_id: String?,
    val format: String?
) {

    /**
     * Arguments are positional apart from callToAction, so their order must match FeedAdPost's
     * constructor. unit_id and format are not read here; GsonFeedEntry reads them for its
     * ad-network posts.
     */
    fun toFeedAdPost() = FeedPost.FeedAdPost(
        ad_id.orDefault(),
        brand?.toBrand() ?: Brand.none,
        file?.toFile() ?: File.none,
        media?.toMedia() ?: Media.none,
        title.orDefault(),
        text.orDefault(),
        tracking?.toTracker() ?: AdTracker.none,
        callToAction = AdCallToAction(
            cta_text.orDefault(),
            cta_url.orDefault()
        ),
        run_id.orDefault(),
    )
}

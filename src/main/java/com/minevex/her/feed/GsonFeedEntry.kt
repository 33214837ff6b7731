/*
 * Wraps one feed item with its type, post, ad and a separate extra call-to-action. Both builders
 * pair the ad's unit_id and format with that extra call-to-action and return FeedPost.UnknownType
 * when data is missing.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.AdCallToAction
import com.minevex.her.models.feed.FeedAd
import com.minevex.her.models.feed.FeedPost

data class GsonFeedEntry(
    val type: String?,
    val post: GsonFeedPost?,
    val ad: GsonFeedAd?,
    val extra_cta: GsonCtaResponse?

) {
    fun toFeedApplovinAdPost(): FeedPost {
        // Local copies give stable values that the null checks below can smart-cast to non-null.
        val ad = ad
        val extra_cta = extra_cta

        // The ad's own cta fields are ignored here. A missing ad_id becomes 0, and a null cta_text
        // becomes "".
        return if (ad != null && ad.unit_id != null && extra_cta != null) {
            FeedPost.FeedApplovinAdPost(
                id = ad.ad_id ?: 0L,
                ad = FeedAd(
                    adUnitId = ad.unit_id,
                    format = ad.format,
                ),
                callToAction = AdCallToAction(
                    text = extra_cta.cta_text ?: "",
                    url = extra_cta.cta_url ?: "",
                )
            )
        } else FeedPost.UnknownType
    }

    /**
     * Same checks and defaults as toFeedApplovinAdPost, but yields a FeedAdMobAdPost.
     */
    fun toFeedAdMobPost(): FeedPost {
        val ad = ad
        val extra_cta = extra_cta

        return if (ad != null && ad.unit_id != null && extra_cta != null) {
            FeedPost.FeedAdMobAdPost(
                id = ad.ad_id ?: 0L,
                ad = FeedAd(
                    adUnitId = ad.unit_id,
                    format = ad.format,
                ),
                callToAction = AdCallToAction(
                    text = extra_cta.cta_text ?: "",
                    url = extra_cta.cta_url ?: "",
                )
            )
        } else FeedPost.UnknownType
    }
}

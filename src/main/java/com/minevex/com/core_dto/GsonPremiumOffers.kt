/*
 * Premium offers payload holding carousel entries and feature sets, read from member_hub_carousel
 * and premium_feature_sets.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

data class GsonPremiumOffers(
    @SerializedName("member_hub_carousel") val memberHubCarousel: List<GsonMemberHubCarousel>? = null,
    @SerializedName("premium_feature_sets") val premiumFeatures: List<GsonPremiumFeatures>? = null
)

package com.mirivan.api.model

import com.squareup.moshi.Json

/**
 * A campaign rule: which paywall to show for a label, a URL or by default, and to which segment.
 */
data class CampaignRule(
    @Json(name = "campaign") val campaignId: String?,
    @Json(name = "campaign_name") val campaignName: String?,
    @Json(name = "type") val type: CampaignRuleType,
    @Json(name = "value") val value: String?,
    @Json(name = "paywall") val paywallId: String,
    @Json(name = "segment") val segment: String,
    @Json(name = "external_segment") val externalSegment: String? = null,
    @Json(name = "form_factors") val formFactors: List<String> = emptyList()
)

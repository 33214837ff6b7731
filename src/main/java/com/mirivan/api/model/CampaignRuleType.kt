package com.mirivan.api.model

import com.squareup.moshi.Json

/**
 * What selects a campaign rule: nothing (the default campaign), a label or a URL.
 */
enum class CampaignRuleType {
    @Json(name = "default") DEFAULT,
    @Json(name = "label") LABEL,
    @Json(name = "url") URL
}

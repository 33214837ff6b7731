/*
 * Moshi model of a configuration payload. It maps snake_case JSON keys to four nullable sections,
 * and any key missing from the JSON leaves its section null.
 */
package com.mirivan.util

import com.mirivan.api.model.AppConfig
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialConfig(
    @Json(name = "platform_config") val appConfig: AppConfig?,
    @Json(name = "campaign_rules") val campaigns: List<CampaignRule>?,
    @Json(name = "paywalls") val paywalls: List<Paywall>?,
    @Json(name = "products") val products: List<SKU>?
)

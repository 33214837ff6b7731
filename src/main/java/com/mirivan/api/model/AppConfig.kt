/*
 * App configuration read by Moshi. id and marketplaceAppId are required, and capabilities defaults
 * to an empty list when absent.
 */
package com.mirivan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name=("id"))
    val id: String,
    @Json(name=("marketplace_app_id"))
    val marketplaceAppId: String,
    @Json(name=("capabilities"))
    val capabilities: List<String> = emptyList()
)

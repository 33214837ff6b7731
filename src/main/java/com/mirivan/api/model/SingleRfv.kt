package com.mirivan.api.model

import com.mirivan.api.request.ExternalIdentifier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One recency/frequency/volume record of a tracked label, as sent to the ML service.
 */
@JsonClass(generateAdapter = true)
data class SingleRfv(
    @Json(name = "version") val version: String = "1",
    @Json(name = "platform") val platform: String = "android",
    @Json(name = "developer_label") val developerLabel: List<String>,
    @Json(name = "metric_name") val metricName: String,
    @Json(name = "screen_controller_names") val screenNames: List<String>,
    @Json(name = "timestamp") val timestamps: List<String>,
    @Json(name = "r") val recency: Recency,
    @Json(name = "f") val frequency: Frequency,
    @Json(name = "v") val volume: List<Long>,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "type") val type: RfvType,
    @Json(name = "app_env") val appEnvironment: String,
    @Json(name = "external_identifier") val externalIds: List<ExternalIdentifier>?
)

/**
 * When a label was last tracked, and the ends of the sessions since the last flush.
 */
data class Recency(
    @Json(name = "last_seen") val lastSeen: String,
    @Json(name = "session_end_times") val sessionEndTimes: List<String>
)

/**
 * How often a label was tracked since the last flush.
 */
data class Frequency(
    @Json(name = "count") val count: Int
)

/**
 * What a record measures: single core actions, or time spent in core content.
 */
enum class RfvType {
    @Json(name = "core_action") CORE_ACTION,
    @Json(name = "core_content") CORE_CONTENT
}

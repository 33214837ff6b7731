/*
 * Holds optional session timing and environment strings for JSON, and each defaults to null when
 * not given.
 */
package com.mirivan.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionRequest(

    @Json(name = "start_time")
    val startTime: String? = null,

    @Json(name = "end_time")
    val endTime: String? = null,

    @Json(name = "app_env")
    val appEnv: String? = null

)

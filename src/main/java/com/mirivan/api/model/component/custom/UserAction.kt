package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * An action a component runs on a user event: the named function and its parameters.
 */
data class UserAction(
    @Json(name = "function") val function: String,
    @Json(name = "parameters") val parameters: Map<String, Any>? = null
)

package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * One test of a condition: [value] compared with [expected] by [operator] (e.g. "equals").
 */
data class Assertion(
    @Json(name = "value") val value: Any?,
    @Json(name = "expected") val expected: Any?,
    @Json(name = "operator") val operator: String
)

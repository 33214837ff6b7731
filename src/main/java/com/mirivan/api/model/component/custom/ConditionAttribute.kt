package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * Attributes that overwrite a component's own ones (see BasePaywallComponent.overwrite) when all
 * [assertions] hold, or any of [orAssertions].
 */
data class ConditionAttribute(
    @Json(name = "assertions") val assertions: List<Assertion>?,
    @Json(name = "orAssertions") val orAssertions: List<Assertion>? = null,
    @Json(name = "attributes") val attributes: Map<String, Any>
)

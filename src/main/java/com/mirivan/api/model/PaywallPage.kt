package com.mirivan.api.model

import com.mirivan.api.model.component.BasePaywallComponent
import com.squareup.moshi.Json

/**
 * One page of a component paywall template.
 */
data class PaywallPage(
    @Json(name = "name") val name: String?,
    @Json(name = "header") val header: List<BasePaywallComponent>?,
    @Json(name = "contentContainer") val contentContainer: BasePaywallComponent?,
    @Json(name = "footer") val footer: List<BasePaywallComponent>?,
    @Json(name = "backgroundContainer") val backgroundContainer: BasePaywallComponent?
)

/*
 * Describes a paywall template read from JSON: header and footer component lists, content and
 * background containers, SKU contexts, an initial state and pages.
 */
package com.mirivan.api.model

import com.mirivan.api.model.component.BasePaywallComponent
import com.mirivan.api.model.paywall.InitialState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so absent or null keys are accepted; only "pages" differs from its
 * property name, mapping to paywallPages.
 */
@JsonClass(generateAdapter = true)
data class Template(
    @Json(name = "footer") val footer: List<BasePaywallComponent>?,
    @Json(name = "header") val header: List<BasePaywallComponent>?,
    @Json(name = "contentContainer") val contentContainer: BasePaywallComponent?,
    @Json(name = "backgroundContainer") val backgroundContainer: BasePaywallComponent?,
    @Json(name = "skuContexts") val skuContexts: Map<String, Any>?,
    @Json(name = "initialState") val initialState: InitialState?,
    @Json(name = "pages") val paywallPages: List<PaywallPage>?
)

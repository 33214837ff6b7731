/*
 * Serializable paywall launch parameters: product groups may be null, and both maps default to
 * empty.
 */
package com.mirivan.paywall.model

import java.io.Serializable

data class PaywallLaunchContext(
    val productGroups: List<String>?,
    val customAttributes: Map<String, Any> = emptyMap(),
    internal val urlQueryParams: Map<String, Any> = emptyMap()
) : Serializable

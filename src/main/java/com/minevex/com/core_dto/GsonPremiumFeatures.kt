/*
 * Groups premium feature items under a tier name, and either may be null.
 */
package com.minevex.com.core_dto

data class GsonPremiumFeatures (
    val tier: String? = null,
    val features: List<GsonPremiumFeatureItem>? = null
)

/*
 * Pairs a known premium feature with its tier, display copy and image, and exposes that feature's
 * numeric id.
 */
package com.minevex.her.models.subscription

data class PremiumTieredFeature(
    val title: String,
    val knownPremiumFeatures: KnownPremiumFeatures,
    val tierType: TierType,
    val copyTitle: String,
    val copySubtitle: String,
    val image: String
) {
    val featureId: Int
        get() = knownPremiumFeatures.id
}

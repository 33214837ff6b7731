/*
 * Holds the premium state that Gson reads from the active_tier and active_features fields, and
 * classifies the feature ids against the two grandfathered features.
 */
package com.minevex.her.models.subscription

import com.google.gson.annotations.SerializedName

data class PremiumStatus(
    @SerializedName("active_tier")
    val activeTier: String? = null,
    @SerializedName("active_features")
    val premiumFeatures: List<Int>?
) {
    /**
     * Recomputed on each read; a missing or unrecognised tier gives NONE.
     */
    val tierType: TierType
        get() = TierType.fromString(activeTier)

    // True when every active feature (or none at all) is a grandfathered one
    private fun isGrandfathered() =
        premiumFeatures?.all { isAGrandfatheredFeature(it) } == true

    /**
     * Ids that are all grandfathered give false, one other id gives true, and a null or empty list
     * gives false.
     */
    fun isPremiumAndNotGrandfathered(): Boolean =
        !premiumFeatures.isNullOrEmpty() && !isGrandfathered()

    private fun isOnlineNow(feature: Int) = feature == KnownPremiumFeatures.WHO_IS_ONLINE.id
    private fun isRewindProfiles(feature: Int) = feature == KnownPremiumFeatures.REWIND_PROFILES.id

    private fun isAGrandfatheredFeature(feature: Int) = isOnlineNow(feature) || isRewindProfiles(feature)
}

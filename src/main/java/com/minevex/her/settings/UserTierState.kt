/*
 * Holds the user's tier, which may be null, together with the premium features for that tier.
 */
package com.minevex.her.settings

import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.models.subscription.TierType

data class UserTierState(val tierType: TierType?, val tieredFeatureList: List<PremiumTieredFeature>) {
}

/*
 * Declares a suspend use case that returns a Boolean for a given KnownPremiumFeatures value.
 */
package com.minevex.corecontracts.premium

import com.minevex.her.models.subscription.KnownPremiumFeatures

interface PremiumUseCasesContracts {
    fun interface HasPremiumFeatureUseCase {
        suspend operator fun invoke(feature: KnownPremiumFeatures): Boolean
    }
}

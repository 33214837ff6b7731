/*
 * Checks whether the stored user has a given premium feature. The storage is read through the
 * application instance each time it is accessed, instead of being injected, and the suspending
 * invoke delegates to the user's has().
 */
package com.minevex.her.premium.usecases

import com.minevex.corecontracts.premium.PremiumUseCasesContracts
import com.minevex.her.login.UserStorage
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.util.HerApplication
import javax.inject.Inject

class HasPremiumFeatureUseCaseImpl @Inject constructor(

): PremiumUseCasesContracts.HasPremiumFeatureUseCase {

    private val userStorage: UserStorage
        get() = HerApplication.instance

    override suspend operator fun invoke(feature: KnownPremiumFeatures): Boolean =
        userStorage.retrieveUser().has(feature)

}

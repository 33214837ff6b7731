/*
 * Gathers the discover feature's premium checks, blur factory, profile fetching and pagination
 * flag behind one injectable class. Premium and pagination checks switch to Dispatchers.IO, while
 * fetching runs on the caller's dispatcher and is handed straight to the injected strategy.
 */
package com.minevex.discoverprofiles.domain

import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.premium.PremiumUseCasesContracts
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoverFacade @Inject constructor(
    private val hasPremiumFeatureUseCase: PremiumUseCasesContracts.HasPremiumFeatureUseCase,
    private val blurStrategyFactory: BlurStrategy.AsyncFactory,
    private val fetchProfiles: DiscoverUseCases.FetchProfilesStrategy,
    private val isPaginationEnabled: DiscoverUseCases.IsPaginationEnabled,
) {
    /**
     * Returns the inverse of the premium check: true when the user lacks the given feature, so for
     * example a user without it sees blurred profiles.
     */
    suspend fun isProfilesBlurred(
        knownPremiumFeatures: KnownPremiumFeatures
    ): Boolean = withContext(Dispatchers.IO) {
        !hasPremiumFeatureUseCase.invoke(knownPremiumFeatures)
    }

    /**
     * True only when the user holds the CHANGE_LOCATION premium feature.
     */
    suspend fun canChangeLocation(): Boolean = withContext(Dispatchers.IO) {
        hasPremiumFeatureUseCase.invoke(KnownPremiumFeatures.CHANGE_LOCATION)
    }

    /**
     * Does no I/O work; every call returns the same injected factory instance.
     */
    suspend fun getBlurStrategyFactory(): BlurStrategy.AsyncFactory = withContext(Dispatchers.IO) {
        blurStrategyFactory
    }

    /**
     * Not wrapped in withContext, so any thread switch must come from the FetchProfilesStrategy
     * implementation.
     */
    suspend fun getProfileList(paginationData: DiscoverPaginationData): Result<DiscoverProfilesData> =
        fetchProfiles.invoke(paginationData)

    /**
     * Reads the pagination flag on Dispatchers.IO.
     */
    suspend fun isPaginationEnabled(): Boolean = withContext(Dispatchers.IO) {
        isPaginationEnabled.invoke()
    }
}

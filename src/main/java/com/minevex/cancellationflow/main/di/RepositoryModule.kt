/*
 * Dagger module that binds the cancellation flow's two repository contracts to their
 * implementations, each as a singleton within the component it is installed in.
 */
package com.minevex.cancellationflow.main.di

import com.minevex.cancellationflow.main.common.data.ProductPricesRepositoryImpl
import com.minevex.cancellationflow.main.repository.CancellationFlowRepositoryImpl
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.premium.ProductPricesRepository
import com.minevex.coreui.service.SubscriptionService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
object RepositoryModule {

    /**
     * Reads and writes go through the preferences instance qualified as named_android_preferences,
     * so a binding with that name must exist in the graph.
     */
    @Provides
    @Singleton
    fun provideCancellationFlowRepository(
        @Named("named_android_preferences") preferences: Preferences
    ): CancellationFlowRepository {
        return CancellationFlowRepositoryImpl(preferences)
    }

    /**
     * Product prices are obtained through the SubscriptionService passed into the implementation.
     */
    @Provides
    @Singleton
    fun provideCancellationFlowProductPrices(
        subscriptionService: SubscriptionService,
    ): ProductPricesRepository {
        return ProductPricesRepositoryImpl(subscriptionService)
    }
}

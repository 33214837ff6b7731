/*
 * Network-side bindings. The API service factory and the premium-feature check are bound to their
 * Retrofit and use-case implementations, while the companion builds the Glide image loader builder
 * and the A/B test repository. It has no Hilt install target and enters the graph through
 * HerDaggerModule's includes list.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.core_network.core.ServiceFactory
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.cache.CacheRepository
import com.minevex.corecontracts.premium.PremiumUseCasesContracts
import com.minevex.coredata.abtest.AbTestsRepositoryImpl
import com.minevex.coredata.di.IoDispatcher
import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.coreui.ImageLoader
import com.minevex.her.api.GlideImageLoaderBuilder
import com.minevex.her.api.RetrofitApiServiceFactory
import com.minevex.her.premium.usecases.HasPremiumFeatureUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck

import kotlinx.coroutines.CoroutineDispatcher

@Module
@DisableInstallInCheck
interface NetworkModule {

    /**
     * Any code asking for ApiServiceFactory, such as the discover data sources, receives
     * RetrofitApiServiceFactory.
     */
    @Binds
    fun bindApiFactory(factory: RetrofitApiServiceFactory): ApiServiceFactory

    @Binds
    fun bindUserPremiumStatus(
        useCaseImpl: HasPremiumFeatureUseCaseImpl
    ): PremiumUseCasesContracts.HasPremiumFeatureUseCase

    companion object {

        /**
         * The ApplicationContext qualifier means the builder is given the app-wide Context rather
         * than a screen's.
         */
        @Provides
        fun provideImageLoaderBuilder(
            @ApplicationContext context: Context
        ): ImageLoader.Builder {
            return GlideImageLoaderBuilder(context)
        }

        /**
         * Builds a new AbTestsRepositoryImpl per injection. The constructor takes the dispatcher,
         * then the cache repository, then the service factory, which is a different order from
         * this method's parameters.
         */
        @Provides
        fun provideAbTestRepository(
            @IoDispatcher dispatcher: CoroutineDispatcher,
            factory: ServiceFactory,
            cacheRepository: CacheRepository,
        ): AbTestRepository =
            AbTestsRepositoryImpl(dispatcher, cacheRepository, factory)
    }
}

/*
 * Application-level Dagger module that pulls in the network, core, navigator and analytics modules
 * and adds the locale, blur-strategy and unread-notification bindings. Abstract bindings sit on
 * the interface, and methods that construct objects sit in the companion object.
 */
package com.minevex.her.di

import com.minevex.core_android.locale.LocaleRepositoryImpl
import com.minevex.core_commons.ApplicationScope
import com.minevex.corecontracts.LocaleRepository
import com.minevex.coredata.abtest.AbTestsRepositoryImpl
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.her.analytics.di.AnalyticsModule
import com.minevex.her.notifications.UnreadNotificationLiveState
import com.minevex.her.util.blur.AbTestBlurStrategyFactory

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module(includes = [NetworkModule::class, HerCoreModule::class, NavigatorModule::class, AnalyticsModule::class])
interface HerDaggerModule {

    /**
     * One LocaleRepositoryImpl instance serves every LocaleRepository request in the singleton
     * scope.
     */
    @Binds
    @Singleton
    fun bindLocaleRepository(localeRepository: LocaleRepositoryImpl): LocaleRepository

    companion object {

        /**
         * This binding is unscoped, so each injection gets a new factory. It asks for the concrete
         * AbTestsRepositoryImpl, so the graph must be able to supply that class itself.
         */
        @Provides
        fun provideBlurStrategyFactoryAsync(repository: AbTestsRepositoryImpl): BlurStrategy.AsyncFactory {
            return AbTestBlurStrategyFactory(repository)
        }

        /**
         * Singleton scope gives every consumer the same state object, built once on the
         * application-wide coroutine scope.
         */
        @Provides
        @Singleton
        fun providesUnreadNotificationCountsStateFlow(@ApplicationScope scope: CoroutineScope): UnreadNotificationLiveState {
            return UnreadNotificationLiveState(scope)
        }
    }
}

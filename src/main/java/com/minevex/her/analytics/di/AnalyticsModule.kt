/*
 * Supplies the app's analytics services as singletons: a plain analytics tracker and the Braze
 * implementation, which receives the application context, the application-wide coroutine scope and
 * the config repository it uses to choose its API key.
 */
package com.minevex.her.analytics.di

import android.content.Context
import com.minevex.core_commons.ApplicationScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.braze.BrazeAnalytics
import com.minevex.her.analytics.AndroidAnalyticsWrapper
import com.minevex.her.analytics.braze.BrazeAnalyticsImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
object AnalyticsModule {

    /**
     * Singleton scope means every injection point shares one tracker instance.
     */
    @Provides
    @Singleton
    fun providesAnalyticsTracker(): AnalyticsTracker = AndroidAnalyticsWrapper()

    /**
     * Builds the Braze implementation by hand, passing the same three dependencies its constructor
     * declares.
     */
    @Provides
    @Singleton
    fun providesBraze(
        @ApplicationContext context: Context,
        @ApplicationScope scope: CoroutineScope,
        appConfigRepository: AppConfigRepository
    ): BrazeAnalytics = BrazeAnalyticsImpl(context, scope, appConfigRepository)
}

/*
 * Binds the core SessionManager contract to a single HerSessionManager for the singleton
 * component, built from the injected AppsFlyerHer.
 */
package com.minevex.her.apiModels

import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.her.models.analytics.AppsFlyerHer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SessionManagerModule {

    @Provides
    @Singleton
    fun providesHerSessionManager(appsFlyerHer: AppsFlyerHer): SessionManager = HerSessionManager(appsFlyerHer)
}

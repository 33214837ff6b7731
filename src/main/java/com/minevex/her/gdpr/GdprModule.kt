/*
 * Dagger module that supplies the AdConsentManager contract as a HerAdConsent built from the IO
 * dispatcher, application context, preferences and HerAppLovin.
 */
package com.minevex.her.gdpr

import android.content.Context
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.gdpr.AdConsentManager
import com.minevex.corecontracts.preferences.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
object GdprModule {

    /**
     * Singleton scope gives every injection point one shared HerAdConsent instead of a new one per
     * request.
     */
    @Provides
    @Singleton
    fun providesHerADConsent(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
        preferences: Preferences,
        herAppLovin: HerAppLovin
    ): AdConsentManager {
        return HerAdConsent(dispatcher, context, preferences, herAppLovin)
    }
}

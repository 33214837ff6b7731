/*
 * Application singletons for stored preferences, the subscription service and the manage-account
 * launcher, each created once and reused. Only the preferences object needs the application
 * context; the other two are built with no arguments.
 */
package com.minevex.her.di

import android.content.Context
import com.example.core_storage.preference.AndroidPreferences
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.coreui.ManageAccountLauncher
import com.minevex.coreui.service.SubscriptionService
import com.minevex.her.billing.BillingClientServiceWrapper
import com.minevex.her.billing.ManageAccountLauncherImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object PreferencesModule {

    /**
     * AndroidPreferences receives the application Context, so the single instance is not tied to
     * any screen.
     */
    @Provides
    @Singleton
    fun provideAndroidPreferences(@ApplicationContext context: Context): Preferences {
        return AndroidPreferences(context)
    }

    /**
     * Singleton scope means every caller asking for SubscriptionService gets the same
     * BillingClientServiceWrapper.
     */
    @Provides
    @Singleton
    fun provideSubscriptionService(): SubscriptionService {
        return BillingClientServiceWrapper()
    }

    @Provides
    @Singleton
    fun provideManageAccountLauncher(): ManageAccountLauncher {
        return ManageAccountLauncherImpl()
    }
}

/*
 * Tells Hilt how to build the storage objects, each one a singleton made from the application
 * context. Two of them share the type Preferences and are told apart only by their @Named
 * qualifier; the third is typed as SyncPreferences.
 */
package com.example.core_storage.di

import android.content.Context
import com.example.core_storage.preference.AndroidPreferences
import com.minevex.core_storage.preference.AppDefaultSharedPreference
import com.example.core_storage.preference.SyncDefaultPreferences
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.preferences.SyncPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
object CoreStorageModule {

    /**
     * Callers must repeat this exact name to get the SharedPreferences-backed instance. Without a
     * qualifier, the two Preferences bindings would clash.
     */
    @Named("named_android_preferences")
    @Singleton
    @Provides
    fun provideAndroidPreferences(
        @ApplicationContext context: Context
    ): Preferences {
        return AndroidPreferences(context)
    }

    @Named("named_default_preferences")
    @Singleton
    @Provides
    fun provideAppDefaultSharedPreference(
        @ApplicationContext context: Context
    ): Preferences {
        return AppDefaultSharedPreference(context)
    }

    @Singleton
    @Provides
    fun provideSyncPreferences(
        @ApplicationContext context: Context
    ): SyncPreferences {
        return SyncDefaultPreferences(context)
    }
}

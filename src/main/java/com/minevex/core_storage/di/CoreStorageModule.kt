/*
 * Dagger module that supplies the preference stores as singletons, built from the application
 * context. Two providers return the same Preferences type, so consumers must pick one with its
 * @Named qualifier.
 */
package com.minevex.core_storage.di

import android.content.Context
import com.minevex.core_storage.preference.AndroidPreferences
import com.minevex.core_storage.preference.AppDefaultSharedPreference
import com.minevex.core_storage.preference.SyncDefaultPreferences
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
     * Injection points that ask for Preferences under this name get the suspend-style store backed
     * by the default shared preferences file.
     */
    @Singleton
    @Provides
    @Named("named_android_preferences")
    fun provideAndroidPreferences(@ApplicationContext context: Context): Preferences {
        return AndroidPreferences(context)
    }

    /**
     * The second Preferences binding; the name is the only way a consumer can tell it apart from
     * the one above.
     */
    @Singleton
    @Provides
    @Named("named_default_preferences")
    fun provideAppDefaultSharedPreference(@ApplicationContext context: Context): Preferences {
        return AppDefaultSharedPreference(context)
    }

    /**
     * Unqualified, because SyncPreferences has only this one binding here.
     */
    @Singleton
    @Provides
    fun provideSyncPreferences(@ApplicationContext context: Context): SyncPreferences {
        return SyncDefaultPreferences(context)
    }
}

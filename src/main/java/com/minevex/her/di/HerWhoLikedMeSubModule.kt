/*
 * Assembles the who-liked-me screen's graph from its settings submodule and the shared discover
 * module, and binds the who-liked-me variant as the DiscoverDataSource.
 */
package com.minevex.her.di

import com.minevex.coredata.discover.DiscoverDataSource
import com.minevex.coredata.discover.WhoLikedMeDataSource
import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.discoverprofiles.di.DiscoverSubModule
import com.minevex.her.wholikedme.di.SettingsWhoLikedMeSubModule

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [SettingsWhoLikedMeSubModule::class, DiscoverSubModule::class])
@DisableInstallInCheck
object HerWhoLikedMeSubModule {
    /**
     * The generic discover code loads from the source bound here, so this binding is what ties the
     * screen to who-liked-me data. It is unscoped.
     */
    @Provides
    fun provideDiscoverDataSource(factory: ApiServiceFactory): DiscoverDataSource {
        return WhoLikedMeDataSource(factory)
    }
}

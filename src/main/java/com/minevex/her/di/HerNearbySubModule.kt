/*
 * Supplies the nearby screen's graph. It includes the nearby settings and shared discover modules,
 * and it chooses the nearby variant as the DiscoverDataSource.
 */
package com.minevex.her.di

import com.minevex.coredata.discover.DiscoverDataSource
import com.minevex.coredata.discover.NearbyDataSource
import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.discoverprofiles.di.DiscoverSubModule
import com.minevex.her.nearby.di.SettingsNearbyModule

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [SettingsNearbyModule::class, DiscoverSubModule::class])
@DisableInstallInCheck
object HerNearbySubModule {
    /**
     * This binding decides which feed the shared discover code loads. It is unscoped, so each
     * injection gets a new NearbyDataSource.
     */
    @Provides
    fun provideDiscoverDataSource(factory: ApiServiceFactory): DiscoverDataSource {
        return NearbyDataSource(factory)
    }
}

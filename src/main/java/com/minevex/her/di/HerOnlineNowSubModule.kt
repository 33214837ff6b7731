/*
 * Builds the online-now screen's graph from its settings module and the shared discover module,
 * and binds the online-now variant as the DiscoverDataSource.
 */
package com.minevex.her.di

import com.minevex.coredata.discover.DiscoverDataSource
import com.minevex.coredata.discover.OnlineNowDataSource
import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.discoverprofiles.di.DiscoverSubModule
import com.minevex.her.onlinenow.di.SettingsOnlineNowModule

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [SettingsOnlineNowModule::class, DiscoverSubModule::class])
@DisableInstallInCheck
object HerOnlineNowSubModule {
    /**
     * The shared discover code reads whatever source is bound here, so this choice alone makes the
     * screen show online-now profiles. A new instance is created per injection.
     */
    @Provides
    fun provideDiscoverDataSource(factory: ApiServiceFactory): DiscoverDataSource {
        return OnlineNowDataSource(factory)
    }
}

/*
 * Dagger module that supplies IsOnlineNowPaginationEnabled wherever
 * DiscoverUseCases.IsPaginationEnabled is injected. DisableInstallInCheck means another module or
 * component must include it.
 */
package com.minevex.her.onlinenow.di

import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.her.onlinenow.domain.IsOnlineNowPaginationEnabled
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface SettingsOnlineNowModule {

    @Binds
    fun bindIsOnlineNowPaginationEnabled(isNearbyPaginationEnabled: IsOnlineNowPaginationEnabled): DiscoverUseCases.IsPaginationEnabled
}

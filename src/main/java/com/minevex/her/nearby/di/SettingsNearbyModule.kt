/*
 * Dagger module that binds IsNearbyPaginationEnabled as the DiscoverUseCases.IsPaginationEnabled
 * implementation. DisableInstallInCheck exempts it from Hilt's InstallIn check, so it must be
 * included explicitly.
 */
package com.minevex.her.nearby.di

import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.her.nearby.domain.IsNearbyPaginationEnabled

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface SettingsNearbyModule {
    @Binds
    fun bindIsNearbyPaginationEnabled(
        isNearbyPaginationEnabled: IsNearbyPaginationEnabled
    ): DiscoverUseCases.IsPaginationEnabled
}

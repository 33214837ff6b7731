/*
 * Dagger module that supplies IsWhoViewedMePaginationEnabled wherever
 * DiscoverUseCases.IsPaginationEnabled is requested.
 */
package com.minevex.her.whoviewedme.di

import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.her.whoviewedme.domain.IsWhoViewedMePaginationEnabled
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/**
 * DisableInstallInCheck skips Hilt's InstallIn check, so another module or component has to
 * include this one.
 */
@Module
@DisableInstallInCheck
interface SettingsWhoViewedMeNowModule {

    @Binds
    fun bindIsWhoViewedMePaginationEnabled(
        isWhoViewedMePaginationEnabled: IsWhoViewedMePaginationEnabled
    ): DiscoverUseCases.IsPaginationEnabled
}

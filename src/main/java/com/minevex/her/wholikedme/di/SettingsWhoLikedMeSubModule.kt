/*
 * Dagger module that binds IsWhoLikedMePaginationEnabled as DiscoverUseCases.IsPaginationEnabled;
 * @DisableInstallInCheck means Hilt won't install it, so another module must include it.
 */
package com.minevex.her.wholikedme.di

import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.her.wholikedme.domain.IsWhoLikedMePaginationEnabled
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface SettingsWhoLikedMeSubModule {

    @Binds
    fun bindIsWhoLikedMePaginationEnabled(
        isNearbyPaginationEnabled: IsWhoLikedMePaginationEnabled
    ): DiscoverUseCases.IsPaginationEnabled
}

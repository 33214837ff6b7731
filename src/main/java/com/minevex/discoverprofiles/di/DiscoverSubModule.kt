package com.minevex.discoverprofiles.di

import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.coredata.discover.DiscoverRepositoryImpl
import com.minevex.discoverprofiles.domain.FetchDiscoverProfiles
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@DisableInstallInCheck
@Module
interface DiscoverSubModule {

    /**
     * Whenever DiscoverRepository is requested, Dagger supplies DiscoverRepositoryImpl.
     */
    @Binds
    fun bindDiscoverRepository(repositoryImpl: DiscoverRepositoryImpl): DiscoverRepository

    /**
     * Makes FetchDiscoverProfiles the FetchProfilesStrategy used by DiscoverFacade.
     */
    @Binds
    fun bindFetchDiscoverProfiles(fetchDiscoverProfiles: FetchDiscoverProfiles): DiscoverUseCases.FetchProfilesStrategy

}

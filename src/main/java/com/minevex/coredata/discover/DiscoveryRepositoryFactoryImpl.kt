/*
 * Builds discover repositories for four discover feeds, each pairing one injected data source with
 * the shared IO dispatcher and filter settings repository. The factory's own fields are filled by
 * field injection, so its create methods may only be called after injection has run, and each call
 * constructs a fresh DiscoverRepositoryImpl.
 */
package com.minevex.coredata.discover

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.discover.DiscoverDataSource
import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DiscoveryRepositoryFactoryImpl @Inject constructor() : DiscoveryRepositoryFactory {

    /**
     * Every repository built here runs on this dispatcher; being lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * The four data source fields share one type, so which feed a repository serves depends only
     * on which field its create method reads.
     */
    @Inject
    lateinit var whoLikedDataSource: DiscoverDataSource

    @Inject
    lateinit var onlineNowDataSource: DiscoverDataSource

    @Inject
    lateinit var nearbyDataSource: DiscoverDataSource

    @Inject
    lateinit var whoViewedMeDataSource: DiscoverDataSource

    @Inject
    lateinit var filterSettingsRepository: ProfileFilterContracts.FilterSettingsRepository

    override fun createWhoLikedMeDiscoverRepository(): DiscoverRepository =
        DiscoverRepositoryImpl(ioDispatcher, whoLikedDataSource, filterSettingsRepository)

    override fun createOnlineNowDiscoverRepository(): DiscoverRepository =
        DiscoverRepositoryImpl(ioDispatcher, onlineNowDataSource, filterSettingsRepository)

    override fun createNearByDiscoverRepository(): DiscoverRepository =
        DiscoverRepositoryImpl(ioDispatcher, nearbyDataSource, filterSettingsRepository)

    override fun createWhoViewedMeDiscoverRepository(): DiscoverRepository =
        DiscoverRepositoryImpl(ioDispatcher, whoViewedMeDataSource, filterSettingsRepository)
}

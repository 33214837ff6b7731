/*
 * Declares four factory methods, each returning a separate DiscoverRepository for one kind of
 * list.
 */
package com.minevex.corecontracts.discover

interface DiscoveryRepositoryFactory {

    fun createWhoViewedMeDiscoverRepository(): DiscoverRepository

    fun createWhoLikedMeDiscoverRepository(): DiscoverRepository

    fun createNearByDiscoverRepository(): DiscoverRepository

    fun createOnlineNowDiscoverRepository(): DiscoverRepository

}

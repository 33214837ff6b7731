/*
 * Tells Dagger which concrete class to supply whenever one of the data source interfaces is
 * requested. Each method is an abstract @Binds, so Dagger writes no factory code for it and builds
 * the parameter type through that class's own @Inject constructor. The return type is the key that
 * callers inject. Every binding is scoped @Singleton, so one instance per component is shared by
 * all injection sites.
 */
package com.minevex.core_network.di

import com.minevex.core_network.datasources.account.AccountDataSource
import com.minevex.core_network.datasources.account.AccountDataSourceImpl
import com.minevex.core_network.datasources.boost.BoostDataSource
import com.minevex.core_network.datasources.boost.BoostDataSourceImpl
import com.minevex.core_network.datasources.bubbles.BubblesDataSource
import com.minevex.core_network.datasources.bubbles.BubblesDataSourceImpl
import com.minevex.core_network.datasources.chat.ChatDataSource
import com.minevex.core_network.datasources.chat.ChatDataSourceImpl
import com.minevex.core_network.datasources.discover.DiscoverDataSource
import com.minevex.core_network.datasources.discover.NearbyDataSource
import com.minevex.core_network.datasources.discover.OnlineNowDataSource
import com.minevex.core_network.datasources.discover.WhoLikedMeDataSource
import com.minevex.core_network.datasources.discover.WhoViewedMeDataSource
import com.minevex.core_network.datasources.feelings.FeelingsDataSource
import com.minevex.core_network.datasources.feelings.FeelingsDataSourceImpl
import com.minevex.core_network.datasources.likes.LikesDataSource
import com.minevex.core_network.datasources.likes.LikesDataSourceImpl
import com.minevex.core_network.datasources.notification.NotificationDataSource
import com.minevex.core_network.datasources.notification.NotificationDataSourceImpl
import com.minevex.core_network.datasources.premium.PremiumDataSource
import com.minevex.core_network.datasources.premium.PremiumDataSourceImpl
import com.minevex.core_network.datasources.profiles.ProfileDataSource
import com.minevex.core_network.datasources.profiles.ProfileDataSourceImpl
import com.minevex.core_network.datasources.report.ReportDataSource
import com.minevex.core_network.datasources.report.ReportDataSourceImpl
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSourceImpl
import com.minevex.core_network.datasources.upload.ImageServiceDataSource
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface DataSourceModules {
    /**
     * The order of methods has no effect on Dagger; they are kept alphabetical by name.
     */
    @Binds
    @Singleton
    fun bindsAccountDataSource(dataSourceImpl: AccountDataSourceImpl): AccountDataSource

    @Binds
    @Singleton
    fun bindsBoostDataSource(dataSourceImpl: BoostDataSourceImpl): BoostDataSource

    @Binds
    @Singleton
    fun bindsBubblesDataSource(dataSourceImpl: BubblesDataSourceImpl): BubblesDataSource

    @Binds
    @Singleton
    fun bindsChatDataSource(dataSourceImpl: ChatDataSourceImpl): ChatDataSource

    @Binds
    @Singleton
    fun bindsFeelingsDataSource(dataSourceImpl: FeelingsDataSourceImpl): FeelingsDataSource

    /**
     * ImageServiceDataSourceImpl gets its ServiceFactory through its injected constructor. With
     * this scope, one instance serves every upload.
     */
    @Binds
    @Singleton
    fun bindsImageServiceDataSource(dataSourceImpl: ImageServiceDataSourceImpl): ImageServiceDataSource

    @Binds
    @Singleton
    fun bindsLikesDataSource(dataSourceImpl: LikesDataSourceImpl): LikesDataSource

    /**
     * The bound class is NearbyDataSource itself rather than an Impl class, and it is exposed as
     * DiscoverDataSource. The OnlineNow, WhoLikedMe and WhoViewedMe bindings below use that same
     * return type.
     */
    @Binds
    @Singleton
    fun bindsNearbyDataSource(dataSourceImpl: NearbyDataSource): DiscoverDataSource

    @Binds
    @Singleton
    fun bindsNotificationDataSource(dataSourceImpl: NotificationDataSourceImpl): NotificationDataSource

    /**
     * OnlineNowDataSource is likewise bound with DiscoverDataSource as its return type and carries
     * no qualifier annotation here.
     */
    @Binds
    @Singleton
    fun bindsOnlineNowDataSource(dataSourceImpl: OnlineNowDataSource): DiscoverDataSource

    @Binds
    @Singleton
    fun bindsPremiumDataSource(dataSourceImpl: PremiumDataSourceImpl): PremiumDataSource

    @Binds
    @Singleton
    fun bindsProfileDataSource(dataSourceImpl: ProfileDataSourceImpl): ProfileDataSource

    @Binds
    @Singleton
    fun bindsReportDataSource(dataSourceImpl: ReportDataSourceImpl): ReportDataSource

    /**
     * SocialEventsDataSourceImpl fulfils the contract whose calls all return NetworkResult values;
     * the single instance is shared by everything that injects SocialEventsDataSource.
     */
    @Binds
    @Singleton
    fun bindsSocialEventsDataSource(dataSourceImpl: SocialEventsDataSourceImpl): SocialEventsDataSource

    /**
     * WhoLikedMeDataSource and the next binding follow the same pattern as the Nearby binding,
     * each with DiscoverDataSource as its return type.
     */
    @Binds
    @Singleton
    fun bindsWhoLikedMeDataSource(dataSourceImpl: WhoLikedMeDataSource): DiscoverDataSource

    @Binds
    @Singleton
    fun bindsWhoViewedMeDataSource(dataSourceImpl: WhoViewedMeDataSource): DiscoverDataSource
}

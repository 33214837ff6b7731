/*
 * Maps contract interfaces to their coredata implementations for Hilt's application-wide
 * component. Most entries are @Binds aliases: Hilt builds each implementation through that class's
 * own injectable constructor and returns it under the interface type. Two implementations need
 * explicit construction, so they are built by @Provides methods in the companion object. Entries
 * marked @Singleton give one shared instance. Unmarked entries are unscoped here, so each
 * injection gets a new instance unless the implementation class declares its own scope.
 */
package com.minevex.coredata.di

import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.alllikes.AllLikesRepository
import com.minevex.corecontracts.apihealth.ApiHealthRepository
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.boost.BoostRepository
import com.minevex.corecontracts.bubbles.BubblesRepository
import com.minevex.corecontracts.cache.CacheRepository
import com.minevex.corecontracts.chat.ChatRepository
import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.feelings.FeelingsRepository
import com.minevex.corecontracts.image.ImageUploadRepository
import com.minevex.corecontracts.likes.LikesRepository
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.preferences.StringJsonMapper
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.corecontracts.report.ReportRepository
import com.minevex.corecontracts.report.ReportingOptionsRepository
import com.minevex.corecontracts.review.PremiumRepository
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.coredata.abtest.AbTestsRepositoryImpl
import com.minevex.coredata.account.AccountRepositoryImpl
import com.minevex.coredata.alllikes.AllLikesRepositoryImpl
import com.minevex.coredata.apihealth.ApiHealthRepositoryImpl
import com.minevex.coredata.appconfig.AppConfigRepositoryImpl
import com.minevex.coredata.boost.BoostRepositoryImpl
import com.minevex.coredata.bubbles.BubblesRepositoryImpl
import com.minevex.coredata.cache.CacheRepositoryImpl
import com.minevex.coredata.cache.HerFeatureExpirationTimer
import com.minevex.coredata.chat.ChatRepositoryImpl
import com.minevex.coredata.consumable.ConsumablesRepository
import com.minevex.coredata.consumable.ConsumablesRepositoryImpl
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl
import com.minevex.coredata.feelings.FeelingsRepositoryImpl
import com.minevex.coredata.image.ImageUploadRepositoryImpl
import com.minevex.coredata.likes.LikesRepositoryImpl
import com.minevex.coredata.notification.NotificationRepositoryImpl
import com.minevex.coredata.privacy.PrivacyRepositoryImpl
import com.minevex.coredata.profiles.ProfileRepositoryImpl
import com.minevex.coredata.report.ReportRepositoryImpl
import com.minevex.coredata.reportingoptions.ReportingOptionsRepositoryImpl
import com.minevex.coredata.review.PremiumRepositoryImpl
import com.minevex.coredata.socialevents.SocialEventsRepositoryImpl
import com.minevex.coredata.user.UserLocalRepositoryImpl
import com.minevex.coredata.user.UserRemoteRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {

    @Binds
    @Singleton
    fun bindsUserRemoteRepository(repositoryImpl: UserRemoteRepositoryImpl): UserRemoteRepository

    @Binds
    fun bindsAccountRepository(repositoryImpl: AccountRepositoryImpl): AccountRepository

    @Binds
    fun bindsBoostRepository(repositoryImpl: BoostRepositoryImpl): BoostRepository

    @Binds
    @Singleton
    fun bindsProfileRepository(repositoryImpl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @Singleton
    fun bindsChatInboxRepository(repositoryImpl: ChatRepositoryImpl): ChatRepository

    @Binds
    @Singleton
    fun bindsLikesRepository(likesRepositoryImpl: LikesRepositoryImpl): LikesRepository

    @Binds
    @Singleton
    fun bindsImageUploadRepository(repositoryImpl: ImageUploadRepositoryImpl): ImageUploadRepository

    @Binds
    @Singleton
    fun bindReportingOptionsRepository(repositoryImpl: ReportingOptionsRepositoryImpl): ReportingOptionsRepository

    @Binds
    @Singleton
    fun bindsPremiumRepository(repositoryImpl: PremiumRepositoryImpl): PremiumRepository

    @Binds
    @Singleton
    fun bindsNotificationRepository(repositoryImpl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    @Singleton
    fun bindsFeelingsRepository(repositoryImpl: FeelingsRepositoryImpl): FeelingsRepository

    @Binds
    @Singleton
    fun bindsAppConfigRepository(repositoryImpl: AppConfigRepositoryImpl): AppConfigRepository

    @Binds
    @Singleton
    fun bindsApiHealthRepository(repositoryImpl: ApiHealthRepositoryImpl): ApiHealthRepository

    @Binds
    @Singleton
    fun bindsCacheRepository(repositoryImpl: CacheRepositoryImpl): CacheRepository

    /**
     * Binds a timer rather than a repository; the implementation sits in the cache package and its
     * interface in the clock contracts, and every consumer shares this one instance.
     */
    @Binds
    @Singleton
    fun bindsFeatureExpirationTimer(herFeatureExpirationTimer: HerFeatureExpirationTimer): FeatureExpirationTimer

    /**
     * ConsumablesRepository is imported from coredata, not corecontracts, so both the interface
     * and its implementation belong to this module's own code.
     */
    @Binds
    @Singleton
    fun bindsConsumablesRepository(repositoryImpl: ConsumablesRepositoryImpl): ConsumablesRepository

    @Binds
    @Singleton
    fun bindsPrivacyRepository(repositoryImpl: PrivacyRepositoryImpl): PrivacyRepository

    @Binds
    fun bindsReportRepository(repositoryImpl: ReportRepositoryImpl): ReportRepository

    @Binds
    fun bindsAllLikesRepository(repositoryImpl: AllLikesRepositoryImpl): AllLikesRepository

    @Binds
    @Singleton
    fun bindsDiscoveryRepositoryFactory(repositoryFactoryImpl: DiscoveryRepositoryFactoryImpl): DiscoveryRepositoryFactory

    @Binds
    fun bindsSocialEventsRepository(repositoryImpl: SocialEventsRepositoryImpl): SocialEventsRepository

    @Binds
    fun bindBubblesRepository(repositoryImpl: BubblesRepositoryImpl): BubblesRepository

    companion object {
        @Singleton
        @Provides
        fun providesUserLocalRepository(
            @ApplicationScope applicationScope: CoroutineScope,
            preferences: SyncPreferences,
            mapper: StringJsonMapper
        ): UserLocalRepository =
            UserLocalRepositoryImpl(applicationScope, preferences, mapper)

        /**
         * Unscoped, so each injection builds a new AbTestsRepositoryImpl; its constructor takes
         * cacheRepository before factory, the reverse of this method's parameter order.
         */
        @Provides
        fun providesAbTestRepository(
            @IoDispatcher dispatcher: CoroutineDispatcher,
            factory: ServiceFactory,
            cacheRepository: CacheRepository,
        ): AbTestRepository = AbTestsRepositoryImpl(dispatcher, cacheRepository, factory)
    }
}

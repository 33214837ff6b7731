/*
 * Supplies Dagger bindings for app-level services, mostly by wrapping the application Context or
 * repositories from other modules in concrete implementations. Providers without @Singleton run
 * again on every injection, so each consumer gets its own instance; the three @Singleton ones
 * build one shared object per component. Filter data flows from shared-preferences storage into
 * the filter repository. The in-app review handler combines the swipe repository provided here
 * with the logger and remote-config bindings from HerDiscoverTabsModule.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.core_android.inappreview.InAppReviewHandler
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.meet.SwipesInformationRepository
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserStorageNotifier
import com.minevex.her.NavigateToMeetWithPresetSelectedUseCase
import com.minevex.her.NavigateToMeetWithPresetSelectedUseCaseImpl
import com.minevex.her.ReviewUseCase
import com.minevex.her.ReviewUseCaseImpl
import com.minevex.her.ads.HerAppLovinImpl
import com.minevex.her.analytics.AppsFlyerHerImpl
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.inappreview.HerInAppReviews
import com.minevex.her.login.UserStorage
import com.minevex.her.login.ageverification.AgeSignalsVerifierImpl
import com.minevex.her.meet.HerSwipeInformationRepository
import com.minevex.her.models.analytics.AppsFlyerHer
import com.minevex.her.models.login.AgeSignalsVerifier
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.settings.HerFilterRepository
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.UserStorageImpl
import com.minevex.her.util.UserStorageNotifierImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
object HerCoreModule {

    /**
     * A new AndroidMeetFilterStorage is built on each injection, all backed by the same
     * context.getSharedPreferences().
     */
    @Provides
    fun provideFilterStorageDataSource(@ApplicationContext context: Context): FilterStorage {
        return AndroidMeetFilterStorage(context.getSharedPreferences())
    }

    /**
     * Unscoped, so each repository built here receives a fresh AndroidMeetFilterStorage from the
     * provider above; they share state only through the underlying shared preferences.
     */
    @Provides
    fun provideFilterRepository(storage: FilterStorage): ProfileFilterContracts.FilterSettingsRepository {
        return HerFilterRepository(storage)
    }

    /**
     * The logger is injected as DevLogger and handed to HerInAppReviews as its logger;
     * SyncPreferences becomes its storage.
     */
    @Provides
    fun provideInAppReviewHandler(
        @ApplicationContext context: Context,
        remoteConfigRepository: RemoteConfigRepository,
        abTestRepository: AbTestRepository,
        userLocalRepository: UserLocalRepository,
        swipesInformationRepository: SwipesInformationRepository,
        logger: DevLogger,
        analyticsTracker: AnalyticsTracker,
        preferences: SyncPreferences
    ): InAppReviewHandler {
        return HerInAppReviews(
            context = context,
            remoteConfigRepository = remoteConfigRepository,
            userLocalRepository = userLocalRepository,
            swipesInformationRepository = swipesInformationRepository,
            abTestRepository = abTestRepository,
            analyticsTracker = analyticsTracker,
            logger = logger,
            storage = preferences,
        )
    }

    @Provides
    fun providesReviewUseCase(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        userLocalRepository: UserLocalRepository,
        appConfigRepository: AppConfigRepository,
        preferences: Preferences
    ): ReviewUseCase = ReviewUseCaseImpl(
        dispatcher = dispatcher,
        userLocalRepository = userLocalRepository,
        appConfigRepository = appConfigRepository,
        preferences = preferences,
    )

    /**
     * Takes SyncPreferences rather than Preferences; the two are distinct binding types, so both
     * must be available in the graph.
     */
    @Provides
    fun providesNavigateToMeetWithPresetSelectedUseCase(
        userLocalRepository: UserLocalRepository,
        preferences: SyncPreferences,
        remoteConfigRepository: RemoteConfigRepository,
    ): NavigateToMeetWithPresetSelectedUseCase = NavigateToMeetWithPresetSelectedUseCaseImpl(
        userLocalRepository = userLocalRepository,
        preferences = preferences,
        remoteConfigRepository = remoteConfigRepository
    )

    /**
     * Unscoped: each injection, including the one feeding provideInAppReviewHandler, constructs a
     * new HerSwipeInformationRepository from the application Context.
     */
    @Provides
    fun provideSwipesInformationRepository(@ApplicationContext context: Context): SwipesInformationRepository =
        HerSwipeInformationRepository(context)

    @Provides
    @Singleton
    fun providesHerAppLovin(
        @ApplicationContext context: Context
    ): HerAppLovin = HerAppLovinImpl(context)

    @Provides
    @Singleton
    fun providesAppsFlyerHer(
        @ApplicationContext context: Context,
        @ApplicationScope applicationScope: CoroutineScope,
        userLocalRepository: UserLocalRepository,
    ): AppsFlyerHer = AppsFlyerHerImpl(
        context = context,
        userLocalRepository = userLocalRepository,
        applicationScope = applicationScope,
    )

    @Provides
    @Singleton
    fun providesAgeVerifier(
        @ApplicationContext context: Context
    ): AgeSignalsVerifier = AgeSignalsVerifierImpl(
        context = context
    )

    @Provides
    fun bindsUserStorage(): UserStorage = UserStorageImpl()

    /**
     * Likewise unscoped: each injection gets a new UserStorageNotifierImpl.
     */
    @Provides
    fun bindsUserStorageNotifier(): UserStorageNotifier = UserStorageNotifierImpl()
}

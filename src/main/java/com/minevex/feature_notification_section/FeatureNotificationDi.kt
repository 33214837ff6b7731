/*
 * Dagger module that binds two use cases as singletons for the notification section. The new-match
 * use case needs no dependencies. The spotlight quarter-sheet use case is built from preferences,
 * remote config, the local user repository, a feature expiration timer and the unread-counters
 * notifier, all resolved by Dagger from other modules.
 */
package com.minevex.feature_notification_section

import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_notification_section.likes.usecase.NewMatchUseCaseImpl
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCase
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCaseImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object FeatureNotificationDi {

    /**
     * Singleton scope means the component that installs this module creates one instance and hands
     * it to every consumer.
     */
    @Singleton
    @Provides
    fun providesNewMatchUseCase(): NewMatchUseCase {
        return NewMatchUseCaseImpl()
    }

    @Singleton
    @Provides
    fun providesSpotlightQuarterSheetUseCase(
        references: Preferences,
        remoteConfigRepository: RemoteConfigRepository,
        userLocalRepository: UserLocalRepository,
        featureExpirationTimer: FeatureExpirationTimer,
        unreadNotificationNotifier: UnreadCountersNotifier
    ): SpotlightQuarterSheetUseCase {
        // The parameter named references is passed on as preferences; named arguments keep each
        // dependency matched to its constructor slot regardless of parameter order.
        return SpotlightQuarterSheetUseCaseImpl(
            preferences = references,
            remoteConfigRepository = remoteConfigRepository,
            userLocalRepository = userLocalRepository,
            featureExpirationTimer = featureExpirationTimer,
            unreadNotificationNotifier = unreadNotificationNotifier
        )
    }
}

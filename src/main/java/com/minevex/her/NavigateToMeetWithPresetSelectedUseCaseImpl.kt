/*
 * Decides whether to navigate by combining a remote config flag, two counters from synced
 * preferences and a premium feature check into one boolean.
 */
package com.minevex.her

import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.remoteconfig.MeetConfig
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.remoteconfig.MeetRemoteConfig
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject

class NavigateToMeetWithPresetSelectedUseCaseImpl @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val preferences: SyncPreferences,
    private val remoteConfigRepository: RemoteConfigRepository
) : NavigateToMeetWithPresetSelectedUseCase {

    override suspend fun shouldNavigate(): Boolean {
        // The config value must be a MeetRemoteConfig or the cast throws. A null
        // redirectToNewLikes counts as false.
        val enableRedirectToNewLikesNotificationPressed = (
            remoteConfigRepository.getFlagValue(
                MeetConfig
            ) as MeetRemoteConfig
            )
            .redirectToNewLikes ?: false
        // Both counters fall back to 0 when their key is missing.
        val freeActionsLeft = preferences.getInt("KEY_FREE_ACTIONS_LEFT", 0)
        val unreadLikeNotifications = preferences.getInt("KEY_UNREAD_LIKE_NOTIFICATIONS", 0)
        // hasFeature is queried only when no free actions are left. Example: 0 free actions,
        // WHO_LIKED_YOU owned, 3 unread likes and the flag on give true. With 0 unread likes the
        // result is false whatever else holds.
        return (freeActionsLeft > 0 || userLocalRepository.hasFeature(KnownPremiumFeatures.WHO_LIKED_YOU)) &&
            unreadLikeNotifications > 0 &&
            enableRedirectToNewLikesNotificationPressed
    }
}

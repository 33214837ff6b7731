/*
 * Puts a skipped spotlight profile back on screen. It hides the empty screen, then picks a layout
 * from the spotlightVersion A/B test setting: V2 and V3 each use their own expanded likes view and
 * profile, and any other variant falls back to the plain likes view with the spotlight profile.
 * The profile is then animated back into place.
 */
package com.minevex.her.notifications

import com.minevex.her.models.abtests.SpotLightAbTestType
import com.minevex.her.models.notifications.LikeNotificationProfileSortable
import com.minevex.her.models.notifications.NotificationsTab

internal class RewindProfileAction(
    private val view: NotificationPresenter.View,
    private val presenter: NotificationPresenter,
    private val skipped: LikeNotificationProfileSortable,
) : () -> Unit {

    override fun invoke() {
        view.hideEmptyNotificationsScreen()

        when (presenter.abTestsService.getABTestsSync().spotlightVersion) {
            SpotLightAbTestType.SPOT_LIGHT_V2 -> {
                view.showExpandedLikesView()
                view.showExpandedProfile(skipped.toLikeNotificationProfile())
            }

            SpotLightAbTestType.SPOT_LIGHT_V3 -> {
                view.showExpandedV3LikesView()
                view.showExpandedV3Profile(skipped.toLikeNotificationProfile())
            }

            else -> {
                view.showLikesView()
                view.showSpotlightProfile(skipped.toLikeNotificationProfile())
            }
        }

        view.animateSwipeBackSpotlightProfile()
        // Rebuilds the likes list from the presenter's available profiles and passes the skipped
        // profile's notification id and the premium-likes flag.
        view.updateLikesList(
            presenter.availableProfiles.toList().map { it.toLikeNotificationProfile() },
            skipped.notificationId,
            presenter.hasPremiumLikes,
        )
        view.increaseBadge(NotificationsTab.LIKES)
    }
}

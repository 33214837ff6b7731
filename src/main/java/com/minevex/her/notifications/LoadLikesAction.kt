/*
 * Applies one loaded page of likes to the presenter and the view, ending in one of three outcomes:
 * out of likes, no new profiles, or new profiles to show. The presenter's availableProfiles acts
 * as a queue; repeats are filtered out and the rest appended, and on a first load the head is
 * pulled out as the spotlight. The spotlight A/B test version picks which likes and profile
 * layouts the view uses.
 */
package com.minevex.her.notifications

import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.abtests.SpotLightAbTestType
import com.minevex.her.models.notifications.NotificationsSpotlight
import com.minevex.her.models.notifications.NotificationsTab

internal class LoadLikesAction(
    private val presenter: NotificationPresenter,
    private val notificationSpotlight: NotificationsSpotlight,
    private val lastNotificationId: Long,
    private val view: NotificationPresenter.View,
    private val abTests: ABTests
) : () -> Unit {
    override fun invoke() {
        presenter.matchIcebreakers = notificationSpotlight.icebreakers
        // When isNotPagination holds for this id, the queue is emptied before the new profiles are
        // added.
        if (presenter.isNotPagination(lastNotificationId)) presenter.availableProfiles.clear()
        val notRepeatedProfiles = presenter.getNotRepeatedProfiles(lastNotificationId, notificationSpotlight)
        presenter.availableProfiles.addAll(presenter.toComparableList(notRepeatedProfiles, presenter.lastAvailableProfileIndex))
        // Out of likes ends here, after the list is pushed to the view and allLikesLoaded is set;
        // the spotlight steps below do not run.
        if (notificationSpotlight.isOutOfLikes) {
            presenter.isOutOfLikes = true
            presenter.displayOutOfLikes(view)
            view.updateLikesList(presenter.toLikeNotificationProfileList(presenter.availableProfiles.toList()), lastNotificationId, presenter.hasPremiumLikes)
            presenter.allLikesLoaded = true
            return
        }

        // An empty page marks everything loaded; the empty screen shows only on the likes tab and
        // only when no queued profiles remain.
        if (notificationSpotlight.profiles.isEmpty()) {
            presenter.allLikesLoaded = true
            if (view.currentTab() == NotificationsTab.LIKES && presenter.availableProfiles.isEmpty()) {
                view.displayEmptyNotificationsScreen(NotificationsTab.LIKES)
            }
            presenter.rewindIfHasPurchased(view)
            return
        }

        if (view.currentTab() == NotificationsTab.LIKES) {
            when (abTests.spotlightVersion) {
                SpotLightAbTestType.SPOT_LIGHT_V2 -> view.showExpandedLikesView()
                SpotLightAbTestType.SPOT_LIGHT_V3 -> view.showExpandedV3LikesView()
                else -> view.showLikesView()
            }
            presenter.checkIfShouldDisplaySeeAllYourLikesCta(view)
        }
        view.hideEmptyNotificationsScreen()

        if (presenter.isNotPagination(lastNotificationId)) {
            val spotlightProfile = presenter.availableProfiles.first()
            presenter.spotlightProfile = spotlightProfile
            when (abTests.spotlightVersion) {
                SpotLightAbTestType.SPOT_LIGHT_V2 -> view.showExpandedProfile(spotlightProfile.toLikeNotificationProfile())
                SpotLightAbTestType.SPOT_LIGHT_V3 -> view.showExpandedV3Profile(spotlightProfile.toLikeNotificationProfile())
                else -> view.showSpotlightProfile(spotlightProfile.toLikeNotificationProfile())
            }
            // Taking the spotlight out of the queue keeps it from appearing again in the list sent
            // below.
            presenter.availableProfiles.remove(spotlightProfile)
        }
        presenter.rewindIfHasPurchased(view)
        view.updateLikesList(presenter.toLikeNotificationProfileList(presenter.availableProfiles.toList()), lastNotificationId, presenter.hasPremiumLikes)
    }
}

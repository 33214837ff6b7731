/*
 * Advances the likes spotlight to the next queued profile, reading and writing the presenter's
 * spotlightProfile, skippedProfiles and availableProfiles. When none are left, the spotlight is
 * cleared and the empty likes screen is shown. Otherwise the head of the queue becomes the
 * spotlight, shown in the layout the spotlight A/B test picks.
 */
package com.minevex.her.notifications

import com.minevex.her.models.abtests.SpotLightAbTestType
import com.minevex.her.models.notifications.NotificationsTab

internal class AdvanceProfileAction(
    private val view: NotificationPresenter.View,
    private val isSkipping: Boolean,
    private val presenter: NotificationPresenter
) : () -> Unit {
    override fun invoke() {
        view.decreaseBadge(NotificationsTab.LIKES)
        if (isSkipping) {
            // Records the outgoing spotlight before it is replaced below; a null spotlight adds
            // nothing.
            presenter.spotlightProfile?.let { presenter.skippedProfiles.add(it) }
        }
        if (presenter.availableProfiles.isEmpty()) {
            presenter.spotlightProfile = null
            view.displayEmptyNotificationsScreen(NotificationsTab.LIKES)
        } else {
            view.removeFirstProfileFromList()
            val nextProfile = presenter.availableProfiles.first()
            presenter.spotlightProfile = nextProfile
            when (presenter.abTestsService.getABTestsSync().spotlightVersion) {
                SpotLightAbTestType.SPOT_LIGHT_V2 -> view.showExpandedProfile(nextProfile.toLikeNotificationProfile())
                SpotLightAbTestType.SPOT_LIGHT_V3 -> view.showExpandedV3Profile(nextProfile.toLikeNotificationProfile())
                else -> view.showSpotlightProfile(nextProfile.toLikeNotificationProfile())
            }
            presenter.availableProfiles.remove(nextProfile)
        }
    }
}

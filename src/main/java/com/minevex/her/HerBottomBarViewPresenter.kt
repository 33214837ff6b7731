/*
 * Drives the bottom navigation bar: it feeds tab titles and tab requests from the view back into
 * it, and sets the bar's options from the A/B test flags. On each A/B test emission, handled
 * inside a bg block, it sets the simplified-nav options, pushes the user's current profile photo
 * and then follows user updates. These paths share the cached photo URL, so the picture is only
 * redrawn when the URL changes and can be re-applied when a tab is shown. onViewFinishInflate runs
 * only when called and schedules the profile tooltip.
 */
package com.minevex.her

import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.login.UserStorage
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.concurrent.TimeUnit
import rx.Observable

class HerBottomBarViewPresenter(
        private val userLocalRepository: UserLocalRepository,
        private val userStorage: UserStorage,
        private val abTestsService: ABTestsService,
        private val preferences: SyncPreferences,
        threadSpec: ThreadSpec = SameThreadSpec()) :
        Presenter<HerBottomBarViewPresenter.View>(threadSpec) {

    /**
     * URL last sent to the view; it is null until the first user is read, which keeps
     * displayAndSelectTab from pushing a picture before then.
     */
    private var currentUserProfilePhotoUrl: String? = null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.tabTitleRelay()) { view.setTabTitle(it) }
        subscribeUntilDetached(view.requestsTab()) { displayAndSelectTab(view, it) }

        bg {
            // Errors from the A/B test stream go to the empty handler, so in that case no nav
            // options or profile photo are pushed from here.
            subscribeUntilDetached(abTestsService.abTests(), { abTest ->
                val pulse = abTest.enableConsolidatedLikes &&
                        preferences.getInt("KEY_UNREAD_LIKE_NOTIFICATIONS", 0) > 0

                ui {
                    view.enableSimplifiedNav(
                        enableSeeWhoLikedYou = abTest.enableSeeWhoLikedYou,
                        enableHeronEventsScreen = abTest.enableHeronEventsScreen,
                        pulse = pulse,
                    )
                }

                updateUserProfilePhotoIfChanged(view, userLocalRepository.retrieveUser())
                // Null users from the update stream are ignored, so the last photo stays on
                // screen.
                subscribeUntilDetached(userStorage.observeUserUpdates()) { user ->
                    if (user != null) {
                        updateUserProfilePhotoIfChanged(view, user)
                    }
                }
            }, {})
        }
    }

    private fun updateUserProfilePhotoIfChanged(view: View, user: NewUser) {
        val url = user.profile.profileImage.url
        // Comparing against the cache skips redundant picture loads when an update carries the
        // same URL.
        if (currentUserProfilePhotoUrl != url) {
            currentUserProfilePhotoUrl = url
            ui { view.updateProfilePicture(url) }
        }
    }

    fun onViewFinishInflate(view: View) {
        // Emits a single value after 500 ms, then shows the tooltip; it goes through
        // subscribeUntilDetached like the other subscriptions.
        subscribeUntilDetached(
            Observable
                .just(Unit)
                .delay(500, TimeUnit.MILLISECONDS)
        ) {
            ui { view.showProfileTooltip() }
        }
    }

    private fun displayAndSelectTab(view: View, tab: BottomNavTabs) {
        ui {
            view.selectTab(tab, null)
            view.setTabTitle(tab)
            // Re-applies the cached photo after the tab change so the profile icon keeps the
            // user's picture.
            currentUserProfilePhotoUrl?.let { view.updateProfilePicture(it) }
        }
    }

    interface View : Presenter.View {
        fun setTabTitle(tab: BottomNavTabs)
        fun tabTitleRelay(): Observable<BottomNavTabs>
        fun selectTab(tab: BottomNavTabs, uri: String?)
        fun selectedTab(): Observable<BottomNavTabs>
        fun requestDisplayTab(tab: BottomNavTabs)
        fun requestsTab(): Observable<BottomNavTabs>
        fun showProfileTooltip()
        fun updateProfilePicture(url: String)
        fun enableSimplifiedNav(enableSeeWhoLikedYou: Boolean, enableHeronEventsScreen: Boolean, pulse: Boolean)
    }

    /**
     * position is each tab's index in the bar; deepLinkValue lists the link values that open that
     * tab.
     */
    enum class BottomNavTabs(val position: Int, val deepLinkValue: List<String>) {
        MEET(0, listOf("meet")),
        LIKED_ME(1, listOf("likedme")),
        CONVERSATIONS(2, listOf("chats")),
        NOTIFICATIONS(3, listOf("notifications", "event", "events")),
        PROFILE(4, listOf("profile"));

        companion object {
            /**
             * Exact, case-sensitive match in declaration order: "events" finds NOTIFICATIONS,
             * while "Events" or an unknown value falls back to MEET.
             */
            fun findForDeepLink(deepLink: String): BottomNavTabs {
                return entries
                    .firstOrNull { bottomNavTabs ->
                        deepLink in bottomNavTabs.deepLinkValue
                    } ?: MEET
            }
        }
    }
}

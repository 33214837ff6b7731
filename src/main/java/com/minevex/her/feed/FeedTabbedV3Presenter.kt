/*
 * Drives the tabbed feed screen. When a view attaches, it asks the view to load its pages and
 * opens at most one first-run screen, chosen from stored flags. It then links the view and the
 * event bus in both directions: reselecting the feed tab sends a navigate-to-top event, and
 * communities or feed-filter deep-link events from the bus become view calls made through ui { }.
 * These subscriptions are made with subscribeUntilDetached.
 */
package com.minevex.her.feed

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedTabbedV3Presenter(
    private val storedVariables: StoredVariables,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedTabbedV3Presenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        loadScreenPages(view)

        // Onboarding comes first. Guidelines open only once the onboarding flag reports as seen,
        // so a single attach never opens both screens.
        when {
            storedVariables.hasSeenCommunitiesOnboarding().not() -> view.openCommunitiesOnboarding()
            storedVariables.hasSeenCommunityGuidelines().not() -> view.openCommunityGuidelines()
        }

        // This handler calls eventBus.send directly, without wrapping it in ui { }.
        subscribeUntilDetached(view.feedTabReselects()) {
            eventBus.send(Event.MainFeedNavigateTop())
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.CommunitiesDeepLink::class)) {
            moveToCommunitiesTab(view)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.FeedFiltersDeeplink::class)) {
            ui { view.openFeedFilters() }
        }
    }

    private fun loadScreenPages(view: View) {
        ui { view.loadScreenPages() }
    }

    private fun moveToCommunitiesTab(view: View) {
        ui { view.moveToCommunitiesTab() }
    }

    interface View : Presenter.View {
        fun feedTabReselects(): Observable<Unit>

        fun loadScreenPages()

        fun openCommunitiesOnboarding()

        fun openCommunityGuidelines()

        fun moveToCommunitiesTab()

        fun openFeedFilters()
    }
}

/*
 * Drives the community-picking onboarding step: on attach it loads the communities, shows the
 * loading, list or error state, and tracks which communities the user joins through event-bus
 * events. Joins are collected in a relay that is reset on every attach. Once it holds three
 * distinct communities, or the loaded list is too short to reach three, the presenter sends the
 * completion event, records that onboarding was seen and lets the view offer the feed. Every view
 * update goes through ui, loading goes through bg, and all subscriptions made with
 * subscribeUntilDetached end when the view detaches.
 */
package com.minevex.her.feed.onboarding

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class InitialCommunityChooserPresenter(
    private val eventBus: EventBus,
    private val communitiesService: CommunitiesService,
    private val storedVariables: StoredVariables,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<InitialCommunityChooserPresenter.View>(threadSpec) {

    companion object {
        const val MIN_COMMUNITIES_TO_JOIN = 3
    }

    /**
     * Holds the distinct communities joined since the last attach; it starts with no value, so it
     * must be seeded before the join handler reads value.
     */
    private val communitiesJoinedRelay = BehaviorRelay.create<List<Community>>()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        hideCommunitiesList(view)
        tryToLoadTheCommunities(view, eventBus, storedVariables)
        view.retryLoadingTheCommunities().subscribeUntilDetached {
            tryToLoadTheCommunities(view, eventBus, storedVariables)
        }
        view.takeMeToMyFeed().subscribeUntilDetached {
            finishAndGoToFeed(view)
        }
        // Seeding here resets the count on every attach and must come before the subscriptions
        // below, since the join handler appends to value and the counting subscriber gets this
        // list replayed at once.
        communitiesJoinedRelay.call(emptyList())
        eventBus.observeUserEvents(Event.OnboardingCommunityJoined::class).subscribeUntilDetached {
            // Joins are de-duplicated, so the same community joined twice counts once.
            communitiesJoinedRelay.call((communitiesJoinedRelay.value + it.community).distinct())
        }
        // Fires on every emission, so with joins A, B, C, D the completion path runs at C and
        // again at D; the replayed empty list does nothing.
        communitiesJoinedRelay.subscribeUntilDetached { communitiesJoined ->
            if (communitiesJoined.size >= MIN_COMMUNITIES_TO_JOIN) {
                markCanContinueToFeed(view, eventBus, storedVariables)
            }
        }
    }

    internal fun markCanContinueToFeed(
        view: View,
        eventBus: EventBus,
        storedVariables: StoredVariables
    ) {
        eventBus.send(Event.OnboardingFeedCompleted)
        storedVariables.markSeenCommunitiesOnboarding()
        showCanContinueToFeed(view)
    }

    private fun tryToLoadTheCommunities(
        view: View,
        eventBus: EventBus,
        storedVariables: StoredVariables
    ) {
        bg {
            hideLoadingCommunitiesError(view)
            showLoading(view)
            // Each call, including every retry, opens a new subscription. For example, 0
            // communities completes and leaves for the feed at once, 2 completes but stays on
            // screen, and 5 waits for three joins.
            communitiesService.unsubscribed().subscribe(
                { communitiesList: List<Community> ->
                    hideLoading(view)
                    showCommunitiesList(view)
                    displayCommunities(view, communitiesList)
                    // Too few communities to reach the minimum lets the user continue right away
                    if (communitiesList.isEmpty()) {
                        markCanContinueToFeed(view, eventBus, storedVariables)
                        finishAndGoToFeed(view)
                    } else if (communitiesList.size < MIN_COMMUNITIES_TO_JOIN) {
                        markCanContinueToFeed(view, eventBus, storedVariables)
                    }
                },
                {
                    // On failure the list is hidden and the error shown; the retry stream
                    // re-enters tryToLoadTheCommunities, which hides the error first.
                    hideLoading(view)
                    hideCommunitiesList(view)
                    showLoadingCommunitiesError(view)
                }
            )
        }
    }

    private fun showLoading(view: View) {
        ui { view.showLoading() }
    }

    private fun hideLoading(view: View) {
        ui { view.hideLoading() }
    }

    private fun hideCommunitiesList(view: View) {
        ui { view.hideCommunitiesList() }
    }

    private fun hideLoadingCommunitiesError(view: View) {
        ui { view.hideLoadingCommunitiesError() }
    }

    private fun showCommunitiesList(view: View) {
        ui { view.showCommunitiesList() }
    }

    private fun displayCommunities(view: View, communities: List<Community>) {
        ui { view.displayCommunities(communities) }
    }

    private fun showLoadingCommunitiesError(view: View) {
        ui { view.showLoadingCommunitiesError() }
    }

    private fun showCanContinueToFeed(view: View) {
        ui { view.showCanContinueToFeed() }
    }

    private fun finishAndGoToFeed(view: View) {
        ui { view.finishAndGoToFeed() }
    }

    interface View : Presenter.View {
        fun retryLoadingTheCommunities(): Observable<Unit>
        fun hideLoadingCommunitiesError()
        fun showLoadingCommunitiesError()
        fun takeMeToMyFeed(): Observable<Unit>
        fun hideLoading()
        fun showLoading()
        fun displayCommunities(communities: List<Community>)
        fun showCommunitiesList()
        fun hideCommunitiesList()
        fun showCanContinueToFeed()
        fun finishAndGoToFeed()
    }
}

/*
 * Drives a paged main feed screen, feeding page requests through one relay that each trigger a
 * background load whose result is routed to the view on the UI thread. Attaching seeds page 1;
 * each next-page signal emits the previous page plus one with the etag of the last response, while
 * refresh, block, onboarding, post-submit and filter-change events clear the view and restart at
 * page 1. The field lastResponseEtag is the shared state here: each response writes it, the
 * next-page handler reads it, and a refresh resets it. Other view streams open composers unless
 * the user is incognito, toggle the fab by scroll direction, and handle post deletion and
 * scroll-to-top events.
 */
package com.minevex.her.feed

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedMainV3ContentPresenter(
    private val feed: Feed,
    private val eventBus: EventBus,
    private val userLocalRepository: UserLocalRepository,
    private val filterStorage: FeedFilterStorage,
    private val analytics: AnalyticsService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedMainV3ContentPresenter.View>(threadSpec) {

    /**
     * Etag from the most recent response, carried into the next page request and reset to "" by
     * refreshFeed so the restarted paging does not reuse it.
     */
    private var lastResponseEtag: String = ""

    /**
     * Holds the current page and etag; being a BehaviorRelay it keeps the last value, so next-page
     * and refresh handlers can copy it, and every value it emits starts one requestFeed call.
     */
    private val feedPagedRequestRelay: BehaviorRelay<FeedPagedRequestData> = BehaviorRelay.create()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        setupFabOptions(view)

        // Seeded before subscribing; the BehaviorRelay replays this value to the subscription
        // below, which then issues the first page 1 request, and every re-attach seeds page 1
        // again.
        feedPagedRequestRelay.call(FeedPagedRequestData(1, ""))

        subscribeUntilDetached(feedPagedRequestRelay) {
            requestFeed(view, it.page, it.etag)
        }

        subscribeUntilDetached(view.opensComposer()) {
            closeFabMenu(view)
            // The user is read on each tap, so an incognito change takes effect on the next tap
            // without re-attaching.
            val incognito = userLocalRepository.retrieveUser().incognito
            if (incognito) {
                showIncognitoWarning(view)
            } else {
                openPostComposer(view)
            }
        }

        subscribeUntilDetached(view.opensEvent()) {
            closeFabMenu(view)
            val incognito = userLocalRepository.retrieveUser().incognito
            if (incognito) {
                showIncognitoWarning(view)
            } else {
                openEventsComposer(view)
            }
        }

        subscribeUntilDetached(view.refreshes()) {
            refreshFeed(view, feedPagedRequestRelay)
        }

        // Scrolling UP hides the fab and DOWN shows it again.
        subscribeUntilDetached(view.feedScrolls()) {
            when (it) {
                FeedScrollDirection.UP -> hideFab(view)
                FeedScrollDirection.DOWN -> showFab(view)
            }
        }

        // Builds the next request from the relay value, e.g. a value of page 2 with etag "a" and
        // lastResponseEtag "b" emits page 3 with etag "b"; with no value yet it falls back to page
        // 1.
        subscribeUntilDetached(view.nextPage()) {
            if (feedPagedRequestRelay.hasValue()) {
                feedPagedRequestRelay.call(
                    feedPagedRequestRelay.value.copy(
                        page = feedPagedRequestRelay.value.page + 1,
                        etag = lastResponseEtag
                    )
                )
            } else {
                feedPagedRequestRelay.call(FeedPagedRequestData(page = 1, etag = ""))
            }
        }

        // Ends both the pull-to-refresh spinner and the general loader once the view reports its
        // preloading is done.
        subscribeUntilDetached(view.finishedPreloading()) {
            ui {
                view.setRefreshing(false)
                view.hideGeneralLoader()
            }
        }

        // A deleted post is removed from the view in place, without reloading the feed.
        subscribeUntilDetached(eventBus.observeUserEvents(Event.PostDeleted::class)) {
            removeDeletedPost(view, it.post)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.MainFeedNavigateTop::class)) {
            navigateToTop(view)
        }

        // Blocking a user, finishing onboarding and submitting a post all reload from page 1
        // through refreshFeed.
        subscribeUntilDetached(eventBus.observeUserEvents(Event.UserBlocked::class)) {
            refreshFeed(view, feedPagedRequestRelay)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.OnboardingFeedCompleted::class)) {
            refreshFeed(view, feedPagedRequestRelay)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.UserPostSubmitted::class)) {
            refreshFeed(view, feedPagedRequestRelay)
        }

        subscribeUntilDetached(eventBus.observePastEvents(Event.FeedFiltersChanged::class)) {
            // The analytics call runs on a background thread and only when some filter is applied
            // and the user has the FILTERS feature; the refresh below is issued without waiting
            // for it.
            bg {
                if (filterStorage.isAnyFilterApplied() &&
                    userLocalRepository.retrieveUser().has(KnownPremiumFeatures.FILTERS)
                ) {
                    analytics.trackFeedFiltersUsage(filterStorage.getFiltersMap())
                }
            }
            refreshFeed(view, feedPagedRequestRelay)
        }
    }

    /**
     * Resets lastResponseEtag before copying so the emitted request carries it; e.g. a relay value
     * of page 4 with etag "x" becomes page 1 with etag "", after the view has been told to clear
     * its current feed.
     */
    private fun refreshFeed(view: View, feedPagedRequestRelay: BehaviorRelay<FeedPagedRequestData>) {
        lastResponseEtag = ""
        clearCurrentFeed(view)
        if (feedPagedRequestRelay.hasValue()) {
            feedPagedRequestRelay.call(feedPagedRequestRelay.value.copy(page = 1, etag = lastResponseEtag))
        } else {
            feedPagedRequestRelay.call(FeedPagedRequestData(page = 1, etag = ""))
        }
    }

    /**
     * Page 1 shows the full-screen loader while later pages show the view's page-loading
     * indicator; empty and error states are hidden before each load so they do not linger over new
     * results.
     */
    private fun requestFeed(view: View, page: Int, etag: String) {
        if (page == 1) {
            ui { view.showGeneralLoader() }
        } else {
            notifyLoadingPage(view)
        }
        hideEmptyFeed(view)
        hideFeedLoadError(view)
        bg {
            // The subscription to feed.main is tied to the view's attachment, so a detach drops
            // any pending result.
            subscribeUntilDetached(feed.main(page, etag), { pagedFeedResponse ->
                lastResponseEtag = pagedFeedResponse.responseEtag
                // Only an empty first page is an empty feed; an empty later page ends the paging below.
                if (pagedFeedResponse.posts.isEmpty() && page == 1) {
                    ui {
                        view.setRefreshing(false)
                        view.hideGeneralLoader()
                    }
                    // The empty state offers filter adjustment only when a filter is applied and
                    // the user has premium filters.
                    val hasPremiumFiltersApplied = filterStorage.isAnyFilterApplied() &&
                        (userLocalRepository.retrieveUser().hasPremiumFilters)
                    displayEmptyFeed(view, hasPremiumFiltersApplied)
                } else if (pagedFeedResponse.lastPage()) {
                    ui {
                        view.setRefreshing(false)
                        view.hideGeneralLoader()
                    }
                    notifyNoMorePagesAvailable(view)
                } else {
                    displayFeedPage(view, pagedFeedResponse.posts)
                }
            }, {
                // On failure a first-page error shows the full load error, while a later-page
                // error shows a page error and also ends paging so the view stops asking for more.
                ui {
                    view.setRefreshing(false)
                    view.hideGeneralLoader()
                }
                if (page == 1) {
                    displayLoadFeedError(view)
                } else {
                    displayPageLoadError(view)
                    notifyNoMorePagesAvailable(view)
                }
            })
        }
    }

    // View updates below are always dispatched on the UI thread.

    private fun setupFabOptions(view: View) {
        // Called at attach, before the first page request is emitted.
        ui { view.setupFabOptions() }
    }

    private fun closeFabMenu(view: View) {
        ui { view.closeFabMenu() }
    }

    private fun openPostComposer(view: View) {
        ui { view.openPostComposer() }
    }

    private fun openEventsComposer(view: View) {
        ui { view.openEventsComposer() }
    }

    private fun showIncognitoWarning(view: View) {
        ui { view.showIncognitoWarning() }
    }

    private fun displayEmptyFeed(view: View, showAdjustFilters: Boolean) {
        ui { view.displayEmptyFeed(showAdjustFilters) }
    }

    private fun displayLoadFeedError(view: View) {
        ui { view.displayLoadFeedError() }
    }

    private fun hideEmptyFeed(view: View) {
        ui { view.hideEmptyFeed() }
    }

    private fun hideFeedLoadError(view: View) {
        ui { view.hideFeedLoadError() }
    }

    private fun displayFeedPage(view: View, feed: List<FeedPost>) {
        // The user profile is read inside the UI block, at the moment the page is shown.
        ui { view.displayFeedPage(feed, userLocalRepository.retrieveUser().profile) }
    }

    private fun notifyNoMorePagesAvailable(view: View) {
        ui { view.notifyNoMorePagesAvailable() }
    }

    private fun showFab(view: View) {
        ui { view.showFab() }
    }

    private fun hideFab(view: View) {
        ui { view.hideFab() }
    }

    private fun notifyLoadingPage(view: View) {
        ui { view.notifyLoadingPage() }
    }

    private fun displayPageLoadError(view: View) {
        ui { view.displayPageLoadError() }
    }

    private fun clearCurrentFeed(view: View) {
        ui { view.clearCurrentFeed() }
    }

    private fun removeDeletedPost(view: View, post: FeedPost) {
        ui { view.removeDeletedPost(post) }
    }

    private fun navigateToTop(view: View) {
        ui { view.navigateToTop() }
    }

    /**
     * Methods returning an Observable are the inputs the presenter subscribes to on attach; the
     * rest are render commands it calls inside ui blocks.
     */
    interface View : Presenter.View {

        fun clearCurrentFeed()

        fun closeFabMenu()

        fun displayEmptyFeed(showAdjustFilters: Boolean)

        fun displayFeedPage(
            feed: List<FeedPost>,
            userProfile: NewProfile
        )

        fun displayLoadFeedError()

        fun displayPageLoadError()

        fun feedScrolls(): Observable<FeedScrollDirection>

        fun finishedPreloading(): Observable<Unit>

        fun hideEmptyFeed()

        fun hideFab()

        fun hideFeedLoadError()

        fun hideGeneralLoader()

        fun navigateToTop()

        fun nextPage(): Observable<Unit>

        fun notifyLoadingPage()

        fun notifyNoMorePagesAvailable()

        fun openEventsComposer()

        fun openPostComposer()

        fun opensComposer(): Observable<Unit>

        fun opensEvent(): Observable<Unit>

        fun refreshes(): Observable<Unit>

        fun removeDeletedPost(post: FeedPost)

        fun setRefreshing(isRefreshing: Boolean)

        fun setupFabOptions()

        fun showFab()

        fun showGeneralLoader()

        fun showIncognitoWarning()
    }

    /**
     * A data class, so handlers derive the next request with copy instead of mutating the relay
     * value.
     */
    private data class FeedPagedRequestData(
        val page: Int,
        val etag: String
    )

    /**
     * Scroll direction reported by the view; UP hides the fab, DOWN shows it.
     */
    enum class FeedScrollDirection {
        UP,
        DOWN
    }

}

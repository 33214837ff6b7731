/*
 * Drives a community's paged post feed. Requests are pushed into a BehaviorRelay of page number
 * plus etag, and one relay subscriber posts loading state to the view and then fetches the page in
 * the background. The view's initial community starts page 1. Scroll requests ask for the
 * following page, and filter or blocking events reset the feed to page 1. Each response's etag is
 * kept in shared state so the next page request can send it back, and the response decides between
 * showing posts, an empty or adjust-filters state, an end-of-feed notice, or an error.
 */
package com.minevex.her.feed.communities

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PagedFeedResponse
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class CommunityDetailsFeedPresenter(
        private val communities: CommunitiesService,
        private val eventBus: EventBus,
        private val userLocalRepository: UserLocalRepository,
        private val filterStorage: FeedFilterStorage,
        threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<CommunityDetailsFeedPresenter.View>(threadSpec) {

    /**
     * Holds the etag from the most recent successful response and is read only when building a
     * next-page request. Page 1 requests always send an empty etag instead.
     */
    private var lastResponseEtag = ""
    /**
     * A BehaviorRelay replays its latest value to new subscribers. The relay subscriber below is
     * registered after the initsWith subscriber, so a community emitted immediately still triggers
     * the page 1 load.
     */
    private val feedPagedRequestRelay : BehaviorRelay<FeedPagedRequestData> = BehaviorRelay.create()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.initsWith()) { community ->
            feedPagedRequestRelay.loadFirstFeedPage(community)

            subscribeUntilDetached(view.nextPage()) {
                // Builds the next request from the last one. For example, if the relay holds page
                // 2 and lastResponseEtag is "x", it emits page 3 with etag "x".
                if (feedPagedRequestRelay.hasValue()){
                    feedPagedRequestRelay.call(feedPagedRequestRelay.value.copy(
                            page = feedPagedRequestRelay.value.page +1, etag = lastResponseEtag
                    ))
                } else{
                    // Fallback when no request has been emitted yet: start at page 1 with no etag.
                    feedPagedRequestRelay.call(FeedPagedRequestData(community, 1, ""))
                }
            }

            subscribeUntilDetached(view.finishedPreloading()) { ui { view.hideLoading() } }

            subscribeUntilDetached(eventBus.observeUserEvents(Event.CommunityFeedNavigateTop::class)) {
                if (it.community.id == community.id) navigateToTop(view)
            }

            // Blocking a user or changing filters clears the displayed posts first, then reloads
            // from page 1, so stale posts are not mixed with the new results.
            subscribeUntilDetached(eventBus.observeUserEvents(Event.UserBlocked::class)) {
                clearFeed(view)
                feedPagedRequestRelay.loadFirstFeedPage(community)
            }

            subscribeUntilDetached(eventBus.observeUserEvents(Event.FeedFiltersChanged::class)) {
                clearFeed(view)
                feedPagedRequestRelay.loadFirstFeedPage(community)
            }
        }

        // Subscribed outside initsWith, so deleted posts are removed even before a community is
        // known.
        subscribeUntilDetached(eventBus.observeUserEvents(Event.PostDeleted::class)) {
            removeDeletedPost(view, it.post)
        }

        // Page 1 shows the full loading state, while later pages only signal that more is loading.
        // The fetch itself runs inside bg.
        subscribeUntilDetached(feedPagedRequestRelay) { data ->
            if (data.page == 1) {
                displayLoading(view)
            } else {
                notifyLoadingPage(view)
            }

            bg { loadFeedPage(data, view) }
        }

    }

    /**
     * Handles the result of one page request. Success and error callbacks each post view updates
     * through ui.
     */
    private fun loadFeedPage(data: FeedPagedRequestData, view: View) {
        communities.feed(data.community, data.page, data.etag).subscribe({ response: PagedFeedResponse ->
            lastResponseEtag = response.responseEtag
            hideEmptyFeed(view)
            hideError(view)
            // An empty first page shows the adjust-filters prompt only when the user has premium
            // filters and at least one filter is applied. Otherwise it shows the community's empty
            // state. An empty later page falls through to the last-page check.
            if (response.posts.isEmpty() && data.page == 1) {
                hideLoading(view)
                val user = userLocalRepository.retrieveUser()
                if (user.hasPremiumFilters && filterStorage.isAnyFilterApplied()) {
                    ui { view.displayAdjustYourFilters() }
                } else displayEmptyFeed(view, data.community)
            } else {
                // When the response reports the last page, loading is hidden and paging is marked
                // finished. Only responses that are not the last page reach displayFeedPage.
                if (response.lastPage()) {
                    hideLoading(view)
                    notifyNoMorePagesAvailable(view)
                } else {
                    displayFeedPage(view, response.posts)
                }
            }

        }, { _ ->
            hideLoading(view)
            // A failed first page shows the whole-feed error. A failed later page shows the page
            // error and also ends paging.
            if (data.page == 1) {
                hideEmptyFeed(view)
                displayFeedLoadError(view)
            } else{
                hideEmptyFeed(view)
                displayPageLoadError(view)
                notifyNoMorePagesAvailable(view)
            }
        })
    }

    private fun BehaviorRelay<FeedPagedRequestData>.loadFirstFeedPage(community: Community) {
        call(FeedPagedRequestData(community, 1, ""))
    }

    private fun displayLoading(view: View) {
        ui { view.displayLoading() }
    }

    private fun hideLoading(view: View) {
        ui { view.hideLoading() }
    }

    private fun displayFeedLoadError(view: View) {
        ui { view.displayFeedLoadError() }
    }

    private fun displayFeedPage(view: View, feed: List<FeedPost>) {
        ui { view.displayFeedPage(feed, userLocalRepository.retrieveUser().profile) }
    }

    private fun displayEmptyFeed(view: View, community: Community) {
        ui { view.displayEmptyFeed(community) }
    }

    private fun hideEmptyFeed(view: View) {
        ui { view.hideEmptyFeed() }
    }

    private fun hideError(view: View) {
        ui { view.hideFeedLoadError() }
    }

    private fun notifyLoadingPage(view: View) {
        ui { view.notifyLoadingPage() }
    }

    private fun displayPageLoadError(view: View) {
        ui { view.displayPageLoadError() }
    }

    private fun notifyNoMorePagesAvailable(view: View) {
        ui { view.notifyNoMorePagesAvailable() }
    }

    private fun removeDeletedPost(view: View, post: FeedPost) {
        ui { view.removeDeletedPost(post) }
    }

    private fun navigateToTop(view: View) {
        ui { view.navigateToTop() }
    }

    private fun clearFeed(view: View) {
        ui { view.clearFeed() }
    }

    interface View : Presenter.View {
        fun displayLoading()
        fun hideLoading()
        fun displayFeedLoadError()
        fun displayFeedPage(feed: List<FeedPost>, userProfile: NewProfile)
        fun displayEmptyFeed(community: Community)
        fun hideEmptyFeed()
        fun hideFeedLoadError()
        fun notifyLoadingPage()
        fun displayPageLoadError()
        fun notifyNoMorePagesAvailable()
        fun initsWith(): Observable<Community>
        fun removeDeletedPost(post: FeedPost)
        fun navigateToTop()
        fun clearFeed()
        fun nextPage(): Observable<Unit>
        fun finishedPreloading(): Observable<Unit>
        fun displayAdjustYourFilters()
    }

    /**
     * One feed request. copy() lets next-page requests keep the community while changing page and
     * etag.
     */
    private data class FeedPagedRequestData(val community: Community, val page: Int, val etag: String)
}

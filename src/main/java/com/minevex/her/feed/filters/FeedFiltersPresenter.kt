/*
 * Drives the feed filter screen. On attach it clears stored filters for users without premium
 * filters, snapshots the filter map, pushes the current state to the view and subscribes to taps
 * and distance changes until detach. Taps toggle boolean filters in storage for premium users and
 * open the purchase screen for everyone else. Distance changes go straight to storage.
 * onScreenExit compares storage with the snapshot to decide whether to send FeedFiltersChanged,
 * and it needs onViewAttached to have run first.
 */
package com.minevex.her.feed.filters

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedFilter
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedFiltersPresenter(
    private val userLocalRepository: UserLocalRepository,
    private val feedFilterStorage: FeedFilterStorage,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec
) : Presenter<FeedFiltersPresenter.View>(threadSpec) {

    /**
     * Read from the stored user on every access, so premium status is checked again on each tap.
     */
    private val hasPremiumFilters
        get() = userLocalRepository.retrieveUser().hasPremiumFilters

    /**
     * Set in onViewAttached. Because it is lateinit, reading it in onScreenExit before any attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initialFilters:
            Map<String, String>

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The reset happens before the snapshot, so a non-premium user starts from defaults and
        // the snapshot matches them.
        if (!hasPremiumFilters) {
            feedFilterStorage.resetAll()
        }
        initialFilters = feedFilterStorage.getFiltersMap()

        setOptionButtons(view)

        // Distance changes are saved without any premium check.
        subscribeUntilDetached(view.distanceChanged()) { it ->
            feedFilterStorage.distance = it
            view.setDistance(it)
        }

        subscribeUntilDetached(view.filterTaps()) { clickedFilter ->
            if (hasPremiumFilters) {
                when (clickedFilter) {
                    FeedFilter.PROFILES_YOU_LIKED -> feedFilterStorage.profilesYouLiked = !feedFilterStorage.profilesYouLiked
                    FeedFilter.MY_MATCHES -> feedFilterStorage.myMatches = !feedFilterStorage.myMatches
                    FeedFilter.PROFILES_LIKED_ME -> feedFilterStorage.profilesLikedMe = !feedFilterStorage.profilesLikedMe
                    FeedFilter.NEAR_ME -> feedFilterStorage.nearMe = !feedFilterStorage.nearMe
                    // Distance is not toggled by taps, but the buttons are still refreshed
                    // afterwards.
                    FeedFilter.DISTANCE -> {}
                }
                setOptionButtons(view)
            } else {
                view.openPremiumScreen(clickedFilter)
            }
        }
    }

    fun onFiltersReset(view: View) {
        feedFilterStorage.resetAll()
        setOptionButtons(view)
    }

    fun onScreenExit(view: View) {
        // Map equality compares entries, so toggling one filter twice leaves the maps equal and
        // sends no event.
        if (initialFilters != feedFilterStorage.getFiltersMap()) {
            eventBus.send(Event.FeedFiltersChanged)
        }
    }

    private fun setOptionButtons(view: View) {
        view.setDistance(feedFilterStorage.distance)
        view.setNearMeSection(feedFilterStorage.nearMe)
        view.setProfilesYouLiked(feedFilterStorage.profilesYouLiked)
        view.setMyMatches(feedFilterStorage.myMatches)
        view.setProfilesLikedMe(feedFilterStorage.profilesLikedMe)
    }

    interface View : Presenter.View {
        fun setDistance(distance: Int)
        fun setNearMeSection(enabled: Boolean)
        fun setProfilesYouLiked(enabled: Boolean)
        fun setMyMatches(enabled: Boolean)
        fun setProfilesLikedMe(enabled: Boolean)
        fun distanceChanged(): Observable<Int>
        fun filterTaps(): Observable<FeedFilter>
        fun openPremiumScreen(
            clickedFilter: FeedFilter,
        )
    }
}

/*
 * Shows a swipeable stack of profiles that come from like notifications. On attach it loads one
 * page, and the view's fetch-more, refresh and initial-id streams each start the same loader
 * again. Left and right swipes become skip and like calls on the io scheduler. Every load drops
 * profile ids that are already in a shared seen set, so repeated loads add only new cards. An HTTP
 * 429 from loading or swiping shows the swipe-limit message.
 */
package com.minevex.her.notifications

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers

class LikesProfileStackPresenter(
    private val notificationsService: NotificationsService,
    private val profileDomainService: ProfileDomainService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<LikesProfileStackPresenter.View>(threadSpec) {

    /**
     * Set after each load to the notificationId of the last profile loaded, or to 0 when the load
     * returns nothing.
     */
    private var lastId = 0L
    /**
     * Profile ids already passed to the view. It is locked because the filter reads it on an io
     * thread while the UI block adds to it.
     */
    private val seenProfiles = HashSet<Long>()

    interface View : Presenter.View {
        fun onFetchMoreLikesRequested(): Observable<Unit>

        fun profileSwipedLeft(): Observable<LikeNotificationProfile>

        fun profileSwipedRight(): Observable<LikeNotificationProfile>

        fun onRefreshRequested(): Observable<Unit>
        fun onLoadInitialIdRequest(): Observable<Int>

        fun showProfiles(profiles: List<LikeNotificationProfile>)
        fun displayEmptyState(display: Boolean = true)
        fun displayMatchDialog(match: NewMatch)
        fun displayMaxSwipesLimit()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        loadLikeProfiles(view)

        subscribeUntilDetached(view.onFetchMoreLikesRequested()) {
            loadLikeProfiles(view)
        }

        subscribeUntilDetached(
            view.profileSwipedLeft()
                .flatMap {
                    // Each skip is flattened in, so several skips can run at once. A null
                    // commonalities tracking set is sent as an empty map.
                    profileDomainService.skipProfilev4(
                        profileId = it.profile.id,
                        recommender = it.profile.recommender,
                        notificationLimit = true,
                        notificationId = it.notificationId,
                        commonalities = it.profile.getCommonalitiesTrackingSet() ?: mapOf()
                    ).subscribeOn(Schedulers.io())
                },
            onNext = {},
            onError = { error ->
                // 429: swipe limit reached
                if (error is HttpException && error.code() == 429) {
                    // Only status 429 produces feedback. Any other error is dropped without a
                    // message.
                    ui { view.displayMaxSwipesLimit() }
                }
            }
        )

        subscribeUntilDetached(
            view.profileSwipedRight()
                .flatMap {
                    profileDomainService.likeProfilev4(
                        it.profile.id,
                        recommender = it.profile.recommender,
                        notificationLimit = true,
                        notificationId = it.notificationId,
                        commonalities = it.profile.getCommonalitiesTrackingSet() ?: mapOf()
                    ).subscribeOn(Schedulers.io())
                },
            onNext = {
                if (it.matched) {
                    // A like that does not match changes nothing in the view.
                    ui { view.displayMatchDialog(it) }
                }
            },
            onError = { error ->
                if (error is HttpException && error.code() == 429) {
                    ui { view.displayMaxSwipesLimit() }
                }
            })

        subscribeUntilDetached(view.onRefreshRequested()) {
            loadLikeProfiles(view)
        }
        subscribeUntilDetached(view.onLoadInitialIdRequest()) {
            // Only this path passes an id to the service. Every other trigger loads with null.
            loadLikeProfiles(view, it)
        }
    }

    private fun loadLikeProfiles(view: View, id: Int? = null) {
        subscribeUntilDetached(
            notificationsService.getLikeProfileNotifications(id)
                .subscribeOn(Schedulers.io())
                .flatMapIterable { it }
                .map { it.toLikeNotificationProfile() }
                .filter { profile -> synchronized(seenProfiles) { !seenProfiles.contains(profile.profile.id) } }
                .toList(),
            onNext = {
                ui {
                    // For example, notificationIds 40, 41 and 42 set lastId to 42.
                    lastId = it.lastOrNull()?.notificationId ?: 0L
                    if (it.isNotEmpty()) {
                        view.showProfiles(it)
                    }
                    // The ids are recorded after showing, so later loads filter these profiles
                    // out.
                    synchronized(seenProfiles) { seenProfiles += it.map { it.profile.id } }
                    // The empty state appears only if nothing has ever been shown and this load is
                    // empty. After any earlier profiles, an empty load leaves the view unchanged.
                    if (seenProfiles.isEmpty() && it.isEmpty()) {
                        view.displayEmptyState()
                    }
                }
            },
            onError = { error ->
                if (error is HttpException && error.code() == 429) {
                    ui { view.displayMaxSwipesLimit() }
                }
            }
        )
    }
}

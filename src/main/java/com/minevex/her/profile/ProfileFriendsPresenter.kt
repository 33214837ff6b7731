/*
 * Drives a screen listing a profile's friends, incoming requests, sent requests and other
 * profiles. The view first emits which profile to show and whether it is the viewer's own; the
 * presenter loads pages on a background thread through profileDomainService, keeps the merged
 * result in friends and pushes all four lists to the view. Actions on a row pick a dialog from the
 * row's friendStatus. Confirmed actions call add or remove, post FriendCountChanged, then move the
 * profile between the local lists and re-render instead of reloading. Load-more and refresh reuse
 * the id and ownership flag stored by the last id emission.
 */
package com.minevex.her.profile

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.FbEventsService
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.Friends
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.FriendStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

import kotlin.Pair

import rx.Observable

class ProfileFriendsPresenter(
    private val profileDomainService: ProfileDomainService,
    private val fbEventsService: FbEventsService,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ProfileFriendsPresenter.View>(threadSpec) {

    /**
     * Picks which domain call loadFriends uses and is forwarded to the view on every render; only
     * the id stream sets it.
     */
    private var isMyProfile: Boolean = false
    /**
     * Stays null until the view emits an id, so load-more reports an error and refresh loads
     * nothing before then.
     */
    var profileId: Long? = null
    /**
     * Replaced by a first page and extended by later ones; its size() is the offset for the next
     * page.
     */
    var friends: Friends = Friends.EMPTY

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each emission pairs the profile id with whether it is the viewer's own profile.
        view.initWithProfileId().subscribeUntilDetached { idToLoad ->
            val (idLoading, isMyProfileLoading) = idToLoad
            profileId = idLoading
            isMyProfile = isMyProfileLoading

            // Shown before the request; loadFriends hides it on both success and failure.
            ui { view.showGeneralLoader() }
            // Every id emission starts at zero, so the friends already held are replaced rather
            // than extended.
            loadFriends(view, profileId = idLoading, isMyProfile = isMyProfileLoading, offset = 0)
        }

        view.onFriendActionItemClicked().subscribeUntilDetached { profile ->
            when (profile.friendStatus) {
                // These three statuses only open a dialog; the outcome comes back through the
                // confirmation streams subscribed below.
                FriendStatus.FRIEND -> ui { view.displayUnfriendConfirmationDialog(profile) }
                FriendStatus.REQUESTED_BY_ME -> ui { view.displayCancelFriendConfirmationDialog(profile) }
                FriendStatus.REQUESTED_BY_USER -> ui { view.displayAddRemoveDialog(profile) }
                // A profile with no relation gets a request at once, with no dialog.
                FriendStatus.NONE -> ui {
                    addFriendRequest(view, profileId = profile.id) {
                        // Runs only after addFriend succeeds: the profile moves from none into the
                        // sent requests, relabelled REQUESTED_BY_ME, matched by id.
                        val updatedFriendsItem = friends.run {
                            Friends(
                                    friends, friendRequestsSent + profile.copy(
                                    friendStatus = FriendStatus.REQUESTED_BY_ME
                                ), friendRequests, none.filter { it.id != profile.id }
                            )
                        }

                        friends = updatedFriendsItem
                        renderFriends(view)
                    }
                }
                else -> Unit
            }
        }

        view.loadMoreFriends().subscribeUntilDetached {
            profileId?.let {
                // If friends.size() returns 20, the next request uses offset 20 and, since that is
                // not zero, the page is appended.
                loadFriends(view, it, isMyProfile, friends.size())
            } ?: run {
                // Without a stored id there is nothing to page, so the loader is cleared and an
                // error with no message is shown.
                ui {
                    view.hideGeneralLoader()
                    view.displayError(null)
                }
            }
        }

        view.onUnfriendConfirmed().subscribeUntilDetached { profile ->
            removeFriendRequest(view, profile.id) {
                // After removeFriend succeeds, the profile leaves friends by id and joins none
                // with status NONE.
                friends = friends.run {
                    Friends(
                            friends.filter { it.id != profile.id },
                            friendRequestsSent,
                            friendRequests,
                            none + profile.copy(friendStatus = FriendStatus.NONE)
                    )
                }

                renderFriends(view)
            }
        }

        view.onFriendConfirmed().subscribeUntilDetached { profileToAdd ->
            addFriendRequest(view, profileToAdd.id) {
                // Accepting a request moves the profile out of the incoming requests and into
                // friends with status FRIEND.
                friends = friends.run {
                    Friends(
                            friends + profileToAdd.copy(friendStatus = FriendStatus.FRIEND),
                            friendRequestsSent,
                            friendRequests.filter { it.id != profileToAdd.id },
                            none
                    )
                }

                renderFriends(view)
            }
        }

        view.onCancelFriendConfirmed().subscribeUntilDetached { profile ->
            removeFriendRequest(view, profile.id) {
                // Cancelling a sent request moves the profile from the sent list back to none.
                friends = friends.run {
                    Friends(
                            friends,
                            friendRequestsSent.filter { it.id != profile.id },
                            friendRequests,
                            none + profile.copy(friendStatus = FriendStatus.NONE)
                    )
                }

                renderFriends(view)
            }
        }

        view.onRefreshCalled().subscribeUntilDetached {
            ui { view.showGeneralLoader() }
            // Offset takes its default of 0, so the reloaded page replaces every list rather than
            // adding to them.
            profileId?.let { loadFriends(view, it, isMyProfile) }
        }
    }

    private fun renderFriends(view: View) {
        // Sends the current snapshot of all four lists at once, so every local change is shown by
        // one full render.
        ui { view.renderFriends(friends.friends, friends.friendRequests, friends.friendRequestsSent, friends.none, isMyProfile.orDefault()) }
    }

    /**
     * The success callback runs only after the domain call completes; a failure shows its message
     * and leaves the local lists as they were.
     */
    private fun addFriendRequest(view: View, profileId: Long, successCallBack: () -> Unit = {}) {
        bg {
            profileDomainService.addFriend(profileId)
                .subscribe(
                    {
                        // Posted before the callback so other listeners learn the friend count
                        // changed even if local state is not yet updated.
                        eventBus.send(Event.FriendCountChanged())
                        successCallBack()
                    }, { ui { view.displayError(it.message) } }
                )
        }
    }

    /**
     * Same shape as addFriendRequest, but calls removeFriend; both unfriend and cancel-request use
     * it.
     */
    private fun removeFriendRequest(view: View, profileId: Long, successCallBack: () -> Unit = {}) {
        bg {
            profileDomainService.removeFriend(profileId)
                .subscribe(
                    {
                        eventBus.send(Event.FriendCountChanged())
                        successCallBack()
                    }, { ui { view.displayError(it.message) } }
                )
        }
    }

    // A first page replaces the loaded friends; later pages are appended to them.
    private fun loadFriends(view: View, profileId: Long, isMyProfile: Boolean, offset: Int = 0) {
        // Both branches differ only in their source: the own-profile call takes no id, while the
        // other uses profileId.
        bg {
            if (isMyProfile) {
                profileDomainService.ownLoginProfileFriends(offset = offset)
                    .subscribe(
                        {
                            // An offset of zero means a fresh load, so the result replaces the
                            // held friends; otherwise friends + it merges the page in.
                            friends = if (offset == 0) it else friends + it
                            ui {
                                view.hideGeneralLoader()
                                view.showFriendsRecyclerView()
                                renderFriends(view)
                            }
                        }, {
                            ui {
                                view.hideGeneralLoader()
                                view.displayError(it.message)
                            }
                        }
                    )
            } else {
                profileDomainService.profileFriendsById(profileId = profileId, offset = offset)
                    .subscribe(
                        {
                            friends = if (offset == 0) it else friends + it
                            ui {
                                view.hideGeneralLoader()
                                view.showFriendsRecyclerView()
                                renderFriends(view)
                            }
                        }, {
                            ui {
                                view.hideGeneralLoader()
                                view.displayError(it.message)
                            }
                        }
                    )
            }
        }
    }

    /**
     * Contract the screen implements: streams of user input going in and render or dialog commands
     * coming out.
     */
    interface View : Presenter.View {
        fun initWithProfileId(): Observable<Pair<Long, Boolean>>
        /**
         * The lists arrive in this order, with the flag letting the view vary its rows for the
         * viewer's own profile.
         */
        fun renderFriends(friends: List<NewProfile>, friendRequests: List<NewProfile>, friendRequestsSent: List<NewProfile>, none: List<NewProfile>, isMyProfile: Boolean)
        fun displayError(errorMessage: String?)
        fun showGeneralLoader()
        fun hideGeneralLoader()
        fun isLoaded()
        fun displayUnfriendConfirmationDialog(profile: NewProfile)
        fun displayCancelFriendConfirmationDialog(profile: NewProfile)
        fun displayAddRemoveDialog(profile: NewProfile)
        fun onFriendActionItemClicked(): Observable<NewProfile>
        fun goToProfile(profileId: Long)
        fun onFriendConfirmed(): Observable<NewProfile>
        fun onUnfriendConfirmed(): Observable<NewProfile>
        fun onCancelFriendConfirmed(): Observable<NewProfile>
        fun loadMoreFriends(): Observable<Unit>
        fun showFriendsRecyclerView()
        fun hideFriendsRecyclerView()
        fun onRefreshCalled(): Observable<Unit>
    }
}

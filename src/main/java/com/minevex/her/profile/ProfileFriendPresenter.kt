/*
 * Drives the friendship controls of a profile screen. It subscribes to the view's click and
 * confirmation streams, calls the profile domain service to add or remove a friend, and pushes the
 * resulting friend status back to the view. The shared profile field holds the latest loaded
 * profile: every handler reads its id, and the add and remove paths replace it with a copy
 * carrying the new status. Until initWithProfileId emits, the handlers work on NewProfile.EMPTY.
 */
package com.minevex.her.profile

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventAddFriendClicked
import com.minevex.her.models.analytics.EventMessageFriendClicked
import com.minevex.her.models.analytics.FbEventsService
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.FriendStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ProfileFriendPresenter(private val profileDomainService: ProfileDomainService,
                             private val analyticsService: AnalyticsService,
                             private val fbEventsService: FbEventsService,
                             private val eventBus: EventBus,
                             threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ProfileFriendPresenter.View>(threadSpec) {

    /**
     * Replaced on each emission of initWithProfileId and after each successful add or remove, so
     * the status shown stays current without reloading the profile.
     */
    var profile: NewProfile = NewProfile.EMPTY

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.initWithProfileId().subscribeUntilDetached {
            bg {
                profile = it
                // An unavailable profile is announced on the event bus as blocked, but its friend
                // status is still passed to the view.
                if (!profile.available) eventBus.send(Event.UserBlocked(ProfileStub(profile.id)))
                ui { view.updateFriendStatus(profile.friendStatus) }
            }
        }

        view.onAddFriendClicked().subscribeUntilDetached {
            // The friend request is started before the analytics event, and both read the profile
            // id at the time of the click.
            addFriendRequestAndUpdateStatus(view)
            bg {
                analyticsService.sendEvent(EventAddFriendClicked(userId = profile.id))
            }

        }

        // Accepting an incoming request uses the same addFriend call as sending one, and the new
        // status comes from the response.
        view.onFriendAcceptClicked().subscribeUntilDetached {
            addFriendRequestAndUpdateStatus(view)
        }

        view.onRemoveFriendClicked().subscribeUntilDetached {
            ui { view.displayUnfriendConfirmationDialog() }
        }

        view.onUnfriendConfirmed().subscribeUntilDetached {
            bg {
                profileDomainService.removeFriend(profile.id).subscribe({
                    // On success the status is set to NONE locally instead of being read from the
                    // response.
                    profile = profile.copy(friendStatus = FriendStatus.NONE)
                    ui { view.updateFriendStatus(profile.friendStatus) }
                }, {
                    ui { view.displayError(it.message) }
                })
            }
        }
        view.onMessageClicked().subscribeUntilDetached {
            analyticsService.sendEvent(EventMessageFriendClicked(userId = profile.id))

            ui { view.goToConversation(profile) }
        }

        view.onFriendOptionsClicked().subscribeUntilDetached {
            // Non-moderators get the cancel dialog whatever the status. Moderators get the dialog
            // that matches the current status, and any status not listed here shows no dialog.
            val isModerator = view.isUserModerator()

            if (isModerator) {
                when (profile.friendStatus) {
                    FriendStatus.REQUESTED_BY_ME -> ui { view.displayCancelFriendConfirmationDialog() }
                    FriendStatus.FRIEND -> ui { view.displayUnfriendConfirmationDialog() }
                    FriendStatus.NONE -> ui { view.displayAddFriendConfirmationDialog() }
                    FriendStatus.REQUESTED_BY_USER -> ui { view.displayAcceptFriendConfirmationDialog() }
                    else -> return@subscribeUntilDetached
                }
            } else if (!isModerator) {
                ui { view.displayCancelFriendConfirmationDialog() }
            }
        }

        view.onAcceptFriendConfirmed().subscribeUntilDetached {
            // The success message runs as the callback, so it appears only after the profile and
            // the view have taken the new status.
            addFriendRequestAndUpdateStatus(view) { ui { view.displayAcceptFriendSuccessMessage() } }
        }
        view.onAddFriendConfirmed().subscribeUntilDetached {
            addFriendRequestAndUpdateStatus(view) { ui { view.displayAddFriendSuccessMessage() } }

        }
    }

    /**
     * Reads profile.id when it is called. On success it stores the returned status, shows it, and
     * then runs the callback. For example, if the response status is REQUESTED_BY_ME, both the
     * profile and the view switch to it. A HerApiException reports its cause's localized message,
     * and any other error reports its own message.
     */
    private fun addFriendRequestAndUpdateStatus(view: View, successCallBack: () -> Unit = {}) {
        bg {
            profileDomainService.addFriend(profile.id).subscribe({
                profile = profile.copy(friendStatus = it.status)
                ui { view.updateFriendStatus(it.status) }
                successCallBack()
            }, {
                when (it) {
                    is HerApiException -> ui { view.displayError(it.cause.localizedMessage) }
                    else -> ui { view.displayError(it.message) }
                }
            })
        }
    }

    /**
     * The Observable methods are inputs that are subscribed on each attach, and the remaining
     * methods are outputs the presenter drives.
     */
    interface View : Presenter.View {
        fun initWithProfileId(): Observable<NewProfile>
        fun onAddFriendClicked(): Observable<Unit>
        fun onRemoveFriendClicked(): Observable<Unit>
        fun displayUnfriendConfirmationDialog()
        fun onUnfriendConfirmed(): Observable<Unit>
        fun updateFriendStatus(status: FriendStatus)
        fun goToConversation(profile: NewProfile)
        fun onMessageClicked(): Observable<Unit>
        fun displayError(errorMessage: String?)
        fun isUserModerator(): Boolean
        fun onFriendOptionsClicked(): Observable<Unit>
        fun displayCancelFriendConfirmationDialog()
        fun displayAddFriendConfirmationDialog()
        fun displayAcceptFriendConfirmationDialog()
        fun onFriendAcceptClicked(): Observable<Unit>
        fun onAcceptFriendConfirmed(): Observable<Unit>
        fun displayAcceptFriendSuccessMessage()
        fun onAddFriendConfirmed(): Observable<Unit>
        fun displayAddFriendSuccessMessage()
    }
}

/*
 * Drives the members hub screen. On attach it renders the locally stored user, forwards analytics
 * and complete-profile dialog events, and shows that dialog when the use case allows. Two separate
 * subscriptions to userStorage.observeUserUpdates ask the view to refresh: one when the premium
 * tier differs from the last value seen, the other when the profile properties do. Each baseline
 * is read from the local user at attach time. A single update that changes both values calls
 * refreshContent twice.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.login.UserStorage
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class MembersHubPresenter(
    threadSpec: ThreadSpec = SameThreadSpec(),
    private val userLocalRepository: UserLocalRepository,
    private val userStorage: UserStorage,
    private val analyticsService: AnalyticsService,
    private val showCompleteProfileDialogUseCase: ShowCompleteProfileDialogUseCase,
) : Presenter<MembersHubPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun onRefreshProfileRelay(): Observable<Unit>
        fun refreshContent()
        fun initProfileViewWithUser(newUser: NewUser)
        fun trackEventRelay(): Observable<AnalyticsEvent>
        fun displayCompleteYourProfileDialog()
        fun onCompleteYourProfileDismissRelay(): Observable<Unit>
        fun onCompleteYourProfilePositiveRelay(): Observable<Unit>
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        observePPPSubscription(view)
        observeUserProperties(view)
        initMembersHubData(userLocalRepository.retrieveUser(), view)

        view.trackEventRelay().subscribeUntilDetached {
            analyticsService.sendEvent(it)
        }
        view.onCompleteYourProfileDismissRelay().subscribeUntilDetached {
            showCompleteProfileDialogUseCase.trackCompletionNudgeDismissed()
        }
        view.onCompleteYourProfilePositiveRelay().subscribeUntilDetached {
            showCompleteProfileDialogUseCase.trackCompletionNudgeCtaTapped()
        }
        // onDialogShown is recorded just before the dialog appears, and this happens on every
        // attach that passes the check.
        if (showCompleteProfileDialogUseCase.shouldDisplayCompleteYourProfileDialog()) {
            showCompleteProfileDialogUseCase.onDialogShown()
            view.displayCompleteYourProfileDialog()
        }
    }

    private fun initMembersHubData(user: NewUser, view: View) {
        view.initProfileViewWithUser(user)
    }

    private fun observePPPSubscription(view: View) {
        // Baseline read once per attach; it is null when the stored user has no premium status.
        var previousTier: TierType? = userLocalRepository.retrieveUser().premiumStatus?.tierType

        userStorage.observeUserUpdates()
            .subscribeOn(Schedulers.io())
            .subscribeUntilDetached(
                { user ->
                    val newTier = user?.premiumStatus?.tierType
                    // Example: a tier going from null to a value refreshes once, and later updates
                    // with that same tier are ignored until it changes again.
                    if (newTier != previousTier) {
                        previousTier = user?.premiumStatus?.tierType
                        view.refreshContent()
                    }
                },
                { it.printStackTrace() }
            )
    }

    private fun observeUserProperties(view: View) {
        // Baseline read once per attach; later updates compare against it with list equality,
        // element by element.
        var previousProperties: List<ProfileProperty>? =
            userLocalRepository.retrieveUser().profile.properties

        userStorage.observeUserUpdates()
            .subscribeOn(Schedulers.io())
            .subscribeUntilDetached(
                { user: NewUser? ->
                    val newProperty = user?.profile?.properties
                    // An update with equal properties does not refresh, even if other user fields
                    // changed.
                    if (newProperty != previousProperties) {
                        // A null user or profile stores emptyList instead of null. A following
                        // null update therefore still differs and refreshes again, while an update
                        // with an empty list does not.
                        previousProperties = user?.profile?.properties ?: emptyList()
                        view.refreshContent()
                    }
                },
                { it.printStackTrace() })
    }
}

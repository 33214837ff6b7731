/*
 * Drives a profile screen: on attach it fills the view from the given profile, then links each
 * view event stream (clicks, scroll, refresh, reporting, user updates) to analytics, domain and
 * reporting calls and to view updates, with every subscription ended on detach. Work is split
 * between bg blocks and ui blocks, which are scheduled by the ThreadSpec. The signed-in user is
 * read once from the local repository and shared by the own-profile check, commonalities, view
 * tracking and the reporting flag. Two mutable flags carry scroll-related state between emissions.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.remoteconfig.EnableSapphicReporting
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.login.UserStorage
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventViewEventsClicked
import com.minevex.her.models.analytics.EventViewPostsClicked
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.profiles.addCommonalitiesFrom
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import com.minevex.her.models.uicomponent.ScrollState
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.users.RetrofitReportingService
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * isLikeButtonEnabled only chooses between showing and hiding the like buttons; origin is sent as
 * the like recommender and is also checked for a notification source.
 */
class ProfilePresenter(
    private val profile: NewProfile,
    private val isLikeButtonEnabled: Boolean,
    private val origin: String?,
    private val profileDomainService: ProfileDomainService,
    private val analyticsService: AnalyticsService,
    private val userLocalRepository: UserLocalRepository,
    private val eventBus: EventBus,
    private val abTestsService: ABTestsService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val reportingService: RetrofitReportingService,
    private val userStorage: UserStorage,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ProfilePresenter.View>(threadSpec) {
    /**
     * lazy reads the repository on first access and reuses that user afterwards, so later changes
     * in the repository are not seen through this field.
     */
    private val ownUser by lazy { userLocalRepository.retrieveUser() }
    /**
     * Profiles are compared by id only.
     */
    private val isMyOwnProfile: Boolean
        get() = ownUser.profile.id == profile.id
    /**
     * Set after the first tooltip check and never reset, so the view is asked to check for the
     * tooltip at most once per presenter.
     */
    private var hasCheckedForCommonalitiesTooltip = false
    /**
     * Stays false until onInitFloatingActionEnabled emits; the scroll handler reads it to decide
     * whether to show or hide the floating buttons.
     */
    private var isFloatingActionsEnabled = false

    /**
     * Own-profile views and views by a moderator are not sent to analytics.
     */
    private val shouldTrackViews: Boolean
        get() = !isMyOwnProfile && !ownUser.profile.moderator

    companion object {
        /**
         * Property id used for the pin picker when the signed-in user's profile has no pride pins
         * property.
         */
        private const val PRIDE_PIN_ID = 18
        /**
         * Option id sent with the report that follows a confirmed gender block.
         */
        private const val REPORTING_REASON_GENDER_ID = 2
    }

    /**
     * displayProfileData runs before any subscription is made, so the first render does not wait
     * on view events.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        displayProfileData(view)

        subscribeUntilDetached(view.onViewEventsClicked()) {
            analyticsService.sendEvent(
                EventViewEventsClicked(),
            )
            ui { view.goToEvents(profileId = profile.id) }
        }

        subscribeUntilDetached(view.onViewPostsClicked()) {
            analyticsService.sendEvent(
                EventViewPostsClicked(),
            )

            ui { view.goToPosts(profileId = profile.id, profileName = profile.name) }
        }

        subscribeUntilDetached(view.onLikeClicked()) {
            // A null origin counts as not coming from notifications.
            val fromNotification = origin?.contains("notifications") == true
            // A click on an already liked profile does nothing.
            if (!profile.likedByUser) {
                bg {
                    // The like animation is requested before the request is sent; if the request
                    // fails, updateLikedState(false) reverses it.
                    ui {
                        view.animateLike()
                    }
                    // The recommender falls back to the profile's own recommender when origin is
                    // null, and a null commonalities tracking set is sent as an empty map.
                    profileDomainService.likeProfilev4(
                        profileId = profile.id,
                        recommender = origin ?: profile.recommender,
                        notificationLimit = fromNotification,
                        commonalities = profile.getCommonalitiesTrackingSet() ?: mapOf(),
                        isSuperLike = false
                    ).subscribe({ newMatch ->
                        profileDomainService.removeProfileFromCache(profile.id)
                        // The match dialog opens only when the response reports a match.
                        if (newMatch.matched)
                            ui { view.showMatchDialog(newMatch) }
                        // Only likes that came from notifications post a refresh event to the bus.
                        if (fromNotification) {
                            eventBus.send(Event.PushRefreshNotifications())
                        }
                    }, {
                        // A failed like only resets the liked state; no error message is shown.
                        ui {
                            view.updateLikedState(false)
                        }
                    })
                }
            }
        }

        subscribeUntilDetached(view.onInitWithUser()) { user ->
            ui {
                when (user.verifiedStatus.status) {
                    VerifiedStatus.Status.PENDING -> view.showPendingVerificationBadge()
                    VerifiedStatus.Status.REJECTED -> view.showRejectedVerificationBadge()
                    VerifiedStatus.Status.INITIAL -> view.showInitialVerificationBadge()
                    VerifiedStatus.Status.VERIFIED -> view.showVerifiedBadge()
                }
            }
        }
        // true also adds the bottom empty view; false changes nothing on screen.
        subscribeUntilDetached(view.onInitFloatingActionEnabled()) {
            this.isFloatingActionsEnabled = it
            if (it) {
                view.showBottomEmptyView()
            }
        }

        // throttleLast passes on the latest scroll state per 200 ms window. With a totalHeight of
        // 5000 the limit is 100, so y = 150 tracks the view and shows the floating buttons, while
        // y = 80 hides them.
        subscribeUntilDetached(view.onScrollChanged().throttleLast(200, TimeUnit.MILLISECONDS), { state ->
            val percentageVisible = 0.02
            val limitHeight = state.totalHeight * percentageVisible
            if (state.y > limitHeight) {
                // Every throttled emission past the limit calls trackView, not just the first.
                trackView(profile)
                if (isFloatingActionsEnabled) {
                    ui {
                        view.showFloatingLikeSkipButtons()
                    }
                }
                if (!hasCheckedForCommonalitiesTooltip) {
                    ui {
                        view.checkForCommonalitiesToolTip()
                    }
                    hasCheckedForCommonalitiesTooltip = true
                }
            } else {
                // Below the limit, the buttons and tooltip are hidden only when floating actions
                // are enabled.
                if (isFloatingActionsEnabled) {
                    ui {
                        view.hideFloatingLikeSkipButtons()
                        view.hideCommonalitiesToolTip()
                    }
                }
            }
        }, {
            // Scroll errors are only printed; an error ends this subscription.
            it.printStackTrace()
        })
        // An image tap tracks the view in the same way as scrolling past the limit.
        subscribeUntilDetached(view.onImageTapped()) {
            trackView(profile)
        }
        // A refresh request reloads this profile from the server and shows it again.
        subscribeUntilDetached(view.refreshProfile().flatMap { profileDomainService.profileV4ById(profile.id).subscribeOn(Schedulers.io()) }, {
            // The reloaded profile replaces the displayed one; as with the other error handlers, a
            // failed fetch ends the subscription.
            ui { view.displayProfile(it) }
        }, {
            it.printStackTrace()
        })
        // A null stream is replaced with an empty one, so the subscription completes without
        // events.
        subscribeUntilDetached(view.onAddYourPinsClicked() ?: Observable.empty()) {
            // Pins come from the signed-in user's profile, not from the profile being shown.
            val pridePinsProperty = ownUser.profile.properties.firstOrNull {
                it.categoryKey == ProfilePropertyCategoryKey.PRIDE_PINS
            }

            val propertyId = pridePinsProperty?.id ?: PRIDE_PIN_ID

            // A missing property or missing values both give an empty list of selected pins.
            val selectedPins = pridePinsProperty
                ?.values
                ?.orEmpty()
                ?.map(ProfileValue::id)
                .orEmpty()

            view.navigateToPridePinPicker(propertyId, selectedPins)
        }
        subscribeUntilDetached(view.onAddYourAnswerClicks() ?: Observable.empty()) {
            navigateEditQuestionUser(view)
        }
        // Each confirmation sends a separate report. On success the screen shows a snackbar and
        // posts UserBlocked for the profile's stub; on error it shows only the error snackbar.
        subscribeUntilDetached(
            view.onGenderBlockConfirmed()
                .flatMap {
                    reportingService.reportUser(
                        profileId = profile.id,
                        submission = ReportingOptionSubmission(
                            optionId = REPORTING_REASON_GENDER_ID
                        )
                    ).subscribeOn(Schedulers.io())
                },
            {
                ui {
                    view.showReportSuccessSnackbar()
                }
                eventBus.send(Event.UserBlocked(profile.stub))
            },
            {
                ui {
                    view.showReportErrorSnackbar()
                }
            }
        )

        // Null updates are skipped. This keeps the flag in sync after the initial display, which
        // used the cached ownUser.
        subscribeUntilDetached(userStorage.observeUserUpdates()) {
            it?.let { user ->
                if (user.sapphicMode && !isMyOwnProfile) {
                    view.displayReportingFlag(
                        profile,
                        remoteConfigRepository.getFlagValue(EnableSapphicReporting)
                    )
                } else {
                    view.hideReportingFlag()
                }
            }
        }
    }

    private fun navigateEditQuestionUser(view: View) {
        view.navigateEditQuestionUser()
    }

    /**
     * Commonalities are added in the bg block before the ui block, so the first displayProfile
     * call already receives them.
     */
    private fun displayProfileData(view: View) {
        bg {
            addCommonalities()

            ui {
                view.displayProfile(profile)
                // This badge comes from the profile flag; onInitWithUser may later replace it with
                // a status-based badge.
                if (profile.verified) {
                    view.showVerifiedBadge()
                }

                if (isLikeButtonEnabled)
                    view.displayLikeButtons(liked = profile.likedByUser)
                else
                    view.hideLikeButtons()
                // The posts section stays hidden when the count is zero or negative.
                if (profile.feedPostCount > 0) {
                    view.displayFeedPostsSection(profile.feedPostCount)
                }

                view.displayShareReportBlock(profile, isMyOwnProfile)

                // Uses the lazily loaded user; later mode changes are handled by the
                // observeUserUpdates subscription.
                if (ownUser.sapphicMode && !isMyOwnProfile) {
                    view.displayReportingFlag(
                        profile,
                        remoteConfigRepository.getFlagValue(EnableSapphicReporting)
                    )
                }

                view.displayLikedYouBadge(show = profile.hasLikedTheUser)
            }
        }
    }

    /**
     * Skipped on the user's own profile; only the keys in commonalitiesRestrictionList are passed
     * along.
     */
    private fun addCommonalities() {
        if (!isMyOwnProfile)
            profile.addCommonalitiesFrom(ownUser.profile, commonalitiesRestrictionList)
    }

    private fun trackView(profile: NewProfile) {
        if (shouldTrackViews)
            analyticsService.trackProfileView(profile)
    }

    /**
     * Initialized when the presenter is constructed, before onViewAttached can reach
     * addCommonalities, even though it is declared below the methods.
     */
    private val commonalitiesRestrictionList = listOf(
        ProfilePropertyKey.LOOKING_FOR,
        ProfilePropertyKey.PETS,
        ProfilePropertyKey.CIGARETTES,
        ProfilePropertyKey.CANNABIS,
        ProfilePropertyKey.DRINKING,
        ProfilePropertyKey.DIET,
        ProfilePropertyKey.KIDS,
        ProfilePropertyKey.POLITICAL_VIEWS,
        ProfilePropertyKey.RELIGION,
        ProfilePropertyKey.RELATIONSHIP_STATUS,
        ProfilePropertyKey.RELATIONSHIP_GOAL,
        ProfilePropertyKey.RELATIONSHIP_STYLE
    )

    /**
     * Methods that return Observable are event sources subscribed to in onViewAttached; the others
     * are commands the presenter issues to update or navigate the view.
     */
    interface View : Presenter.View {
        fun onViewEventsClicked(): Observable<Unit>

        fun onViewPostsClicked(): Observable<Unit>

        fun onLikeClicked(): Observable<Unit>

        fun onGenderBlockConfirmed(): Observable<Unit>

        fun displayProfile(profile: NewProfile)

        fun displayLikeButtons(liked: Boolean)

        fun displayShareReportBlock(profile: NewProfile, isMyOwnProfile: Boolean)

        fun animateLike()

        fun showMatchDialog(match: NewMatch)

        fun updateLikedState(liked: Boolean)

        fun hideLikeButtons()

        fun onScrollChanged(): Observable<ScrollState>

        fun showFloatingLikeSkipButtons()

        fun hideFloatingLikeSkipButtons()

        fun goToEvents(profileId: Long)

        fun goToPosts(profileId: Long, profileName: String)

        fun refreshProfile(): Observable<Unit>

        fun displayError(errorMessage: String)

        fun displayFeedPostsSection(count: Int)

        fun goToGallery(photos: List<String>, position: Int)

        fun navigateToPridePinPicker(propertyId: Int, selectedPins: List<Int>)

        // Nullable; the presenter subscribes to an empty stream when it is null.
        fun onAddYourPinsClicked(): Observable<Unit>?

        fun onAddYourAnswerClicks(): Observable<Unit>?

        fun onInitWithUser(): Observable<NewUser>

        fun showVerifiedBadge()

        fun showPendingVerificationBadge()

        fun showRejectedVerificationBadge()

        fun showInitialVerificationBadge()

        fun onImageTapped(): Observable<Unit>

        fun checkForCommonalitiesToolTip()

        fun hideCommonalitiesToolTip()

        // Only the latest value matters, because each emission overwrites
        // isFloatingActionsEnabled.
        fun onInitFloatingActionEnabled(): Observable<Boolean>

        fun showBottomEmptyView()

        fun navigateEditQuestionUser()

        // useSapphicReporting carries the EnableSapphicReporting remote config value.
        fun displayReportingFlag(profile: NewProfile, useSapphicReporting: Boolean)

        fun hideReportingFlag()

        fun showReportSuccessSnackbar()

        fun showReportErrorSnackbar()

        fun displayLikedYouBadge(show: Boolean)
    }
}

/*
 * Drives a swipe-style profile screen. It loads pages of profiles, optionally narrowed by a preset
 * filter, and pushes them to the View. It sends each like, superlike and skip to the domain
 * service, then runs the follow-up checks after a swipe succeeds. Most work starts from View
 * observables subscribed in onViewAttached, and results come back through View calls inside ui
 * blocks. Several mutable fields are read by later requests and tracking: the selected preset id,
 * the out-of-likes preset ids, the free-likes state and the learning-mode requirement. The
 * learning-mode requirement is only known after the first profile response, because getProfiles
 * sets it from the A/B test result it is zipped with.
 */
package com.minevex.her.meet

import com.minevex.corecontracts.meet.SwipesInformationRepository
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.remoteconfig.SheetsConfig
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.PostPurchaseObservable
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.location.ChangeLocationProvider
import com.minevex.her.login.UserStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.getCurrentTimeMillis
import com.minevex.her.models.orDefault
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventMeetMaxSwipeReached
import com.minevex.her.models.analytics.EventMeetShowEmptyProfiles
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.notifications.UnreadNotificationCounts
import com.minevex.her.models.profiles.FreeLikesState
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.models.remoteconfig.GamMeetAdConfig
import com.minevex.her.models.remoteconfig.MeetRemoteConfig
import com.minevex.her.models.remoteconfig.SheetsRemoteConfig
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.users.RegistrationDay
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.profiles.GetNewMeetProfilesResponse
import rx.Observable
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

/**
 * Collaborators are injected. onLikedProfile is called with the profile after a like or superlike
 * succeeds. threadSpec defaults to SameThreadSpec and is handed to the Presenter base class.
 */
class NewMeetPresenter(
    private val profileDomainService: ProfileDomainService,
    private val eventBus: EventBus,
    private val profileRepository: NewProfileRepository,
    val storedVariables: StoredVariables,
    private val changeLocationProvider: ChangeLocationProvider,
    private val abTestsService: ABTestsService,
    val userLocalRepository: UserLocalRepository,
    private val userStorage: UserStorage,
    private val analytics: AnalyticsService,
    private val swipeCountRepository: SwipesInformationRepository,

    // remote configs
    private val enableGamMeet: Boolean,
    private val gamMeetConfig: GamMeetAdConfig,
    val sheetsConfig: SheetsRemoteConfig,
    private val meetConfig: MeetRemoteConfig,

    private val postPurchaseObservable: PostPurchaseObservable,
    private val filterStorage: FilterStorage,
    private val storage: SyncPreferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val onLikedProfile: (NewProfile) -> Unit,

    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<NewMeetPresenter.View>(threadSpec) {

    companion object {
        /**
         * Stored in lastSourceActionIdentifier when a floating button triggers a swipe. The next
         * like or skip request sends it as eventSourceIdentifier, and it is cleared once that
         * request succeeds or fails.
         */
        private const val FLOATING_ACTION_BUTTON_IDENTIFIER = "floating_button"

        /**
         * isNewLikesPreset compares presetFilterId to this id. While it matches, swipes count down
         * freeLikesState, rewinds count it back up, and free actions are persisted to storage.
         */
        private const val PRESET_FILTER_NEW_LIKES_ID = 8
        /**
         * This id is never kept in presetFilterId: the preset click handler maps it to null, so
         * requests go out with no preset. It is still passed to initPresetFilters as the selected
         * tab whenever the current preset is not in the returned config.
         */
        private const val PRESET_FILTER_FOR_YOU_ID = -4
        private const val NICOTINE_ID = 10
        val newNicotineIds = listOf(634, 635, 636, 637, 638)
    }

    /**
     * Set at most once per attach, and only when the user sees ads and the ad config has an id and
     * a positive frequency. Reads go through adToShow.
     */
    private var meetAd: MeetAd? = null
    /**
     * Overwritten on every successful skip, possibly with null. A rewind in the new likes preset
     * sends this id to the API.
     */
    private var lastNotificationIdSkipped: Long? = null
    private var lastSourceActionIdentifier: String? = null
    /**
     * null means the unfiltered "For You" list. The same value is sent with profile requests,
     * likes and skips.
     */
    private var presetFilterId: Int? = null // storing here to send to API so we can filter

    /**
     * Replaced from the A/B tests on every profile response. Zero switches learning mode off
     * entirely.
     */
    private var learningModeRequirement = 0
    /**
     * Latest counts from NotificationsCounter. They feed showBadgeForNewLikes and the who-liked-me
     * post-purchase refresh.
     */
    private var unreadNotificationsCount = UnreadNotificationCounts()
    /**
     * Holds the only pending nicotine sheet timer. Rescheduling cancels the previous timer first.
     */
    private var nicotineSheetTimer: Timer? = null
    /**
     * Reset on every attach so that setupFeelingsEntryPoint subscribes to user updates once per
     * attached view.
     */
    private var isObservingFeelingsUpdates = false

    // Configurations and tracking variables
    private val user get() = userLocalRepository.retrieveUser()
    private val hasWhoLikedMe get() = user.has(KnownPremiumFeatures.WHO_LIKED_YOU)
    private val hasRewind get() = user.has(KnownPremiumFeatures.REWIND_PROFILES)
    private val shouldSeeAds get() = !user.has(KnownPremiumFeatures.AD_FREE)
    /**
     * Example: requirement 20 with progress 7 is learning mode, and progress 20 is not. A
     * requirement of 0 is never learning mode, whatever the progress.
     */
    private val isLearningMode get() = learningModeRequirement > 0 && learningModeProgress < learningModeRequirement
    /**
     * Read from the repository on every access, so isLearningMode reflects swipes counted
     * elsewhere.
     */
    private val learningModeProgress get() = swipeCountRepository.getLearningModeSwipeCount()
    /**
     * Ad-free users get null here even when meetAd was built earlier.
     */
    private val adToShow get() = if (!shouldSeeAds) null else meetAd
    private val isNewLikesPreset get() = presetFilterId == PRESET_FILTER_NEW_LIKES_ID
    /**
     * Replaced wholesale by initPresetFilters. It is used only to look up the key and id of the
     * selected preset for analytics.
     */
    private val presetFilters = mutableListOf<PresetFilters>() // filled from the preset filter config
    /**
     * Filled by showMaxSwipesReached. It is cleared only when the view asks for a forced refresh
     * through requestProfiles.
     */
    private val outOfLikesPresetIds = mutableSetOf<Int>() // The "For You" filter is never added here
    /**
     * Taken from the last valid profile response. While it is null, the increase and decrease
     * helpers do nothing.
     */
    private var freeLikesState: FreeLikesState? = null

    /**
     * The screen contract. Methods returning Observable are event sources that onViewAttached
     * subscribes to until detach; the rest are commands the presenter issues.
     */
    interface View : Presenter.View {
        /**
         * Each emission carries (forceRefresh, append), which are passed straight to getProfiles.
         */
        fun requestProfiles(): Observable<Pair<Boolean, Boolean>>
        fun requestProfilesWithResetSkipped(): Observable<Unit>
        fun showLocationPermissionRequired()
        fun hideLocationPermissionRequired()
        /**
         * moveToIndex is the position of the first profile not yet swiped, or -1 when every
         * remaining profile was swiped.
         */
        fun updateAdapter(profiles: List<NewProfile>, moveToIndex: Int, ads: MeetAd? = null, showWildflowerTooltip: Boolean)
        fun appendToAdapter(profiles: List<NewProfile>, ads: MeetAd? = null, showWildflowerTooltip: Boolean)
        fun appendAdCard(ad: MeetAd)
        fun profileSwipedRight(): Observable<NewProfile>
        fun profileSwipedLeft(): Observable<NewProfile>
        fun profileSwipedUp(): Observable<NewProfile>

        fun removeUpToProfileFromAdapter(profileId: Long)
        fun removeProfileFromAdapter(profileId: Long)
        fun clearAdapter()
        fun clearAds()
        fun swipeProfileRight()
        fun swipeProfileLeft()
        fun swipeProfileUp()
        fun rewindTopProfile()
        fun openRewindPaywall(isMissedMatchToastClick: Boolean)
        fun openSuperlikePaywall()
        fun setThirstModeState(isActivated: Boolean, boostTimer: Pair<Long, Long>?)
        fun displayMatchDialog(match: NewMatch)
        fun isSwipeToLikeViewEmpty(): Boolean
        fun showMeetSwipeToLikeView()
        fun hideMeetSwipeToLikeView()
        fun displayErrorScreen()
        fun hideErrorScreen()
        fun displayUserNeedsToAddProfilePicturesDialog()
        fun enableRewindMenuItem()
        fun disableRewindMenuItem()
        fun navigateToWhoLikedMe()
        fun displayEmptyProfiles()
        fun hideEmptyProfiles()
        fun clearNewLikesBadge()
        fun showMaxSwipesReached()
        fun showMaxNewLikesReached(showRewind: Boolean = false)
        fun initPresetFilters(
            presetFilterConfig: List<PresetFilters>,
            presetFilterId: Int? = null,
            showBadgeForNewLikes: Boolean,
            boostTimer: Pair<Long, Long>?,
            isLearningMode: Boolean
        )
        fun onPresetFilterLoadedSuccess(id: Int)
        fun showGeneralLoader()
        fun hideGeneralLoader()
        fun emptyProfileStackReached(): Observable<Unit>
        fun onPresetFilterClick(): Observable<Int>
        fun onForYouClick(): Observable<Int>
        fun showFeelingCreationScreenAtLaunch()
        fun showAddFeelingButton(show: Boolean)
        fun showTryFeelingsSheet()
        fun showPresetFilters()
        fun userDoesNotHaveProfilePictures(): Observable<Unit>
        fun floatingActionLikeClick(): Observable<Unit>
        fun floatingActionSkipClick(): Observable<Unit>
        fun floatingActionSuperlikeClick(): Observable<Unit>
        fun requestRewind(): Observable<Boolean>
        fun onFiveSwipesReached()
        fun trackEvent(): Observable<Unit>
        fun setLearningMode(isVisible: Boolean, requirement: Int, progress: Int)
        fun showMissedMatchView(photoUrl: String)
        fun updateBackgroundColors()
        fun updatePresetFilters(hasWhoLikedYouFeature: Boolean, unreadLikes: Int, hideMeetCta: Boolean, showBadgeForNewLikes: Boolean, boostTimer: Pair<Long, Long>?)
        fun hidePresetEmptyState()
        fun hideTimerEmptyState()
        fun displayLearningModeEntryHalfSheet(requirement: Int)
        fun displayLikesPresetEmptyState()
        fun displayPresetEmptyState()
        fun displayLearningModeFinishedHalfSheet()
        fun showNicotinePreferenceSheet()
        fun showMeetOnboardingView()
        fun displayError(errorMessage: String?)
        fun chooseLocationClicks(): Observable<Unit>
        fun showLoaderLoadingText()
        fun showLoaderGettingLocationText()
        fun locationPermissionChanges(): Observable<Boolean>
        fun displayUnlockFreeProfiles(show: Boolean)
        fun setUnlockFreeProfiles(freeActionsLeft: Int, totalFreeActions: Int)
    }

    /**
     * Shared by right swipes and superlikes. The card and those before it are removed, and rewind
     * disabled, before the request is sent, so failures do not restore them. On success the
     * profile is marked seen and liked, tracked, handed to onLikedProfile, and then onSwiped runs
     * its counters.
     */
    private fun onProfileSwipedRight(view: View, profile: NewProfile, isSuperlike: Boolean = false) {
        ui { view.removeUpToProfileFromAdapter(profile.id) }
        ui { view.disableRewindMenuItem() }
        likeProfile(
            profile = profile,
            profileLikedResponseOk = {
                profileRepository.markProfileAsSeen(profile.id, liked = true)

                analytics.trackLike()
                checkToShowIfFiveSwipesIsReached(view)

                if (it.matched) {
                    // The match dialog only shows when the response reports a mutual match.
                    view.displayMatchDialog(it)
                }

                onLikedProfile(profile)

                onSwiped(view)
            },
            profileLikedResponseError = {
                ui { view.displayError(it?.cause?.localizedMessage) }
            },
            profileLikedResponseMaxSwipesError = {
                showMaxSwipesReached(view)
            },
            profileLikedResponseNoProfilePicturesError = {
                ui {
                    // Reached when the like request fails with HTTP 428.
                    view.displayUserNeedsToAddProfilePicturesDialog()
                }
            },
            isSuperlike = isSuperlike
        )
    }

    /**
     * Wires every subscription for this view. Profile loading, swipes, blocking and unit changes
     * run inside bg blocks; the floating buttons, rewind, preset and empty-stack streams are
     * subscribed directly.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Must be reset before any getProfiles success, otherwise setupFeelingsEntryPoint would
        // skip subscribing for this view.
        isObservingFeelingsUpdates = false
        updateAndObserveThirstMode(view)
        observePostPurchaseActions(view)
        observeUnreadNotifications(view)
        trackEvent(view)

        // The ad is built before the initial request so that the first updateAdapter call can
        // already pass it through adToShow.
        bg {
            if (shouldSeeAds) {
                // The ad needs a non-empty id and a frequency above zero; otherwise meetAd stays
                // null.
                if (enableGamMeet && gamMeetConfig.id.length > 0 && gamMeetConfig.frequency > 0) {
                    meetAd = MeetAd(gamMeetConfig.id, "native", gamMeetConfig.frequency, MeetAd.AdNetwork.ADMOB)
                    doInitialProfilesRequest(view)
                }
            } else {
                doInitialProfilesRequest(view)
            }

            // Clearing the out-of-likes set on a forced refresh lets presets that hit the limit be
            // requested again.
            subscribeUntilDetached(view.requestProfiles()) { (forceRefresh, append) ->
                if(forceRefresh) {
                    outOfLikesPresetIds.clear()
                }
                // On success, first-time users get the onboarding view and rewind stays disabled
                // until they have swiped.
                getProfiles(view, forceRefresh, append, false) {
                    if (!storedVariables.hasSeenV4MeetOnBoarding()) {
                        ui {
                            view.showMeetOnboardingView()
                            view.disableRewindMenuItem()
                        }
                    }
                }
            }
        }

        // Same as a forced refresh, but asks the repository to reset skipped profiles, and does
        // not show onboarding.
        bg {
            subscribeUntilDetached(view.requestProfilesWithResetSkipped()) {
                getProfiles(view, forceRefresh = true, append = false, resetSkips = true) {
                    if (!storedVariables.hasSeenV4MeetOnBoarding()) {
                        ui {
                            view.disableRewindMenuItem()
                        }
                    }
                }
            }
        }

        // Rewind is enabled as soon as the card is skipped, before the skip request completes.
        bg {
            subscribeUntilDetached(view.profileSwipedLeft()) { profile ->
                ui {
                    view.enableRewindMenuItem()
                }
                // On success, the skipped notification id is remembered for rewind, the profile is
                // marked seen, and the swipe counters and missed match toast are checked. HTTP 429
                // maps to the max swipes path.
                skipProfile(
                    profile = profile,
                    profileSkippedResponseOk = {
                        lastNotificationIdSkipped = profile.notificationId
                        profileRepository.markProfileAsSeen(profile.id)

                        analytics.trackSkip()
                        checkToShowIfFiveSwipesIsReached(view)

                        onSwiped(view)

                        checkIfShouldDisplayMissedMatchToast(view, profile.likedByUser, profile.profileImage.url)
                    },
                    profileLikedResponseMaxSwipesError = {
                        showMaxSwipesReached(view)
                    },
                    profileSkippedResponseError = {
                        ui { view.displayError(it?.cause?.localizedMessage) }
                    }
                )
            }
        }

        // Right swipes like the profile; up swipes take the same path as a superlike.
        bg {
            subscribeUntilDetached(view.profileSwipedRight()) { profile ->
                onProfileSwipedRight(view, profile)
            }
            subscribeUntilDetached(view.profileSwipedUp()) { profile ->
                onProfileSwipedRight(view, profile, isSuperlike = true)
            }
        }

        // The identifier is set before triggering the swipe, so the like request that comes back
        // through profileSwipedRight carries it. Errors are only printed.
        subscribeUntilDetached(view.floatingActionLikeClick(), {
            lastSourceActionIdentifier = FLOATING_ACTION_BUTTON_IDENTIFIER
            view.swipeProfileRight()
        }, {
            println(it.message)
        })

        // Uses the locally stored superlike count. With none left, the paywall opens instead of
        // swiping.
        subscribeUntilDetached(view.floatingActionSuperlikeClick()) {
            if (user.consumablesInventory.superlikes > 0) {
                view.swipeProfileUp()
            } else {
                ui { view.openSuperlikePaywall() }
            }
        }

        subscribeUntilDetached(view.floatingActionSkipClick(), {
            lastSourceActionIdentifier = FLOATING_ACTION_BUTTON_IDENTIFIER
            view.swipeProfileLeft()
        }, {
            println(it.message)
        })

        // Rewind requires the premium feature. In the new likes preset, the last skipped
        // notification is also sent to the API and one free like is given back before the top card
        // returns.
        subscribeUntilDetached(view.requestRewind()) { isClickFromMissedMatchToastClick ->
            if (hasRewind) {
                if (isNewLikesPreset) {
                    sendNewLikesPresetRewindToApi(lastNotificationIdSkipped)
                    ui {
                        view.hideTimerEmptyState()
                        view.showMeetSwipeToLikeView()
                    }
                    increaseFreeLikesCounter(view)
                }
                ui { view.rewindTopProfile() }
            } else {
                view.openRewindPaywall(isClickFromMissedMatchToastClick)
            }
        }

        bg {
            // A blocked user is dropped from both the repository and the adapter.
            subscribeUntilDetached(eventBus.observeUserEvents(Event.UserBlocked::class)) {
                profileRepository.removeProfile(it.user.id)
                ui {
                    view.removeProfileFromAdapter(it.user.id)
                }
            }
            // A change of measurement units clears the cards and forces a full reload without
            // append.
            subscribeUntilDetached(eventBus.observeUserEvents(Event.MeasurementUnitsChanged::class)) {
                ui { view.clearAdapter() }
                getProfiles(view, true, false, false) { }
            }
        }

        subscribeUntilDetached(view.userDoesNotHaveProfilePictures()) {
            ui {
                view.displayUserNeedsToAddProfilePicturesDialog()
            }
        }

        // The new likes badge is cleared before showing the empty state, which is also tracked.
        subscribeUntilDetached(view.emptyProfileStackReached()) {
            view.clearNewLikesBadge()
            showEmptyProfilesReached(view)
        }

        // Stores the clicked id, with the "For You" id mapped to null, before deciding whether to
        // load.
        subscribeUntilDetached(view.onPresetFilterClick()) { presetFilterId ->
            this.presetFilterId = presetFilterId.takeIf { it != PRESET_FILTER_FOR_YOU_ID }
            // A preset already known to be out of likes shows the limit message without a new
            // request, and the tab is still marked as selected.
            if (outOfLikesPresetIds.contains(presetFilterId)) {
                showMaxSwipesReached(view)
                view.onPresetFilterLoadedSuccess(presetFilterId)
            } else {
                ui { getProfilesWithPresetFilter(view, presetFilterId) }
            }
        }

        // Clears the preset so the next request is unfiltered, hides the unlock banner, and after
        // a successful load may schedule the nicotine sheet.
        subscribeUntilDetached(view.onForYouClick()) { forYouPresetFilterId ->
            this.presetFilterId = null
            view.onPresetFilterLoadedSuccess(forYouPresetFilterId)
            view.displayUnlockFreeProfiles(false)
            getProfiles(view, true, false, false) {
                checkForNicotinePreferencesSheet(view)
            }
        }
    }

    /**
     * Only for a skipped profile that had liked the user, outside learning mode and the new likes
     * preset, and for users without rewind.
     */
    private fun checkIfShouldDisplayMissedMatchToast(view: View, likedByOriginator: Boolean, profilePicUrl: String) {
        if (isLearningMode || !likedByOriginator || isNewLikesPreset || hasRewind) {
            return
        }

        val currentSkipCount = swipeCountRepository.getSkipCount()
        val skipCountLastTimeDisplayed = swipeCountRepository.getSkipCountWhenMissedMatch()

        // we've skipped 5 since last time we showed
        if (currentSkipCount - skipCountLastTimeDisplayed >= 5) {
            swipeCountRepository.setSkipCountWhenMissedMatch(currentSkipCount)

            analytics.sendJsonEvent(AnalyticsEventDynamic("toast-meet-rewind", emptyMap()))
            ui { view.showMissedMatchView(profilePicUrl) }
        }
    }

    /**
     * Does nothing when no skip has been recorded. The result of the rewind call is ignored,
     * success or error.
     */
    private fun sendNewLikesPresetRewindToApi(newLikesRewindProfileNotificationId: Long?) {
        newLikesRewindProfileNotificationId?.let {
            val domainService = profileDomainService
            bg {
                subscribeUntilDetached(domainService.rewindProfile(it), {}, {})
            }
        }
    }

    /**
     * Tracks only when the id is found in the current preset list; a null id or an unknown id
     * sends nothing.
     */
    private fun trackOnPresetFilterClick(presetFilterId: Int?) {
        val presetFilter = presetFilters.firstOrNull { it.id == presetFilterId }
        presetFilter?.let {
            analytics.sendJsonEvent(AnalyticsEventDynamic("selected-preset-filter", mapOf("key" to presetFilter.key, "id" to presetFilter.id)))
        }
    }

    /**
     * Sets the boost state from the stored user once, then updates it from every user update
     * emitted while attached.
     */
    private fun updateAndObserveThirstMode(view: View) {
        view.setThirstModeState(
            isActivated = user?.activeBoost?.isActive ?: false,
            boostTimer = user?.activeBoost?.boostTimer
        )

        subscribeUntilDetached(userStorage.observeUserUpdates()) { user ->
            ui {
                view.setThirstModeState(
                    isActivated = user?.activeBoost?.isActive ?: false,
                    boostTimer = user?.activeBoost?.boostTimer
                )
            }
        }
    }

    /**
     * Order matters: the free-likes counter drops first in the new likes preset, then the feelings
     * nudge, ten-swipe event and learning mode checks run against the counts after this swipe.
     */
    private fun onSwiped(view: View) {
        if (isNewLikesPreset) {
            decreaseFreeLikesCounter(view)
        }
        displayFeelingsSheet(view)
        checkForTenSwipesEvent()
        checkLearningModeSwipeCounter(view)
    }

    /**
     * The nudge shows at most once, since the flag is stored as soon as it shows. It needs no
     * feelings on the profile and a session swipe count of exactly 25 on registration day zero, or
     * exactly 10 on later days.
     */
    private fun displayFeelingsSheet(view: View) {
        bg {
            val hasSeenFeelingsNudge = storage.getBoolean("seen_feelings_nudge_key", false)
            if (user?.profile?.feelings == null && !hasSeenFeelingsNudge) {
                val shouldShowOnDayZero = user?.registrationDay == RegistrationDay.DAY_ZERO && swipeCountRepository.getMeetSessionSwipeCount() == 25
                val shouldShowOnLaterDay = user?.registrationDay != RegistrationDay.DAY_ZERO && swipeCountRepository.getMeetSessionSwipeCount() == 10

                if (shouldShowOnDayZero || shouldShowOnLaterDay) {
                    ui {
                        view.showTryFeelingsSheet()
                    }
                    storage.putBoolean("seen_feelings_nudge_key", true)
                }
            }
        }
    }

    /**
     * Needs both the five-swipe flag from the repository and a registration older than five days.
     */
    private fun checkToShowIfFiveSwipesIsReached(view: View) {
        if (swipeCountRepository.hasCountedFiveSwipes() && userLocalRepository.retrieveUser().registeredMoreThanDaysAgo(5)) {
            ui {
                view.onFiveSwipesReached()
            }
        }
    }

    /**
     * Fires only when the overall swipe count equals 10 exactly on registration day zero.
     */
    private fun checkForTenSwipesEvent() {
        val user = user
        if (user?.registrationDay == RegistrationDay.DAY_ZERO && swipeCountRepository.getSwipeCount() == 10) {
            analytics.sendTenSwipesOnDayZeroEvent()
        }
    }

    private fun clearLastSourceIdentifier() {
        lastSourceActionIdentifier = null
    }

    /**
     * The first load for an attach. A new swipe session is started only if profiles arrive,
     * followed by onboarding for first-time users and the nicotine sheet check.
     */
    private fun doInitialProfilesRequest(view: View) {
        getProfiles(view, false, false, false) {
            swipeCountRepository.startTrackingFromNewSession()
            if (!storedVariables.hasSeenV4MeetOnBoarding()) {
                ui {
                    view.showMeetOnboardingView()
                    view.disableRewindMenuItem()
                }
            }
            checkForNicotinePreferencesSheet(view)
        }
    }

    /**
     * Requests a page of profiles with the current presetFilterId and waits for the A/B tests,
     * then updates the View by response type. successCallback runs only for a valid response.
     */
    private fun getProfiles(
        view: View,
        forceRefresh: Boolean,
        append: Boolean,
        resetSkips: Boolean,
        successCallback: () -> Unit = { }
    ) {
        bg {
            // A fresh, non-append load hides every empty, error and timer state and shows the
            // loader. Appends leave the current screen untouched.
            if (!append) {
                ui {
                    view.hideTimerEmptyState()
                    view.hideMeetSwipeToLikeView()
                    view.hideEmptyProfiles()
                    view.hidePresetEmptyState()
                    view.hideErrorScreen()
                    view.showGeneralLoader()
                    view.setLearningMode(false, learningModeRequirement, learningModeProgress)
                }
            }

            // zipWith pairs each profile response with an A/B tests emission, so nothing is
            // handled until both sources have emitted.
            subscribeUntilDetached(
                profileRepository.getProfiles(
                    refresh = forceRefresh,
                    append = append,
                    resetSkips = resetSkips,
                    presetFilterId = presetFilterId
                ).zipWith(abTestsService.abTests()) { response, abTests ->
                    response to abTests
                }
            ) { (response, abTests) ->
                learningModeRequirement = abTests.learningModeRequirement
                // learningModeRequirement is updated before the branch, so every setLearningMode
                // call below uses the new requirement.
                when (response) {
                    is GetNewMeetProfilesResponse.GetMeetProfilesError -> {
                        // Errors while appending are ignored, so cards already shown stay in
                        // place.
                        if (!append) {
                            ui {
                                view.hideMeetSwipeToLikeView()
                                view.hideEmptyProfiles()
                                view.hidePresetEmptyState()
                                view.hideGeneralLoader()
                                view.displayErrorScreen()
                                view.setLearningMode(false, learningModeRequirement, learningModeProgress)
                            }
                        }
                    }
                    is GetNewMeetProfilesResponse.GetMeetProfilesNotFound -> {
                        // Nothing found while appending is ignored as well.
                        if (!append) {
                            ui {
                                view.setLearningMode(false, learningModeRequirement, learningModeProgress)
                                view.hideErrorScreen()
                                view.hideMeetSwipeToLikeView()
                                view.hideGeneralLoader()
                                view.displayUnlockFreeProfiles(false)
                                // Users without the filters feature get the preset-specific empty
                                // state unless the response asks for the default one. Example:
                                // showDefaultEmptyState false and no filters on the new likes
                                // preset shows the likes empty state.
                                if (!response.showDefaultEmptyState && !user.has(KnownPremiumFeatures.FILTERS)) {
                                    if (isNewLikesPreset) {
                                        view.displayLikesPresetEmptyState()
                                    } else {
                                        view.displayPresetEmptyState()
                                    }
                                } else {
                                    view.displayEmptyProfiles()
                                }
                                // An empty new likes list is treated as zero free actions left.
                                if (isNewLikesPreset) {
                                    saveFreeActionsLeft(0)
                                }
                                // Passing true as isOutOfLikes keeps the new likes badge off.
                                initPresetFilters(view, response.presetFilterConfig, presetFilterId, true)
                                trackOnPresetFilterClick(presetFilterId)
                                setupFeelingsEntryPoint(view)
                            }
                        }
                    }
                    is GetNewMeetProfilesResponse.GetMeetProfilesLocationError -> {
                        // Location listeners are added here, so permission grants and location
                        // picks can retry the load.
                        ui {
                            listenForLocationPermissions(view)
                            listenForChooseLocationClicks(view)
                            view.hideMeetSwipeToLikeView()
                            view.hideEmptyProfiles()
                            view.hidePresetEmptyState()
                            view.hideGeneralLoader()
                            view.setLearningMode(false, learningModeRequirement, learningModeProgress)
                            view.showLocationPermissionRequired()
                        }
                    }
                    is GetNewMeetProfilesResponse.GetMeetProfilesValidResponse -> {
                        // Computed once per response and passed to both the replace and the append
                        // paths.
                        val shouldShowWildflowerTooltip =
                            userLocalRepository.retrieveUser()
                                .registeredMoreThanDaysAgo(12)

                        // Example: liked A, swiped B, then C and D become [B, C, D] with
                        // moveToIndex 1, so the adapter scrolls past B to C.
                        if (!append) {
                            // Before submitting profiles to adapter, we need to figure out
                            // how far to scroll past the already swiped profiles in the adapter
                            val profilesWithoutLikes = response.profiles
                                .filter { !it.liked } // liked profiles are left out
                            val firstNotSwipedIndex = profilesWithoutLikes.indexOfFirst { !it.swiped }

                            ui {
                                view.updateAdapter(
                                    profiles = profilesWithoutLikes.map { it.profile },
                                    moveToIndex = firstNotSwipedIndex,
                                    ads = if (isNewLikesPreset) null else adToShow,
                                    showWildflowerTooltip = shouldShowWildflowerTooltip
                                )
                            }
                        } else {
                            // Appended pages keep liked profiles and carry no ads.
                            ui {
                                view.appendToAdapter(
                                    profiles = response.profiles.map { it.profile },
                                    ads = null,
                                    showWildflowerTooltip = shouldShowWildflowerTooltip
                                )
                            }
                        }
                        ui {
                            view.hideEmptyProfiles()
                            view.hidePresetEmptyState()
                            view.hideErrorScreen()
                            view.hideGeneralLoader()
                            view.showMeetSwipeToLikeView()
                            view.hideLocationPermissionRequired()
                            view.updateBackgroundColors()

                            val isForFilter = response.presetFilterConfig.map { it.id }.contains(presetFilterId) // whether the current preset is in the config
                            setupFeelingsEntryPoint(view)
                            checkFeelingsCreationTrigger(view)

                            // Stored so that later swipes and rewinds in the new likes preset can
                            // adjust the free actions count.
                            freeLikesState = response.freeLikesState

                            // The out-of-likes message is shown whatever the selected preset.
                            if (response.freeLikesState.isOutOfLikes) {
                                view.showMaxNewLikesReached()
                            }

                            setupUnlockFreeCounter(view, response.freeLikesState.freeActionsLeft, response.freeLikesState.totalFreeActions)

                            // The badge key is set to the raw free actions count here, even when
                            // it is above zero.
                            if (isNewLikesPreset) {
                                storage.putInt("KEY_SHOW_NEW_LIKES_BADGE", response.freeLikesState.freeActionsLeft)
                                saveFreeActionsLeft(response.freeLikesState.freeActionsLeft)
                            }

                            // If the current preset is missing from the returned config, the "For
                            // You" tab is shown as selected, while presetFilterId itself stays
                            // unchanged.
                            initPresetFilters(
                                view,
                                response.presetFilterConfig,
                                if (isForFilter) {
                                    presetFilterId
                                } else {
                                    PRESET_FILTER_FOR_YOU_ID
                                },
                                response.freeLikesState.isOutOfLikes
                            )

                            trackOnPresetFilterClick(presetFilterId)

                            // we're in learning mode
                            if (isLearningMode) {
                                // The intro half sheet shows once; the flag is stored before
                                // display.
                                view.setLearningMode(isLearningMode, learningModeRequirement, learningModeProgress)
                                if (!storedVariables.hasSeenLearningModeIntroHalfSheet()) {
                                    storedVariables.markHasSeenLearningModeIntroHalfSheet()
                                    view.displayLearningModeEntryHalfSheet(learningModeRequirement)
                                    analytics.sendJsonEvent(AnalyticsEventDynamic("learning-mode-intro", emptyMap()))
                                }
                            }
                        }
                        // Called after the ui block above is posted. Error, not-found and location
                        // branches never call it.
                        successCallback()
                        // Ads already in the adapter are cleared for users who no longer see ads.
                        if(!shouldSeeAds) {
                            ui { view.clearAds() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the feelings creation screen at most once per configured interval, to users registered
     * more than two days ago without feelings and outside learning mode. A missing or zero
     * interval turns it off.
     */
    private fun checkFeelingsCreationTrigger(view: View) {
        // remote configs
        val sheetsRemoteConfig = remoteConfigRepository.getFlagValue(SheetsConfig)
        val triggerInMeetSessionAppOpenAfterDays = sheetsRemoteConfig.feelingsNudgeIntervalDays ?: 0

        if (!isLearningMode && user.registeredMoreThanDaysAgo(2) && user.profile.feelings == null && triggerInMeetSessionAppOpenAfterDays > 0) {
            val lastTimeSeenInMs = storage.getLong("KEY_LAST_TRIGGERED_FEELINGS_SHEET", 0)
            // With no stored time the default 0 is used, so the elapsed time is the whole current
            // time and passes any interval.
            val currInMs = getCurrentTimeMillis() - lastTimeSeenInMs

            // show every xx days
            if (TimeUnit.MILLISECONDS.toDays(currInMs) > triggerInMeetSessionAppOpenAfterDays) {
                // update last time seen feelings sheet
                storage.putLong("KEY_LAST_TRIGGERED_FEELINGS_SHEET", getCurrentTimeMillis())
                // show screen
                ui {
                    view.showFeelingCreationScreenAtLaunch()
                }
            }
        }
    }

    /**
     * The badge key is only overwritten when nothing is left, which turns the badge off through
     * showBadgeForNewLikes.
     */
    private fun saveFreeActionsLeft(freeActionsLeft: Int) {
        storage.putInt("KEY_FREE_ACTIONS_LEFT", freeActionsLeft)
        if (freeActionsLeft <= 0) {
            storage.putInt("KEY_SHOW_NEW_LIKES_BADGE", freeActionsLeft)
        }
    }

    /**
     * Only grants of permission react. Each grant waits for one location event and then loads
     * profiles again without a forced refresh.
     */
    private fun listenForLocationPermissions(view: View) {
        subscribeUntilDetached(view.locationPermissionChanges().filter { it })
        {
            view.hideLocationPermissionRequired()
            view.showGeneralLoader()
            view.showLoaderGettingLocationText()
            subscribeUntilDetached(eventBus.observeUserEvents(Event.LocationReceived::class).take(1)) {
                ui {
                    view.showLoaderLoadingText()
                }
                getProfiles(view, false, false, false) {
                    if (!storedVariables.hasSeenV4MeetOnBoarding()) {
                        ui {
                            view.showMeetOnboardingView()
                            view.disableRewindMenuItem()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each click starts the change location flow from the provider.
     */
    private fun listenForChooseLocationClicks(view: View) {
        subscribeUntilDetached(view.chooseLocationClicks()) {
            changeLocationProvider.startChangeLocationFlow()
        }
    }

    /**
     * Skips are sent with the current source identifier, preset and learning-mode flag. HTTP 429
     * goes to the max swipes callback, other API errors are passed on, and any other error is
     * passed on as null.
     */
    private fun skipProfile(
        profile: NewProfile,
        profileSkippedResponseOk: () -> Unit = {},
        profileLikedResponseMaxSwipesError: () -> Unit,
        profileSkippedResponseError: (Throwable?) -> Unit = { _ -> }
    ) {
        bg {
            profileDomainService.skipProfilev4(
                profile.id,
                profile.recommender,
                notificationId = profile.notificationId,
                eventSourceIdentifier = lastSourceActionIdentifier,
                commonalities = profile.getCommonalitiesTrackingSet() ?: mapOf(),
                presetId = presetFilterId,
                isLearningMode = isLearningMode
            ).subscribe(
                {
                    // The identifier is cleared after the callback in both outcomes, so it applies
                    // to one request only.
                    profileSkippedResponseOk.invoke()
                    clearLastSourceIdentifier()
                },
                { throwable ->
                    if (throwable is HerApiException) {
                        if (throwable.httpCode == 429) {
                            profileLikedResponseMaxSwipesError.invoke()
                        } else {
                            profileSkippedResponseError.invoke(throwable)
                        }
                    } else {
                        profileSkippedResponseError.invoke(null)
                    }
                    clearLastSourceIdentifier()
                }
            )
        }
    }

    /**
     * HTTP 428 means missing profile pictures and 429 the swipe limit. 409 is only logged, so the
     * card stays removed and no callback runs. Other API errors are passed on, and any other error
     * is passed on as null.
     */
    private fun likeProfile(
        profile: NewProfile,
        profileLikedResponseOk: (NewMatch) -> Unit,
        profileLikedResponseError: (Throwable?) -> Unit,
        profileLikedResponseMaxSwipesError: () -> Unit,
        profileLikedResponseNoProfilePicturesError: () -> Unit,
        isSuperlike: Boolean = false
    ) {
        bg {
            profileDomainService.likeProfilev4(
                profile.id,
                profile.recommender,
                notificationId = profile.notificationId,
                eventSourceIdentifier = lastSourceActionIdentifier,
                commonalities = profile.getCommonalitiesTrackingSet() ?: mapOf(),
                presetId = presetFilterId,
                isSuperLike = isSuperlike,
                receivedSuperLike = profile.hasSuperlikedTheUser,
                isLearningMode = isLearningMode
            ).subscribe(
                { match ->
                    profileLikedResponseOk.invoke(match)
                    // The local superlike count drops only after the server accepts the superlike.
                    if (isSuperlike) {
                        decreaseSuperlikes()
                    }
                    clearLastSourceIdentifier()
                },
                { throwable ->
                    if (throwable is HerApiException) {
                        when (throwable.httpCode) {
                            428 -> profileLikedResponseNoProfilePicturesError.invoke()
                            409 -> Logger.getLogger(this@NewMeetPresenter.javaClass.simpleName)
                                .info("like conflict on profile ${profile.id}")
                            429 -> profileLikedResponseMaxSwipesError.invoke()
                            else -> profileLikedResponseError.invoke(throwable)
                        }
                    } else {
                        profileLikedResponseError.invoke(null)
                    }
                    clearLastSourceIdentifier()
                }
            )
        }
    }

    /**
     * A non-null preset is recorded as out of likes, so later clicks on it skip the request. The
     * new likes preset also stores zero free actions and offers rewind in its limit message.
     */
    private fun showMaxSwipesReached(view: View) {
        analytics.sendEvent(EventMeetMaxSwipeReached())
        // remember that this preset is out of likes so it isn't requested again
        presetFilterId?.let {
            outOfLikesPresetIds.add(it)
        }
        ui {
            if (isNewLikesPreset) {
                saveFreeActionsLeft(0)
                view.showMaxNewLikesReached(true)
            } else {
                view.showMaxSwipesReached()
            }
        }
    }

    /**
     * Tracked every time the stack runs out, then the empty view replaces the swipe view.
     */
    private fun showEmptyProfilesReached(view: View) {
        analytics.sendEvent(EventMeetShowEmptyProfiles())
        view.hideMeetSwipeToLikeView()
        view.displayEmptyProfiles()
    }

    /**
     * Keeps the latest unread counts for the badge logic. Zero or fewer unread like notifications
     * are passed as out of likes, which turns the badge off.
     */
    private fun observeUnreadNotifications(view: View) {
        subscribeUntilDetached(
            NotificationsCounter.unreadCounters(),
            onNext = { unreadCounts ->
                unreadNotificationsCount = unreadCounts
                ui {
                    updatePresetFilters(
                        view,
                        unreadCounts.unreadLikes.orDefault(),
                        showBadgeForNewLikes(unreadCounts.unreadLikeNotifications.orDefault() <= 0)
                    )
                }
            },
            onError = {
                it.printStackTrace()
            }
        )
    }

    /**
     * Reacts to purchase results; action types not handled here are ignored.
     */
    private fun observePostPurchaseActions(view: View) {
        subscribeUntilDetached(
            postPurchaseObservable.observePostPurchaseAction(),
            onNext = {
                when (it) {
                    // The preset tabs refresh with the badge off before navigating.
                    PostPurchaseActionType.NAVIGATE_TO_WHO_LIKED_ME -> {
                        ui {
                            updatePresetFilters(
                                view,
                                unreadNotificationsCount.unreadLikes.orDefault(),
                                showBadgeForNewLikes(false)
                            )
                            view.navigateToWhoLikedMe()
                        }
                    }
                    // Only acts when a preset is selected; it marks preset filters for refetch and
                    // reloads that preset.
                    PostPurchaseActionType.REFRESH_PRESET_FILTER_TAB -> {
                        presetFilterId?.let { id ->
                            filterStorage.setShouldReFetchPresetFilters(true)
                            ui { getProfilesWithPresetFilter(view, id) }
                        }
                    }
                    PostPurchaseActionType.REWIND_PROFILE_FOR_MISSED_MATCH_TOAST -> {
                        ui { view.rewindTopProfile() }
                    }
                    else -> {}
                }
            },
            onError = {
                it.printStackTrace()
            }
        )
    }

    /**
     * Schedules NicotinePreferencesSheetTask with a delay of 3000 ms on a new Timer, cancelling
     * any earlier timer, so repeated loads leave one pending task.
     */
    private fun checkForNicotinePreferencesSheet(view: View) {
        bg {
            nicotineSheetTimer?.cancel()
            nicotineSheetTimer = Timer().also {
                it.schedule(NicotinePreferencesSheetTask(this@NewMeetPresenter, view), 3000L)
            }
        }
    }

    /**
     * Sets the add feeling button from the stored user now, and after the first call also from
     * every user update while attached.
     */
    private fun setupFeelingsEntryPoint(view: View) {
        view.showAddFeelingButton(user.profile.feelings == null && !isLearningMode)

        if (!isObservingFeelingsUpdates) {
            isObservingFeelingsUpdates = true
            subscribeUntilDetached(userStorage.observeUserUpdates()) { user ->
                val feelings = user?.profile?.feelings
                view.showAddFeelingButton(feelings == null && !isLearningMode)
            }
        }
    }

    /**
     * Fetches the A/B tests for each update, so the CTA flag comes from the latest result and the
     * boost timer from the stored user.
     */
    private fun updatePresetFilters(view: View, unreadLikes: Int, showBadgeForNewLikes: Boolean) {
        bg {
            subscribeUntilDetached(
                abTestsService.abTests(),
                onNext = { abTests ->
                    val user = userLocalRepository.retrieveUser()
                    val boostTimer = user?.activeBoost?.boostTimer
                    ui {
                        view.updatePresetFilters(
                            hasWhoLikedYouFeature = hasWhoLikedMe,
                            unreadLikes = unreadLikes,
                            hideMeetCta = abTests.enableSeeWhoLikedYou,
                            showBadgeForNewLikes = showBadgeForNewLikes,
                            boostTimer = boostTimer
                        )
                    }
                },
                onError = {
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * Marks the tab selected, decides the unlock banner, and forces a reload with the new
     * presetFilterId set by the caller.
     */
    private fun getProfilesWithPresetFilter(view: View, id: Int) {
        view.onPresetFilterLoadedSuccess(id)

        // Display unlock free profiles if it's not yet unlocked and the filter is new likes
        ui {
            // Example: the new likes preset for a user without the who-liked-you feature and
            // without an active boost shows the banner; any other preset hides it.
            view.displayUnlockFreeProfiles(id == PRESET_FILTER_NEW_LIKES_ID
                    && !user.has(KnownPremiumFeatures.WHO_LIKED_YOU)
                    && !user.hasActiveBoost
            )
        }

        getProfiles(
            view = view,
            forceRefresh = true,
            append = false,
            resetSkips = false
        ) {
            checkForNicotinePreferencesSheet(view)
        }
    }

    /**
     * Replaces the cached preset list used for analytics before telling the View, and takes the
     * boost timer and learning-mode state at call time.
     */
    private fun initPresetFilters(view: View, presetFilterConfig: List<PresetFilters>, presetFilterId: Int? = null, isOutOfLikes: Boolean) {
        presetFilters.clear()
        presetFilters.addAll(presetFilterConfig)
        val user = userLocalRepository.retrieveUser()
        val boostTimer = user?.activeBoost?.boostTimer
        view.initPresetFilters(
            presetFilterConfig = presetFilterConfig,
            presetFilterId = presetFilterId,
            showBadgeForNewLikes = showBadgeForNewLikes(isOutOfLikes),
            boostTimer = boostTimer,
            isLearningMode = isLearningMode
        )
    }

    /**
     * The unlock banner is hidden when exactly zero free actions are left; the counter itself
     * updates for any value.
     */
    private fun setupUnlockFreeCounter(view: View, freeActionsLeft: Int, totalFreeActions: Int) {
        ui {
            view.setUnlockFreeProfiles(freeActionsLeft, totalFreeActions)
            if (freeActionsLeft == 0) {
                view.displayUnlockFreeProfiles(false)
            }
        }
    }

    /**
     * Adds one free action to the cached state, refreshes the counter and persists the new value.
     */
    private fun increaseFreeLikesCounter(view: View) {
        freeLikesState?.let { freeLikesState ->
            val newValue = freeLikesState.freeActionsLeft + 1
            this.freeLikesState = freeLikesState.copy(
                freeActionsLeft = newValue
            )
            setupUnlockFreeCounter(view, newValue, freeLikesState.totalFreeActions)
            saveFreeActionsLeft(newValue)
        }
    }

    /**
     * Removes one free action from the cached state, refreshes the counter and persists the new
     * value.
     */
    private fun decreaseFreeLikesCounter(view: View) {
        freeLikesState?.let { freeLikesState ->
            val newValue = freeLikesState.freeActionsLeft - 1
            this.freeLikesState = freeLikesState.copy(
                freeActionsLeft = newValue
            )
            setupUnlockFreeCounter(view, newValue, freeLikesState.totalFreeActions)
            saveFreeActionsLeft(newValue)
        }
    }

    /**
     * Each View event is tracked with the selected preset's id and key; nothing is sent when no
     * preset matches.
     */
    private fun trackEvent(view: View) {
        subscribeUntilDetached(view.trackEvent(),
            onNext = {
                val presetFilter = presetFilters.firstOrNull { it.id == presetFilterId }
                presetFilter?.let {
                    analytics.sendJsonEvent(
                        AnalyticsEventDynamic(
                            "premium-opened-preset-filters",
                            mapOf(
                                "selected_preset_id" to presetFilter.id,
                                "selected_preset_key" to presetFilter.key
                            )
                        )
                    )
                }
            },
            onError = {
                it.printStackTrace()
            }
        )
    }

    /**
     * The remote flag must be on and the user not out of likes. Without rewind, the stored badge
     * count and the unread like notifications must both be above zero; with rewind, unread like
     * notifications alone decide.
     */
    private fun showBadgeForNewLikes(isOutOfLikes: Boolean): Boolean {
        return (meetConfig.showBadgeOnNewLikes ?: false) && isOutOfLikes.not() &&
                if (!hasRewind) {
                    storage.getInt("KEY_SHOW_NEW_LIKES_BADGE", 0) > 0 &&
                            unreadNotificationsCount.unreadLikeNotifications.orDefault() > 0
                } else {
                    unreadNotificationsCount.unreadLikeNotifications.orDefault() > 0
                }
    }

    /**
     * Saves a copy of the user with one superlike fewer, read from the stored user at call time.
     */
    private fun decreaseSuperlikes() {
        val consumablesInventory = user.consumablesInventory
        userLocalRepository.saveNewUser(user.copy(consumablesInventory = consumablesInventory.copy(superlikes = consumablesInventory.superlikes - 1)))
    }

    /**
     * While learning mode lasts, only the progress updates. Once it ends, presets and the feelings
     * button return and the outro sheet shows once, if a requirement was ever set.
     */
    private fun checkLearningModeSwipeCounter(view: View) {
        ui {
            // Check if the user is still in learning mode
            if (isLearningMode) {
                view.setLearningMode(isLearningMode, learningModeRequirement, learningModeProgress)
            } else {
                view.showPresetFilters()
                view.setLearningMode(isLearningMode, learningModeRequirement, learningModeProgress)
                view.showAddFeelingButton(user?.profile?.feelings == null && !isLearningMode)
                if (!storedVariables.hasSeenLearningModeOutroHalfSheet() && learningModeRequirement > 0) {
                    storedVariables.markHasSeenLearningModeOutroHalfSheet()
                    storedVariables.markLearningModeOutroHalfSheetDisplayTimestamp()
                    view.displayLearningModeFinishedHalfSheet()
                    analytics.sendJsonEvent(AnalyticsEventDynamic("learning-mode-outro", emptyMap()))
                }
            }
        }
    }
}

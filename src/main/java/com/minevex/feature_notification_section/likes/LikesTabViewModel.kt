/*
 * Drives the likes tab by loading a queue of people who liked the user, showing the head of that
 * queue as a profile, and sending like-back, skip and rewind actions to repositories, then
 * reshaping the queue from each result. Lasting UI state lives in one StateFlow, while one-shot
 * commands (paywall, dialogs, back-stack changes, errors) and the profile to display go out
 * through two separate channels. An unread-like count held here is kept in step with the shared
 * counter notifier, so only a rise coming from elsewhere forces a reload. onViewCreated must run
 * before anything else, because it seeds that count and starts the observers.
 */
package com.minevex.feature_notification_section.likes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.likes.LikesRepository
import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCase
import com.minevex.her.models.orDefault
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Throughout the class, profiles[0] of the UI state is the profile on screen, and every action
 * works on it; skippedProfiles is a stack whose head is the most recent skip.
 */
class LikesTabViewModel @Inject constructor(
    private val unreadNotificationNotifier: UnreadCountersNotifier,
    private val notificationRepository: NotificationRepository,
    private val userLocalRepository: UserLocalRepository,
    private val likesRepository: LikesRepository,
    private val profileRepository: ProfileRepository,
    private val featureExpirationTimer: FeatureExpirationTimer,
    private val spotlightQuarterSheetUseCase: SpotlightQuarterSheetUseCase,
    private val newMatchUseCase: NewMatchUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val abTestRepository: AbTestRepository,
    private val postPurchaseNotifier: PostPurchaseNotifier,
) : ViewModel() {

    companion object {
        /**
         * Index used to push onto the head of the profile queue or the skipped stack.
         */
        private const val FIRST_POSITION = 0
        /**
         * Cursor for the first page; later pages pass the notificationId of the last loaded
         * profile instead.
         */
        private const val FIRST_PAGE = 0L
        private const val DECREASE_NOTIFICATION_BY_ONE = -1
        private const val INCREASE_NOTIFICATION_BY_ONE = 1
        /**
         * Queue size below which another page is requested, e.g. 14 remaining triggers a fetch and
         * 15 does not.
         */
        private const val MIN_PROFILES_THRESHOLD = 15
    }

    /**
     * Channel() is rendezvous, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _likesUiEvent = Channel<LikesTabUiEvent>()
    val likesUiEvent = _likesUiEvent.receiveAsFlow()

    private val _likesTabProfileUiStateFlow = MutableStateFlow(LikesTabUiState(isLoading = true))
    val likesTabProfileUiStateFlow: StateFlow<LikesTabUiState> get() = _likesTabProfileUiStateFlow

    /**
     * Kept apart from likesUiEvent so the profile to show is consumed by its own collector.
     */
    private val _newProfileEvent = Channel<ProfileViewWrapperUiEvent.ShowNewProfile>()
    val newProfileEvent = _newProfileEvent.receiveAsFlow()

    /**
     * Last unread-like count this class knows of; the observer compares new counts against it, and
     * updateNotificationCounter changes it before notifying so that changes made here are not
     * mistaken for new likes.
     */
    private var unreadLikeNotifications: Int = 0
    private val notifications by lazy { unreadNotificationNotifier.unreadNotificationCountsFlow }

    fun onViewCreated() {
        // Seeding before the observer starts means an unchanged first emission is not taken as a
        // rise: with 5 unread, the observer first sees 5, which is not above 5, so no second fetch
        // runs.
        unreadLikeNotifications = unreadNotificationNotifier.unreadNotificationCountsFlow.value?.unreadLikeNotifications ?: 0
        fetchLikesTab()
        observeUnreadLikeNotifications()
        observePostPurchaseActions()
        checkIfShouldShowSpotlightQuarterSheetOnViewCreated()
    }

    fun onRefreshClick() {
        viewModelScope.launch {
            // Sent from its own coroutine, so fetchLikesTab can start without waiting for the
            // screen to take this event.
            _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
        }
        fetchLikesTab()
    }

    fun onRetryClick() {
        fetchLikesTab()
    }

    fun onActionLikeClick() {
        // Works on a copy; state is only rewritten on success, so after an error the liked profile
        // is still at the head.
        val currentProfiles = _likesTabProfileUiStateFlow.value.profiles.toMutableList()
        val profile = currentProfiles.removeFirstOrNull() ?: return
        viewModelScope.launch {
            when (val result = likesRepository.likeBackUser(profile)) {
                is NetworkResult.Success -> {
                    val newMatch = result.data
                    handleActionLikeSuccess(currentProfiles, newMatch)
                }

                // An empty result carries no match data
                is NetworkResult.Empty -> handleActionLikeSuccess(currentProfiles, Unit as NewMatch)
                is NetworkResult.Error -> {
                    handleSkipOrLikeError(result.error)
                    return@launch
                }
            }

            // These follow-ups run only after a success, since the error branch returns from the
            // launch first.
            checkIfShouldShowSpotlightQuarterSheetOnSkip()
            newMatchUseCase.notifyNewMatch(profile.profile.id)
            updateNotificationCounter(DECREASE_NOTIFICATION_BY_ONE)
            // Runs after the success handler has stored the shortened queue, so the threshold
            // check sees the new size.
            checkIfShouldFetchNextPage()
        }
    }

    fun onActionSkipClick() {
        val currentProfiles = _likesTabProfileUiStateFlow.value.profiles.toMutableList()
        // The removed head is the skipped profile; on success it moves to the skipped stack.
        val profile = currentProfiles.removeFirstOrNull() ?: return
        viewModelScope.launch {
            when (val result = profileRepository.skipProfile(profile)) {
                is NetworkResult.Success -> handleActionSkipSuccess(currentProfiles, profile)
                is NetworkResult.Empty -> handleActionSkipSuccess(currentProfiles, profile)
                is NetworkResult.Error -> {
                    handleSkipOrLikeError(result.error)
                    return@launch
                }
            }

            checkIfShouldShowSpotlightQuarterSheetOnSkip()
            updateNotificationCounter(DECREASE_NOTIFICATION_BY_ONE)
            checkIfShouldFetchNextPage()
        }
    }

    fun onRewindClick() {
        val skippedProfiles = _likesTabProfileUiStateFlow.value.skippedProfiles.toMutableList()
        // Rewind restores the most recent skip first, since skips are pushed onto the head of this
        // stack.
        val rewindProfile = skippedProfiles.removeFirstOrNull() ?: return
        viewModelScope.launch {
            // The feature check comes before any network call, so users without the feature only
            // get the paywall, with no post-purchase action attached.
            if (userLocalRepository.hasFeature(KnownPremiumFeatures.REWIND_PROFILES).not()) {
                openPaywall(
                    "spotlight-rewind",
                    KnownPremiumFeatures.REWIND_PROFILES,
                )
                return@launch
            }

            notificationRepository.rewindNotificationSpotlight(rewindProfile.notificationId)
                .onFailure { _likesUiEvent.send(LikesTabUiEvent.ShowGenericError) }
                .onSuccess {
                    handleRewindSuccess(skippedProfiles, rewindProfile)
                    // A rewound profile counts as unread again, undoing the decrement made when it
                    // was skipped.
                    updateNotificationCounter(INCREASE_NOTIFICATION_BY_ONE)
                }
        }
    }

    /**
     * Reloads from the first page so a reported profile leaves the queue.
     */
    fun onReportCompletedListener() {
        fetchLikesTab()
    }

    fun sendEvent(event: AnalyticsEvent) {
        viewModelScope.launch {
            analyticsTracker.sendEvent(event)
        }
    }

    private fun observePostPurchaseActions() {
        viewModelScope.launch {
            // Only REFRESH_SPOTLIGHT, which the out-of-likes paywall sets, restarts the tab; other
            // action types are ignored.
            postPurchaseNotifier.onPaywallPostPurchase
                .collect { actionType ->
                    if (actionType == PostPurchaseActionType.REFRESH_SPOTLIGHT) {
                        onViewCreated()
                    }
                }
        }
    }

    private fun observeUnreadLikeNotifications() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer count arrives, so only the
            // newest rise leads to a reload.
            notifications
                .collectLatest { counts ->
                    (counts?.unreadLikeNotifications ?: 0)
                        .takeIf { it > unreadLikeNotifications }
                        ?.let { newCount ->
                            unreadLikeNotifications = newCount
                            _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
                            fetchLikesTab()
                        }
                }
        }
    }

    private fun fetchLikesTab() {
        // Replacing the whole state, not copying it, also clears skippedProfiles and
        // isEndOfPagination, so rewind and paging start over after any reload.
        _likesTabProfileUiStateFlow.update { LikesTabUiState(isLoading = true) }
        viewModelScope.launch {
            notificationRepository.getLikeNotificationsSpotlight(FIRST_PAGE)
                .onFailure {
                    _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
                    _likesTabProfileUiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            isErrorState = true,
                        )
                    }
                }
                .onSuccess { spotlight ->
                    _likesTabProfileUiStateFlow.update { LikesTabUiState(isLoading = false) }
                    when {
                        // Out-of-likes is checked before the profile list, so it wins even when
                        // profiles came back.
                        spotlight.isOutOfLikes -> showOutOfLikes()
                        spotlight.profiles.isEmpty() -> {
                            _likesTabProfileUiStateFlow.update { LikesTabUiState(isEmptyState = true) }
                        }

                        else -> {
                            val profiles = spotlight.profiles
                            val currentProfile = profiles.first().profile

                            // State is copied from the fresh isLoading = false state set just
                            // above, so skippedProfiles is empty after each first page.
                            _likesTabProfileUiStateFlow.update { it.copy(profiles = profiles) }
                            showProfile(currentProfile)
                        }
                    }
                }
        }
    }

    fun openPaywall(
        origin: String,
        knownPremiumFeature: KnownPremiumFeatures,
        postPurchaseActionType: PostPurchaseActionType? = null,
    ) {
        viewModelScope.launch {
            _likesUiEvent.send(
                LikesTabUiEvent.ShowPaywall(
                    origin,
                    knownPremiumFeature,
                    postPurchaseActionType,
                ),
            )
        }
    }

    private fun showOutOfLikesPaywallIfNeeded() {
        // Shown at most once per day
        if (featureExpirationTimer.isKeyExpired("has_shown_paywall_out_of_likes", 86400000L)) {
            featureExpirationTimer.updateAccessedKeyTime("has_shown_paywall_out_of_likes")
            openPaywall(
                "spotlight-swipe-limit",
                KnownPremiumFeatures.WHO_LIKED_YOU,
                PostPurchaseActionType.REFRESH_SPOTLIGHT,
            )
        }
    }

    private suspend fun handleActionLikeSuccess(
        currentProfiles: MutableList<LikeNotificationProfile>,
        newMatch: NewMatch,
    ) {
        // If profiles remain, the next one is shown; if not, the screen drops its profile and the
        // empty state is set, which also drops any skipped profiles.
        if (currentProfiles.isNotEmpty()) {
            val currentProfile = currentProfiles.first().profile
            _likesTabProfileUiStateFlow.update {
                it.copy(
                    profiles = currentProfiles,
                )
            }
            showProfile(currentProfile)
        } else {
            _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
            _likesTabProfileUiStateFlow.update {
                LikesTabUiState(
                    isEmptyState = true,
                    profiles = currentProfiles,
                )
            }
        }
        // The match dialog is sent in both branches, after the queue has been updated.
        _likesUiEvent.send(LikesTabUiEvent.ShowMatchDialog(newMatch))
    }

    private suspend fun handleActionSkipSuccess(
        currentProfiles: MutableList<LikeNotificationProfile>,
        skippedProfile: LikeNotificationProfile,
    ) {
        if (currentProfiles.isNotEmpty()) {
            val nextProfile = currentProfiles.first().profile
            // The skip is pushed onto the head of a copy of the stack, keeping the latest skip
            // first for onRewindClick.
            val skippedProfiles =
                _likesTabProfileUiStateFlow.value.skippedProfiles.toMutableList().apply {
                    add(FIRST_POSITION, skippedProfile)
                }
            _likesTabProfileUiStateFlow.update {
                it.copy(
                    profiles = currentProfiles,
                    skippedProfiles = skippedProfiles,
                )
            }
            // Rewind is enabled because at least one skipped profile now exists.
            showProfile(nextProfile, true)
        } else {
            // When the skipped profile was the last one, the empty state is built fresh, so the
            // skip just made is not kept and cannot be rewound.
            _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
            _likesTabProfileUiStateFlow.update {
                LikesTabUiState(
                    isEmptyState = true,
                    profiles = currentProfiles,
                )
            }
        }
    }

    private suspend fun handleRewindSuccess(
        skippedProfiles: MutableList<LikeNotificationProfile>,
        rewindProfile: LikeNotificationProfile,
    ) {
        // Measured after removal, so the rewound profile offers another rewind only if older skips
        // remain: with two skips, the first rewind enables it and the second does not.
        val enableRewind = skippedProfiles.isNotEmpty()
        // Read from the current state rather than passed in, so profiles appended by paging since
        // the skip are kept behind the rewound one.
        val profiles = _likesTabProfileUiStateFlow.value.profiles.toMutableList().apply {
            add(FIRST_POSITION, rewindProfile)
        }
        _likesTabProfileUiStateFlow.update {
            it.copy(
                profiles = profiles,
                skippedProfiles = skippedProfiles,
            )
        }
        showProfile(rewindProfile.profile, enableRewind)
    }

    private suspend fun handleSkipOrLikeError(error: DomainError) {
        when (error) {
            // Out of likes replaces the queue with the out-of-likes state, and may also open a
            // paywall whose REFRESH_SPOTLIGHT action reloads the tab after purchase.
            DomainError.OutOfLikes -> {
                showOutOfLikes()
                showOutOfLikesPaywallIfNeeded()
            }
            else -> _likesUiEvent.send(LikesTabUiEvent.ShowGenericError)
        }
    }

    private suspend fun checkIfShouldShowSpotlightQuarterSheetOnSkip() {
        // Shared by like and skip, even though the name mentions only skip.
        if (spotlightQuarterSheetUseCase.shouldShowProfileAfterSkipOrLike().not()) return
        _likesUiEvent.send(LikesTabUiEvent.DisplaySpotlightQuarterSheetIfItIsAvailable)
    }

    private fun checkIfShouldShowSpotlightQuarterSheetOnViewCreated() {
        viewModelScope.launch {
            if (spotlightQuarterSheetUseCase.shouldShowWhenTabOpen()) {
                _likesUiEvent.send(LikesTabUiEvent.DisplaySpotlightQuarterSheetIfItIsAvailable)
            }
        }
    }

    private fun updateNotificationCounter(changeAmount: Int) {
        // Without a known count there is nothing to adjust, so both the local count and the
        // notifier stay as they are.
        val currentCounts = unreadNotificationNotifier.unreadNotificationCountsFlow.value ?: return
        unreadLikeNotifications =
            (currentCounts.unreadLikeNotifications.orDefault() + changeAmount).coerceAtLeast(0)
        val updatedCounts = currentCounts.copy(
            unreadLikeNotifications = unreadLikeNotifications,
        )
        // The local count is updated before this notify, so the observer sees an equal value, not
        // a higher one, and does not reload; with 3 unread, a rewind sets 4 here first, and 4 is
        // not above 4.
        unreadNotificationNotifier.notify(updatedCounts)
    }

    private fun checkIfShouldFetchNextPage() {
        val profiles = _likesTabProfileUiStateFlow.value.profiles.toMutableList()
        val isEndOfPagination = _likesTabProfileUiStateFlow.value.isEndOfPagination

        // An empty queue never pages, since there is no last profile to serve as the cursor, and
        // once a page comes back empty no more pages are requested.
        if (profiles.isNotEmpty() && profiles.size < MIN_PROFILES_THRESHOLD && !isEndOfPagination) {
            viewModelScope.launch {
                val lastProfile = profiles.last()

                notificationRepository.getLikeNotificationsSpotlight(lastProfile.notificationId)
                    .onSuccess { spotlight ->
                        if (spotlight.profiles.isNotEmpty()) {
                            // The list was copied before the call, so the new page is appended to
                            // that snapshot, and the copy then replaces the profiles in the
                            // current state.
                            profiles.addAll(spotlight.profiles)
                            _likesTabProfileUiStateFlow.update { it.copy(profiles = profiles) }
                        } else {
                            // An empty page marks the end, and with it later checks stop fetching;
                            // a failed call changes nothing and may be retried on the next like or
                            // skip.
                            _likesTabProfileUiStateFlow.update { it.copy(isEndOfPagination = true) }
                        }
                    }
            }
        }
    }

    private suspend fun showProfile(
        currentProfile: NewProfile,
        enableRewind: Boolean = false,
    ) {
        // The back-stack event goes out before the profile, and each send waits for the screen to
        // collect it, so this order is kept on screen.
        _likesUiEvent.send(LikesTabUiEvent.AddProfileFromBackStack)
        _newProfileEvent.send(
            ProfileViewWrapperUiEvent.ShowNewProfile(
                currentProfile,
                enableRewind = enableRewind,
            ),
        )
    }

    private suspend fun showOutOfLikes() {
        _likesUiEvent.send(LikesTabUiEvent.RemoveProfileFromBackStack)
        // A fresh state drops the queue and skipped stack, so nothing is left to like, skip or
        // rewind until the tab reloads.
        _likesTabProfileUiStateFlow.update { LikesTabUiState(isOutOfLikes = true) }
    }
}

/**
 * Likes back the member behind a like notification, naming the notification it came from.
 */
private suspend fun LikesRepository.likeBackUser(profile: LikeNotificationProfile) =
    likeBackUser(
        profile.profile.id,
        profile.profile.recommender,
        notificationId = profile.notificationId,
        commonalities = profile.profile.getCommonalitiesTrackingSet(),
    )

/**
 * Skips the member behind a like notification, naming the notification it came from.
 */
private suspend fun ProfileRepository.skipProfile(profile: LikeNotificationProfile) =
    skipProfile(
        profile.profile.id,
        profile.profile.recommender,
        notificationId = profile.notificationId,
        commonalities = profile.profile.getCommonalitiesTrackingSet(),
    )

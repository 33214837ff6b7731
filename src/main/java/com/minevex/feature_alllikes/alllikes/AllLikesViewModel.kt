/*
 * Drives the likes screen: it loads the first page of profiles that liked the user together with a
 * stack of featured liked profiles, and exposes the result as one state flow plus one-shot
 * navigation events. onCreateView rebuilds the state from both repository calls and, on success,
 * starts collecting unread notification counts. Skipping, liking or reporting removes a card from
 * the featured stack, and rewinding puts it back on top. Both lists grow through paging that drops
 * repeated ids. The three notifiers collected in init feed back into these same methods.
 */
package com.minevex.feature_alllikes.alllikes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.alllikes.AllLikesRepository
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.error.fold
import com.minevex.corecontracts.error.foldAndWait
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_alllikes.FeatureAllLikesAnalytics
import com.minevex.feature_alllikes.FeaturedLikeNotifier
import com.minevex.feature_alllikes.alllikes.adapter.UserCardType
import com.minevex.feature_alllikes.mapToFeaturedLikeCardProfile
import com.minevex.her.models.notifications.UnreadNotificationCounts
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class AllLikesViewModel @Inject constructor(
    private val notificationCountsLiveState: UnreadCountersNotifier,
    private val localeRepository: LocaleRepository,
    private val userLocalRepository: UserLocalRepository,
    private val notificationRepository: NotificationRepository,
    internal val allLikesRepository: AllLikesRepository,
    private val postPurchaseNotifier: PostPurchaseNotifier,
    private val featuredLikeNotifier: FeaturedLikeNotifier,
    private val reportUseCase: ReportUseCase,
    private val featureAllLikesAnalytics: FeatureAllLikesAnalytics,
) : ViewModel() {

    /**
     * Set once by triggerPaywall and never reset, so the scroll paywall event is sent at most once
     * per ViewModel instance, even across reloads.
     */
    private var hasAutoTriggeredPaywall = false

    /**
     * The single source of screen state. onCreateView replaces it wholesale, while every other
     * writer copies it and changes only some fields.
     */
    internal val _uiState = MutableStateFlow(AllLikesUiState())

    val uiState: StateFlow<AllLikesUiState> = _uiState

    /**
     * Uses default (rendezvous) capacity, so each send suspends until a collector takes the event;
     * that is why every send runs inside a launched coroutine. receiveAsFlow hands each event to
     * one collector only.
     */
    internal val _uiEvent = Channel<AllLikesUiEvent>()

    val uiEvent: Flow<AllLikesUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Read from the stored user on each access, so a change to the local user's features shows up
     * without a reload.
     */
    private val hasRewind: Boolean
        get() = userLocalRepository.retrieveUser()
            .has(KnownPremiumFeatures.REWIND_PROFILES)

    internal val hasWlmFeature
        get() = userLocalRepository.retrieveUser()
            .has(KnownPremiumFeatures.WHO_LIKED_YOU)

    /**
     * Joins the goal's values with the default ", " separator, preferring custom text over display
     * text. For example, values (custom null, display "A") and (custom "B") give "A, B". It is
     * empty when the property or its values are missing.
     */
    internal val localUserRelationshipGoal
        get() = userLocalRepository.retrieveUser()
            .profile
            .getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_GOAL)
            ?.values
            ?.joinToString { it.custom ?: it.display }
            .orEmpty()

    internal fun isMetric(): Boolean {
        return localeRepository.isMetric()
    }

    /**
     * Returns the notifier's flow directly, so readers see the same live counts that
     * collectNewNotifications consumes.
     */
    internal val unreadNotificationCount: StateFlow<UnreadNotificationCounts>
        get() = notificationCountsLiveState.unreadNotificationCountsFlow

    init {
        viewModelScope.launch {
            // A reported profile is dropped from the featured stack with rewind hidden, so it
            // cannot be brought back.
            reportUseCase.onNewReport.collect { reportedProfileId ->
                onSkipOrLikeAFeaturedProfile(reportedProfileId, showRewind = false)
            }
        }

        viewModelScope.launch {
            // After a paywall purchase the whole screen reloads, so cards are remapped with the
            // user's current premium features; collectLatest cancels an unfinished reload trigger
            // if another purchase event arrives.
            postPurchaseNotifier.onPaywallPostPurchase.collectLatest {
                onCreateView()
            }
        }

        viewModelScope.launch {
            // collectLatest cancels a still-running handleFeaturedLikeNotifier call when a newer
            // type is emitted.
            featuredLikeNotifier.notifier.collectLatest { type ->
                handleFeaturedLikeNotifier(type)
            }
        }
    }

    fun onCreateViewTracking() {
        featureAllLikesAnalytics.openConsolidateLikes()
    }

    fun onCreateView() {
        // Replaces the state rather than copying it, so pagination flags, the previous profile and
        // rewind visibility are cleared before the reload.
        _uiState.update { AllLikesUiState(isLoading = true) }
        viewModelScope.launch {
            // Takes two calls, a success block that receives both results, and a failure block
            // that ignores both arguments and only stops loading.
            foldAndWait(
                { allLikesRepository.getLikedMeProfiles(offset = 0, limit = ALL_LIKES_PAGE_LIMIT) },
                { allLikesRepository.getProfilesExtended() },
                { likedMeProfiles, meetProfiles ->
                    val featuredLikedProfiles = meetProfiles.profiles.mapToFeaturedLikeCardProfile(isMetric())
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            allLikesProfiles = likedMeProfiles.toUserCardType(
                                !hasWlmFeature,
                                localUserRelationshipGoal,
                                isMetric(),
                            ),
                            featuredLikedProfiles = featuredLikedProfiles,
                            outOfLikes = meetProfiles.outOfLikes,
                            currentFeaturedProfile = featuredLikedProfiles.firstOrNull(),
                        )
                    }
                    // Counts are only collected after a successful load; a failed load leaves any
                    // earlier collector as it was.
                    collectNewNotifications()
                },
                { _, _ ->
                    _uiState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    fun onRewindClick() {
        viewModelScope.launch {
            // Without the rewind feature the user is sent to the rewind paywall and no spotlight
            // rewind is requested.
            if (!hasRewind) {
                viewModelScope.launch {
                    _uiEvent.send(AllLikesUiEvent.NavigateToRewindPaywall)
                }

                return@launch
            }

            // With an empty featured stack there is nothing to rewind, so the click does nothing.
            val currentFeaturedProfile = _uiState.value.currentFeaturedProfile ?: return@launch

            featureAllLikesAnalytics.rewindProfile(currentFeaturedProfile.id)

            // Uses the notification id of the current top card. On success it clears outOfLikes
            // and hides rewind; the featured list itself is not changed here.
            notificationRepository.rewindNotificationSpotlight(currentFeaturedProfile.notificationId)
                .onSuccess {
                    _uiState.update {
                        it.copy(outOfLikes = false, isRewindVisible = false)
                    }
                }
                .onFailure {
                    _uiEvent.send(AllLikesUiEvent.ShowGenericError)
                }
        }
    }

    fun onBoostMyProfileClick() {
        viewModelScope.launch {
            _uiEvent.send(AllLikesUiEvent.NavigateToBoost)
        }
    }

    fun onTryAgainClick() {
        onCreateView()
    }

    fun onViewMeClick() {
        viewModelScope.launch {
            _uiEvent.send(AllLikesUiEvent.NavigateToViewedMe)
        }
    }

    fun onFeaturedCardProfileClick() {
        viewModelScope.launch {
            _uiEvent.send(AllLikesUiEvent.NavigateToFeaturedLikeProfile)
        }
    }

    fun onSeeAllMyLikesClick() {
        viewModelScope.launch {
            // The string passed to the paywall event names where the paywall was opened from, here
            // the likes banner.
            _uiEvent.send(AllLikesUiEvent.NavigateToSeeAllLikesPaywall("button-likedme-banner"))
        }
    }

    fun onProfileFromAdapterClick(position: Int) {
        // getOrNull makes a position outside the current list a no-op.
        _uiState.value.allLikesProfiles.getOrNull(position)?.also { userCardType ->
            when (userCardType) {
                is UserCardType.UserCardSuperLikeUi -> {
                    viewModelScope.launch {
                        _uiEvent.send(
                            AllLikesUiEvent.NavigateToProfile(
                                NewProfile.EMPTY.copy(id = userCardType.id),
                            ),
                        )
                    }
                }

                is UserCardType.UserCardUi -> {
                    // Regular cards open the profile only for users with the who-liked-you
                    // feature; all others get the paywall with the photo source.
                    if (hasWlmFeature) {
                        viewModelScope.launch {
                            _uiEvent.send(
                                AllLikesUiEvent.NavigateToProfile(
                                    NewProfile.EMPTY.copy(id = userCardType.id),
                                ),
                            )
                        }
                    } else {
                        viewModelScope.launch {
                            _uiEvent.send(AllLikesUiEvent.NavigateToSeeAllLikesPaywall("photo-likedme"))
                        }
                    }
                }
            }
        }
    }

    fun onSwipeToRefresh() {
        _uiState.update {
            it.copy(isLoading = false, isFetchingNextAllLikesPage = false)
        }

        onCreateView()
    }

    internal fun collectNewNotifications() {
        // Cancels the previous collector so repeated successful loads never leave two collectors
        // applying counts.
        notificationsJob?.cancel()
        notificationsJob = viewModelScope.launch {
            notificationCountsLiveState.unreadNotificationCountsFlow.collectLatest { unreadNotificationCounts ->
                applyUnreadCounts(unreadNotificationCounts)
            }
        }
    }

    private var notificationsJob: Job? = null

    /**
     * Tells the view whether to start the out-of-likes timer, based on the current state.
     */
    fun checkIfShouldResumeTimer() {
        viewModelScope.launch {
            _uiEvent.send(
                AllLikesUiEvent.SetupOutOfLikesTimer(
                    isOutOfLikes = _uiState.value.outOfLikes,
                ),
            )
        }
    }

    /**
     * Removes the card by id and keeps it as previousFeaturedProfile for a later rewind. For
     * example, ids [5, 7, 9] with id 7 give the list [5, 9], current 5 and previous 7.
     */
    internal fun onSkipOrLikeAFeaturedProfile(
        featuredLikeProfileId: Long,
        showRewind: Boolean,
    ) {
        val oldFeaturedLikedProfiles = _uiState.value.featuredLikedProfiles.toMutableList()
        val index = oldFeaturedLikedProfiles.indexOfFirst { it.id == featuredLikeProfileId }

        // An unknown id, such as a second report of the same profile, leaves the state untouched.
        if (index < 0) return
        val removedFeaturedProfile = oldFeaturedLikedProfiles.removeAt(index)

        _uiState.update {
            it.copy(
                featuredLikedProfiles = oldFeaturedLikedProfiles,
                currentFeaturedProfile = oldFeaturedLikedProfiles.firstOrNull(),
                previousFeaturedProfile = removedFeaturedProfile,
                isRewindVisible = showRewind,
            )
        }
    }

    /**
     * Restores the card only when the id matches the last removed one. With previous 7 and list
     * [5, 9], id 7 gives [7, 5, 9] with current 7, and any other id does nothing.
     */
    internal fun onRewindProfile(featuredLikeProfileId: Long) {
        val newTopOfTheStackProfile =
            _uiState.value.previousFeaturedProfile?.takeIf { it.id == featuredLikeProfileId }

        newTopOfTheStackProfile?.let {
            val oldFeaturedLikedProfiles = _uiState.value.featuredLikedProfiles.toMutableList()
            // Change the position to the beginning of the list
            oldFeaturedLikedProfiles.add(0, newTopOfTheStackProfile)

            _uiState.update {
                it.copy(
                    featuredLikedProfiles = oldFeaturedLikedProfiles,
                    currentFeaturedProfile = oldFeaturedLikedProfiles.firstOrNull(),
                    previousFeaturedProfile = null,
                )
            }
        }
    }

    internal fun getMoreFeaturedLikedProfiles() {
        // Stops when the end has been reached, the stack is empty, or the user lacks the
        // who-liked-you feature.
        if (uiState.value.isEndOfFeaturedLikesPagination || uiState.value.featuredLikedProfiles.isEmpty() || !hasWlmFeature) return
        // Fetches only when the stack runs low: 5 remaining cards trigger a request, 6 do not.
        if (uiState.value.featuredLikedProfiles.size >= MIN_PROFILES_TO_PAGINATE) return

        viewModelScope.launch {
            allLikesRepository.getProfilesExtended().fold(
                onSuccess = { meetProfiles: MeetProfiles ->
                    if (meetProfiles.profiles.isEmpty()) {
                        _uiState.update { state ->
                            state.copy(isEndOfFeaturedLikesPagination = true)
                        }
                    } else {
                        // Merges the new cards after the existing ones and keeps the first card
                        // for each id, so cards already shown keep their place;
                        // currentFeaturedProfile is not changed.
                        val featuredLikedProfiles = (
                            _uiState.value.featuredLikedProfiles +
                                meetProfiles.profiles.mapToFeaturedLikeCardProfile(isMetric())
                            ).distinctBy { it.id }
                        _uiState.update { state ->
                            state.copy(
                                featuredLikedProfiles = featuredLikedProfiles,
                                outOfLikes = meetProfiles.outOfLikes,
                            )
                        }
                    }
                },
                onError = {},
            )
        }
    }

    fun getNextAllLikesPage() {
        // Fetching needs both conditions: the end has not been reached and no page request is in
        // flight.
        val canFetchMoreItems =
            uiState.value.isEndOfAllLikesPagination.not() && uiState.value.isFetchingNextAllLikesPage.not()
        if (hasWlmFeature && canFetchMoreItems) {
            // The flag is set before the coroutine starts, so a second call made before the first
            // finishes is rejected.
            _uiState.update { it.copy(isFetchingNextAllLikesPage = true) }
            viewModelScope.launch {
                allLikesRepository.getLikedMeProfiles(
                    offset = uiState.value.allLikesProfiles.size,
                    limit = ALL_LIKES_PAGE_LIMIT,
                ).fold(
                    onSuccess = { likedMeProfiles ->
                        if (likedMeProfiles.isEmpty()) {
                            _uiState.update { state ->
                                state.copy(
                                    isEndOfAllLikesPagination = true,
                                    isFetchingNextAllLikesPage = false,
                                )
                            }
                        } else {
                            val allLikesProfiles = (
                                _uiState.value.allLikesProfiles +
                                    likedMeProfiles.toUserCardType(
                                        !hasWlmFeature,
                                        localUserRelationshipGoal,
                                        isMetric(),
                                    )
                                ).distinctBy { userCardType ->
                                    when (userCardType) {
                                        is UserCardType.UserCardUi -> userCardType.id
                                        is UserCardType.UserCardSuperLikeUi -> userCardType.id
                                    }
                                }
                            _uiState.update { state ->
                                state.copy(
                                    allLikesProfiles = allLikesProfiles,
                                    isFetchingNextAllLikesPage = false,
                                )
                            }
                        }
                    },
                    onError = {
                        _uiState.update { state ->
                            state.copy(isFetchingNextAllLikesPage = false)
                        }
                    },
                )
            }
        }

        // Runs on every call, whether or not a page was requested.
        triggerPaywall()
    }

    private fun triggerPaywall() {
        // Only users without the who-liked-you feature get this paywall, and only once per
        // ViewModel.
        if (!hasAutoTriggeredPaywall && !hasWlmFeature) {
            hasAutoTriggeredPaywall = true
            viewModelScope.launch {
                _uiEvent.send(AllLikesUiEvent.NavigateToSeeAllLikesPaywall("scroll-likedme"))
            }
        }
    }

    companion object {
        /**
         * Page size for every liked-me request, including the first page loaded in onCreateView.
         */
        private const val ALL_LIKES_PAGE_LIMIT = 30

        /**
         * Featured stack size below which getMoreFeaturedLikedProfiles requests more cards.
         */
        private const val MIN_PROFILES_TO_PAGINATE = 6
    }
}

/*
 * Runs a screen that shows one profile at a time from a fetched list of people who liked the user,
 * letting the user like, superlike, skip or rewind each one. getProfiles must run first: it fills
 * the queue in uiState and sets the featured profile, which every action then reads. Like and skip
 * call a repository and then getNextProfile, which drops the head of the queue and either shows
 * the next profile or finishes. Rewind puts the last skipped profile back at the head. All state
 * lives in one StateFlow, and one-shot navigation or error events go through a Channel.
 */
package com.minevex.feature_alllikes.featuredlike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.alllikes.AllLikesRepository
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.likes.LikesRepository
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_alllikes.FeatureAllLikesAnalytics
import com.minevex.feature_alllikes.FeaturedLikeNotifier
import com.minevex.feature_alllikes.FeaturedLikeNotifierType
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Premium checks read the locally stored user each time, and reports or purchases raised elsewhere
 * in the app arrive through the flows collected in init.
 */
class FeaturedLikeViewModel @Inject constructor(
    private val allLikesRepository: AllLikesRepository,
    private val profileRepository: ProfileRepository,
    private val likesRepository: LikesRepository,
    private val featuredLikeNotifier: FeaturedLikeNotifier,
    private val userLocalRepository: UserLocalRepository,
    private val reportUseCase: ReportUseCase,
    private val postPurchaseActionNotifier: PostPurchaseNotifier,
    private val notificationRepository: NotificationRepository,
    private val featureAllLikesAnalytics: FeatureAllLikesAnalytics,
) :
    ViewModel() {

    /**
     * Both collectors run for as long as viewModelScope lives, so reports and purchases made on
     * other screens still reach this one.
     */
    init {
        viewModelScope.launch {
            // Each reported id is taken out of the queue, and then the whole list is fetched
            // again.
            reportUseCase.onNewReport.collect {
                removeReportedProfile(it)
            }
        }

        viewModelScope.launch {
            // Only the see-all-likes unlock changes state here; any other purchase type is
            // ignored.
            postPurchaseActionNotifier.onPaywallPostPurchase.collect { type ->
                if (type == PostPurchaseActionType.UNLOCK_SEE_ALL_LIKES) {
                    _uiState.update {
                        it.copy(hasSeeAllYourLikes = true)
                    }
                }
            }
        }
    }

    /**
     * A rendezvous Channel: send suspends until a collector receives, so each event reaches
     * exactly one collector once, and senders wait while nobody collects.
     */
    private val _uiEvent: Channel<FeaturedLikeUiEvent> = Channel()
    val uiEvent: Flow<FeaturedLikeUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState: MutableStateFlow<FeaturedLikeUiState> = MutableStateFlow(FeaturedLikeUiState())
    val uiState: StateFlow<FeaturedLikeUiState> = _uiState

    /**
     * True only after a skip, because getNextProfile keeps the departed profile as previous for
     * SOURCE_SKIP and clears it for SOURCE_LIKE.
     */
    private val isRewindVisible get() = _uiState.value.previousFeaturedProfile != null
    /**
     * These getters read storage again on every access, so a user saved by decreaseSuperlikes or
     * by a purchase is seen on the next check.
     */
    private val user get() = userLocalRepository.retrieveUser()
    private val hasRewind get() = user.has(KnownPremiumFeatures.REWIND_PROFILES)
    private val hasSeeWhoLikedYou get() = user.has(KnownPremiumFeatures.WHO_LIKED_YOU)
    private val hasSuperlikes get() = user.consumablesInventory.superlikes > 0

    fun onCreateViewTracking() {
        featureAllLikesAnalytics.openConsolidateLikesExpanded()
    }

    fun onRetryClick() {
        // Replacing the state with defaults drops the queue, the previous profile and the counters
        // before the reload.
        _uiState.update { FeaturedLikeUiState() }
        getProfiles()
    }

    fun getProfiles() {
        // The see-all-likes flag is refreshed from the stored user on each load, not only when a
        // purchase event arrives.
        _uiState.update {
            it.copy(
                isLoading = true,
                isError = false,
                hasSeeAllYourLikes = hasSeeWhoLikedYou
            )
        }
        viewModelScope.launch {
            when (val result = allLikesRepository.getProfilesExtended()) {
                is NetworkResult.Success -> {
                    val meetProfiles = result.data
                    // With at least one profile, the head of the list becomes the featured
                    // profile, and the screen is told to show it.
                    if (meetProfiles.profiles.firstOrNull() != null) {
                        val profile = meetProfiles.profiles.first()
                        _uiState.update {
                            it.copy(
                                freeActionsLeft = meetProfiles.freeActionsLeft,
                                totalFreeActions = meetProfiles.totalFreeActions,
                                profiles = meetProfiles.profiles,
                                currentFeaturedProfile = profile,
                                isLoading = false
                            )
                        }
                        // isRewindVisible is read after the state update, so it reflects whatever
                        // previous profile the state still holds.
                        _uiEvent.send(
                            FeaturedLikeUiEvent.NavigateToProfileFragment(
                                newProfile = meetProfiles.profiles.first(),
                                isRewindVisible = isRewindVisible
                            )
                        )
                    } else {
                        // An empty list tells the notifier Empty and closes the screen.
                        featuredLikeNotifier.notify(FeaturedLikeNotifierType.Empty)
                        _uiEvent.send(FeaturedLikeUiEvent.FinishScreen)
                    }
                }
                is NetworkResult.Empty -> {
                    val meetProfiles = Unit as? MeetProfiles
                    if (meetProfiles != null && meetProfiles.profiles.firstOrNull() != null) {
                        val profile = meetProfiles.profiles.first()
                        _uiState.update {
                            it.copy(
                                freeActionsLeft = meetProfiles.freeActionsLeft,
                                totalFreeActions = meetProfiles.totalFreeActions,
                                profiles = meetProfiles.profiles,
                                currentFeaturedProfile = profile,
                                isLoading = false
                            )
                        }
                        _uiEvent.send(
                            FeaturedLikeUiEvent.NavigateToProfileFragment(
                                newProfile = meetProfiles.profiles.first(),
                                isRewindVisible = isRewindVisible
                            )
                        )
                    } else {
                        featuredLikeNotifier.notify(FeaturedLikeNotifierType.Empty)
                        _uiEvent.send(FeaturedLikeUiEvent.FinishScreen)
                    }
                }
                is NetworkResult.Error -> {
                    val error = result.error
                    // Clearing isLoading and setting isError lets the screen show its retry state,
                    // and onRetryClick starts over from defaults.
                    _uiState.update {
                        it.copy(isLoading = false, isError = true)
                    }
                    _uiEvent.send(FeaturedLikeUiEvent.ShowGenericError)
                }
            }
        }
    }

    fun onSkipProfileClick() {
        // Does nothing while the queue is empty; the captured head is handed on if the server
        // reports the user is out of likes.
        val profile = _uiState.value.profiles.firstOrNull() ?: return
        viewModelScope.launch {
            // The request identity comes from currentFeaturedProfile, which getProfiles,
            // getNextProfile or a rewind has set.
            val id = _uiState.value.currentFeaturedProfile.id
            val recommender = _uiState.value.currentFeaturedProfile.recommender
            val notificationId = _uiState.value.currentFeaturedProfile.notificationId
            val referrer = FLOATING_BUTTON
            val commonalitiesTrackingSet = _uiState.value.currentFeaturedProfile.getCommonalitiesTrackingSet()
            val hasSuperlikedTheUser = _uiState.value.currentFeaturedProfile.hasSuperlikedTheUser
            val newMatchesPreset = NEW_LIKES_PRESET

            when (val result = profileRepository.skipProfile(
                id,
                recommender,
                notificationId = notificationId,
                eventSourceIdentifier = referrer,
                commonalities = commonalitiesTrackingSet,
                presetId = newMatchesPreset,
                receivedSuperLike = hasSuperlikedTheUser
            )) {
                is NetworkResult.Success -> {
                    result.data
                    // Advancing with SOURCE_SKIP keeps the skipped profile as previous, which is
                    // what makes rewind available.
                    getNextProfile(SOURCE_SKIP, hasSuperlikedTheUser)
                }
                is NetworkResult.Empty -> {
                    Unit
                    getNextProfile(SOURCE_SKIP, hasSuperlikedTheUser)
                }
                is NetworkResult.Error -> {
                    // Out of likes closes the screen and passes the head profile to the notifier;
                    // any other error leaves the queue as it was and only shows a message.
                    if (result.error is DomainError.OutOfLikes) {
                        invokeOutOfLikes(SOURCE_SKIP, profile)
                    } else {
                        _uiEvent.send(FeaturedLikeUiEvent.ShowGenericError)
                    }
                }
            }
        }
    }

    fun onLikeProfileClick(isSuperlike: Boolean = false) {
        // A plain like always goes ahead, while a superlike needs at least one superlike in stock;
        // without one, the else branch opens the superlike paywall.
        if (isSuperlike.not() || (isSuperlike && hasSuperlikes)) {
            _uiState.value.profiles.firstOrNull() ?: return
            viewModelScope.launch {
                val hasSuperlikedTheUser = _uiState.value.currentFeaturedProfile.hasSuperlikedTheUser
                val id = _uiState.value.currentFeaturedProfile.id
                val recommender = _uiState.value.currentFeaturedProfile.recommender
                val notificationId = _uiState.value.currentFeaturedProfile.notificationId
                val referrer = FLOATING_BUTTON
                val commonalitiesTrackingSet = _uiState.value.currentFeaturedProfile.getCommonalitiesTrackingSet()
                val newMatchesPreset = NEW_LIKES_PRESET

                when (val result = likesRepository.likeBackUser(
                    id,
                    recommender,
                    notificationId = notificationId,
                    eventSourceIdentifier = referrer,
                    commonalities = commonalitiesTrackingSet,
                    presetId = newMatchesPreset,
                    isSuperLike = isSuperlike,
                    receivedSuperLike = hasSuperlikedTheUser
                )) {
                    is NetworkResult.Success -> {
                        val newMatch = result.data
                        // A like that does not produce a match shows no dialog and just moves on
                        // to the next profile.
                        if (newMatch.matched) {
                            _uiEvent.send(FeaturedLikeUiEvent.ShowMatchDialog(newMatch))
                        }
                    }
                    is NetworkResult.Empty -> {
                        val newMatch = Unit as? NewMatch
                        if (newMatch != null && newMatch.matched) {
                            _uiEvent.send(FeaturedLikeUiEvent.ShowMatchDialog(newMatch))
                        }
                    }
                    is NetworkResult.Error -> {
                        // Both error paths return before advancing, so the queue, the free-action
                        // count and the superlike stock stay unchanged.
                        if (result.error is DomainError.OutOfLikes) {
                            invokeOutOfLikes(SOURCE_LIKE)
                            return@launch
                        } else {
                            _uiEvent.send(FeaturedLikeUiEvent.ShowGenericError)
                            return@launch
                        }
                    }
                }

                // Advancing with SOURCE_LIKE clears the previous profile, so a liked profile
                // cannot be rewound.
                getNextProfile(SOURCE_LIKE, hasSuperlikedTheUser)
                if (isSuperlike) {
                    // The local superlike stock drops only after the server has accepted the
                    // superlike, for example from 3 to 2.
                    decreaseSuperlikes()
                }
            }
        } else {
            viewModelScope.launch {
                _uiEvent.send(FeaturedLikeUiEvent.NavigateToSuperlikePaywall)
            }
        }
    }

    fun onRewindProfileClick() {
        viewModelScope.launch {
            // Users without the rewind feature are sent to the paywall instead.
            if (hasRewind) {
                // With no skipped profile to restore, this returns before setting any loading
                // flag.
                val previousProfile = _uiState.value.previousFeaturedProfile ?: return@launch
                // isLoadingNextProfile is cleared on both the failure path and the success path below.
                _uiState.update { it.copy(isLoadingNextProfile = true) }

                featureAllLikesAnalytics.rewindProfile(userId = previousProfile.id)

                // The profile's notification id is passed through orDefault before the call.
                val rewindResult = notificationRepository.rewindNotificationSpotlight(
                    previousProfile.notificationId.orDefault()
                )

                // On failure, loading is cleared and an error is shown, and the queue and previous
                // profile stay as they were.
                val exception = rewindResult.exceptionOrNull()
                if (exception != null) {
                    _uiState.update { it.copy(isLoadingNextProfile = false) }
                    _uiEvent.send(FeaturedLikeUiEvent.ShowGenericError)
                    return@launch
                }

                // Removes the profile now on screen before the restored one is shown in its place.
                _uiEvent.send(FeaturedLikeUiEvent.RemovePreviousProfile)
                val currentProfiles = _uiState.value.profiles.toMutableList()
                // For example, a queue of [B, C] with previous A becomes [A, B, C] with A
                // featured; previous is cleared, so only one rewind can be made in a row.
                currentProfiles.add(0, previousProfile)
                _uiState.update {
                    it.copy(
                        isLoadingNextProfile = false,
                        profiles = currentProfiles,
                        currentFeaturedProfile = previousProfile,
                        previousFeaturedProfile = null
                    )
                }
                // The state update above cleared previous, so the rewind button is reported as
                // hidden here.
                _uiEvent.send(
                    FeaturedLikeUiEvent.NavigateToProfileFragment(
                        newProfile = previousProfile,
                        isRewindVisible = isRewindVisible
                    )
                )
                featuredLikeNotifier.notify(FeaturedLikeNotifierType.Rewind(previousProfile.id))
            } else {
                _uiEvent.send(FeaturedLikeUiEvent.NavigateToRewindPaywall)
            }
        }
    }

    fun onSeeAllLikesClick() {
        viewModelScope.launch {
            _uiEvent.send(FeaturedLikeUiEvent.NavigateToSeeAllLikesPaywall)
        }
    }

    private fun getNextProfile(source: String, hasSuperlikedTheUser: Boolean = false) {
        // Works on a copy: removing the head, such as A from [A, B, C], leaves [B, C], whose first
        // item is the next profile.
        val currentProfiles = _uiState.value.profiles.toMutableList()
        val currentProfile: NewProfile? = if (currentProfiles.isNotEmpty()) {
            currentProfiles.removeAt(0)
        } else {
            null
        }
        _uiState.update {
            // The previous profile is set synchronously, before launch, so the isRewindVisible
            // reads made later see it.
            it.copy(previousFeaturedProfile = if (source == SOURCE_SKIP) currentProfile else null)
        }
        viewModelScope.launch {
            val nextProfile = currentProfiles.firstOrNull()
            if (nextProfile != null) {
                _uiState.update { it.copy(isLoadingNextProfile = true) }

                _uiEvent.send(FeaturedLikeUiEvent.RemovePreviousProfile)
                // The flag belongs to the profile just acted on and was captured before the call;
                // with 5 actions left, a normal profile leaves 4, while one that had superliked
                // the user leaves 5.
                val freeActionsLeft = if (hasSuperlikedTheUser) {
                    _uiState.value.freeActionsLeft
                } else {
                    _uiState.value.freeActionsLeft - 1
                }
                _uiState.update {
                    it.copy(
                        isLoadingNextProfile = false,
                        freeActionsLeft = freeActionsLeft,
                        profiles = currentProfiles,
                        currentFeaturedProfile = nextProfile
                    )
                }

                // When the count reaches zero or less and the user cannot see who liked them, the
                // screen ends through invokeOutOfLikes with SOURCE_SKIP even after a like, and the
                // LikeOrSkip notification below is not sent.
                if (_uiState.value.freeActionsLeft <= 0 && !hasSeeWhoLikedYou) {
                    invokeOutOfLikes(SOURCE_SKIP, nextProfile)
                    return@launch
                }

                // The notifier gets the departed profile's id and whether it was skipped.
                if (currentProfile != null) {
                    featuredLikeNotifier.notify(
                        FeaturedLikeNotifierType.LikeOrSkip(
                            currentProfile.id,
                            source == SOURCE_SKIP
                        )
                    )
                }
                _uiEvent.send(
                    FeaturedLikeUiEvent.NavigateToProfileFragment(
                        newProfile = nextProfile,
                        isRewindVisible = isRewindVisible
                    )
                )
            } else {
                // With no profile left, the departed one is still reported, and then the screen
                // finishes.
                if (currentProfile != null) {
                    featuredLikeNotifier.notify(
                        FeaturedLikeNotifierType.LikeOrSkip(
                            currentProfile.id,
                            source == SOURCE_SKIP,
                        )
                    )
                }

                _uiEvent.send(FeaturedLikeUiEvent.FinishScreen)
            }
        }
    }

    /**
     * Removes every entry with the given id, tells the screen to drop the shown profile, and then
     * getProfiles replaces the whole list.
     */
    private fun removeReportedProfile(id: Long) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                val profilesUpdated = _uiState.value.profiles.toMutableList()
                profilesUpdated.removeIf { it.id == id }
                currentState.copy(profiles = profilesUpdated)
            }

            _uiEvent.send(FeaturedLikeUiEvent.RemovePreviousProfile)

            getProfiles()
        }
    }

    private fun decreaseSuperlikes() {
        // user is read twice here, and both reads fetch the stored user again. Nothing here stops
        // the count going below zero; the check is made when the superlike is requested.
        val consumablesInventory = user.consumablesInventory
        val updatedUser = user.copy(
            consumablesInventory = consumablesInventory.copy(
                superlikes = consumablesInventory.superlikes - 1
            )
        )
        userLocalRepository.saveNewUser(updatedUser)
    }

    /**
     * Tells the notifier the user is out of free actions, with the rewind option shown only for
     * skips, and then closes the screen.
     */
    private suspend fun invokeOutOfLikes(source: String, newProfile: NewProfile? = null) {
        featuredLikeNotifier.notify(
            FeaturedLikeNotifierType.OutOfFreeActions(
                showRewind = (source == SOURCE_SKIP),
                newProfile = newProfile
            )
        )
        // The screen closes after the notifier has been told, so the handler that receives it can
        // take over the flow.
        _uiEvent.send(FeaturedLikeUiEvent.FinishScreen)
    }

    /**
     * These values go with every like and skip request as the source identifier and preset id, or
     * tell getNextProfile and invokeOutOfLikes which action triggered them.
     */
    companion object {
        private const val FLOATING_BUTTON = "floating_button"
        private const val NEW_LIKES_PRESET = 8
        private const val SOURCE_LIKE = "SOURCE_LIKE"
        private const val SOURCE_SKIP = "SOURCE_SKIP"
    }
}

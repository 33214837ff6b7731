/*
 * Holds the state and one-off events for a profile screen that shows another user's profile. The
 * fragment calls createProfile with a NewProfile, which fills uiState with display fields and the
 * list items built by ProfileMapperUseCase. Each click handler reads name or userId from the
 * current uiState and sends an event through the channel for the fragment to act on. So share,
 * posts, events and report clicks carry empty defaults until createProfile has run.
 * updateLikeButtonState edits that same list in place, by position.
 */
package com.minevex.feature_profile.profile.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase
import com.minevex.her.models.analytics.EventShareButtonClicked
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.models.updated
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileFragmentViewModel @Inject constructor(
    private val profileMapperUseCase: ProfileMapperUseCase,
    private val localeRepository: LocaleRepository,
    private val appConfigRepository: AppConfigRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val userLocalRepository: UserLocalRepository
) : ViewModel() {

    /**
     * A Channel built with no arguments has no buffer, so send suspends until a collector takes
     * the event. receiveAsFlow gives each event to only one collector, so a recreated view does
     * not replay old events.
     */
    private val _uiEvent: Channel<ProfileFragmentUiEvent> = Channel()
    val uiEvent: Flow<ProfileFragmentUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * The default ProfileFragmentUiState is what the screen sees before createProfile runs.
     */
    private val _uiState: MutableStateFlow<ProfileFragmentUiState> = MutableStateFlow(ProfileFragmentUiState())
    val uiState: StateFlow<ProfileFragmentUiState> = _uiState

    fun createProfile(
        userProfile: NewProfile,
        isFloatingLikeAndSkipAnimated: Boolean,
        isLikeAndSkipFixedVisible: Boolean
    ) {
        // Each call overwrites the listed fields from the new profile, while the copy keeps any
        // fields not named here. Completion is always reset to 0f.
        _uiState.update {
            it.copy(
                userId = userProfile.id,
                name = userProfile.name,
                username = userProfile.username,
                isMetric = localeRepository.isMetric(),
                photos = userProfile.allImages.map { image -> image.url },
                nameAndAge = "${userProfile.name}, ${userProfile.age}",
                verifiedStatus = if (userProfile.verified) VerifiedStatus.Status.VERIFIED else null,
                distance = userProfile.distance,
                location = profileMapperUseCase.getPropertyByKey(
                    userProfile,
                    ProfilePropertyKey.LOCATION_RESIDES
                )?.value?.display.orEmpty(),
                completion = 0f,
                feelings = userProfile.feelings,
                likedYou = userProfile.hasLikedTheUser,
                hasSuperlikedTheUser = userProfile.hasSuperlikedTheUser,
                // The like button is dropped from the list when it is already shown elsewhere
                adapterData = profileMapperUseCase.map(userProfile)
                    .filter {
                        // Since && binds tighter than ||, every item is kept when both flags are
                        // false. If either flag is true, only the LikeButton is removed. For
                        // example, with isLikeAndSkipFixedVisible true, a mapped list of [Photo,
                        // LikeButton, Bio] becomes [Photo, Bio].
                        !isLikeAndSkipFixedVisible && !isFloatingLikeAndSkipAnimated ||
                                it !is SelfProfileItem.LikeButton
                    }
            )
        }
    }

    fun onShareClick() {
        viewModelScope.launch {
            // The environment is checked on each click, so a config change is picked up without
            // rebuilding the screen.
            val environmentUrl = if (appConfigRepository.isTestingEnvironment()) SHARING_TEST else SHARING_PROD
            val name = _uiState.value.name
            val username = _uiState.value.username
            analyticsTracker.sendEvent(EventShareButtonClicked())
            _uiEvent.send(ProfileFragmentUiEvent.ShareProfile(name, username, environmentUrl))
        }
    }

    fun onViewEventsClick() {
        // userId is read before launching, so the event carries the value from the moment of the
        // click.
        val userId = _uiState.value.userId
        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.NavigateToEvents(userId))
        }
    }

    fun onViewPostsClick() {
        val userId = _uiState.value.userId
        val name = _uiState.value.name
        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.NavigateToPosts(userId, name))
        }
    }

    fun onAddYourPridePinClick() {
        // The lookup uses the signed-in user's own stored profile, not the profile shown on
        // screen.
        val pridePinsProperty =
            userLocalRepository.retrieveUser().profile.properties.firstOrNull {
                it.categoryKey == ProfilePropertyCategoryKey.PRIDE_PINS
            }
        // With no pride-pin property, the fixed id PRIDE_PIN_ID is used and the value id list is
        // empty.
        val pridePinPropertyId = pridePinsProperty?.id ?: PRIDE_PIN_ID
        val pridePinPropertyValueIds = pridePinsProperty?.values.orEmpty().map { it.id }
        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.NavigateToPridePin(pridePinPropertyId, pridePinPropertyValueIds))
        }
    }

    fun onAddYourQuestionsClick() {
        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.NavigateToQuestions)
        }
    }

    fun onAddFeelingClick() {
        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.ShowAddFeelingsBottomSheet)
        }
    }

    fun onReportClick(type: ReportType) {
        // ABCD is passed on only when the local user has sapphicMode on. Otherwise it falls back
        // to DEFAULT_REPORT, and every other type passes through unchanged.
        val reportType =
            if (type == ReportType.ABCD && !userLocalRepository.retrieveUser().sapphicMode) {
                ReportType.DEFAULT_REPORT
            } else type
        val name = _uiState.value.name
        val userId = _uiState.value.userId

        viewModelScope.launch {
            _uiEvent.send(ProfileFragmentUiEvent.ShowReportUserDialog(reportType, name, userId))
        }
    }

    fun trackViewedProfile(newProfile: NewProfile) {
        analyticsTracker.trackProfileView(newProfile)
    }

    /**
     * position indexes adapterData as filtered by createProfile. If it is out of range or points
     * to a non-LikeButton item, getOrNull and the safe cast yield null and nothing changes.
     */
    fun updateLikeButtonState(position: Int) {
        val adapterItems = _uiState.value.adapterData.toMutableList()
        val likeButton = adapterItems.getOrNull(position) as? SelfProfileItem.LikeButton
        likeButton?.let {
            // This only ever sets likedByUser to true; nothing here unlikes again.
            val newAdapterItems = adapterItems.updated(position, likeButton.copy(likedByUser = true))
            _uiState.update {
                it.copy(
                    adapterData = newAdapterItems
                )
            }
        }
    }

    /**
     * PRIDE_PIN_ID is the fallback property id used by onAddYourPridePinClick. The two URLs are
     * picked between by onShareClick.
     */
    companion object {
        private const val PRIDE_PIN_ID = 18
        private const val SHARING_PROD = "https://share.app.example/"
        private const val SHARING_TEST = "https://testshare.app.example/"
    }
}

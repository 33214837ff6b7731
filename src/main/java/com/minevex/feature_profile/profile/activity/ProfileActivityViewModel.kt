/*
 * Loads one profile by numeric id or by username and keeps its recommender and commonalities in UI
 * state, so that a later like-back can send them along. The screen observes two streams: uiState
 * for loading, error and tracking data, and uiEvent for one-time actions such as navigation,
 * dialogs and finishing. If onLikeButtonClick runs before a load succeeds, it sends whatever
 * recommender and commonalities the default state holds. A report coming from reportUseCase at any
 * time makes the screen finish.
 */
package com.minevex.feature_profile.profile.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.likes.LikesRepository
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileActivityViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val reportUseCase: ReportUseCase,
    private val likesRepository: LikesRepository,
) : ViewModel() {
    /**
     * A default Channel is a rendezvous: send suspends until a collector receives, and each event
     * goes to one collector only and is not replayed.
     */
    private val _uiEvent: Channel<ProfileActivityUiEvent> = Channel()
    val uiEvent: Flow<ProfileActivityUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState: MutableStateFlow<ProfileActivityUiState> =
        MutableStateFlow(
            ProfileActivityUiState()
        )
    /**
     * Exposed with the read-only type, so only this class changes the state.
     */
    val uiState: StateFlow<ProfileActivityUiState> = _uiState

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, and each new report sends one
            // finish event.
            reportUseCase.onNewReport.collect {
                _uiEvent.send(ProfileActivityUiEvent.FinishAfterOnNewReport)
            }
        }
    }

    fun onLikeButtonClick(userId: Long, position: Int) {
        viewModelScope.launch {
            // The state is read once, when the click is handled. The like therefore uses the
            // recommender and commonalities of the last successful load.
            val value = _uiState.value
            val result = likesRepository.likeBackUser(
                userId, value.recommender, false, commonalities = value.commonalities
            )
            when (result) {
                is NetworkResult.Success -> {
                    val match = result.data
                    // The position is passed back so the view can update the matching button. This
                    // event is always sent before any match dialog.
                    _uiEvent.send(ProfileActivityUiEvent.UpdateLikeButtonState(position))
                    if (match.matched) {
                        _uiEvent.send(ProfileActivityUiEvent.ShowMatchDialog(match))
                    }
                }
                is NetworkResult.Empty -> {
                    // An empty result carries no match, so only the button is updated.
                    _uiEvent.send(ProfileActivityUiEvent.UpdateLikeButtonState(position))
                }
                is NetworkResult.Error -> {
                    // The button state is not updated on error.
                    _uiEvent.send(ProfileActivityUiEvent.ShowGenericError)
                }
            }
        }
    }

    fun getUser(id: Long, username: String) {
        // The whole state is replaced, which drops the previous profile's recommender,
        // commonalities and error flag before the new load starts.
        _uiState.update {
            ProfileActivityUiState(isLoading = true)
        }
        viewModelScope.launch {
            // The id takes precedence. For example, id 5 with username "abc" loads by id. Id 0
            // with an empty username reports the profile as not available, and no request is made.
            when {
                id > 0L -> getProfileById(id)
                username.isNotEmpty() -> getProfileByUsername(username)
                else -> {
                    _uiState.update {
                        ProfileActivityUiState(isLoading = false)
                    }
                    _uiEvent.send(ProfileActivityUiEvent.ShowProfileNotAvailable)
                }
            }
        }
    }

    private suspend fun getProfileByUsername(username: String) {
        when (val result = profileRepository.getProfileByUsername(username)) {
            is NetworkResult.Success -> {
                val profile = result.data
                handleGetUserSuccess(profile)
                // The state is stored before the navigation event, so any later like already sees
                // this profile's tracking data.
                _uiEvent.send(ProfileActivityUiEvent.NavigateToProfileFragment(profile))
            }
            is NetworkResult.Empty -> {
                // An empty result carries no profile, so it is shown as not available.
                _uiState.update {
                    ProfileActivityUiState(isLoading = false)
                }
                _uiEvent.send(ProfileActivityUiEvent.ShowProfileNotAvailable)
            }
            is NetworkResult.Error -> {
                _uiState.update {
                    // No event is sent on error, so the screen learns of it only through isError
                    // in the state.
                    ProfileActivityUiState(isError = true)
                }
            }
        }
    }

    private suspend fun getProfileById(id: Long) {
        // This mirrors getProfileByUsername, differing only in the repository call.
        when (val result = profileRepository.getProfileById(id)) {
            is NetworkResult.Success -> {
                val profile = result.data
                handleGetUserSuccess(profile)
                _uiEvent.send(ProfileActivityUiEvent.NavigateToProfileFragment(profile))
            }
            is NetworkResult.Empty -> {
                // An empty result carries no profile, so it is shown as not available.
                _uiState.update {
                    ProfileActivityUiState(isLoading = false)
                }
                _uiEvent.send(ProfileActivityUiEvent.ShowProfileNotAvailable)
            }
            is NetworkResult.Error -> {
                _uiState.update {
                    ProfileActivityUiState(isError = true)
                }
            }
        }
    }

    /**
     * This builds a fresh state rather than copying the old one, so fields not set here return to
     * their defaults.
     */
    private fun handleGetUserSuccess(newProfile: NewProfile) {
        _uiState.update {
            ProfileActivityUiState(
                isLoading = false,
                recommender = newProfile.recommender,
                commonalities = newProfile.getCommonalitiesTrackingSet() ?: mapOf(),
            )
        }
    }
}

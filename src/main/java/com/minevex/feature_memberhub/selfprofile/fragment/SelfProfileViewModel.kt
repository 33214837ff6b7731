/*
 * Holds the state and one-off events for the user's own profile screen. Each user emitted by the
 * local repository's flow, and each getUser call, rebuilds the UI state from that user together
 * with the locale and the mapper use case. Click handlers read the current state or the stored
 * user and send navigation or dialog events on a channel, which the screen collects as uiEvent.
 * Only the incognito confirmation calls the account repository.
 */
package com.minevex.feature_memberhub.selfprofile.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCase
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.VerifiedStatus
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelfProfileViewModel @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val selfProfileMapperUseCase: SelfProfileMapperUseCase,
    private val localeRepository: LocaleRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * A default Channel() has no buffer, so each send suspends inside viewModelScope until the
     * screen collects it. receiveAsFlow gives each event to a single collector and does not replay
     * it.
     */
    private val _uiEvent = Channel<SelfProfileUiEvent>()
    val uiEvent: Flow<SelfProfileUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState: MutableStateFlow<SelfProfileUiState> =
        MutableStateFlow(SelfProfileUiState())
    val uiState: StateFlow<SelfProfileUiState> = _uiState

    init {
        observeUser()
    }

    private fun observeUser() {
        viewModelScope.launch {
            userLocalRepository.userFlow.collect {
                // Null emissions are skipped, so the last built state stays on screen.
                it?.let { updateUiState(it) }
            }
        }
    }

    /**
     * Location and adapter rows come from the mapper use case, not from the passed user. isMetric
     * is read again on every rebuild. The other fields are copied from the user; for example, name
     * "Ana" and age 30 give nameAndAge "Ana, 30".
     */
    private fun updateUiState(user: NewUser) {

        _uiState.update { currentState ->
            currentState.copy(
                isMetric = localeRepository.isMetric(),
                photos = user.profile.allImages.map { it.url },
                nameAndAge = "${user.profile.name}, ${user.profile.age}",
                verifiedStatus = user.verifiedStatus,
                distance = user.profile.distance,
                location = selfProfileMapperUseCase.getPropertyByKey(ProfilePropertyKey.LOCATION_RESIDES)?.value?.display.orEmpty(),
                completion = user.completeness,
                adapterData = selfProfileMapperUseCase.map(),
            )
        }
    }

    /**
     * Rebuilds the state at once from the stored user, separately from the flow collected in
     * observeUser.
     */
    fun getUser() {
        updateUiState(userLocalRepository.retrieveUser())
    }

    fun onVerifiedClick() {
        // The status is captured at click time, before the coroutine starts. A null status, or any
        // status other than the three below, sends no event.
        val status = _uiState.value.verifiedStatus?.status
        viewModelScope.launch {
            when (status) {
                VerifiedStatus.Status.INITIAL -> _uiEvent.send(SelfProfileUiEvent.NavigateToInitialVerificationFlow)
                VerifiedStatus.Status.PENDING -> _uiEvent.send(SelfProfileUiEvent.ShowPendingVerificationDialog)
                VerifiedStatus.Status.REJECTED -> _uiEvent.send(SelfProfileUiEvent.NavigateToRejectVerificationFlow)
                else -> {}
            }
        }
    }

    fun onShareClick() {
        viewModelScope.launch {
            val user = userLocalRepository.retrieveUser()
            if (user.incognito) {
                _uiEvent.send(SelfProfileUiEvent.ShowIncognitoModeDialog)
            } else {
                _uiEvent.send(SelfProfileUiEvent.ShowShareMyOwnProfileDialog)
            }
        }
    }

    fun onConfirmDisableIncognitoClick() {
        viewModelScope.launch {
            // Success, Empty and Error all send the same dismiss event, so the dialog closes
            // whatever the outcome.
            when (val toggleIncognitoResult = accountRepository.toggleIncognito(false)) {
                is NetworkResult.Success -> {
                    _uiEvent.send(SelfProfileUiEvent.DismissIncognitoModeDialog)
                }
                is NetworkResult.Empty -> {
                    _uiEvent.send(SelfProfileUiEvent.DismissIncognitoModeDialog)
                }
                is NetworkResult.Error -> {
                    _uiEvent.send(SelfProfileUiEvent.DismissIncognitoModeDialog)
                }
            }
        }
    }

    fun onProfileCompletionClick() {
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToProfileCompletion)
        }
    }

    fun onViewEventsClick() {
        // The stored user is read on the calling thread before the coroutine starts, and only its
        // profile id is sent.
        val user = userLocalRepository.retrieveUser().profile
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToEvents(user.id))
        }
    }

    fun onViewPostsClick() {
        val user = userLocalRepository.retrieveUser().profile
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToPosts(user.id, user.name))
        }
    }
}

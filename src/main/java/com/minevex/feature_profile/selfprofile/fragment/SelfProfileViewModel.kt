/*
 * Drives the user's own profile screen through two outputs: a StateFlow of display fields built
 * from the locally stored user, and a Channel of one-off events the screen consumes. The init
 * block starts collecting the local user flow, so the state follows stored changes on its own, and
 * getUser rebuilds it from the current stored user. Click handlers read the state or the stored
 * user, then send navigation or dialog events from viewModelScope. refreshProfile changes only
 * isRefreshing and the error event, so refreshed data reaches the state through the user flow or
 * getUser.
 */
package com.minevex.feature_profile.selfprofile.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase
import com.minevex.her.models.analytics.EventShareButtonClicked
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.VerifiedStatus
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelfProfileViewModel @Inject constructor(
    private val userRemoteRepository: UserRemoteRepository,
    private val userLocalRepository: UserLocalRepository,
    @Named("selfProfile") private val selfProfileMapperUseCase: ProfileMapperUseCase,
    private val localeRepository: LocaleRepository,
    private val accountRepository: AccountRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * The default rendezvous Channel makes send suspend until the screen collects, and
     * receiveAsFlow gives each event to a single collector.
     */
    private val _uiEvent = Channel<SelfProfileUiEvent>()
    val uiEvent: Flow<SelfProfileUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(SelfProfileUiState())
    val uiState: StateFlow<SelfProfileUiState>
        get() = _uiState

    init {
        observeUser()
    }

    private fun observeUser() {
        // Collects for the ViewModel's lifetime; every emitted user rebuilds the display fields,
        // while copy() keeps isRefreshing untouched.
        viewModelScope.launch { userLocalRepository.userFlow.collect { updateUiState(it) } }
    }

    /**
     * Rebuilds the display fields from one user. A missing LOCATION_RESIDES property yields an
     * empty location. For example, age 30 yields nameAndAge of the name followed by ", 30".
     */
    private fun updateUiState(user: NewUser) {
        _uiState.update {
            it.copy(
                isMetric = localeRepository.isMetric(),
                photos = user.profile.allImages.map { profileImage -> profileImage.url },
                nameAndAge = "${user.profile.name}, ${user.profile.age}",
                verifiedStatus = user.verifiedStatus.status,
                distance = user.profile.distance,
                location = selfProfileMapperUseCase.getPropertyByKey(
                    user.profile,
                    ProfilePropertyKey.LOCATION_RESIDES
                )?.value?.display ?: "",
                completion = user.completeness,
                feeling = user.profile.feelings,
                adapterData = selfProfileMapperUseCase.map(user.profile),
            )
        }
    }

    fun getUser() = updateUiState(userLocalRepository.retrieveUser())

    fun onVerifiedClick() {
        // The status is read at click time, before the coroutine starts. Statuses other than the
        // three listed send no event.
        val verifiedStatus = uiState.value.verifiedStatus

        viewModelScope.launch {
            when (verifiedStatus) {
                VerifiedStatus.Status.INITIAL -> _uiEvent.send(SelfProfileUiEvent.NavigateToInitialVerificationFlow)
                VerifiedStatus.Status.PENDING -> _uiEvent.send(SelfProfileUiEvent.ShowPendingVerificationDialog)
                VerifiedStatus.Status.REJECTED -> _uiEvent.send(SelfProfileUiEvent.NavigateToRejectVerificationFlow)
                else -> Unit
            }
        }
    }

    fun onShareClick() {
        viewModelScope.launch {
            // An incognito user gets the incognito dialog instead of the share dialog, and the
            // share analytics event is sent only on the non-incognito path.
            val incognito = userLocalRepository.retrieveUser().incognito
            if (incognito) {
                _uiEvent.send(SelfProfileUiEvent.ShowIncognitoModeDialog)
            } else {
                analyticsTracker.sendEvent(EventShareButtonClicked())
                _uiEvent.send(SelfProfileUiEvent.ShowShareMyOwnProfileDialog)
            }
        }
    }

    fun onConfirmDisableIncognitoClick() {
        viewModelScope.launch {
            // The dialog is dismissed whatever the result of the request
            when (accountRepository.toggleIncognito(false)) {
                is NetworkResult.Success,
                is NetworkResult.Empty,
                is NetworkResult.Error -> {
                    _uiEvent.send(SelfProfileUiEvent.DismissIncognitoModeDialog)
                }
            }
        }
    }

    fun refreshProfile() {
        // The flag is set synchronously so the indicator shows at once. It is cleared after the
        // request whether or not it failed. Because the error event is sent first and send
        // suspends, the flag stays true until the screen receives that event.
        _uiState.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            val error = userRemoteRepository.updateUserWithServer().exceptionOrNull()
            if (error != null) _uiEvent.send(SelfProfileUiEvent.ShowGenericError)
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    fun onProfileCompletionClick() {
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToProfileCompletion)
        }
    }

    fun onViewEventsClick() {
        // The id is read synchronously at click time, so the event carries the user stored at that
        // moment.
        val userId = userLocalRepository.retrieveUser().profile.id
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToEvents(userId))
        }
    }

    fun onViewPostsClick() {
        val user = userLocalRepository.retrieveUser().profile
        viewModelScope.launch {
            _uiEvent.send(SelfProfileUiEvent.NavigateToPosts(user.id, user.name))
        }
    }
}

/*
 * Runs a boost screen. onViewCreated copies the stored user's boost count, active flag and timer
 * into uiState, and the click handlers use that state to pick a repository call or a one-shot
 * event. Lasting screen data flows through the StateFlow, while toasts, dialogs and navigation go
 * through a Channel read as a flow, so each event is delivered once. onViewCreated should run
 * before any click, since onPrimaryButtonClick decides from the current uiState.
 */
package com.minevex.her.thirstmode.boost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.boost.BoostRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.thirstmode.BoostsAnalytics
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BoostViewModel @Inject constructor(
    private val boostRepository: BoostRepository,
    private val userLocalRepository: UserLocalRepository,
    private val boostsAnalytics: BoostsAnalytics,
    private val accountRepository: AccountRepository,

    ) : ViewModel() {

    private val _uiState = MutableStateFlow(BoostUiState())
    val uiState: StateFlow<BoostUiState> = _uiState

    private val _uiEvent = Channel<BoostUiEvent>()
    /**
     * receiveAsFlow hands each event to a single collector. A default Channel has no buffer, so
     * send suspends until the event is received, which is why every send runs inside
     * viewModelScope.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Makes the modal-open analytics event fire only once per ViewModel, even when the user flow
     * emits several times or onViewCreated is called again.
     */
    private var isModalOpenTracked = false

    fun onViewCreated(source: String) {
        viewModelScope.launch {
            userLocalRepository.userFlow
                .onStart { emit(userLocalRepository.retrieveUser()) }
                .collect { user ->
                    _uiState.update {
                        it.copy(
                            remainingConsumables = user.consumablesInventory.boosts,
                            isBoostActive = user.activeBoost?.isActive ?: false,
                            boostTimer = user.activeBoost?.boostTimer,
                        )
                    }
                    // Analytics reads the state that was just written, so the tracked count and
                    // active flag match the first user seen.
                    if (!isModalOpenTracked) {
                        isModalOpenTracked = true
                        boostsAnalytics.trackModalOpen(
                            source,
                            _uiState.value.remainingConsumables,
                            _uiState.value.isBoostActive
                        )
                    }
                }
        }
    }

    private fun addOrUseABoost() {
        // Loading is set synchronously, before the coroutine starts, so the UI can show progress
        // at once.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = boostRepository.consumeBoost()) {
                is NetworkResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(BoostUiEvent.ShowSuccessToast)
                }

                is NetworkResult.Empty -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(BoostUiEvent.ShowSuccessToast)
                }

                is NetworkResult.Error -> {
                    // Loading is cleared on every outcome. An incognito-mode error gets its own
                    // dialog, and any other error gets the generic one.
                    _uiState.update { it.copy(isLoading = false) }
                    when (result.error) {
                        is DomainError.IncognitoMode -> {
                            _uiEvent.send(BoostUiEvent.ShowIncognitoModeDialog)
                        }

                        else -> _uiEvent.send(BoostUiEvent.ShowGenericError)
                    }
                }
            }
        }
    }

    fun onPrimaryButtonClick() {
        with(_uiState.value) {
            // With zero or fewer boosts, the click goes to the paywall instead of consuming a
            // boost. For example, remainingConsumables 0 sends NavigateToBoostPaywall.
            if (remainingConsumables <= 0) {
                onGetMoreBoostsClick()
            } else if (isBoostActive) {
                addOrUseABoost()
            } else {
                addOrUseABoost()
            }
        }
    }

    fun onGetMoreBoostsClick() {
        viewModelScope.launch {
            _uiEvent.send(BoostUiEvent.NavigateToBoostPaywall)
        }
    }

    fun onConfirmDisableIncognitoClick() {
        viewModelScope.launch {
            // The incognito dialog is dismissed whatever the result. Only an error adds a generic
            // error event after the dismissal.
            when (accountRepository.toggleIncognito(false)) {
                is NetworkResult.Success -> {
                    _uiEvent.send(BoostUiEvent.DismissIncognitoModeDialog)
                }

                is NetworkResult.Empty -> {
                    _uiEvent.send(BoostUiEvent.DismissIncognitoModeDialog)
                }

                is NetworkResult.Error -> {
                    _uiEvent.send(BoostUiEvent.DismissIncognitoModeDialog)
                    _uiEvent.send(BoostUiEvent.ShowGenericError)
                }
            }
        }
    }
}

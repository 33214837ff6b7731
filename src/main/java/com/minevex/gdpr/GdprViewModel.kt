/*
 * Runs a GDPR consent screen by turning user clicks into one-off events and saving the user's
 * consent choice. Click handlers send GdprUiEvent values into a channel, and the UI collects them
 * through eventFlow. When the consent dialog is answered, the choice is recorded with the ad
 * consent manager and targeting is set in the privacy repository. The next destination then
 * depends on whether the local user repository reports an authenticated user. Screen state is
 * exposed read-only as a StateFlow.
 */
package com.minevex.gdpr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.gdpr.AdConsentManager
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.user.UserLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GdprViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
    private val privacyRepository: PrivacyRepository,
    private val userRepository: UserLocalRepository,
    private val adConsentManager: AdConsentManager
) : ViewModel() {

    private val _gdprUiState = MutableStateFlow(GdprUiState())
    val gdprUiState: StateFlow<GdprUiState> = _gdprUiState

    /**
     * A default Channel has no buffer, so send suspends until a collector receives the event.
     * receiveAsFlow hands each event to only one collector and does not replay it.
     */
    private val eventChannel = Channel<GdprUiEvent>()
    val eventFlow: Flow<GdprUiEvent> = eventChannel.receiveAsFlow()

    fun onGrantPrivacyClick() {
        // Sends on the injected IO dispatcher. The dialog event gets true here and false in
        // onRevokePrivacyClick.
        viewModelScope.launch(dispatcher) { eventChannel.send(GdprUiEvent.ShowCmpConsentDialog(true)) }
    }

    fun onRevokePrivacyClick() {
        viewModelScope.launch(dispatcher) { eventChannel.send(GdprUiEvent.ShowCmpConsentDialog(false)) }
    }

    /**
     * The consent writes and the navigation event run in separate coroutines, so the navigation
     * event may be sent before the writes finish.
     */
    fun onCmpConsentDialogClick(isConsenting: Boolean) {
        if (isConsenting) {
            markConsentGrantedAndAllowTargeting()
        } else {
            markConsentRejectedAndDontAllowTargeting()
        }
        viewModelScope.launch {
            if (userRepository.isUserAuthenticated()) eventChannel.send(GdprUiEvent.NavigateToMain)
            else eventChannel.send(GdprUiEvent.NavigateToLogin)
        }
    }

    fun onTermsClick() {
        viewModelScope.launch { eventChannel.send(GdprUiEvent.NavigateToTerms) }
    }

    fun onPrivacyClick() {
        viewModelScope.launch { eventChannel.send(GdprUiEvent.NavigateToPrivacy) }
    }

    private fun markConsentGrantedAndAllowTargeting() {
        // Uses the injected scope instead of viewModelScope, so clearing the ViewModel after
        // navigation does not cancel the writes. Consent is marked before targeting is set.
        scope.launch {
            adConsentManager.markConsentGranted()
            privacyRepository.allowTargeting(true)
        }
    }

    private fun markConsentRejectedAndDontAllowTargeting() {
        // Same order as the grant path, but targeting is set to false.
        scope.launch {
            adConsentManager.markConsentRejected()
            privacyRepository.allowTargeting(false)
        }
    }
}

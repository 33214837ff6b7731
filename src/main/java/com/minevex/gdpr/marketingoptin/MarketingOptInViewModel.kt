/*
 * Drives the marketing opt-in screen. onCreate sets the two toggles from the locally stored user.
 * onContinueClick marks the screen as seen, sends the choices to the privacy repository and, on
 * success, writes them into the stored user. State is exposed through uiState, and one-time events
 * go through an unbuffered channel exposed as eventFlow.
 */
package com.minevex.gdpr.marketingoptin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.users.NewUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MarketingOptInViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
    private val privacyRepository: PrivacyRepository,
    private val userRepository: UserLocalRepository,
    private val sharedPreferences: Preferences,
) : ViewModel() {

    private val _uiState: MutableStateFlow<MarketingOptInUiState> =
        MutableStateFlow(MarketingOptInUiState())

    /**
     * This is a read-only view of the state, and both toggles stay off until onCreate runs.
     */
    val uiState: StateFlow<MarketingOptInUiState> = _uiState

    /**
     * Rendezvous channel, so each send suspends the sending coroutine until a collector receives
     * the event.
     */
    private val eventChannel = Channel<MarketingOptInUiEvent>()

    val eventFlow: Flow<MarketingOptInUiEvent> = eventChannel.receiveAsFlow()

    fun onCreate() {
        checkUserOptIns()
    }

    /**
     * Reads the user on the calling thread and copies only its two marketing flags into the state.
     */
    private fun checkUserOptIns() {
        val user: NewUser = userRepository.retrieveUser()

        _uiState.update {
            it.copy(
                enableMarketingToggle = user.marketingNotificationsAllowed,
                enableEmailToggle = user.marketingEmailsAllowed,
            )
        }
    }

    fun onContinueClick(appNotifications: Boolean, email: Boolean) {
        // Runs on the injected IO dispatcher in viewModelScope, so the work stops if the view
        // model is cleared.
        viewModelScope.launch(dispatcher) {
            eventChannel.send(MarketingOptInUiEvent.DisplayLoading)

            // Stored before the request, so the flag stays set even when the request fails.
            sharedPreferences.putBoolean("has_seen_marketing_opt_in", true)

            val result = privacyRepository.setMarketingOptIn(
                appNotifications,
                email,
            )

            // On failure the stored user is left unchanged and no navigation is sent, so the user
            // can try again.
            if (result.isFailure) {
                eventChannel.send(MarketingOptInUiEvent.HideLoading)
                eventChannel.send(MarketingOptInUiEvent.ShowGenericTryAgain)
                return@launch
            }

            // Re-reads the user and replaces only the two flags, so notifications on and email off
            // saves true and false whatever was stored before.
            val currentUser = userRepository.retrieveUser()
            val updatedUser = currentUser.copy(
                marketingNotificationsAllowed = appNotifications,
                marketingEmailsAllowed = email,
            )
            userRepository.saveNewUser(updatedUser)

            // Loading is hidden before navigating, and the rendezvous channel delivers the two
            // events in that order.
            eventChannel.send(MarketingOptInUiEvent.HideLoading)
            eventChannel.send(MarketingOptInUiEvent.NavigateToMain)
        }
    }
}

/*
 * Backs a privacy options screen. Click handlers emit one-shot UI events that make the screen show
 * dialogs, start a consent flow or navigate, while only the confirm handlers call the privacy
 * repository, on the injected IO dispatcher. Each confirm handler sets isLoading in the state flow
 * before launching its work and clears it in both the success and failure branches. The repository
 * result picks the follow-up: logout after deletion, a recorded consent rejection after targeting
 * is turned off, or an add-email dialog when the data request fails with HTTP 428.
 */
package com.minevex.feature_privacyoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.gdpr.AdConsentManager
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.exception.HerApiException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrivacyOptionsViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val privacyRepository: PrivacyRepository,
    private val adConsentManager: AdConsentManager,
    private val sessionManager: SessionManager,
    private val herAppLovin: HerAppLovin,
    private val analyticsTracker: AnalyticsTracker

) : ViewModel() {

    private val _privacyOptionsUiState = MutableStateFlow(PrivacyOptionsUiState())
    val privacyOptionsUiState: StateFlow<PrivacyOptionsUiState> =
        _privacyOptionsUiState

    /**
     * A channel created with no capacity argument is a rendezvous channel, so send suspends until
     * the screen collects the event; events are consumed once rather than replayed to new
     * collectors like the state flow.
     */
    private val eventChannel = Channel<PrivacyOptionsUiEvent>()
    val eventFlow: Flow<PrivacyOptionsUiEvent> = eventChannel.receiveAsFlow()

    fun onSendMeMyDataClick() {
        viewModelScope.launch {
            eventChannel.send(PrivacyOptionsUiEvent.ShowSendMeMyDataDialog)
        }
    }

    fun onStopUsingMyDataClick() {
        viewModelScope.launch {
            // GDPR countries get the AppLovin and Google consent flow, while other countries get
            // the in-app confirmation dialog.
            if (herAppLovin.isGDPRCountry()) {
                eventChannel.send(PrivacyOptionsUiEvent.ShowAppLovinGoogleCmpFlow)
            } else {
                eventChannel.send(PrivacyOptionsUiEvent.ShowStopUsingMyDataDialog)
            }
        }
    }

    fun onDeleteMyDataClick() {
        viewModelScope.launch {
            eventChannel.send(PrivacyOptionsUiEvent.ShowDeleteMyDataDialog)
            // Because the channel send suspends until the event is collected, this analytics event
            // is sent only after the screen has taken the dialog event.
            analyticsTracker.sendJsonEvent(AnalyticsEventDynamic(
                name = "open-close-account-warning-page",
                additional = mapOf("source" to "delete_account")
            ))
        }
    }

    /**
     * Navigates only; nothing is retried automatically once an email is added.
     */
    fun onAddEmail() {
        viewModelScope.launch {
            eventChannel.send(PrivacyOptionsUiEvent.NavigateToAccountSettings)
        }
    }

    /**
     * Loading is set before the coroutine starts, so the state changes on the caller's thread
     * before the repository call begins.
     */
    fun onConfirmDeleteMyData() {
        _privacyOptionsUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatcher) {
            // On success, isLoading is cleared before the session is logged out; on failure, a
            // generic error is shown and the session is kept.
            privacyRepository.deleteMyData().fold(
                onSuccess = {
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    sessionManager.logout()
                },
                onFailure = {
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    eventChannel.send(PrivacyOptionsUiEvent.ShowGenericError)
                }
            )
        }
    }

    /**
     * Cancelling only logs analytics and leaves the loading state and the session unchanged.
     */
    fun onCancelDeleteMyData() {
        viewModelScope.launch {
            analyticsTracker.sendJsonEvent(AnalyticsEventDynamic(
                name = "exit-close-account-warning-page",
                additional = mapOf("source" to "delete_account")
            ))
        }
    }

    fun onConfirmSendMeMyData() {
        _privacyOptionsUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatcher) {
            privacyRepository.sendMeMyData().fold(
                onSuccess = {
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    eventChannel.send(PrivacyOptionsUiEvent.ShowSuccessToastForSendingMyData)
                },
                onFailure = { exception ->
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    val isUserMissingEmail =
                        (exception is HerApiException) && exception.httpCode == USER_HAS_NO_EMAIL_ERROR
                    when {
                        // For example, a HerApiException with httpCode 428 leads here, while an
                        // httpCode of 500 or any other exception type falls through to the generic
                        // error.
                        isUserMissingEmail -> {
                            eventChannel.send(PrivacyOptionsUiEvent.ShowAddEmailDialog)
                        }

                        else -> {
                            eventChannel.send(PrivacyOptionsUiEvent.ShowGenericError)
                        }
                    }
                }
            )
        }
    }

    fun onConfirmStopUsingMyData() {
        _privacyOptionsUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatcher) {
            // Consent is marked rejected only after the server accepts allow = false, so a failed
            // request leaves local ad consent unchanged.
            privacyRepository.allowTargeting(allow = false).fold(
                onSuccess = {
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    adConsentManager.markConsentRejected()
                    eventChannel.send(PrivacyOptionsUiEvent.ShowSuccessToastForStopUsingMyData)
                },
                onFailure = {
                    _privacyOptionsUiState.update { it.copy(isLoading = false) }
                    eventChannel.send(PrivacyOptionsUiEvent.ShowGenericError)
                }
            )
        }
    }

    companion object {
        /**
         * An HTTP 428 response to the send-my-data request is read as the user having no email on
         * the account.
         */
        private const val USER_HAS_NO_EMAIL_ERROR = 428
    }
}

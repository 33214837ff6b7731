/*
 * Drives the new-match screen. onViewCreated fills the state from the match, reveals the match's
 * feeling after a delay, then records the match in analytics. onSendClicked sends one first
 * message at a time, using the showSendingIndicator flag in the shared state as its guard. Lasting
 * fields reach the UI through the state flow, and one-shot outcomes through a channel read as a
 * flow. onViewCreated should run before any send, because the message reads userId and
 * conversationId from the state.
 */
package com.minevex.her.match

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.chat.ChatRepository
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.analytics.EventMatchSentMessage
import com.minevex.her.models.chat.MatchMessage
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.profiles.NewMatch
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MatchFeelingViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val userLocalRepository: UserLocalRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _uiState = MutableStateFlow(MatchFeelingUiState())
    /**
     * Channel() uses the default rendezvous capacity, so each send suspends until a collector
     * takes the event, and receiveAsFlow delivers each event to only one collector.
     */
    private val _uiEvent = Channel<MatchFeelingUiEvent>()

    val uiState: StateFlow<MatchFeelingUiState> = _uiState
    val uiEvent: Flow<MatchFeelingUiEvent> = _uiEvent.receiveAsFlow()

    fun onViewCreated(match: NewMatch) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    photoUrl = match.profile.profileImage.url,
                    name = match.profile.name,
                    userId = match.profile.id,
                    conversationId = match.conversationId
                )
            }

            val feeling = match.profile.feelings
            setFeeling(feeling)
            // Runs only after the 500 ms feeling delay, because both calls share one coroutine.
            analyticsTracker.trackMatched()
        }
    }

    private suspend fun setFeeling(feeling: Feeling?) {

        // The feeling is shown only after a short delay
        delay(500)

        _uiState.update {
            it.copy(feeling = feeling)
        }
    }

    fun onSendClicked(text: String) {
        // Blank text such as "  ", or a send already in flight, stops here, so a double tap sends
        // only one message.
        if (text.isBlank() || _uiState.value.showSendingIndicator) return

        // The flag is set before launching, so a second click made before the coroutine runs
        // already sees it as true.
        _uiState.update { it.copy(showSendingIndicator = true) }
        viewModelScope.launch {

            // The sender id comes from the locally stored user, while receiver and conversation
            // come from state; both are still 0 if onViewCreated has not run.
            val result = chatRepository.sendFirstMessage(
                MatchMessage(
                    userLocalRepository.retrieveUser().profile.id,
                    _uiState.value.userId,
                    text,
                    _uiState.value.conversationId
                )
            )

            when (result) {
                is NetworkResult.Success -> {
                    analyticsTracker.sendEvent(EventMatchSentMessage())
                    _uiEvent.send(MatchFeelingUiEvent.DismissWithSuccess)
                }
                is NetworkResult.Empty -> {
                    analyticsTracker.sendEvent(EventMatchSentMessage())
                    _uiEvent.send(MatchFeelingUiEvent.DismissWithSuccess)
                }
                is NetworkResult.Error -> {
                    // Nothing is tracked here, and the sending flag is cleared so the send can be
                    // retried.
                    _uiState.update { it.copy(showSendingIndicator = false) }
                    _uiEvent.send(MatchFeelingUiEvent.DisplayErrorTryAgain)
                }
            }
        }
    }

}

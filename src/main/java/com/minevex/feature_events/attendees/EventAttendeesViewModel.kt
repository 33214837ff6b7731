/*
 * Holds the state and one-time UI events for a screen that lists an event's attendees. onCreate
 * loads the event by id into a StateFlow, and swipe-refresh and retry run it again. The
 * attendance, profile and ticket handlers all read the event from the current state, so until a
 * load succeeds they act on FeedEvent.EMPTY. Results that need a single reaction, such as dialogs,
 * errors and navigation, go out through a channel that the UI collects.
 */
package com.minevex.feature_events.attendees

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.feature_events.FeatureEventsAnalytics
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.profiles.NewProfile
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventAttendeesViewModel @Inject constructor(
    private val socialEventsRepository: SocialEventsRepository,
    private val accountRepository: AccountRepository,
    private val featureEventsAnalytics: FeatureEventsAnalytics,
) : ViewModel() {

    /**
     * Starts with FeedEvent.EMPTY rather than null, so collectors and handlers always have an
     * event object to read.
     */
    private val _uiState: MutableStateFlow<EventAttendeesUiState> = MutableStateFlow(
        EventAttendeesUiState(
            event = FeedEvent.EMPTY,
        )
    )
    val uiState: StateFlow<EventAttendeesUiState> get() = _uiState

    /**
     * Channel() has rendezvous capacity, so send suspends until the UI collects it. receiveAsFlow
     * hands each event to only one collector, so an event is not replayed after it is consumed.
     */
    private val _uiEvent = Channel<EventAttendeesUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onCreate(eventId: Int) {
        // Replaces the whole state rather than copying it, so a refresh or retry clears isError
        // and drops the previous event until the new load finishes.
        _uiState.update {
            EventAttendeesUiState(
                isLoading = true,
                event = FeedEvent.EMPTY
            )
        }

        // Each call launches its own coroutine without cancelling an earlier one, so when loads
        // overlap the state holds whichever result is applied last.
        viewModelScope.launch {
            val eventResult = socialEventsRepository.getSocialEventById(id = eventId)
            when (eventResult) {
                is NetworkResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            event = eventResult.data
                        )
                    }
                }

                is NetworkResult.Empty -> {
                    // An empty result is passed on as FeedEvent.EMPTY in place of the event
                    val event = FeedEvent.EMPTY
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            event = event
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // Keeps the event that onCreate just reset to FeedEvent.EMPTY, and isError
                    // stays true until the next onCreate replaces the whole state.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            }
        }
    }

    fun onSwipeRefresh(eventId: Int) {
        onCreate(eventId)
    }

    fun onTryAgainClick(eventId: Int) {
        onCreate(eventId)
    }

    fun onConfirmDisableIncognitoClick() {
        viewModelScope.launch {
            // The result is only used to choose a branch, and every outcome sends the same dismiss
            // event.
            when (accountRepository.toggleIncognito(false)) {
                is NetworkResult.Success -> {
                    _uiEvent.send(EventAttendeesUiEvent.DismissIncognitoModeDialog)
                }

                is NetworkResult.Empty -> {
                    _uiEvent.send(EventAttendeesUiEvent.DismissIncognitoModeDialog)
                }

                is NetworkResult.Error -> _uiEvent.send(EventAttendeesUiEvent.DismissIncognitoModeDialog)
            }
        }
    }

    fun onAttendanceButtonClick() {
        viewModelScope.launch {
            // The id comes from the loaded state, so this relies on onCreate having already filled
            // in the real event.
            when (val result =
                socialEventsRepository.toggleAttendEvent(uiState.value.event.id)) {
                is NetworkResult.Success -> {
                    // Reads attend before the update below flips it, so the label names the new
                    // choice. If attend is true the label is "rsvp_not_attending", and if it is
                    // false the label is "rsvp_going".
                    val attendTextValue =
                        if (_uiState.value.event.attend) "rsvp_not_attending" else "rsvp_going"
                    featureEventsAnalytics.onAttendanceButtonClick(
                        actionValue = attendTextValue,
                        details = "attending_list",
                        eventId = _uiState.value.event.id,
                    )

                    // Flips attend locally instead of reloading the event. For example, false
                    // becomes true and the attending list is now treated as open to this user.
                    _uiState.update { state ->
                        state.copy(
                            event = state.event.copy(
                                attend = !state.event.attend,
                            )
                        )
                    }
                }

                is NetworkResult.Empty -> {
                    val attendTextValue =
                        if (_uiState.value.event.attend) "rsvp_not_attending" else "rsvp_going"
                    featureEventsAnalytics.onAttendanceButtonClick(
                        actionValue = attendTextValue,
                        details = "attending_list",
                        eventId = _uiState.value.event.id,
                    )

                    _uiState.update { state ->
                        state.copy(
                            event = state.event.copy(
                                attend = !state.event.attend,
                            )
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // The incognito dialog this event opens is confirmed through
                    // onConfirmDisableIncognitoClick. Any other error gets the generic message.
                    if (result.error is DomainError.IncognitoMode) {
                        _uiEvent.send(EventAttendeesUiEvent.ShowIncognitoModeDialog)
                    } else {
                        _uiEvent.send(EventAttendeesUiEvent.ShowGenericError)
                    }
                }
            }
        }
    }

    fun onProfileClicked(profile: NewProfile) {
        viewModelScope.launch {
            // Profiles only open while the user is marked as attending. Otherwise the click does
            // nothing and no analytics are sent.
            if (uiState.value.event.attend) {
                featureEventsAnalytics.onProfileClick(
                    details = "attending_list",
                    eventId = _uiState.value.event.id,
                )
                _uiEvent.send(EventAttendeesUiEvent.NavigateToProfile(profile = profile))
            }
        }
    }

    fun onTicketButtonClick() {
        viewModelScope.launch {
            // Reads the state once, so the logged event id and the ticket URI sent come from the
            // same snapshot.
            val state = _uiState.value
            featureEventsAnalytics.trackFeedEventBuyTickets(
                eventId = state.event.id,
            )
            _uiEvent.send(EventAttendeesUiEvent.NavigateToTicket(state.event.ticketUri))
        }
    }
}

/*
 * Loads social events from the repository, maps them into display rows, and publishes screen state
 * through a StateFlow, while one-off navigation requests go through a channel read as a flow.
 * getSocialEvents is the single entry point for the initial load, retry and refresh. It cancels
 * any load still running, so only the latest request writes state. Every state update builds a new
 * EventListUIState, so the loading, error, empty and content states never overlap. Click handlers
 * look up rows by position in the current state, so positions must match the list last published.
 */
package com.minevex.feature_events.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.coreui.extensions.toPrettyLocalizedDateTime
import com.minevex.feature_events.FeatureEventsAnalytics
import com.minevex.her.models.feed.FeedEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class EventListViewModel @Inject constructor(
    private val socialEventsRepository: SocialEventsRepository,
    private val featureEventsAnalytics: FeatureEventsAnalytics,
) :
    ViewModel() {

    /**
     * Rendezvous channel: send suspends until the screen collects, and each event goes to one
     * collector instead of being replayed like state.
     */
    private val _uiEvent = Channel<EventListUiEvent>()
    val uiEvent: Flow<EventListUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(EventListUIState())
    val uiState: StateFlow<EventListUIState>
        get() = _uiState

    /**
     * Holds the in-flight load so that a newer request can cancel it.
     */
    private var loadJob: Job? = null

    fun trackOpenedEvents() {
        featureEventsAnalytics.trackOpenedEvents()
    }

    fun getSocialEvents() {
        // Loading starts from a fresh state, dropping any previous events or error
        _uiState.update {
            EventListUIState(
                isLoading = true
            )
        }

        // Cancel before launching, or a slower earlier request could overwrite newer results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The arguments are fixed, so refresh and retry always repeat the same request.
            when (val result = socialEventsRepository.getSocialEvents(10, 0)) {
                is NetworkResult.Success -> {
                    val socialEvents = result.data
                    // This non-loading state is immediately replaced by the empty or content state
                    // below.
                    _uiState.update { EventListUIState(isLoading = false) }
                    // An empty success is tracked and shown as the empty state, the same as
                    // NetworkResult.Empty.
                    if (socialEvents.isEmpty()) {
                        featureEventsAnalytics.trackEmptyState()
                        _uiState.update {
                            EventListUIState(
                                isEmpty = true
                            )
                        }
                    } else {
                        _uiState.update {
                            EventListUIState(
                                socialEvents = formatSocialEvents(socialEvents)
                            )
                        }
                    }
                }

                is NetworkResult.Empty -> {
                    // NetworkResult.Empty ends in the empty state and fires the empty-state
                    // analytics event.
                    val socialEvents = emptyList<FeedEvent>()
                    _uiState.update { EventListUIState(isLoading = false) }
                    if (socialEvents.isEmpty()) {
                        featureEventsAnalytics.trackEmptyState()
                        _uiState.update {
                            EventListUIState(
                                isEmpty = true
                            )
                        }
                    } else {
                        _uiState.update {
                            EventListUIState(
                                socialEvents = formatSocialEvents(socialEvents)
                            )
                        }
                    }
                }

                is NetworkResult.Error -> {
                    // An error replaces any events shown before and is not sent to analytics.
                    _uiState.update {
                        EventListUIState(
                            isError = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Retry and refresh both rerun the full load, which first resets the screen to loading.
     */
    fun tryAgain() {
        getSocialEvents()
    }

    fun swipeToRefresh() {
        getSocialEvents()
    }

    fun onSubmitAnEventClick() {
        // Launched in a coroutine because send suspends until the screen collects the event.
        viewModelScope.launch {
            _uiEvent.send(EventListUiEvent.NavigateToEventComposer)
        }
    }

    fun onSocialEventClick(position: Int) {
        // getOrNull ignores a stale or out-of-range position, so analytics and navigation run only
        // for an existing row.
        _uiState.value.socialEvents.getOrNull(position)?.let { socialEvent ->
            val eventId = socialEvent.id
            featureEventsAnalytics.onSocialEventClick(eventId)
            viewModelScope.launch {
                _uiEvent.send(EventListUiEvent.NavigateToEventDetail(eventId))
            }
        }
    }

    /**
     * Sends the row's event id to open its attendee list; unlike a row click, no analytics call is
     * made.
     */
    fun onGoingPillClick(position: Int) {
        viewModelScope.launch {
            _uiEvent.send(
                EventListUiEvent.NavigateToAttendeeList(uiState.value.socialEvents[position].id)
            )
        }
    }

    /**
     * Keeps the source order, so list positions stay aligned with the repository result.
     */
    private fun formatSocialEvents(socialEvents: List<FeedEvent>): List<SocialEvent> {
        return socialEvents.map { socialEvent ->
            val eventDate = Date(socialEvent.startsAtSeconds * 1000).toPrettyLocalizedDateTime()
            // With no area the city stands alone; otherwise, e.g., "Paris" and "Île-de-France"
            // give "Paris, Île-de-France".
            val eventLocation = if (socialEvent.administrativeArea.isEmpty()) {
                socialEvent.city
            } else {
                "${socialEvent.city}, ${socialEvent.administrativeArea}"
            }
            // peopleGoing keeps at most the first five attendee images, while peopleGoingSize is
            // the full attendingCount as text, so the count can exceed the avatars shown.
            SocialEvent(
                id = socialEvent.id,
                title = socialEvent.title,
                eventImage = socialEvent.image,
                scheduledFor = eventDate,
                peopleGoing = socialEvent.attending.map { it.imageUrl }.take(
                    5
                ),
                peopleGoingSize = socialEvent.attendingCount.toString(),
                administrativeArea = eventLocation,
            )
        }
    }
}

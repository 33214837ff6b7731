/*
 * Loads one social event by id into a StateFlow of EventDetailUIState and turns user actions on
 * the detail screen into one-off EventDetailUiEvent values sent through a Channel. getEventById is
 * the entry point for the first load, swipe-to-refresh and retry, and it maps the FeedEvent with
 * feedEventToEventDetail. Later actions, such as calendar, share, tickets, attendance and profile
 * taps, read the eventDetail already held in _uiState, so they act on whatever the last successful
 * load produced. Remote calls run in viewModelScope, and every NetworkResult branch settles the
 * loading or dialog flags it raised.
 */
package com.minevex.feature_events.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.removeHtmlTags
import com.minevex.coreui.extensions.toPrettyLocalizedDateTime
import com.minevex.feature_events.FeatureEventsAnalytics
import com.minevex.feature_events.postCommentToEventComment
import com.minevex.her.models.feed.FeedEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

class EventDetailViewModel @Inject constructor(
    private val socialEventsRepository: SocialEventsRepository,
    private val userLocalRepository: UserLocalRepository,
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
    private val featureEventsAnalytics: FeatureEventsAnalytics,
) : ViewModel() {

    /**
     * With no capacity given this is a rendezvous Channel, so each send suspends its coroutine
     * until the screen collects it. receiveAsFlow hands every event to only one collector, exactly
     * once.
     */
    private val _uiEvent = Channel<EventDetailUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(EventDetailUIState())
    /**
     * Exposes the mutable flow only through the read-only StateFlow type, so only this class can
     * change the state.
     */
    val uiState: StateFlow<EventDetailUIState>
        get() = _uiState

    /**
     * Every load rebuilds the state from a fresh EventDetailUIState, so an expanded description
     * (descriptionMaxLines) and any earlier error flag are reset.
     */
    fun getEventById(eventId: Int) {
        // The loading flag is set before the coroutine starts, so the screen shows loading as soon
        // as the call returns.
        _uiState.update {
            EventDetailUIState().copy(isLoading = true)
        }
        viewModelScope.launch {
            // Clears the chat section first so comments from an earlier load don't stay visible
            // while the new request runs.
            _uiEvent.send(EventDetailUiEvent.RemoveEventChatSection)
            val feedResult = socialEventsRepository.getSocialEventById(id = eventId)
            when (feedResult) {
                is NetworkResult.Success -> feedResult.data.let { feedEvent ->
                    _uiState.update {
                        // The mapped EventDetail keeps only comment texts, while the chat section
                        // below gets full comment objects through postCommentToEventComment.
                        EventDetailUIState().copy(
                            isLoading = false,
                            eventDetail = feedEventToEventDetail(feedEvent)
                        )
                    }
                    _uiEvent.send(
                        EventDetailUiEvent.AddEventChatSection(
                            feedEvent.comments.map { comment -> postCommentToEventComment(comment) }
                        )
                    )
                }

                // An empty result carries no event data, so it ends in the error state
                is NetworkResult.Empty -> _uiState.update { EventDetailUIState().copy(isError = true) }

                is NetworkResult.Error -> {
                    _uiState.update {
                        EventDetailUIState().copy(
                            isError = true
                        )
                    }
                    // The chat section is removed again here, so a failed reload never leaves a
                    // chat section on screen.
                    _uiEvent.send(EventDetailUiEvent.RemoveEventChatSection)
                }
            }
        }
    }

    /**
     * Refresh and retry both go through getEventById, so they reset the state in the same way.
     */
    fun onSwipeToRefresh(eventId: Int) {
        getEventById(eventId)
    }

    fun onTryAgainClick(eventId: Int) { getEventById(eventId) }

    /**
     * Analytics is logged synchronously, before the navigation event is queued in the coroutine.
     */
    fun onSeeAllClick(eventId: Int) {
        featureEventsAnalytics.onSeeAllClick(eventId)
        viewModelScope.launch { _uiEvent.send(EventDetailUiEvent.NavigateToSeeAll) }
    }

    /**
     * Int.MAX_VALUE lifts the line limit. The expansion lasts until the next load rebuilds the
     * state.
     */
    fun onReadMoreClick() {
        _uiState.update { eventDetailUiState ->
            eventDetailUiState.copy(descriptionMaxLines = Int.MAX_VALUE)
        }
    }

    fun onActionMenuClick() {
        viewModelScope.launch { _uiEvent.send(EventDetailUiEvent.ShowActionMenuBottomSheet) }
    }

    fun onReportEventClick() {
        viewModelScope.launch { _uiEvent.send(EventDetailUiEvent.ShowReportOptionsBottomSheet) }
    }

    fun onAddToCalendarClick(eventId: Int) {
        featureEventsAnalytics.onAddCalendarClick(eventId)
        // The detail is captured before the coroutine starts, so the calendar entry uses the
        // values shown at click time. The address is stripped of tags because
        // feedEventToEventDetail joins address and city with a <br>.
        val eventDetail = _uiState.value.eventDetail
        viewModelScope.launch {
            _uiEvent.send(
                EventDetailUiEvent.AddToCalendar(
                    title = eventDetail.title,
                    description = eventDetail.description,
                    location = eventDetail.address.removeHtmlTags(),
                    startMillis = eventDetail.startAt,
                    endMillis = eventDetail.endAt
                )
            )
        }
    }

    fun onShareEventClick(eventId: Int) {
        viewModelScope.launch {
            // In incognito mode no analytics is logged and nothing is shared; the screen only gets
            // the dialog.
            val isIncognitoMode = userLocalRepository.retrieveUser().incognito
            if (isIncognitoMode) {
                _uiEvent.send(EventDetailUiEvent.ShowIncognitoModeDialog)
            } else {
                val eventDetail = _uiState.value.eventDetail
                val baseUrl = appConfigRepository.getBaseUrl()
                featureEventsAnalytics.onShareEventClick(eventId)
                _uiEvent.send(EventDetailUiEvent.ShareEvent(eventDetail.title, baseUrl))
            }
        }
    }

    fun onConfirmDisableIncognitoClick() {
        viewModelScope.launch {
            // All three outcomes send the same dismiss event, so the dialog closes whether or not
            // the toggle succeeded.
            when (accountRepository.toggleIncognito(toggle = false)) {
                is NetworkResult.Success ->
                    _uiEvent.send(EventDetailUiEvent.DismissIncognitoModeDialog)
                is NetworkResult.Empty ->
                    _uiEvent.send(EventDetailUiEvent.DismissIncognitoModeDialog)
                is NetworkResult.Error ->
                    _uiEvent.send(EventDetailUiEvent.DismissIncognitoModeDialog)
            }
        }
    }

    fun onConfirmReportEvent(eventId: Int) {
        // The loading dialog is raised before the request, and every result branch below lowers
        // it.
        _uiState.update { eventDetailUiState ->
            eventDetailUiState.copy(isLoadingDialogVisible = true)
        }
        viewModelScope.launch {
            when (val result = socialEventsRepository.reportEventById(eventId)) {
                is NetworkResult.Success -> {
                    // The data of a successful report is passed on as the message text shown to
                    // the user.
                    val successMessage = result.data
                    _uiState.update { eventDetailUiState ->
                        eventDetailUiState.copy(isLoadingDialogVisible = false)
                    }
                    _uiEvent.send(
                        EventDetailUiEvent.ShowSuccessMessage(
                            successMessage
                        )
                    )
                }

                is NetworkResult.Empty -> {
                    // An empty result carries no message, so only the dialog is hidden
                    _uiState.update { eventDetailUiState ->
                        eventDetailUiState.copy(isLoadingDialogVisible = false)
                    }
                }

                is NetworkResult.Error -> {
                    _uiState.update { eventDetailUiState ->
                        eventDetailUiState.copy(isLoadingDialogVisible = false)
                    }
                    _uiEvent.send(EventDetailUiEvent.ShowGenericError)
                }
            }
        }
    }

    fun onProfileClick(position: Int, eventId: Int) {
        // getOrNull gives null for an out-of-range position, and the cast drops the trailing
        // SeeMore entry. For example, with five people plus SeeMore, position 5 yields null and
        // the click does nothing.
        val peopleGoing =
            _uiState.value.eventDetail.peopleGoing.getOrNull(position) as? PeopleGoing
        peopleGoing?.let {
            viewModelScope.launch {
                // The comparison is by id against the locally stored user, and only clicks on
                // other people's profiles are logged to analytics.
                val isMyOwnProfile =
                    userLocalRepository.retrieveUser().profile.id == peopleGoing.id
                if (isMyOwnProfile) {
                    _uiEvent.send(
                        EventDetailUiEvent.NavigateToMyOwnProfile
                    )
                } else {
                    featureEventsAnalytics.onProfileClick(
                        "event_details",
                        eventId
                    )
                    _uiEvent.send(
                        EventDetailUiEvent.NavigateToUserProfile(
                            peopleGoing.id
                        )
                    )
                }
            }
        }
    }

    fun onAttendanceButtonClick(eventId: Int) {
        viewModelScope.launch {
            // Empty is handled the same as Success: the flag is flipped locally rather than the
            // event being reloaded.
            when (val result = socialEventsRepository.toggleAttendEvent(eventId)) {
                is NetworkResult.Success, is NetworkResult.Empty -> {
                    // The name is chosen from the flag before it is flipped. If the user was
                    // attending, this toggle means leaving, so it logs "rsvp_not_attending".
                    val attendanceButtonName =
                        if (_uiState.value.eventDetail.isAttending) "rsvp_not_attending"
                        else "rsvp_going"
                    featureEventsAnalytics.onAttendanceButtonClick(
                        attendanceButtonName,
                        "going_button",
                        eventId
                    )
                    _uiState.update { eventDetailUiState ->
                        eventDetailUiState.copy(
                            eventDetail = eventDetailUiState.eventDetail.copy(
                                isAttending = !eventDetailUiState.eventDetail.isAttending
                            )
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // Only the incognito domain error gets its own dialog; any other error shows
                    // the generic one.
                    val displayIncognitoModeDialog =
                        result.error is DomainError.IncognitoMode
                    if (displayIncognitoModeDialog) {
                        _uiEvent.send(EventDetailUiEvent.ShowIncognitoModeDialog)
                    } else {
                        _uiEvent.send(EventDetailUiEvent.ShowGenericError)
                    }
                }
            }
        }
    }

    fun onTicketButtonClick(eventId: Int) {
        viewModelScope.launch {
            featureEventsAnalytics.onTicketButtonClick(
                eventId
            )
            // The ticket URI comes from the currently held detail, so before a successful load it
            // is whatever the default state holds.
            _uiEvent.send(EventDetailUiEvent.NavigateToTickets(uiState.value.eventDetail.ticketUri))
        }
    }

    fun onCommentSent() {
        viewModelScope.launch {
            // Only forwards the fact to the screen; no state changes here.
            _uiEvent.send(EventDetailUiEvent.OnCommentSent)
        }
    }

    private fun feedEventToEventDetail(feedEvent: FeedEvent): EventDetail {
        val eventImage = feedEvent.image
        val eventTitle = feedEvent.title.trim()
        // startsAtSeconds is scaled to milliseconds for Date, so 90 seconds becomes 90000 ms.
        val eventDateTime = Date(feedEvent.startsAtSeconds * 1000).toPrettyLocalizedDateTime()
        // A city of "all", in any letter case, shows only the address. Otherwise address "A" and
        // city "B" give "A<br>B", and trim removes only the outer whitespace of the joined string.
        val eventAddress = when {
            feedEvent.city.equals("all", ignoreCase = true) -> feedEvent.address.trim()
            else -> "${feedEvent.address}<br>${feedEvent.city}".trim()
        }
        val people = mutableListOf<AttendingData>()
        // Mapping happens before take(5), so at most five attendees are shown, in the order the
        // feed lists them.
        val peopleGoing = feedEvent.attending
            .map { profile ->
                PeopleGoing(
                    id = profile.id,
                    name = profile.name,
                    isVerified = profile.verified,
                    photo = profile.imageUrl,
                    isOnline = profile.online
                )
            }
            .take(5)
        // SeeMore is appended only when someone is listed, so the list holds zero items or between
        // two and six. An empty attending list gets no SeeMore.
        if (peopleGoing.isNotEmpty()) {
            people.addAll(peopleGoing)
            people.add(SeeMore)
        }
        // The label gets the full attendance count, which can exceed the five avatars shown.
        val eventNumberOfAttendants = feedEvent.attendingCount
        val eventDescription = feedEvent.body
        val eventOrganizedByName = feedEvent.profile.name
        val eventOrganizedByImageUrl = feedEvent.profile.imageUrl
        // The calendar times use these millisecond fields, while the displayed date comes from
        // startsAtSeconds above.
        val eventStartAt = feedEvent.startsAtMillis
        val eventEndAt = feedEvent.endsAtMillis
        val eventComments = feedEvent.comments.map { it.text }
        val eventTicketUrl = feedEvent.ticketUri
        val isAttending = feedEvent.attend

        return EventDetail(
            image = eventImage,
            title = eventTitle,
            scheduleFor = eventDateTime,
            address = eventAddress,
            peopleGoing = people,
            peopleGoingLabel = eventNumberOfAttendants,
            description = eventDescription,
            hostedByName = eventOrganizedByName,
            hostedByImage = eventOrganizedByImageUrl,
            startAt = eventStartAt,
            endAt = eventEndAt,
            comments = eventComments,
            ticketUri = eventTicketUrl,
            isAttending = isAttending
        )
    }
}

package com.minevex.her.feed.communitynotifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaginationEnd
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaginationError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaging
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRefreshing
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRetrying
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isSuccess
import com.minevex.her.models.analytics.EventNotificationActionClicked
import com.minevex.her.models.analytics.EventNotificationProfileClicked
import com.minevex.her.models.analytics.EventNotificationTextClicked
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.UnreadNotificationCounts
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityTabViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val notificationRepository: NotificationRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val userRemoteRepository: UserRemoteRepository,
    private val unreadCountersNotifier: UnreadCountersNotifier,
) : ViewModel() {

    private val _uiState: MutableStateFlow<BaseTabUiState> =
        MutableStateFlow(BaseTabUiState())
    val uiState = _uiState as StateFlow<BaseTabUiState>

    /**
     * Default rendezvous channel: each event goes to one collector, and send suspends until it is
     * received.
     */
    private val _uiEvent = Channel<BaseTabUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val unreadCountersFlow: StateFlow<UnreadNotificationCounts?> by lazy {
        unreadCountersNotifier.unreadNotificationCountsFlow
    }

    override fun onCleared() {
        super.onCleared()
        unreadCountersNotifier.unsubscribe()
    }

    fun onViewCreated() {
        fetchFirstPage(UnreadNotificationCounts())
        observeNewPushNotificationUpdates()
    }

    // When the user clicks "Retry" from the first page
    fun onRetryFromFirstPage() {
        _uiState.update {
            it.copy(screenState = BaseTabScreenState.RETRYING)
        }

        fetchTabNotifications(FIRST_PAGE)
    }

    // When the user requests a refresh; retries instead if the screen is in an error state
    fun onRefreshRequested() {
        // Coming from an error, the refresh is shown as a retry; both replace the list instead of
        // appending to it.
        val refreshScreenState = if (_uiState.value.screenState.isError()) {
            BaseTabScreenState.RETRYING
        } else {
            BaseTabScreenState.REFRESHING
        }
        _uiState.update {
            it.copy(screenState = refreshScreenState)
        }
        fetchTabNotifications(FIRST_PAGE)
    }

    fun onFetchNextPage() {
        if (isAllowedToFetchNextPage()) {
            _uiState.update {
                it.copy(screenState = BaseTabScreenState.PAGING)
            }
            // The cursor is the id of the last shown item; with no items it falls back to
            // FIRST_PAGE (0).
            val lastNotificationId = _uiState.value.items.lastOrNull()?.notification?.id ?: FIRST_PAGE
            fetchTabNotifications(lastNotificationId)
        }
    }

    private fun observeNewPushNotificationUpdates() {
        viewModelScope.launch {
            // A StateFlow emits its current value at once, so if its community count differs from
            // the default counts stored by onViewCreated, the first page is fetched a second time.
            unreadCountersFlow.collectLatest { updatedCounts ->
                updatedCounts?.let {
                    // We only care about community counter updates here.
                    // The moment we receive an update, we reload the first page
                    if (it.unreadCommunityNotifications != _uiState.value.unreadCounts.unreadCommunityNotifications) {
                        fetchFirstPage(updatedCounts)
                    }
                }
            }
        }
    }

    private fun fetchFirstPage(updatedCounts: UnreadNotificationCounts) {
        _uiState.update {
            // Builds a fresh state rather than copying, which drops the old items and stores the
            // counts later compared in observeNewPushNotificationUpdates.
            BaseTabUiState(
                screenState = BaseTabScreenState.LOADING,
                unreadCounts = updatedCounts
            )
        }
        fetchTabNotifications(FIRST_PAGE)
    }

    private fun fetchTabNotifications(
        afterNotificationId: Long
    ) {
        viewModelScope.launch(dispatcher) {
            notificationRepository.getCommunityNotifications(
                afterNotificationId,
                LIMIT_PER_PAGE
            ).onSuccess { remoteNotifications ->
                val updatedScreenState = getScreenState(remoteNotifications, afterNotificationId)
                // The merge decision reads the current screen state, so it must run before
                // updateUiStateForSuccess overwrites it with the new state.
                val notificationUiItems = getNotificationItems(remoteNotifications)
                updateUiStateForSuccess(updatedScreenState, notificationUiItems)

                // when the first page has been loaded successfully, scroll to the top
                if (afterNotificationId == FIRST_PAGE) {
                    // Only first-page loads (initial load, refresh, retry, counter change) scroll
                    // to the top; appended pages keep the scroll position.
                    _uiEvent.send(BaseTabUiEvent.ScrollToTop)
                }
            }.onFailure {
                updateUiStateForFailure()
            }
        }
    }

    private fun getScreenState(
        remoteNotifications: List<Notification>,
        afterNotificationId: Long
    ): BaseTabScreenState {
        // An empty page after a cursor means there is nothing more to page; an empty first page
        // means the tab has no notifications.
        return if (remoteNotifications.isEmpty() && afterNotificationId != FIRST_PAGE) {
            BaseTabScreenState.PAGINATION_END
        } else if (remoteNotifications.isEmpty()) {
            BaseTabScreenState.EMPTY
        } else {
            BaseTabScreenState.SUCCESS
        }
    }

    private fun getNotificationItems(remoteNotifications: List<Notification>): List<Notification> {
        val currentScreenState = _uiState.value.screenState
        // Refresh and retry replace the list. In LOADING and PAGING the new page is appended, but
        // fetchFirstPage has already emptied the items, so a LOADING result ends up as the whole
        // list.
        return if (currentScreenState.isRefreshing() || currentScreenState.isRetrying()) {
            remoteNotifications
        } else {
            val existingUiItems = _uiState.value.items
            val existingDomainItems = existingUiItems.map { it.notification }.toMutableList()
            existingDomainItems.addAll(remoteNotifications)
            existingDomainItems
        }
    }

    private fun updateUiStateForSuccess(
        updatedScreenState: BaseTabScreenState,
        items: List<Notification>
    ) {
        _uiState.update { uiState ->
            uiState.copy(
                items = items.map { NotificationItemUiState(it) },
                screenState = updatedScreenState
            )
        }
    }

    private suspend fun updateUiStateForFailure() {
        if (_uiState.value.screenState.isPaging()) {
            // Because of the rendezvous channel, PAGINATION_ERROR is only set after the snackbar
            // event has been collected.
            _uiEvent.send(BaseTabUiEvent.ShowRetryPagingSnackBar)
            _uiState.update {
                it.copy(screenState = BaseTabScreenState.PAGINATION_ERROR)
            }
        } else {
            _uiState.update {
                it.copy(screenState = BaseTabScreenState.ERROR)
            }
        }
    }

    private fun isAllowedToFetchNextPage(): Boolean {
        val screenState = _uiState.value.screenState
        return screenState.isSuccess() || screenState.isPaginationError()
    }

    private fun getNotificationAtPosition(clickedPosition: Int): Notification? {
        // A position outside the list gives null, so the click does nothing.
        return _uiState.value.items.getOrNull(clickedPosition)?.notification
    }

    /**
     * Clicks only act in SUCCESS or PAGINATION_END and are dropped while loading, paging,
     * refreshing or in an error state.
     */
    private fun isClickAllowed(): Boolean {
        val screenState = _uiState.value.screenState
        return screenState.isSuccess() || screenState.isPaginationEnd()
    }

    fun onProfileClicked(position: Int) {
        if (isClickAllowed()) {
            val notification = getNotificationAtPosition(position)

            notification?.let {
                // The analytics event is sent before the navigation event for the same click.
                viewModelScope.launch(dispatcher) {
                    analyticsTracker.sendEvent(
                        EventNotificationProfileClicked(notificationId = it.id)
                    )
                    _uiEvent.send(BaseTabUiEvent.NavigateToProfile(it.profile))
                }
            }
        }
    }

    fun onActionIconClicked(position: Int) {
        if (isClickAllowed()) {
            val notification = getNotificationAtPosition(position)

            notification?.let {
                viewModelScope.launch(dispatcher) {
                    analyticsTracker.sendEvent(
                        EventNotificationActionClicked(notificationId = it.id)
                    )
                    // A blank actionTarget gives a generic error instead of a deeplink.
                    if (it.actionTarget.isNotBlank()) {
                        _uiEvent.send(BaseTabUiEvent.NavigateToDeeplink(it.actionTarget))
                    } else {
                        _uiEvent.send(BaseTabUiEvent.ShowGenericError)
                    }
                }
            }
        }
    }

    fun onTextClicked(position: Int) {
        if (isClickAllowed()) {
            val notification = getNotificationAtPosition(position)

            notification?.let {
                viewModelScope.launch(dispatcher) {
                    analyticsTracker.sendEvent(
                        EventNotificationTextClicked(notificationId = it.id)
                    )
                    _uiEvent.send(BaseTabUiEvent.NavigateToDeeplink(it.mainTarget))
                }
            }
        }
    }

    companion object {
        /**
         * 0 is the cursor for the first page and is also how a response is recognised as the first
         * page.
         */
        private const val FIRST_PAGE = 0L
        private const val LIMIT_PER_PAGE = 20
    }
}

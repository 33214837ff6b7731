/*
 * Drives a paged notification list for one tab. Subclasses supply the remote fetch and the
 * push-update observation, while this base keeps a single BaseTabUiState in a state flow and sends
 * one-off navigation and error events through a channel. onViewCreated resets state to LOADING and
 * fetches the first page. Refresh, retry and paging each set a screen state first and then share
 * one fetch path, and that state decides whether results replace or extend the list. Clicks count
 * only in SUCCESS or PAGINATION_END, and each one sends an analytics event before its navigation
 * event.
 */
package com.minevex.feature_notification_section.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.notification.NotificationRepository
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.her.feed.communitynotifications.BaseTabScreenState
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaginationEnd
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaginationError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaging
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRefreshing
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRetrying
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isSuccess
import com.minevex.her.feed.communitynotifications.BaseTabUiEvent
import com.minevex.her.feed.communitynotifications.BaseTabUiState
import com.minevex.her.feed.communitynotifications.NotificationItemUiState
import com.minevex.her.models.analytics.EventNotificationActionClicked
import com.minevex.her.models.analytics.EventNotificationProfileClicked
import com.minevex.her.models.analytics.EventNotificationTextClicked
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.UnreadNotificationCounts
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseTabFragmentViewModel : ViewModel() {

  /**
   * Every coroutine launched here runs on this dispatcher. Because these are lateinit field
   * injections, reading any of them before injection throws.
   */
  @Inject
  @IoDispatcher
  lateinit var dispatcher: CoroutineDispatcher

  @Inject
  lateinit var notificationRepository: NotificationRepository

  @Inject
  lateinit var analyticsTracker: AnalyticsTracker

  @Inject
  lateinit var userRemoteRepository: UserRemoteRepository

  @Inject
  lateinit var unreadCountersNotifier: UnreadCountersNotifier

  /**
   * The screenState stored here before a fetch decides how that fetch's result is merged, so the
   * order of setting state and then fetching matters.
   */
  val _uiState = MutableStateFlow(BaseTabUiState())
  val uiState: StateFlow<BaseTabUiState> = _uiState

  /**
   * A default Channel has no buffer, so send suspends until a collector receives. Each event
   * reaches one collector once.
   */
  private val _uiEvent = Channel<BaseTabUiEvent>()
  val uiEvent: Flow<BaseTabUiEvent> = _uiEvent.receiveAsFlow()

  /**
   * Lazy, so the notifier is read on first use and not during construction, before field injection
   * has run.
   */
  protected val unreadCountersFlow: StateFlow<UnreadNotificationCounts> by lazy {
    unreadCountersNotifier.unreadNotificationCountsFlow
  }

  abstract fun observeNewPushNotificationUpdates()

  abstract suspend fun fetchRemoteNotifications(
    beforeNotificationId: Long? = null,
    limit: Int? = null,
  ): Result<List<Notification>>

  override fun onCleared() {
    super.onCleared()

    unreadCountersNotifier.unsubscribe()
  }

  /**
   * The first page is requested with empty unread counts before push observation starts.
   */
  fun onViewCreated() {
    fetchFirstPage(UnreadNotificationCounts())
    observeNewPushNotificationUpdates()
  }

  fun onRetryFromFirstPage() {
    _uiState.update { it.copy(screenState = BaseTabScreenState.RETRYING) }
    fetchTabNotifications()
  }

  /**
   * A refresh from an error state becomes RETRYING. Both RETRYING and REFRESHING make the result
   * replace the list instead of appending to it.
   */
  fun onRefreshRequested() {
    val newState = if (_uiState.value.screenState.isError()) {
      BaseTabScreenState.RETRYING
    } else {
      BaseTabScreenState.REFRESHING
    }

    _uiState.update { it.copy(screenState = newState) }
    fetchTabNotifications()
  }

  /**
   * PAGING is not an allowed state here, so a second call during a page load is ignored. The
   * cursor is the last item's id; for example, items ending at id 31 request those before 31. With
   * an empty list it falls back to 0, which equals FIRST_PAGE.
   */
  fun onFetchNextPage() {
    if (isAllowedToFetchNextPage()) {
      _uiState.update { it.copy(screenState = BaseTabScreenState.PAGING) }
      val beforeNotificationId = _uiState.value.items.lastOrNull()
        ?.notification
        ?.id ?: 0L
      fetchTabNotifications(beforeNotificationId)
    }
  }

  fun onProfileClicked(position: Int) {
    if (isClickAllowed()) {
      val notification = getNotificationAtPosition(position)
      notification?.let {
        viewModelScope.launch(dispatcher) {
          analyticsTracker.sendEvent(EventNotificationProfileClicked(notificationId = notification.id))
          _uiEvent.send(BaseTabUiEvent.NavigateToProfile(notification.profile))
        }
      }
    }
  }

  fun onActionIconClicked(position: Int) {
    if (isClickAllowed()) {
      val notification = getNotificationAtPosition(position)
      notification?.let {
        viewModelScope.launch(dispatcher) {
          analyticsTracker.sendEvent(EventNotificationActionClicked(notificationId = notification.id))
          // A blank action target cannot be opened, so the user gets a generic error instead.
          if (it.actionTarget.isNotBlank()) {
            _uiEvent.send(BaseTabUiEvent.NavigateToDeeplink(link = it.actionTarget))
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
          analyticsTracker.sendEvent(EventNotificationTextClicked(notificationId = notification.id))
          _uiEvent.send(BaseTabUiEvent.NavigateToDeeplink(link = it.mainTarget))
        }
      }
    }
  }

  /**
   * Replaces the whole state, dropping the old items. The next merge therefore appends to an empty
   * list.
   */
  fun fetchFirstPage(updatedCounts: UnreadNotificationCounts) {
    _uiState.getAndUpdate {
      BaseTabUiState(
        unreadCounts = updatedCounts,
        screenState = BaseTabScreenState.LOADING
      )
    }
    fetchTabNotifications()
  }

  private fun fetchTabNotifications(
    beforeNotificationId: Long = FIRST_PAGE
  ) {
    viewModelScope.launch(dispatcher) {
      // Success and failure both go through the screen state that was set before this launch.
      fetchRemoteNotifications(beforeNotificationId, LIMIT_PER_PAGE).fold(
        onSuccess = { gotNewNotifications ->
          updateUiStateForSuccess(
            getScreenState(gotNewNotifications, beforeNotificationId),
            getNotificationItems(gotNewNotifications),
          )
          if (beforeNotificationId == FIRST_PAGE) {
            // Scrolling to the top happens only for first-page requests, after the new items are
            // in state.
            _uiEvent.send(BaseTabUiEvent.ScrollToTop)
          }
        },
        onFailure = {
          updateUiStateForFailure()
        },
      )
    }
  }

  private fun getNotificationAtPosition(position: Int): Notification? {
    return _uiState.value.items.getOrNull(position)?.notification
  }

  /**
   * Clicks are ignored while loading, refreshing, paging or in any error state, so a position is
   * only read from a settled list.
   */
  private fun isClickAllowed(): Boolean {
    val currentScreenState = _uiState.value.screenState
    return currentScreenState.isSuccess() ||
      currentScreenState.isPaginationEnd()
  }

  /**
   * PAGINATION_ERROR is allowed so the user can retry a failed page.
   */
  private fun isAllowedToFetchNextPage(): Boolean {
    val currentScreenState = _uiState.value.screenState
    return currentScreenState.isSuccess() ||
      currentScreenState.isPaginationError()
  }

  /**
   * For example, an empty page fetched before id 31 gives PAGINATION_END. An empty page with
   * cursor 0 gives EMPTY.
   */
  private fun getScreenState(gotNewNotifications: List<Notification>, beforeNotificationId: Long): BaseTabScreenState {
    return if (gotNewNotifications.isEmpty() && beforeNotificationId != FIRST_PAGE) {
      BaseTabScreenState.PAGINATION_END
    } else if (gotNewNotifications.isEmpty()) {
      BaseTabScreenState.EMPTY
    } else {
      BaseTabScreenState.SUCCESS
    }
  }

  /**
   * This reads the screen state at completion time. For example, 20 shown items plus 20 new ones
   * while PAGING gives 40. While REFRESHING, only the 20 new ones are kept.
   */
  private fun getNotificationItems(gotNewNotifications: List<Notification>): List<Notification> {
    val screenState = _uiState.value.screenState
    return if (screenState.isRefreshing() || screenState.isRetrying()) {
      gotNewNotifications
    } else {
      val currentNotifications = _uiState.value.items.map { it.notification }.toMutableList()
      currentNotifications.addAll(gotNewNotifications)
      currentNotifications
    }
  }

  private fun updateUiStateForSuccess(screenState: BaseTabScreenState, items: List<Notification>) {
    _uiState.update { current ->
      current.copy(
        screenState = screenState,
        items = items.map { NotificationItemUiState(it) }
      )
    }
  }

  /**
   * A paging failure keeps the loaded items, shows a retry snackbar and sets PAGINATION_ERROR,
   * which allows onFetchNextPage again. Any other failure sets ERROR, which a refresh turns into
   * RETRYING.
   */
  private suspend fun updateUiStateForFailure() {
    return if (!_uiState.value.screenState.isPaging()) {
      _uiState.update { it.copy(screenState = BaseTabScreenState.ERROR) }
    } else {
      _uiEvent.send(BaseTabUiEvent.ShowRetryPagingSnackBar)
      _uiState.update { it.copy(screenState = BaseTabScreenState.PAGINATION_ERROR) }
    }
  }

  companion object {
    /**
     * 0 means "no cursor", so it marks first-page requests in the fetch, the screen-state choice
     * and the scroll event.
     */
    private const val FIRST_PAGE = 0L
    /**
     * Every request asks for at most 20 notifications.
     */
    private const val LIMIT_PER_PAGE = 20
    private const val EMPTY = ""
  }
}

/*
 * Drives the tabbed discover screen through two outputs. A StateFlow carries the bubbles request
 * state and one badge per tab, and a Channel carries one-off events such as the tab to select.
 * onViewCreated launches two coroutines in viewModelScope. One loads the bubbles, and the other
 * maps each unread-counter update to badges. Both are cancelled when the view model is cleared.
 */
package com.minevex.her.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.bubbles.BubblesRepository
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.her.models.notifications.UnreadNotificationCounts
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverTabbedViewModel @Inject constructor(
    private val bubblesRepository: BubblesRepository,
    private val notificationCountsLiveState: UnreadCountersNotifier,
) : ViewModel() {

    private val _tabsUiStateFlow = MutableStateFlow(DiscoverTabbedUiState())
    val tabsUiStateFlow: StateFlow<DiscoverTabbedUiState> = _tabsUiStateFlow

    /**
     * A Channel rather than a StateFlow, so each tab selection is taken by one collector and is
     * not replayed to a new one. With default capacity, send suspends until a collector receives.
     */
    private val _eventFlow = Channel<DiscoverTabbedUiEvent>()
    val eventFlow: Flow<DiscoverTabbedUiEvent> = _eventFlow.receiveAsFlow()

    /**
     * Loads the bubbles, then selects the initial tab, so the tabs exist when it is selected.
     * The badges follow the unread counters for as long as the view model lives.
     */
    fun onViewCreated(initialTab: BubbleTabType) {
        viewModelScope.launch {
            _tabsUiStateFlow.update { it.copy(requestState = BubblesState.Loading) }
            // A failure becomes BubblesState.Error and its cause is dropped, so the select event
            // below is still sent after a failed load.
            val requestState = bubblesRepository.getBubbles().fold(
                onSuccess = { BubblesState.Success(it) },
                onFailure = { BubblesState.Error }
            )
            _tabsUiStateFlow.update { it.copy(requestState = requestState) }
            _eventFlow.send(DiscoverTabbedUiEvent.SelectTabIndex(initialTab.tabIndex))
        }
        viewModelScope.launch {
            notificationCountsLiveState.unreadNotificationCountsFlow.collect { counts ->
                _tabsUiStateFlow.update { it.copy(badgeStateList = badgesFor(counts)) }
            }
        }
    }

    /**
     * Only the who liked me tab has a badge: its unread likes.
     */
    private fun badgesFor(counts: UnreadNotificationCounts): List<BadgeState> =
        BubbleTabType.values().sortedBy { it.tabIndex }.map { tab ->
            val likesCount = if (tab == BubbleTabType.WHO_LIKED_ME) counts.unreadLikes ?: 0 else 0
            // With unreadLikes 3, WHO_LIKED_ME's entry gets 3 and every other tab gets 0. A null
            // unreadLikes gives 0 for all tabs.
            BadgeState(tabIndex = tab.tabIndex, likesCount = likesCount)
        }
}

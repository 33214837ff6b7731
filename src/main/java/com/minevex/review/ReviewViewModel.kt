/*
 * Drives a review-incentive screen by storing a flag when it is shown and turning taps into
 * analytics events plus one-shot UI events. Loading state lives in a state flow, while navigation
 * and error events go through a channel read as a flow, so each event reaches only one collector.
 * Rating first asks the repository for a one-day trial and navigates to the store only after that
 * call returns.
 */
package com.minevex.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.review.PremiumRepository
import com.minevex.her.models.analytics.ReviewIncentiveConfirmed
import com.minevex.her.models.analytics.ReviewIncentiveDismissed
import com.minevex.her.models.analytics.ReviewIncentiveDisplayed
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReviewViewModel @Inject constructor(
    private val premiumRepository: PremiumRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val sharedPreferences: Preferences
) : ViewModel() {

    private val _reviewUiState = MutableStateFlow(
        ReviewUiState()
    )
    val reviewUiState: StateFlow<ReviewUiState> = _reviewUiState

    /**
     * With the default rendezvous capacity, each send suspends its coroutine until a collector
     * takes the event, so events are held rather than dropped while no one collects.
     */
    private val _eventChannel = Channel<ReviewUiEvent>()
    val eventFlow: Flow<ReviewUiEvent> = _eventChannel.receiveAsFlow()

    fun onViewCreated() {
        viewModelScope.launch {
            // The flag is stored as soon as the screen is created, whatever the user then chooses.
            sharedPreferences.putBoolean("HAS_REVIEWED_BEFORE", true)
            analyticsTracker.sendEvent(ReviewIncentiveDisplayed())
        }
    }

    fun onExitClick() {
        viewModelScope.launch {
            analyticsTracker.sendEvent(ReviewIncentiveDismissed())
            _eventChannel.send(ReviewUiEvent.Finish)
        }
    }

    fun onCameBackFromPlayStore() {
        viewModelScope.launch {
            _eventChannel.send(ReviewUiEvent.ShowCongratulationsScreen)
        }
    }

    fun onRateTheAppClick() {
        // Loading is set before the coroutine starts so the UI reacts at once; every result branch
        // below clears it again.
        _reviewUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = premiumRepository.activateOneDayTrial()) {
                is NetworkResult.Success -> {
                    _reviewUiState.update { it.copy(isLoading = false) }
                    analyticsTracker.sendEvent(ReviewIncentiveConfirmed())
                    // Success and Empty are handled the same way: both count as confirmed and open
                    // the store.
                    _eventChannel.send(ReviewUiEvent.NavigateToPlayStore)
                }

                is NetworkResult.Empty -> {
                    _reviewUiState.update { it.copy(isLoading = false) }
                    analyticsTracker.sendEvent(ReviewIncentiveConfirmed())
                    _eventChannel.send(ReviewUiEvent.NavigateToPlayStore)
                }

                is NetworkResult.Error -> {
                    _reviewUiState.update { it.copy(isLoading = false) }
                    // Only an InformativeError produces a message; any other error just clears
                    // loading with no event or analytics.
                    if (result.error is DomainError.InformativeError) {
                        _eventChannel.send(
                            ReviewUiEvent.ShowError(
                                result.error.message
                            )
                        )
                    }
                }
            }
        }
    }
}

/*
 * Stores the cancellation option the user picks and sends it to the premium repository, then emits
 * a one-shot navigation event. Call setSelectedOption before cancelPremium, or the request carries
 * whatever value CancellationUiState() starts with. Events go through a Channel exposed as a Flow,
 * so each event reaches a single collector.
 */
package com.minevex.cancellationflow.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.review.PremiumRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class CancellationViewModel @Inject constructor(
  private val premiumRepository: PremiumRepository
) : ViewModel() {
  /**
   * With the default rendezvous capacity, send suspends until a collector receives, so the event
   * waits instead of being dropped while the screen is not collecting.
   */
  private val _uiEvent = Channel<CancellationUiEvent>()
  val uiEvent: Flow<CancellationUiEvent> = _uiEvent.receiveAsFlow()
  /**
   * Private and unexposed, it only carries the selection from setSelectedOption to cancelPremium.
   */
  private val _uiState = MutableStateFlow(CancellationUiState())

  fun setSelectedOption(selectedOption: Int) {
    _uiState.update { it.copy(selectedOption = selectedOption) }
  }

  fun cancelPremium() {
    viewModelScope.launch {
      // Read once when the coroutine starts, so a selection changed while the request is in flight
      // does not alter it.
      val selectedOption = _uiState.value.selectedOption
      // Every outcome leads to the subscription management screen
      when (premiumRepository.cancelPremium(selectedOption)) {
        is NetworkResult.Success -> {
          _uiEvent.send(CancellationUiEvent.NavigateToManageYourSubscription)
        }
        is NetworkResult.Empty -> {
          _uiEvent.send(CancellationUiEvent.NavigateToManageYourSubscription)
        }
        is NetworkResult.Error -> {
          _uiEvent.send(CancellationUiEvent.NavigateToManageYourSubscription)
        }
      }
    }
  }

}

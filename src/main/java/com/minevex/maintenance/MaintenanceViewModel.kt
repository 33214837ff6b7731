/*
 * Drives a maintenance screen where the user re-checks API health. A refresh sets a loading flag,
 * queries the health repository on the injected dispatcher, then clears the flag. A healthy result
 * emits an event to open the app; otherwise it stores a testing label and emits a not-yet event.
 * State is exposed as a StateFlow and one-off events through a channel.
 */
package com.minevex.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.apihealth.ApiHealthRepository
import com.minevex.corecontracts.appconfig.AppConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MaintenanceViewModel @Inject constructor(
  @IoDispatcher private val dispatcher: CoroutineDispatcher,
  private val apiHealthRepository: ApiHealthRepository,
  private val appConfigRepository: AppConfigRepository
) : ViewModel() {

  sealed class MaintenanceUiEvent {
    object OpenApp : MaintenanceUiEvent()
    object ShowNotYetMessage : MaintenanceUiEvent()
  }

  data class MaintenanceUiState(
    val isLoading: Boolean = false,
    val testingMessage: String = ""
  )

  private val _maintenanceUiState = MutableStateFlow(MaintenanceUiState())
  val maintenanceUiState: StateFlow<MaintenanceUiState> = _maintenanceUiState

  /**
   * A default Channel is rendezvous, so send suspends until a collector takes the event, and each
   * event reaches only one collector.
   */
  private val eventChannel = Channel<MaintenanceUiEvent>()
  val eventFlow = eventChannel.receiveAsFlow()

  fun onRefreshClick() {
    updateViewState { copy(isLoading = true) }
    viewModelScope.launch(dispatcher) {
      apiHealthRepository.isApiWorkingNormally()
        .onSuccess {
          if (it) {
            updateViewState { copy(isLoading = false) }
            eventChannel.send(MaintenanceUiEvent.OpenApp)
          } else {
            val testingMessage = getTestingMessage()
            updateViewState {
              copy(
                isLoading = false,
                testingMessage = testingMessage
              )
            }
            eventChannel.send(MaintenanceUiEvent.ShowNotYetMessage)
          }
        }.onFailure {
          // A failed check only ends loading: no event is sent and the old message stays.
          updateViewState { copy(isLoading = false) }
        }
    }
  }

  /**
   * Gives an empty string outside testing, otherwise a newline, then the version name with its
   * code in parentheses.
   */
  private suspend fun getTestingMessage() =
    if (appConfigRepository.isTestingEnvironment()) {
      "\nTesting - ${appConfigRepository.getVersionName()}" +
        "(${appConfigRepository.getVersionCode()})"
    } else ""

  private fun updateViewState(reduce: MaintenanceUiState.() -> MaintenanceUiState) {
    _maintenanceUiState.value = maintenanceUiState.value.reduce()
  }
}

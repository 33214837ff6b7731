/*
 * Reports or blocks a user by id through the repository, setting isLoading while the call runs. A
 * Success or Empty result shows a success snackbar, waits two seconds, announces the id through
 * the report use case, then asks the screen to finish. An Error shows an error snackbar, waits the
 * same time, and finishes without announcing. State is exposed through a StateFlow, and one-off
 * events through a channel.
 */
package com.minevex.feature_profile.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.report.ReportRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ReportUserViewModel @Inject constructor(
    private val reportRepository: ReportRepository,
    private val reportUseCase: ReportUseCase
) : ViewModel() {

    companion object {
        /**
         * This option id is the only reason ever sent by onReportGenderClick.
         */
        private const val REPORTING_REASON_GENDER_ID = 2
    }

    /**
     * A default Channel has no buffer, so each send suspends until the UI receives it, and
     * receiveAsFlow gives each event to one collector only.
     */
    private val _uiEvent = Channel<ReportUserUiEvent>()
    val uiEvent: Flow<ReportUserUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(ReportUserUiState())
    val uiState: StateFlow<ReportUserUiState> = _uiState

    fun onReportGenderClick(id: Long) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (
                val result = reportRepository.reportUser(id, ReportingOptionSubmission(optionId = REPORTING_REASON_GENDER_ID))
            ) {
                is NetworkResult.Success -> {
                    handleSuccessReport(id)
                }

                is NetworkResult.Empty -> {
                    // An Empty result takes the same path as Success.
                    handleSuccessReport(id)
                }

                is NetworkResult.Error -> {
                    handleErrorReport(result.error)
                }
            }
        }
    }

    fun onBlockUserClick(id: Long) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (val result = reportRepository.blockUser(id, null)) {
                is NetworkResult.Success -> {
                    handleSuccessReport(id)
                }

                is NetworkResult.Empty -> {
                    handleSuccessReport(id)
                }

                is NetworkResult.Error -> {
                    handleErrorReport(result.error)
                }
            }
        }
    }

    /**
     * Loading is cleared first, so the spinner hides before the snackbar event is delivered.
     */
    private suspend fun handleSuccessReport(id: Long) {
        _uiState.update { it.copy(isLoading = false) }
        _uiEvent.send(ReportUserUiEvent.ShowSuccessSnackBar)
        // Finish goes out at least 2000 ms after the success event, so the message shows before
        // the screen closes.
        delay(2000L)
        // Listeners learn of the report only on success, and before Finish is sent.
        reportUseCase.notifyNewReport(id)
        _uiEvent.send(ReportUserUiEvent.Finish)
    }

    private suspend fun handleErrorReport(error: DomainError) {
        _uiState.update { it.copy(isLoading = false) }
        // Only an InformativeError supplies text; any other error sends a null message.
        val message = if (error is DomainError.InformativeError) {
            error.message
        } else {
            null
        }
        _uiEvent.send(ReportUserUiEvent.ShowErrorSnackBar(message))
        // The same 2000 ms pause as on success comes before Finish.
        delay(2000L)
        _uiEvent.send(ReportUserUiEvent.Finish)
    }
}

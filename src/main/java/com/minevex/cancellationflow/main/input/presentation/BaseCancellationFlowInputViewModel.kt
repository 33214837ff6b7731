/*
 * View model that saves the user's typed cancellation reason through the
 * CancellationFlowRepository.
 */
package com.minevex.cancellationflow.main.input.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class BaseCancellationFlowInputViewModel @Inject constructor(
    private val cancellationFlowRepository: CancellationFlowRepository,
) : ViewModel() {

    /**
     * Returns at once while the write runs in viewModelScope, whose coroutines are cancelled when
     * the view model is cleared.
     */
    fun setCancellationReason(reason: String) {
        viewModelScope.launch {
            cancellationFlowRepository.setCancellationReason(reason)
        }
    }
}

/*
 * Keeps the reason the user picked as a LiveData event, starting at None, and saves its integer to
 * the repository as text. onViewCreated clears the repository's preferences when the screen opens.
 */
package com.minevex.cancellationflow.main.optionlist.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CancellationFlowOptionListViewModel @Inject constructor(
    private val repository: CancellationFlowRepository
) : ViewModel() {

    private val _optionEvent = MutableLiveData<CancellationOptionEvent>(CancellationOptionEvent.None)
    val optionEvent: LiveData<CancellationOptionEvent> get() = _optionEvent

    fun onViewCreated() {
        viewModelScope.launch {
            repository.clearPreferences()
        }
    }

    fun dispatchEvent(event: CancellationOptionEvent) {
        // The value is set synchronously, before the save is launched, so observers see the choice
        // at once.
        _optionEvent.value = event
        viewModelScope.launch {
            repository.setCancellationOptionId(event.option.toString())
        }
    }
}

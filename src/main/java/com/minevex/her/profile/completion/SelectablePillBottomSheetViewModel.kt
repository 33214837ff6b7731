/*
 * Runs a bottom sheet where the user toggles the pill options of one profile property and saves
 * the choice. onViewCreated loads the property from the repository into one StateFlow of UI state.
 * Clicks flip a pill and recompute whether saving is allowed. Saving writes the selected pills
 * back as the property's values. One-off outcomes go out through a Channel read as a Flow, so the
 * UI receives each event once.
 */
package com.minevex.her.profile.completion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.her.models.analytics.EventOpenSheetDrinking
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.updated
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectablePillBottomSheetViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Holds the default SelectablePillUiState until fetchProperty replaces the pills, title and
     * property.
     */
    private val _uiState = MutableStateFlow(SelectablePillUiState())
    val uiState: StateFlow<SelectablePillUiState> = _uiState

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event, and a
     * later collector never sees it again.
     */
    private val _uiEvent = Channel<SelectablePillUiEvent>()
    val uiEvent: Flow<SelectablePillUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Starts the load in the background and sends the analytics event at once, without waiting for
     * the load to finish.
     */
    fun onViewCreated(propertyId: Int) {
        fetchProperty(propertyId)
        analyticsTracker.sendEvent(EventOpenSheetDrinking())
    }

    /**
     * position must index the current pills, or the lookup throws; with [A selected, B
     * unselected], clicking 1 selects B.
     */
    fun onOptionClicked(position: Int) {
        val updated = _uiState.value.selectablePills.let { pills ->
            val clicked = pills[position].copy(isSelected = !pills[position].isSelected)
            pills.updated(position, clicked)
        }
        // isSaveButtonEnabled is recomputed from the toggled list, so deselecting the last selected pill
        // makes it false.
        _uiState.update { state ->
            state.copy(
                selectablePills = updated,
                isSaveButtonEnabled = updated.any { it.isSelected }
            )
        }
    }

    fun onSaveClicked() {
        // Loading is set before the coroutine starts, but the pills are read inside it, so they
        // are the ones present when it runs.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val state = _uiState.value
            val selected = state.selectablePills.filter { it.isSelected }
            // Only selected pills become values, with id kept and text used as display; two
            // selected out of five give two values.
            val property = state.property.copy(values = selected.map { ProfileValue(id = it.id, display = it.text) })
            when (val result = profileRepository.saveProperty(property)) {
                is NetworkResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(SelectablePillUiEvent.DismissWithSuccessSnackbar)
                }
                is NetworkResult.Empty -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(SelectablePillUiEvent.DismissWithSuccessSnackbar)
                }
                is NetworkResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(SelectablePillUiEvent.ShowErrorTryAgain)
                }
            }
        }
    }

    private fun fetchProperty(propertyId: Int) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = profileRepository.getPropertyById(propertyId)) {
                is NetworkResult.Success -> {
                    val property = result.data
                    // Pills keep the option's server-side selection, so Save starts enabled only
                    // if at least one option was already selected.
                    val pills = property.options.map {
                        SelectablePill(id = it.id, text = it.name, isSelected = it.isSelected)
                    }
                    _uiState.update { state ->
                        state.copy(
                            title = property.editTitle ?: "",
                            selectablePills = pills,
                            isSaveButtonEnabled = pills.any { it.isSelected },
                            property = property,
                            isLoading = false
                        )
                    }
                }
                is NetworkResult.Empty -> {
                    // An empty result carries no property, so the sheet gets the empty one
                    val property = ProfileProperty.EMPTY
                    val pills = property.options.map {
                        SelectablePill(id = it.id, text = it.name, isSelected = it.isSelected)
                    }
                    _uiState.update { state ->
                        state.copy(
                            title = property.editTitle ?: "",
                            selectablePills = pills,
                            isSaveButtonEnabled = pills.any { it.isSelected },
                            property = property,
                            isLoading = false
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // A failed load closes the sheet silently, with no error shown.
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.send(SelectablePillUiEvent.DismissSilently)
                }
            }
        }
    }

    /**
     * Waits 2000 ms, then closes silently; viewModelScope cancels this if the ViewModel is cleared
     * first.
     */
    fun dismissWithDelay() {
        viewModelScope.launch {
            delay(2000)
            _uiEvent.send(SelectablePillUiEvent.DismissSilently)
        }
    }
}

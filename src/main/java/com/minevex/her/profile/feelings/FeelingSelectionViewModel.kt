/*
 * Runs a two-step feelings picker. It loads options from the feelings repository into one state
 * flow and lets the user toggle option pills up to a selection limit. It then switches to a text
 * step and posts the chosen options together with the text. onViewCreated must run first, because
 * it stores the tracking source that every later analytics call reads and starts the load that
 * fills in the options and the limit. One-shot outcomes go out through a channel rather than the
 * state. After a post, the locally stored user gets the new feeling and the notifier fires before
 * the dismiss event is sent.
 */
package com.minevex.her.profile.feelings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.feelings.FeelingsRepository
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.getCurrentTimeSeconds
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.feelings.FeelingOption
import com.minevex.her.models.feelings.FeelingsCreation
import com.minevex.her.models.updated
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifier
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeelingSelectionViewModel @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val feelingsRepository: FeelingsRepository,
    private val feelingsAnalytics: FeelingsAnalytics,
    private val feelingCreatedNotifier: FeelingCreatedNotifier,
    private val logger: DevLogger,
    private val storage: SyncPreferences
) : ViewModel() {

    // region Declaration

    private val _uiState = MutableStateFlow(FeelingSelectionUiState())
    val uiState: StateFlow<FeelingSelectionUiState> = _uiState

    /**
     * A rendezvous channel buffers nothing, so each send suspends its coroutine until a collector
     * receives the event. With receiveAsFlow, each event reaches only one collector.
     */
    private val _uiEvent = Channel<FeelingSelectionUiEvent>(Channel.RENDEZVOUS)
    val uiEvent: Flow<FeelingSelectionUiEvent> = _uiEvent.receiveAsFlow()

    // endregion

    // region ViewModel interface

    fun onViewCreated(trackingSource: String) {
        // The source is stored before loading starts, so the "opened" event sent from
        // loadFeelingOptions carries it.
        _uiState.update { it.copy(trackingSource = trackingSource) }
        feelingsAnalytics.trackActions(trackingSource, "clicked")
        loadFeelingOptions()
    }

    fun onItemClicked(position: Int) {
        // A limit above 1 uses multi-selection. A limit of 1 or less, including whatever default
        // the state holds before options load, uses single selection.
        if (uiState.value.selectionLimit > 1)
            handleMultiSelectionClick(position)
        else
            handleSingleSelectionClick(position)
    }

    fun onNextClicked() {
        feelingsAnalytics.trackActions(_uiState.value.trackingSource, "pills_selected")
        // In the text step the button is enabled whether or not any text has been typed.
        _uiState.update { it.copy(isButtonEnabled = true, currentStep = FeelingInputStep.TEXT) }
    }

    fun onBackButtonClicked() {
        // Going back recomputes the button from the current options, so the button is enabled only
        // if a pill is still selected.
        _uiState.update {
            it.copy(
                isButtonEnabled = it.feelings.any { option -> option.isSelected },
                currentStep = FeelingInputStep.OPTIONS
            )
        }
    }

    fun onUpdateButtonClicked(text: String) {
        feelingsAnalytics.trackActions(_uiState.value.trackingSource, "text_completed")
        viewModelScope.launch {
            // Only the selected options are sent, and the creation time is in seconds.
            val feeling = Feeling(
                text = text,
                values = _uiState.value.feelings.filter { it.isSelected },
                createdAt = getCurrentTimeSeconds(),
                feelingsTitle = _uiState.value.feelingInputLabel
            )
            // The flag is written before the post, so it stays set even when the post returns an
            // error.
            storage.putBoolean("seen_feelings_nudge_key", true)
            // Success and Empty are handled the same way: save the feeling locally, notify, then
            // dismiss.
            when (val result = feelingsRepository.postFeeling(feeling)) {
                is NetworkResult.Success -> {
                    refreshUserWithFeeling(feeling)
                    feelingCreatedNotifier.notifyFeelingCreated()
                    _uiEvent.send(FeelingSelectionUiEvent.DismissWithSuccess)
                }
                is NetworkResult.Empty -> {
                    refreshUserWithFeeling(feeling)
                    feelingCreatedNotifier.notifyFeelingCreated()
                    _uiEvent.send(FeelingSelectionUiEvent.DismissWithSuccess)
                }
                is NetworkResult.Error -> {
                    // On error the stored user is not changed and no notification fires.
                    _uiEvent.send(FeelingSelectionUiEvent.DisplayErrorTryAgain)
                }
            }
        }
    }

    private fun loadFeelingOptions() {
        viewModelScope.launch {
            when (val result = feelingsRepository.getFeelings()) {
                is NetworkResult.Success -> {
                    displayFeelingsCreation(result.data)
                    feelingsAnalytics.trackActions(_uiState.value.trackingSource, "opened")
                }
                // An empty result carries no options to display
                is NetworkResult.Empty -> {
                    // The "opened" event is still tracked here, yet the screen closes with an
                    // error because there are no options to show.
                    feelingsAnalytics.trackActions(_uiState.value.trackingSource, "opened")
                    _uiEvent.send(FeelingSelectionUiEvent.DisplayErrorAndFinish)
                }
                is NetworkResult.Error -> {
                    // Unlike the other branches, an error result sends no "opened" event.
                    _uiEvent.send(FeelingSelectionUiEvent.DisplayErrorAndFinish)
                    logger.w(result.error.toString())
                }
            }
        }
    }

    private fun displayFeelingsCreation(data: FeelingsCreation) {
        _uiState.update {
            it.copy(
                isLoading = false,
                isButtonEnabled = data.options.any { option -> option.isSelected },
                mainTitleText = data.title,
                inputTitleText = data.inputTitle,
                mainSubtitleText = data.subtitle,
                inputSubtitleText = data.inputSubtitle,
                bottomLabelText = data.bottomLabel,
                feelingInputLabel = data.feelingsTitle,
                placeholderHint = data.placeholder,
                selectionLimit = data.limit,
                feelings = data.options
            )
        }
    }

    private fun refreshUserWithFeeling(feeling: Feeling) {
        val user = userLocalRepository.retrieveUser()
        // The profile's feeling is replaced by this one rather than added to a list.
        val updatedProfile = user.profile.copy(feelings = feeling)
        val updatedUser = user.copy(profile = updatedProfile)

        userLocalRepository.saveNewUser(updatedUser)
    }

    // endregion

    // region Private helpers

    private fun handleSingleSelectionClick(position: Int) {
        // The position must be a valid index into feelings, or the list access throws.
        val feeling = _uiState.value.feelings[position]
        val updatedFeeling = feeling.copy(isSelected = feeling.isSelected.not())
        // Every option is cleared before the toggled one is written back. For example, with option
        // 2 selected, clicking 4 selects only 4, while clicking 2 again leaves nothing selected.
        val unselectedList = _uiState.value.feelings.map { it.copy(isSelected = false) }
        val updatedFeelings = unselectedList.updated(position, updatedFeeling)
        _uiState.update {
            it.copy(
                isButtonEnabled = updatedFeelings.any { item -> item.isSelected },
                feelings = updatedFeelings
            )
        }
    }

    private fun handleMultiSelectionClick(position: Int) {
        val selectedCount = _uiState.value.feelings.count { it.isSelected }
        val feeling = _uiState.value.feelings[position]
        // Deselecting is always allowed, and selecting is allowed only below the limit. For
        // example, with a limit of 3 and 3 options selected, clicking an unselected option does
        // nothing, while clicking a selected one clears it.
        if (selectedCount < uiState.value.selectionLimit || feeling.isSelected) {
            val updatedFeeling = feeling.copy(isSelected = feeling.isSelected.not())
            val updatedFeelings = _uiState.value.feelings.updated(position, updatedFeeling)
            _uiState.update {
                it.copy(
                    isButtonEnabled = updatedFeelings.any { item -> item.isSelected },
                    feelings = updatedFeelings
                )
            }
        }
    }
}
// endregion

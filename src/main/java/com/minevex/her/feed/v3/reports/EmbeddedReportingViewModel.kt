/*
 * Drives a drill-down menu of report reasons for a user profile. It loads a tree of ReportOption
 * from the repository and keeps the path from the root to the menu on screen as a stack. The top
 * of that stack is rendered into a StateFlow that the view collects. Picking an entry pushes it
 * when it has children or is the free-text "other" entry, and submits it otherwise; back pops the
 * stack. Submission results go out once as events through a Channel-backed flow. onViewCreated
 * must run first, because it stores the offender id and starts the load.
 */
package com.minevex.her.feed.v3.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.report.ReportingOptionsRepository
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.reportingprofiles.ReportOption
import com.minevex.her.models.reportingprofiles.ReportingOptionSubmission
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmbeddedReportingViewModel @Inject constructor(
    private val reportingOptionsRepository: ReportingOptionsRepository,
    private val reportUseCase: ReportUseCase,
) : ViewModel() {

    private val _embeddedReportingUiStateFlow =
        MutableStateFlow(EmbeddedReportingUiState())
    internal val embeddedReportingUiStateStateFlow: StateFlow<EmbeddedReportingUiState>
        get() = _embeddedReportingUiStateFlow

    private val _uiEvent = Channel<EmbeddedReportingUiEvent>()
    internal val uiEvent: Flow<EmbeddedReportingUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Stays 0 until onViewCreated sets it, and is used for submissions made through
     * onOptionDetailClick.
     */
    private var offenderUserId: Long = 0

    /**
     * The last element is the menu on screen. It starts as an empty placeholder so that last() has
     * something to return before loading finishes.
     */
    private var reportingOptionStackList: ArrayDeque<ReportOption> = ArrayDeque(listOf(ReportOption()))

    fun onViewCreated(
        startingOptionId: Int,
        offenderUserId: Long,
        offenderName: String
    ) {
        this.offenderUserId = offenderUserId
        fetchReportingOptions(startingOptionId)
    }

    fun onOptionDetailClick(position: Int) {
        // position indexes the top menu's options directly, which matches the row order because
        // showReportingOptions maps options in order.
        val currentReportOption = reportingOptionStackList.last().options[position]
        val isCurrentOptionOther = currentReportOption.id == OTHER_OPTION_ID
        // Children are checked first, so an "other" entry that has sub-options is pushed as a
        // normal menu without the text field.
        if (currentReportOption.options.isNotEmpty()) {
            reportingOptionStackList.addLast(currentReportOption)
            showReportingOptions(showBackButton = true)
        } else if (isCurrentOptionOther) {
            // The "other" entry is pushed so that onSubmitOtherClick later reads its id as the
            // optionId.
            reportingOptionStackList.addLast(currentReportOption)
            showReportingOptions(showBackButton = true, isOtherOptionId = isCurrentOptionOther)
        } else {
            submitReportingOption(
                ReportingOptionSubmission(
                    description = currentReportOption.text,
                    optionId = currentReportOption.id
                ),
                offenderUserId = offenderUserId
            )
        }
    }

    private fun fetchReportingOptions(startingOptionId: Int) {
        viewModelScope.launch {
            _embeddedReportingUiStateFlow.update { it.copy(isLoading = true) }
            reportingOptionsRepository.getProfileReportingOptions().onFailure {
                // On failure only the spinner is cleared, and the stack keeps the placeholder.
                _embeddedReportingUiStateFlow.update { it.copy(isLoading = false) }
            }.onSuccess { reportingOptions ->
                reportingOptionStackList.clear()
                reportingOptionStackList.addLast(reportingOptions)
                showReportingOptions()
                // A negative id means the root menu is shown with no automatic step.
                if (startingOptionId >= 0) {
                    advanceToStartingOption(startingOptionId, reportingOptions)
                }
            }
        }
    }

    private fun advanceToStartingOption(
        startingOptionId: Int,
        reportingOptions: ReportOption
    ) {
        // Looks up the option with the requested id in the root, then finds its index in the top
        // menu, which is the root at this point. For example, if id 5 is the third option, index 2
        // is passed on. When nothing matches, indexOf(null) gives -1, which takeIf drops.
        val startingOption = reportingOptionStackList.lastOrNull()?.options?.indexOf(
            reportingOptions.options.find { it.id == startingOptionId }
        )?.takeIf { it > -1 }
        // This behaves exactly like a user tap, so the start may open a submenu or submit the
        // report at once.
        startingOption?.let { onOptionDetailClick(it) }
    }

    private fun submitReportingOption(
        reportingOptionSubmission: ReportingOptionSubmission,
        offenderUserId: Long
    ) {
        // Runs before the request starts, so loading shows and the back button is hidden at once.
        _embeddedReportingUiStateFlow.update {
            // Empty title, body and list leave only the spinner visible while the request runs.
            it.copy(
                showBackButton = false,
                isLoading = true,
                body = "",
                title = ""
            )
        }
        viewModelScope.launch {
            reportingOptionsRepository.postReportProfileOptionSubmission(reportingOptionSubmission, offenderUserId).onFailure {
                // The default Channel has no buffer, so send suspends until the view collects the
                // event.
                _uiEvent.send(EmbeddedReportingUiEvent.ShowSubmissionError)
            }.onSuccess {
                val profileStub = ProfileStub(id = offenderUserId)
                _uiEvent.send(EmbeddedReportingUiEvent.ShowSubmissionSuccess(profileStub))
                // The use case is notified only after the success event has been handed to the
                // collector.
                reportUseCase.notifyNewReport(offenderUserId)
            }
        }
    }

    private fun showReportingOptions(showBackButton: Boolean = false, isOtherOptionId: Boolean = false) {
        val currentReportOption = reportingOptionStackList.last()
        // The whole state is replaced rather than copied, so the text field shows only when
        // isOtherOptionId is passed.
        _embeddedReportingUiStateFlow.value =
            EmbeddedReportingUiState(
                isLoading = false,
                showBackButton = showBackButton,
                showContentEditTextLayout = isOtherOptionId,
                body = currentReportOption.text,
                title = currentReportOption.title,
                itemList = currentReportOption.options.map {
                    EmbeddedReportingItemUiState(it.id, it.text)
                }
            )
    }

    fun onBackClick() {
        reportingOptionStackList.removeLast()
        // The back button stays visible only while some menu remains below the current one.
        showReportingOptions(showBackButton = reportingOptionStackList.size > 1)
    }

    /**
     * This uses the caller's offenderId, not the stored offenderUserId.
     */
    fun onSubmitOtherClick(text: String, offenderId: Long) {
        val currentReportOption = reportingOptionStackList.last()
        submitReportingOption(
            ReportingOptionSubmission(
                description = text,
                optionId = currentReportOption.id) ,
            offenderUserId = offenderId
        )
    }

    companion object {
        const val MISLEADING_PROFILE_ID = 1
        private const val OTHER_OPTION_ID = 20
    }
}

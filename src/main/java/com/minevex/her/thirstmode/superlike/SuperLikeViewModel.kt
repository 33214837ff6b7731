/*
 * Drives the superlike screen by mirroring the stored user's superlike count into a state flow,
 * reporting the screen opening to analytics and, when given a campaign id, applying that campaign
 * through the consumables repository. A successful campaign saves the returned counts to the
 * stored user, which the user flow feeds back into the state. A failure sends a one-off warning
 * through the event channel. Nothing starts until onCreateView is called, and only its first call
 * acts.
 */
package com.minevex.her.thirstmode.superlike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coredata.consumable.ConsumablesRepository
import com.minevex.her.fromHttpError
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.consumables.ConsumablesInventory
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SuperLikeViewModel @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val consumablesRepository: ConsumablesRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BoostUiState())
    val uiState: StateFlow<BoostUiState> = _uiState

    /**
     * Unbuffered, so send suspends until the screen collects, and receiveAsFlow hands each event
     * to just one collector, so a warning is shown once rather than replayed like state.
     */
    private val _uiEvent = Channel<SuperlikeUiEvent>()
    val uiEvent: Flow<SuperlikeUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Kept by the ViewModel, which outlives view recreation, so it still marks the screen as
     * started after the view is rebuilt.
     */
    private var isStarted = false

    fun onCreateView(
        origin: String,
        campaignId: String?,
    ) {
        // Only the first call acts, so a recreated view does not start another collector, track
        // the open again or apply the campaign again.
        if (isStarted) return
        isStarted = true
        // Runs until viewModelScope is cancelled when the ViewModel is cleared, so the count keeps
        // following later user saves, including the one made after a campaign.
        viewModelScope.launch {
            userLocalRepository.userFlow
                // Emit the stored user first so the count shows before the flow delivers
                .onStart {
                    emit(userLocalRepository.retrieveUser())
                }
                .map { user -> user.consumablesInventory.superlikes }
                .collect { superlikes ->
                    _uiState.update {
                        it.copy(superlikes)
                    }
                }
        }
        // Tracked before the campaign coroutine is launched, so credits_remaining is read from the
        // stored user before any campaign result is saved.
        trackOpen(origin)
        handleCampaign(campaignId)
    }

    private fun handleCampaign(campaignId: String?) {
        // A null campaignId does nothing; otherwise the repository call runs in its own coroutine.
        campaignId?.let {
            viewModelScope.launch {
                val result = consumablesRepository.applyCampaign(campaignId)
                // Success rewrites the stored user with both counts from the response and leaves
                // its other fields as stored, and the userFlow collector then pushes the new
                // superlike count into uiState.
                result.fold(
                    onSuccess = {
                        val inventory = it.consumables_inventory
                        userLocalRepository.saveNewUser(
                            userLocalRepository.retrieveUser().copy(
                                consumablesInventory = ConsumablesInventory(
                                    inventory.boosts,
                                    inventory.superlikes,
                                )
                            )
                        )
                    },
                    onFailure = {
                        _uiEvent.send(
                            SuperlikeUiEvent.WarningMessage(
                                message = it.fromHttpError().message ?: ""
                            )
                        )
                    }
                )
            }
        }
    }

    private fun trackOpen(origin: String) {
        analyticsTracker.sendJsonEvent(
            AnalyticsEventDynamic(
                "open-superlike-modal",
                mapOf(
                    "source" to origin,
                    "credits_remaining" to userLocalRepository.retrieveUser().consumablesInventory.superlikes
                )
            )
        )
    }
}

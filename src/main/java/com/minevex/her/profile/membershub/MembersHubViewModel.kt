/*
 * Keeps a loading flag and delivers one-shot results for a user refresh. refreshUserRemote sets
 * isLoading in the state flow, then fetches the user from UserRemoteRepository in viewModelScope.
 * On success or failure it clears the flag and sends an UpdateView or DisplayError event through
 * eventFlow.
 */
package com.minevex.her.profile.membershub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.coredata.user.UserRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembersHubViewModel @Inject constructor(
    private val userRemoteRepository: UserRemoteRepository
) : ViewModel() {

    private val _membersHubUiState: MutableStateFlow<MembersHubUiState> =
        MutableStateFlow(MembersHubUiState())
    val membersHubUiState: StateFlow<MembersHubUiState> = _membersHubUiState

    /**
     * Channel() has no buffer, so send suspends until a collector of eventFlow takes the event,
     * and receiveAsFlow gives each event to only one collector.
     */
    private val _eventChannel: Channel<MemberHubUiEvent> = Channel()
    val eventFlow: Flow<MemberHubUiEvent> = _eventChannel.receiveAsFlow()

    fun refreshUserRemote() {
        // The flag is raised before the launch so the UI sees it at once; both branches below
        // clear it before sending their event.
        _membersHubUiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            userRemoteRepository.getUserRemotely().also { result ->
                if (result.isSuccess) {
                    val updatedUser = result.getOrThrow()
                    _membersHubUiState.update {
                        it.copy(isLoading = false)
                    }

                    _eventChannel.send(MemberHubUiEvent.UpdateView(updatedUser))
                } else {
                    _membersHubUiState.update {
                        it.copy(isLoading = false)
                    }
                    _eventChannel.send(MemberHubUiEvent.DisplayError)
                }
            }
        }
    }
}

/*
 * Handles the terms screen's two actions. On agreement it first clears the terms flag on the
 * locally stored user. It then reports acceptance to the server on an application-wide scope and
 * emits Agreed. A body click only emits OpenTermsLink. Events pass through a buffered channel that
 * is read as a flow, so each event reaches one collector once.
 */
package com.minevex.gdpr.termsofuse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.privacy.PrivacyRepository
import com.minevex.corecontracts.user.UserLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TermsOfUseViewModel @Inject constructor(
    private val privacyRepository: PrivacyRepository,
    private val userLocalRepository: UserLocalRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val logger: DevLogger,
) : ViewModel() {

    /**
     * BUFFERED holds events while no collector is active, for example while the activity is
     * stopped.
     */
    private val eventChannel = Channel<TermsOfUseUiEvent>(Channel.BUFFERED)
    val eventFlow: Flow<TermsOfUseUiEvent> = eventChannel.receiveAsFlow()

    fun onCtaClick() {

        // Update the locally stored user before the acceptance is sent to the server
        val user = userLocalRepository.retrieveUser()
        // copy keeps every other field and changes only showTermsOfUse to false.
        val updatedUser = user.copy(
            verifiedStatus = user.verifiedStatus.copy(showTermsOfUse = false),
        )
        userLocalRepository.saveNewUser(updatedUser)

        // Uses the application scope because finishing the activity clears the view model and
        // would cancel viewModelScope mid-request.
        applicationScope.launch(ioDispatcher) {
            // A failure is only logged, and the local flag is not restored.
            privacyRepository.setTermsAccepted(true).onFailure {
                logger.w(it)
            }
        }
        // Sent without waiting for the server call, so the screen closes immediately.
        viewModelScope.launch {
            eventChannel.send(TermsOfUseUiEvent.Agreed)
        }
    }

    fun onBodyClick() {
        viewModelScope.launch {
            eventChannel.send(TermsOfUseUiEvent.OpenTermsLink)
        }
    }
}

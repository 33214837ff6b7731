/*
 * Drives the splash screen by turning a lifecycle action into exactly one navigation decision per
 * check. Actions from dispatch pass through a shared flow that the init block collects, and
 * handleActions starts three independent coroutines for API health, session routing and the launch
 * counter. Navigation results are sent over a channel exposed as a flow. The health check can
 * close that channel, after which no further side effects reach the screen.
 */
package com.minevex.her.splash

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.apihealth.ApiHealthRepository
import com.minevex.corecontracts.boost.BoostRepository
import com.minevex.corecontracts.gdpr.AdConsentManager
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
    private val userRemoteRepository: UserRemoteRepository,
    private val userLocalRepository: UserLocalRepository,
    private val apiHealthRepository: ApiHealthRepository,
    private val boostRepository: BoostRepository,
    private val abTestsRepository: AbTestRepository,
    private val adConsentManager: AdConsentManager,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Launches on viewModelScope and uses trySend, so callers on the IO dispatcher never suspend
     * on the send. The returned Job lets checkApiHealth wait for the send to finish.
     */
    private fun emitSideEffect(sideEffect: SplashActivitySideEffect) =
        viewModelScope.launch {
            _sideEffect.trySend(sideEffect)
        }

    private val _sideEffect = Channel<SplashActivitySideEffect>()
    /**
     * receiveAsFlow delivers each effect to only one collector.
     */
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Has no replay, so an action emitted while nothing is collecting is dropped. The init block
     * starts collection for that reason.
     */
    private val _action = MutableSharedFlow<SplashActivityAction>()
    private val action: SharedFlow<SplashActivityAction> = _action.asSharedFlow()

    init {
        collectActions()
    }

    fun dispatch(action: SplashActivityAction) {
        viewModelScope.launch {
            _action.emit(action)
        }
    }

    private fun collectActions() {
        viewModelScope.launch {
            action.collect {
                handleActions(it)
            }
        }
    }

    @VisibleForTesting
    fun handleActions(splashActivityAction: SplashActivityAction) {
        when (splashActivityAction) {
            // The three checks run concurrently and are not ordered relative to each other.
            SplashActivityAction.OnCreate -> {
                checkApiHealth()
                checkUserSession()
                countAppLaunch()
            }
        }
    }

    private fun countAppLaunch() {
        viewModelScope.launch(dispatcher) {
            // Reads the stored value with a default of 0, so the first launch writes 1.
            val count = preferences.getInt("app_launch_counter", 0)
            preferences.putInt("app_launch_counter", count + 1)
        }
    }

    private fun checkApiHealth() {
        viewModelScope.launch(dispatcher) {
            val response = apiHealthRepository.isApiWorkingNormally()
            val isApiHealthUnknown = response.exceptionOrNull() != null
            // A failed call counts as healthy. Only a successful false result, not a failure,
            // leads to the maintenance screen.
            val apiWorkingNormally = if (isApiHealthUnknown) true else response.getOrNull() == true
            if (!apiWorkingNormally) {
                // join ensures the send has run before close.
                emitSideEffect(SplashActivitySideEffect.NavigateToMaintenanceScreen).join()
                _sideEffect.close()
            }
        }
    }

    /**
     * The branches are checked in order, so an unauthenticated user goes to login even if the
     * pre-user or onboarding flags are also set.
     */
    private fun checkUserSession() = viewModelScope.launch(dispatcher) {
        when {
            !userLocalRepository.isUserAuthenticated() -> emitSideEffect(SplashActivitySideEffect.NavigateToLogin)
            userLocalRepository.isPreUser() -> emitSideEffect(SplashActivitySideEffect.NavigateToCreateNewProfileScreen)
            needsToSeeOnboarding() -> emitSideEffect(SplashActivitySideEffect.NavigateToOnboardingQuestions)
            else -> {
                // appScope outlives the ViewModel, so prefetching is not cancelled when the splash
                // screen finishes and does not delay navigation.
                appScope.launch {
                    prefetchAbTests()
                }
                userRemoteRepository.updateUserWithServer()
                boostRepository.checkForExistingBoost()
                if (adConsentManager.needsToSeeConsentScreen()) {
                    emitSideEffect(SplashActivitySideEffect.NavigateToGDPRScreen)
                } else {
                    emitSideEffect(SplashActivitySideEffect.NavigateToMainScreen)
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun prefetchAbTests() {
        abTestsRepository.fetchAndCacheAbTests()
    }

    private suspend fun needsToSeeOnboarding(): Boolean {
        val isOnboardingAlreadyDoneSuccessfully =
            preferences.getBoolean("KEY_ONBOARDING_DONE_SUCCESSFULLY", true)
        return !isOnboardingAlreadyDoneSuccessfully
    }
}

/*
 * Activates a boost through the remote data source and keeps the stored user's active boost and
 * consumables inventory in step with the server's answer. consumeBoost refuses in incognito mode.
 * Otherwise it saves the response's boost and counts onto the user, then starts a background
 * watcher. checkForExistingBoost starts the same watcher for a boost that is already saved. The
 * watcher handle lives in boostJob and clears activeBoost from the stored user once the boost's
 * end time has passed.
 */
package com.minevex.coredata.boost

import com.minevex.core_commons.DefaultDispatcher
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.boost.BoostDataSource
import com.minevex.corecontracts.boost.BoostRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.error.map
import com.minevex.corecontracts.error.toNetworkError
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumablesInventory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    @DefaultDispatcher private val default: CoroutineDispatcher,
    private val boostDataSource: BoostDataSource,
    private val userLocalRepository: UserLocalRepository
) : BoostRepository {
    /**
     * Watcher coroutines run on the default dispatcher; the SupervisorJob keeps one failed child
     * from cancelling the scope, so later watchers can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + default)

    private var boostJob: Job? = null

    override suspend fun consumeBoost(): NetworkResult<ActivateBoostResponse, DomainError> =
        withContext(io) {
            // An incognito user gets an IncognitoMode error without any network call being made.
            if (userLocalRepository.retrieveUser().incognito) {
                return@withContext DomainError.IncognitoMode.toNetworkError()
            } else {
                val networkActivateSuperlikeResponse = boostDataSource.consumeBoost()
                networkActivateSuperlikeResponse
                    .map { activateSuperlikeResponse ->
                        with(userLocalRepository) {
                            // Copies the freshly read user so only activeBoost and the inventory
                            // counts change, while every other field keeps its stored value.
                            saveNewUser(
                                retrieveUser().copy(
                                    activeBoost = activateSuperlikeResponse.active_boost,
                                    consumablesInventory = ConsumablesInventory(
                                        boosts = activateSuperlikeResponse.consumables_inventory.boosts,
                                        superlikes = activateSuperlikeResponse.consumables_inventory.superlikes
                                    )
                                )
                            )
                        }
                        // Started after the save so the watcher reads the new activeBoost and its
                        // end time.
                        trackBoostDuration()
                        activateSuperlikeResponse
                    }
                    .ignoreNetworkError()
            }
        }

    override fun checkForExistingBoost() {
        trackBoostDuration()
    }

    // Polls every second and clears the active boost once its end time (in seconds) has passed.
    private fun trackBoostDuration() {
        // Cancelling first means a new call replaces the previous polling loop instead of stacking
        // another one beside it.
        boostJob?.cancel()

        boostJob = scope.launch {
            val user = userLocalRepository.retrieveUser()
            // With no boost, or a boost with no end time, there is nothing to watch and the job
            // ends.
            val boost = user.activeBoost ?: return@launch
            val endsAt = boost.ends_at ?: return@launch
            // Seconds since the epoch, matching ends_at. Example: ends_at 1000 and a current time
            // of 998 give two one-second waits, then at 1000 the boost is cleared.
            var currentTime: Long = System.currentTimeMillis() / 1000

            while (isActive) {
                if (currentTime >= endsAt) {
                    // Rereads the user before saving so only activeBoost is reset, rather than
                    // writing back a copy read when the loop began.
                    userLocalRepository.saveNewUser(
                        userLocalRepository.retrieveUser().copy(
                            activeBoost = null
                        )
                    )
                    break
                } else {
                    delay(1000)
                    currentTime = System.currentTimeMillis() / 1000
                }
            }
        }
    }
}

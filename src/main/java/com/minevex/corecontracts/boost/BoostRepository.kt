/*
 * Declares a non-suspending check for an existing boost and a suspend call that consumes one,
 * returning ActivateBoostResponse.
 */
package com.minevex.corecontracts.boost

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.consumables.ActivateBoostResponse

interface BoostRepository {
    fun checkForExistingBoost()
    suspend fun consumeBoost(): NetworkResult<ActivateBoostResponse, DomainError>
}

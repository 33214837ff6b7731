/*
 * Contract for consuming a boost, returning the activation response or a typed network error.
 */
package com.minevex.core_network.datasources.boost

import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.consumables.ActivateBoostResponse

interface BoostDataSource {
    suspend fun consumeBoost(): NetworkResult<ActivateBoostResponse, NetworkError>
}

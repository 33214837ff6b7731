/*
 * Declares a suspend call that switches incognito on or off and returns a NetworkResult with no
 * data.
 */
package com.minevex.corecontracts.account

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult

interface AccountRepository {
    suspend fun toggleIncognito(toggle: Boolean): NetworkResult<Unit, DomainError>
}

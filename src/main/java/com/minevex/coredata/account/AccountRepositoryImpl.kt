/*
 * Switches incognito mode on the server and keeps the locally saved user in step with the server's
 * reply. The request runs on the injected IO dispatcher. A successful response is turned into a
 * user, and that user is saved before Unit is returned. Errors keep their NetworkError until
 * ignoreNetworkError turns the result into the DomainError type the contract returns.
 */
package com.minevex.coredata.account

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.account.AccountDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.account.AccountRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.user.UserLocalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class AccountRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val userLocalRepository: UserLocalRepository,
    private val accountDataSource: AccountDataSource
) : AccountRepository {

    /**
     * The flag is sent as the only field of a JSON body, so toggle = true sends {"enabled": true}.
     */
    override suspend fun toggleIncognito(toggle: Boolean): NetworkResult<Unit, DomainError> = withContext(dispatcher) {
        accountDataSource.toggleIncognito(JSONObject().apply { put("enabled", toggle) })
            .let<_, NetworkResult<Unit, NetworkError>> { result ->
                when (result) {
                    is NetworkResult.Error -> NetworkResult.Error(result.error)
                    is NetworkResult.Success -> {
                        // The user is saved before Success is returned, so a caller that reads the
                        // local user right after this call sees what the server answered.
                        userLocalRepository.saveNewUser(result.data.toUser())
                        NetworkResult.Success(Unit)
                    }
                    // An empty response carries no user, so the saved user is left as it is
                    is NetworkResult.Empty -> NetworkResult.Success(Unit)
                }
            }
            .ignoreNetworkError()
    }
}

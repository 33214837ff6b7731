/*
 * Contract for the account call that toggles incognito: it sends a JSON object and returns the
 * parsed user or a typed network error.
 */
package com.minevex.core_network.datasources.account

import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.users.GsonUserResponse
import java.io.IOException
import org.json.JSONObject

interface AccountDataSource {
    @Throws(IOException::class)
    suspend fun toggleIncognito(jsonObject: JSONObject): NetworkResult<GsonUserResponse, NetworkError>
}

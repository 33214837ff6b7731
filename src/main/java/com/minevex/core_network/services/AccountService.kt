/*
 * Retrofit contract for two account updates, incognito mode and terms status, each sent as a
 * request body and answered with a user response.
 */
package com.minevex.core_network.services

import com.minevex.her.models.users.GsonTermsStatusRequest
import com.minevex.her.models.users.GsonUserResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.PUT

interface AccountService {

    /**
     * Results come back wrapped in Response, so HTTP errors don't throw and callers must check
     * isSuccessful.
     */
    @PUT("/v4/account/incognito")
    suspend fun toggleIncognito(
        @Body jsonObject: JSONObject
    ): Response<GsonUserResponse>

    @PATCH("/v4/account/terms/status")
    suspend fun updateTermsStatus(@Body body: GsonTermsStatusRequest): Response<GsonUserResponse>
}

/*
 * Retrofit contract sending privacy requests: data export, data deletion, ad-targeting choice and
 * marketing opt-in. None returns a value, so success is silent and a non-2xx reply throws
 * HttpException.
 */
package com.minevex.core_network.services

import com.minevex.her.models.privacy.GsonAllowAdTargeting
import com.minevex.her.models.privacy.MarketingOptInOptions
import retrofit2.http.Body
import retrofit2.http.POST

interface PrivacyService {

    @POST("/v4/privacy/mydata")
    suspend fun sendMeMyData()

    @POST("/v4/privacy/deleteme")
    suspend fun deleteMyData()

    @POST("/v4/privacy/notarget")
    suspend fun allowTargeting(@Body allowAdTargeting: GsonAllowAdTargeting)

    @POST("/v4/privacy/permissions")
    suspend fun marketingOptIn(@Body options: MarketingOptInOptions)
}

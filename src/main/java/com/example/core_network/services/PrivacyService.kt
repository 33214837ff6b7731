/*
 * Three privacy POSTs, none of which reads a response body: request a copy of the data, delete the
 * data, or send the ad-targeting choice.
 */
package com.example.core_network.services

import com.minevex.her.models.privacy.GsonAllowAdTargeting
import retrofit2.http.Body
import retrofit2.http.POST

interface PrivacyService {

    @POST("/v4/privacy/mydata")
    suspend fun sendMeMyData()

    @POST("/v4/privacy/deleteme")
    suspend fun deleteMyData()

    @POST("/v4/privacy/notarget")
    suspend fun allowTargeting(@Body allowAdTargeting: GsonAllowAdTargeting)

}

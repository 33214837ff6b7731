/*
 * Fetches the logged-in user's profile; non-2xx replies throw HttpException.
 */
package com.minevex.core_network.services

import com.minevex.her.models.users.GsonUserResponse
import retrofit2.http.GET

interface UserService {

    @GET("/v4/login/profile")
    suspend fun getUser(): GsonUserResponse
}

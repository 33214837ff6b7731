/*
 * Uploads a profile image as a multipart request and returns the created image.
 */
package com.minevex.core_network.services

import com.minevex.her.models.profiles.GsonProfileImage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageService {

    /**
     * image and position carry their own part names; a null position is left out.
     */
    @Multipart
    @POST("/v4/items")
    suspend fun addItem(
        @Part image: MultipartBody.Part,
        @Part position: MultipartBody.Part?,
        @Part("reason") reason: RequestBody
    ): GsonProfileImage
}

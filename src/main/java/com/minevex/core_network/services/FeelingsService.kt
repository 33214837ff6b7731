/*
 * Retrofit contract to read the feeling options, set the user's current feeling and clear it.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.FeelingsResponseDto
import com.minevex.her.models.feelings.Feeling
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface FeelingsService {

    @GET("/v4/feelings/options")
    suspend fun getFeelingsOptions(): Response<FeelingsResponseDto>

    /**
     * Response<Unit> discards any body, so callers read only the status.
     */
    @POST("/v4/feelings")
    suspend fun postFeeling(@Body feeling: Feeling): Response<Unit>

    @DELETE("/v4/feelings")
    suspend fun deleteCurrentFeeling(): Response<Unit>
}

/*
 * Sends a like for a recommended profile; the result is wrapped in Response, so errors don't
 * throw.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonLikeNewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LikesService {

    @POST("/v4/likes")
    suspend fun likeProfile(@Body idRecommender: GsonIdRecommender): Response<GsonLikeNewResponse>
}

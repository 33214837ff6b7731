/*
 * Retrofit HTTP endpoints for communities, each returning an RxJava Observable. Listing, lookup,
 * joining and leaving share the communities path. Joining and leaving differ only in POST versus
 * DELETE on the members path.
 */
package com.minevex.her.feed

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Observable

interface RetrofitCommunitiesService {

  /**
   * The Kotlin default sends subscribed=true; unsubscribed below sends false. Both only preset the
   * query value.
   */
  @GET("/v4/feed/communities")
  fun subscribed(@Query("subscribed") subscribed: Boolean = true): Observable<List<GsonCommunity>>

  @GET("/v4/feed/communities")
  fun unsubscribed(@Query("subscribed") subscribed: Boolean = false): Observable<List<GsonCommunity>>

  /**
   * Sends no subscribed parameter at all.
   */
  @GET("/v4/feed/communities")
  fun all(): Observable<List<GsonCommunity>>

  /**
   * Wraps the list in Response so the caller can read the status and headers alongside the body.
   * The etag goes in the X-Feed-If-Match header, and page is added to the params map.
   */
  @GET("/v4/feed/communities/{community_id}/posts")
  fun feedFor(
    @Header("X-Feed-If-Match") requestEtag: String,
    @Path("community_id") communityId: Int,
    @QueryMap params: Map<String, String>,
    @Query("page") page: Int
  ): Observable<Response<List<GsonFeedEntry>>>

  @GET("/v4/feed/communities/{community_id}")
  fun getById(@Path("community_id") communityId: Int): Observable<GsonCommunity>

  @POST("/v4/feed/communities/{community_id}/members")
  fun join(@Path("community_id") communityId: Int): Observable<GsonCommunity>

  @DELETE("/v4/feed/communities/{community_id}/members")
  fun leave(@Path("community_id") communityId: Int): Observable<Unit>
}

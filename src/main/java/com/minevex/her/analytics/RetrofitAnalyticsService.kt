/*
 * Declares the analytics HTTP endpoints as Retrofit calls that each return an RxJava Observable.
 * The two track methods post to the same path: one sends the fixed-field event, the other sends a
 * raw JsonObject for data outside those fields.
 */
package com.minevex.her.analytics

import com.google.gson.JsonObject
import com.minevex.her.models.analytics.AttestationResult
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RetrofitAnalyticsService {

    @POST("/v4/track/android/attestations")
    fun attestationResults(@Body results: AttestationResult): Observable<Boolean>

    @POST("/v4/track")
    fun track(@Body gsonAnalyticsEvent: GsonAnalyticsEvent): Observable<GsonAnalyticsEventTrackResponse>

    /**
     * Same path as track, but the caller builds the whole JSON body, so keys missing from
     * KnownProperties can still be sent.
     */
    @POST("/v4/track")
    fun trackWithDynamicData(@Body data: JsonObject): Observable<GsonAnalyticsEventTrackResponse>
}

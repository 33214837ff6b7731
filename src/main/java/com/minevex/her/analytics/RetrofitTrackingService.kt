/*
 * Posts one push-tracking event. The Observable emits Unit, so the response content is never read.
 */
package com.minevex.her.analytics

import com.minevex.her.models.analytics.PushTrackingEvent
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RetrofitTrackingService {
    @POST("/v1/push/events")
    fun track(@Body pushTrackingData: PushTrackingEvent): Observable<Unit>
}

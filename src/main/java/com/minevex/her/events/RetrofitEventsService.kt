/*
 * Declares the Retrofit POST to /v4/events that returns an RxJava Observable of the response.
 */
package com.minevex.her.events

import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RetrofitEventsService {
    @POST("/v4/events")
    fun postEvent(@Body postEventsMessage: GsonPostEventsMessage): Observable<GsonPostEventsResponse>
}

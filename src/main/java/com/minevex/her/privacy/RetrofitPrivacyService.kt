/*
 * Declares three POST endpoints under /v4/privacy; only the targeting call sends a body, a
 * GsonAllowAdTargeting.
 */
package com.minevex.her.privacy

import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RetrofitPrivacyService {
    @POST("/v4/privacy/mydata")
    fun sendMeMyData(): Observable<Void>

    @POST("/v4/privacy/notarget")
    fun allowTargeting(@Body allowAdTargeting: GsonAllowAdTargeting): Observable<Void>

    @POST("/v4/privacy/deleteme")
    fun deleteMyData(): Observable<Void>
}

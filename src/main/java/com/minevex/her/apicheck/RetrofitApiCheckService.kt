/*
 * Declares the Retrofit GET request to the relative path "check" that the health check runs.
 */
package com.minevex.her.apicheck

import com.minevex.her.models.OkResponse
import retrofit2.http.GET
import rx.Observable

interface RetrofitApiCheckService{
    /**
     * HTTP error responses reach subscribers as HttpException, and code 529 makes runHealthCheck
     * emit false.
     */
    @GET("check") fun getCheckStatus(): Observable<OkResponse>
}

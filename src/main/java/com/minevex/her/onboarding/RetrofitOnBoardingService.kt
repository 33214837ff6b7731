package com.minevex.her.onboarding

import retrofit2.http.GET
import rx.Observable

interface RetrofitOnBoardingService {
    /**
     * The leading slash makes the path absolute, so any path segment in the base URL is ignored.
     */
    @GET("/v4/onboarding/like")
    fun onBoardingLike(): Observable<Unit>
}

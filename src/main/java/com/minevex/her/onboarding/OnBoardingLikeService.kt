package com.minevex.her.onboarding

import rx.Observable

class OnBoardingLikeService(private val retrofitOnBoardingService: RetrofitOnBoardingService) {
    /**
     * Delegates to Retrofit, and errors from the request reach subscribers unchanged.
     */
    fun onBoardingLike(): Observable<Unit> {
        return retrofitOnBoardingService.onBoardingLike()
    }
}

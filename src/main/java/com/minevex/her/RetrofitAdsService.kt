package com.minevex.her

import com.minevex.her.notifications.GsonAdBannerResponse
import retrofit2.http.GET
import rx.Observable

interface RetrofitAdsService {
    /**
     * The AppLovin banner shown in the notifications section.
     */
    @GET("/v4/ads/applovin/banner")
    fun getAppLovinBannerAd(): Observable<GsonAdBannerResponse>
}

/*
 * Maps an ad banner response to a BannerAd by delegating to toBannerAd.
 */
package com.minevex.her.notifications

import com.minevex.her.models.feed.BannerAd

internal object AppLovinAdMapper : (GsonAdBannerResponse) -> BannerAd {
    override fun invoke(ad: GsonAdBannerResponse) = ad.toBannerAd()
}

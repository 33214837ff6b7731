/*
 * Passes only the banner's adUnitId to the view to set up the AppLovin ad.
 */
package com.minevex.her.notifications

import com.minevex.her.models.feed.BannerAd

internal class SetupAppLovinAdAction(
    private val view: NotificationPresenter.View,
    private val ad: BannerAd
) : () -> Unit {
    override fun invoke() {
        view.setupAppLovinAd(ad.adUnitId)
    }
}

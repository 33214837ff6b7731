/*
 * Builds one shared MoPub AdRendererRegistry that holds native-ad renderers for MoPub static,
 * Google Play Services and Facebook ads. Each renderer binds its own layout's view ids. All
 * renderers are lazy and private, so they are only created when registry's initializer first reads
 * them. Callers touch only registry, and every access after the first returns the same instance.
 */
package com.minevex.her.ads

import com.mopub.nativeads.AdRendererRegistry
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import com.minevex.her.R

object RendererRegistry {



    /**
     * Binds the mopub_native_ad layout's main image, icon, title, text, call-to-action and privacy
     * icon views.
     */
    private val mopubStaticAdRenderer: MoPubStaticNativeAdRenderer by lazy {
        MoPubStaticNativeAdRenderer(
                ViewBinder.Builder(R.layout.mopub_native_ad)
                        .mainImageId(R.id.native_ad_main_image)
                        .iconImageId(R.id.native_ad_icon_image)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_text)
                        .callToActionId(R.id.native_ad_cta)
                        .privacyInformationIconImageId(R.id.native_ad_privacy_information_icon_image)
                        .build()
        )
    }

    /**
     * Uses a media layout id rather than a main image id, so the ad's media goes into a layout
     * container.
     */
    private val googlePlayServicesAdRenderer: GooglePlayServicesAdRenderer by lazy {
        GooglePlayServicesAdRenderer(
                GooglePlayServicesViewBinder.Builder(R.layout.admob_native_ad_layout)
                        .mediaLayoutId(R.id.admob_native_ad_media_layout)
                        .iconImageId(R.id.admob_native_ad_icon_image)
                        .titleId(R.id.admob_native_ad_title)
                        .textId(R.id.admob_native_ad_text)
                        .callToActionId(R.id.admob_native_ad_cta)
                        .privacyInformationIconImageId(R.id.admob_native_ad_privacy_information_icon_image)
                        .build()
        )
    }

    /**
     * The Facebook binder sets a media view, an ad icon view and an AdChoices relative layout, and
     * has no privacy icon id.
     */
    private val fanAdRenderer: FacebookAdRenderer by lazy {
        FacebookAdRenderer(
                FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.fan_native_ad_layout)
                        .titleId(R.id.fan_native_ad_title)
                        .textId(R.id.fan_native_ad_text)
                        .mediaViewId(R.id.fan_native_ad_main_image)
                        .adIconViewId(R.id.fan_native_ad_icon_image)
                        .adChoicesRelativeLayoutId(R.id.fan_native_ad_choices_relative_layout)
                        .callToActionId(R.id.fan_native_ad_cta)
                        .build()
        )
    }

    val registry: AdRendererRegistry by lazy {
        AdRendererRegistry().apply {
            // Renderers are registered in this order, with the MoPub static renderer added last.
            registerAdRenderer(googlePlayServicesAdRenderer)
            registerAdRenderer(fanAdRenderer)
            registerAdRenderer(mopubStaticAdRenderer)
        }
    }
}

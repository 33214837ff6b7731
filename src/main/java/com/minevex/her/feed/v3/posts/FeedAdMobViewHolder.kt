/*
 * Loads one Google native ad into a feed list row and fills the row's views from it. bind reads
 * the ad unit id from remote config and collapses the row if the id is empty. Otherwise it builds
 * an AdLoader whose native-ad callback writes the headline, icon, body, call to action and media
 * into their views. The callback registers each of those views with the native ad view, then hands
 * the ad over with setNativeAd. The holder keeps the last delivered ad so a newer one can destroy
 * it, and the ad listener only logs whether the load succeeded or failed.
 */
package com.minevex.her.feed.v3.posts

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.ads.getAdRequestWithTargeting
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.databinding.ItemAdmobFeedAdBinding
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.coreui.extensions.withGlide
import timber.log.Timber

class FeedAdMobViewHolder(val binding: ItemAdmobFeedAdBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The latest ad delivered to this holder; the next delivered ad destroys it before taking its
     * place.
     */
    private var currentAd: NativeAd? = null

    /**
     * Read from remote config on every call, so the check in bind, the loader and the log lines
     * each see the value current at that moment.
     */
    private fun getAdUnitId() = RemoteConfigHer.gamCommunityConfig.id

    fun bind(profile: NewProfile) {
        // An empty id means no ad unit is configured: the whole row is collapsed and no request is
        // sent.
        if (getAdUnitId().isEmpty()) {
            binding.root.setGone()
            return
        }

        // Keeps the RecyclerView from reusing this row for another position while the asynchronous
        // load can still write into its views.
        setIsRecyclable(false)

        // Hidden until the native ad callback below makes it visible, so an empty ad view is not
        // shown while loading or after a failed load.
        binding.feedItemAdMobNativeAdView.setInvisible()

        AdLoader.Builder(binding.root.context, getAdUnitId())
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                    .build()
            )
            .forNativeAd { ad ->
                currentAd?.destroy()
                // The earlier ad is destroyed just above, so the holder never keeps more than one
                // ad.
                currentAd = ad
                binding.feedItemAdMobNativeAdView.setVisible()

                binding.feedItemAdMobTitle.text = ad.headline
                binding.feedItemAdMobNativeAdView.headlineView = binding.feedItemAdMobTitle
                // The round profile image comes from the ad's icon uri if present, else from its
                // last image; with neither, the image view keeps whatever it held.
                when {
                    (ad.icon?.uri != null) -> {
                        binding.root.withGlide { load(ad.icon?.uri).circleCrop().into(binding.feedItemAdMobProfileImage) }
                    }
                    ad.images.lastOrNull() != null -> {
                        ad.images.lastOrNull()?.let {
                            binding.root.withGlide {
                                load(it.uri).circleCrop().into(binding.feedItemAdMobProfileImage)
                            }
                        }
                    }
                    else -> {}
                }

                // Each asset view is assigned to the native ad view after its content is set, so
                // the ad view knows which child shows which asset.
                binding.feedItemAdMobNativeAdView.iconView = binding.feedItemAdMobProfileImage
                binding.feedItemAdMobSubtext.text = ad.body
                binding.feedItemAdMobNativeAdView.bodyView = binding.feedItemAdMobSubtext
                binding.feedItemAdMobCtaTextBand.text = ad.callToAction
                binding.feedItemAdMobNativeAdView.callToActionView = binding.feedItemAdMobCtaTextBand

                ad.mediaContent?.let { currentMediaContent ->
                    val params = binding.feedItemAdMobMediaView.layoutParams
                    // Height follows the current width. For example, a width of 1080 px and a
                    // ratio of 1.5 give 720 px. A ratio of zero or below keeps the existing
                    // height.
                    if (currentMediaContent.aspectRatio > 0) {
                        val mediaHeight = ((binding.feedItemAdMobMediaView.width) / currentMediaContent.aspectRatio).toInt()
                        params.height = mediaHeight
                    }
                    binding.feedItemAdMobMediaView.layoutParams = params
                    binding.feedItemAdMobMediaView.mediaContent = currentMediaContent
                }

                binding.feedItemAdMobMediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER
                binding.feedItemAdMobNativeAdView.mediaView = binding.feedItemAdMobMediaView
                // Called after every asset view is assigned, so the ad is attached to a fully
                // registered view.
                binding.feedItemAdMobNativeAdView.setNativeAd(ad)

                // The remove-ads option appears only once an ad is shown. It opens the premium
                // purchase screen with source "feed-ad" and the ad-free feature.
                binding.feedItemAdRemoveLabelsGroup.setVisible()
                binding.feedItemAdMobRemoveAdsCta.setOnClickListener {
                    binding.root.context.startActivity(
                        PremiumPurchaseActivity.getIntent(
                            binding.root.context,
                            "feed-ad",
                            KnownPremiumFeatures.AD_FREE
                        )
                    )
                }
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdLoaded() {
                        Timber.i("Ad loaded: ${getAdUnitId()}")
                        super.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Failure is only logged. The content callback does not run, so the ad
                        // view stays hidden.
                        Timber.w("${adError.message}. ${getAdUnitId()}. ${adError.cause}. ${adError.domain}")
                        super.onAdFailedToLoad(adError)
                    }
                }
            )
            .build()
            .loadAd(profile.getAdRequestWithTargeting().build())
    }
}

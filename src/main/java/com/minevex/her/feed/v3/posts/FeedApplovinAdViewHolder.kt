/*
 * Shows an AppLovin MAX native ad inside a feed row. bind marks the holder non-recyclable,
 * releases any earlier ad, then creates a loader for the post's ad unit and loads into the
 * holder's view. The listener stores the loaded ad and shows the remove-ads labels and button.
 * onViewRecycled, run from bind and from the adapter, destroys the stored ad and the loader, the
 * two values the holder keeps between calls.
 */
package com.minevex.her.feed.v3.posts

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.minevex.her.R
import com.minevex.her.extensions.visible
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity

class FeedApplovinAdViewHolder(val view: MaxNativeAdView) : RecyclerView.ViewHolder(view) {

    private var loader: MaxNativeAdLoader? = null
    private var loadedAd: MaxAd? = null

    fun bind(adPost: FeedPost.FeedApplovinAdPost) {
        // Keeps RecyclerView from putting this holder back in the shared pool while it holds an
        // ad.
        setIsRecyclable(false)

        // Releases the ad and loader from any earlier bind before a new loader replaces them.
        onViewRecycled()
        loader = MaxNativeAdLoader(adPost.ad.adUnitId, view.context).apply {
            loadAd(view)

            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    loadedAd = ad
                    feedItemAdRemoveLabelsGroup.visible()
                    feedItemApplovinCta.visible()
                    // Opens the purchase screen for the ad-free feature; nothing happens if no
                    // AppCompatActivity is found from the view's context.
                    feedItemApplovinRemoveAdsCta.setOnClickListener {
                        view.context?.findAppCompatActivity()?.let { activity ->
                            activity.startActivity(
                                PremiumPurchaseActivity.getIntent(
                                    activity,
                                    "feed-applovin-ad",
                                    KnownPremiumFeatures.AD_FREE
                                )
                            )
                        }
                    }
                    super.onNativeAdLoaded(nativeAdView, ad)
                }

                override fun onNativeAdLoadFailed(message: String, error: MaxError) {
                    // A failed load is only logged, and the remove-ads labels and button are left
                    // as they were.
                    HerApplication.instance.herAppLovin.logError(
                        "FeedApplovinAdViewHolder ad load",
                        error
                    )
                    super.onNativeAdLoadFailed(message, error)
                }
            })
        }
    }

    /**
     * Looked up in the ad view on each access rather than cached.
     */
    private val feedItemAdRemoveLabelsGroup get() = view.findViewById<Group>(R.id.feedItemAdRemoveLabelsGroup)
    private val feedItemApplovinCta get() = view.findViewById<Button>(R.id.feedItemApplovinCta)
    private val feedItemApplovinRemoveAdsCta get() = view.findViewById<TextView>(R.id.feedItemApplovinRemoveAdsCta)

    fun onViewRecycled() {
        // The ad is destroyed through its loader before the loader itself, and loadedAd is cleared
        // so a later call does not destroy it again.
        loadedAd?.let { loader?.destroy(it) }
        loadedAd = null
        loader?.destroy()
    }
}

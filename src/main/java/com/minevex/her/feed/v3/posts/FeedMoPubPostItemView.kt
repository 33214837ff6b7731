/*
 * Shows one feed ad item. bind stores an optional preloaded native ad and pushes the post into a
 * replaying relay. After window attachment the presenter reads that relay and answers with
 * bindAdContent and bindCallToAction. bindAdContent renders the preloaded ad, or without one
 * requests an ad from MoPubNative, whose listener renders it on load or hides the item on failure.
 * Detaching releases the request and any ad it loaded.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jakewharton.rxrelay.BehaviorRelay
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import com.minevex.her.R
import com.minevex.her.ads.RendererRegistry
import com.minevex.her.feed.posts.FeedMoPubAdPostItemInitData
import com.minevex.her.feed.posts.FeedMoPubAdPostItemPresenter
import com.minevex.her.models.feed.AdCallToAction
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.children
import com.minevex.her.util.notInEditMode
import rx.Observable
import timber.log.Timber

class FeedMoPubPostItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), FeedMoPubAdPostItemPresenter.View {
    /**
     * BehaviorRelay keeps the latest init data, so a bind that arrives before attachment still
     * reaches the presenter when it subscribes on attach.
     */
    private val initsWithRelay: BehaviorRelay<FeedMoPubAdPostItemInitData> by lazy {
        BehaviorRelay.create<FeedMoPubAdPostItemInitData>()
    }

    private val presenter: FeedMoPubAdPostItemPresenter by lazy {
        FeedMoPubAdPostItemPresenter(HerApplication.instance.threadSpec)
    }
    /**
     * Preloaded ad from bind; when null, bindAdContent makes its own request instead.
     */
    private var nativeAd: NativeAd? = null
    private var moPubNative: MoPubNative? = null
    /**
     * Ad delivered by this view's own request; any replaced one is destroyed, and detach destroys
     * the last.
     */
    private var loadedNativeAd: NativeAd? = null

    fun bind(post: FeedPost.FeedMoPubAdPost, initialNativeAd: NativeAd?) {
        // Assigned before emitting so the bindAdContent run triggered by this emission reads this
        // ad, not the previous one.
        nativeAd = initialNativeAd
        initsWithRelay.call(FeedMoPubAdPostItemInitData(post))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Both the request and its loaded ad are destroyed and nulled, so a later bind or detach
        // does not destroy them a second time.
        presenter.onViewDetached(this)
        moPubNative?.destroy()
        moPubNative = null
        loadedNativeAd?.destroy()
        loadedNativeAd = null
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedMoPubAdPostItemInitData> {
        return initsWithRelay
    }

    override fun bindAdContent(post: FeedPost.FeedMoPubAdPost) {
        moPubNative?.destroy()
        moPubNative = null

        // With a preloaded ad, render errors are only logged; nativeAd stays non-null, so the
        // branch below makes no request.
        if (nativeAd != null) {
            try {
                renderNativeAd(nativeAd!!)
            } catch (t: Throwable) {
                Timber.e(t)
            }

        }

        // Without a preloaded ad, a request for the post's ad unit is made with the shared
        // renderer registry, and its result arrives through moPubNativeNetworkListener.
        if (nativeAd == null) {
            val moPubNative = MoPubNative(context, post.ad.adUnitId, RendererRegistry.registry, moPubNativeNetworkListener)
            this.moPubNative = moPubNative
            // Keywords come from the current user's ad tracking demographics; with no user or
            // profile, null is passed.
            moPubNative.makeRequest(RequestParameters
                    .Builder()
                    .userDataKeywords(
                            HerApplication.instance
                                    .user
                                    ?.profile
                                    ?.adTrackingDemographics
                    )
                    .build()
            )
        }
    }

    override fun bindCallToAction(cta: AdCallToAction) {
        // With empty text the button text is cleared and the layout's click listener removed.
        if (cta.text.isEmpty()) {
            findViewById<RelativeLayout>(R.id.ad_cta_button_layout)?.setOnClickListener(null)
            findViewById<Button>(R.id.ad_cta_button)?.text = cta.text
        }
        findViewById<RelativeLayout>(R.id.ad_cta_button_layout)
                ?.takeIf { cta.text.isNotEmpty() }
                ?.apply {
                    findViewById<Button>(R.id.ad_cta_button)?.text = cta.text
                    setOnClickListener {
                        if (cta.url == "her://premium") {
                            PremiumPurchaseActivity.Builder
                                    .withOrigin("feed-mopub-ad")
                                    .withInitialFeature(KnownPremiumFeatures.NONE)
                                    .start(context)
                        } else {
                            context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(cta.url) })
                        }
                    }
                }
    }

    /**
     * Takes fan_layout children out of ad_layout so a view rendered by one renderer can be reused
     * for an ad from another.
     */
    private fun clearLayoutForReuseWithAnotherRenderer() {
        findViewById<LinearLayout>(R.id.ad_layout)
                .children()
                .filter { it.id == R.id.fan_layout }
                .forEach {
                    findViewById<LinearLayout>(R.id.ad_layout)
                            .removeView(it)
                }
    }


    /**
     * Makes the item and ad_layout visible, then branches on the renderer class.
     * FacebookAdRenderer renders straight into ad_layout. GooglePlayServicesAdRenderer and every
     * other renderer first remove all remaining children, then add a newly created ad view. The
     * Google path creates that view with ad_layout as parent; the fallback creates it with none.
     */
    private fun renderNativeAd(nativeAd: NativeAd) {
        visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ad_layout).visibility = View.VISIBLE
        clearLayoutForReuseWithAnotherRenderer()
        if (nativeAd.moPubAdRenderer is FacebookAdRenderer) {
            // clear detaches the ad from views of an earlier binding before prepare registers
            // ad_layout for the ad's tracking.
            nativeAd.clear(findViewById(R.id.ad_layout))
            nativeAd.prepare(findViewById(R.id.ad_layout))
            nativeAd.renderAdView(findViewById(R.id.ad_layout))
            findViewById<View>(R.id.fan_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ad_cta_button_layout).visibility = View.VISIBLE
        } else if (nativeAd.moPubAdRenderer is GooglePlayServicesAdRenderer) {

            findViewById<LinearLayout>(R.id.ad_layout)
                    .children()
                    .filter { it.id != R.id.fan_layout }
                    .forEach {
                        findViewById<LinearLayout>(R.id.ad_layout)
                                .removeView(it)
                    }

            val adView = nativeAd.moPubAdRenderer.createAdView(context, findViewById(R.id.ad_layout))
            nativeAd.clear(findViewById(R.id.ad_layout))
            nativeAd.prepare(adView)
            // TODO: needs destroy at some point
            findViewById<LinearLayout>(R.id.ad_layout).addView(adView)
            nativeAd.renderAdView(adView)
            findViewById<RelativeLayout>(R.id.ad_cta_button_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.fan_layout)?.visibility = View.GONE
        } else {

            findViewById<LinearLayout>(R.id.ad_layout)
                    .children()
                    .filter { it.id != R.id.fan_layout }
                    .forEach {
                        findViewById<LinearLayout>(R.id.ad_layout)
                                .removeView(it)
                    }

            val adView = nativeAd.moPubAdRenderer.createAdView(context, null)
            nativeAd.clear(adView)
            nativeAd.prepare(adView)
            // TODO: needs destroy at some point
            nativeAd.renderAdView(adView)
            findViewById<LinearLayout>(R.id.ad_layout).addView(adView)
            findViewById<RelativeLayout>(R.id.ad_cta_button_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.fan_layout)?.visibility = View.GONE
        }
    }

    private val moPubNativeNetworkListener = object : MoPubNative.MoPubNativeNetworkListener {
        override fun onNativeLoad(newNativeAd: NativeAd?) {
            // A null ad is ignored; otherwise the previously loaded ad is destroyed before the new
            // one is kept and rendered.
            newNativeAd?.let {
                loadedNativeAd?.destroy()
                loadedNativeAd = it
                renderNativeAd(it)
            }
        }

        override fun onNativeFail(errorCode: NativeErrorCode?) {
            // A failure hides the item, ad_layout and the call to action; a later successful
            // renderNativeAd makes all three visible again.
            visibility = GONE
            findViewById<LinearLayout>(R.id.ad_layout).visibility = GONE
            findViewById<RelativeLayout>(R.id.ad_cta_button_layout).visibility = GONE
        }
    }
}

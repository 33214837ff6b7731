/*
 * Binds an AppLovin MAX native ad into a RecyclerView card. Each bind destroys the previous loader
 * and ad, starts a new load into the holder's MaxNativeAdView, and links the remove-ads button to
 * the premium purchase screen. When a load succeeds, the listener hides the shimmer placeholder
 * and styles the ad: it sets the media height from the aspect ratio, blurs the top and bottom
 * backgrounds from the ad image, takes text colours from a palette, crops the icon to a circle and
 * reformats the call-to-action text. nativeAdLoader and loadedNativeAd carry state from one bind
 * to the next.
 */
package com.minevex.her.meet

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.minevex.coreui.extensions.createPaletteAsync
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.setBlurStrategy
import com.minevex.her.R
import com.minevex.her.extensions.drawBlurredBitmap
import com.minevex.her.extensions.gone
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.blur.HighBlur
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.withGlide
import io.supercharge.shimmerlayout.ShimmerLayout
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Wraps a MaxNativeAdView whose layout must contain every id that the getters below look up.
 */
class MeetAppLovinViewHolder(private val view: MaxNativeAdView) : RecyclerView.ViewHolder(view) {

    /**
     * Keeps the loader and ad from the latest bind so the next bind can destroy them.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var loadedNativeAd: MaxAd? = null

    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val meetApplovinAdShimmerView: ShimmerLayout
        get() = view.findViewById(R.id.meetApplovinAdShimmerView)

    private val meetApplovinAdRemoveAdsButton: TextView
        get() = view.findViewById(R.id.meetApplovinAdRemoveAdsButton)

    private val meetApplovinAdIconImage: ImageView
        get() = view.findViewById(R.id.meetApplovinAdIconImage)

    private val meetApplovinAdMediaView: FrameLayout
        get() = view.findViewById(R.id.meetApplovinAdMediaView)

    private val meetApplovinAdTopBlurLayout: FrameLayout
        get() = view.findViewById(R.id.meetApplovinAdTopBlurLayout)

    private val meetApplovinAdTopBlurImage: ImageView
        get() = view.findViewById(R.id.meetApplovinAdTopBlurImage)

    private val meetApplovinAdBottomBlurLayout: FrameLayout
        get() = view.findViewById(R.id.meetApplovinAdBottomBlurLayout)

    private val meetApplovinAdBottomBlurImage: ImageView
        get() = view.findViewById(R.id.meetApplovinAdBottomBlurImage)

    private val meetApplovinAdCtaButton: Button
        get() = view.findViewById(R.id.meetApplovinAdCtaButton)

    private val meetApplovinAdTitle: TextView
        get() = view.findViewById(R.id.meetApplovinAdTitle)

    private val meetApplovinAdTextBody: TextView
        get() = view.findViewById(R.id.meetApplovinAdTextBody)

    fun bind(ad: MeetAd) {
        // The holder is marked non-recyclable, so RecyclerView does not hand it to another
        // position while its ad is shown.
        setIsRecyclable(false)

        // Each bind releases the previous loader and ad, then creates a new loader for the ad's
        // unit id.
        loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
        // destroy(ad) runs only when an earlier load succeeded. Clearing loadedNativeAd means a
        // failed new load leaves no stale ad behind.
        nativeAdLoader?.destroy()
        loadedNativeAd = null
        nativeAdLoader = MaxNativeAdLoader(ad.unitId, view.context).apply {
            // The ad renders into this holder's own view, so the listener restyles the same child
            // views the getters return.
            loadAd(view)
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
                    // Stored so the next bind can pass this ad to the loader's destroy.
                    loadedNativeAd = ad
                    meetApplovinAdShimmerView.stopShimmerAnimation()
                    meetApplovinAdShimmerView.gone()
                    showDebuggingInfo(ad)
                    // The shimmer is hidden for every successful load, but styling runs only when
                    // the MaxAd has native content.
                    ad.nativeAd?.let {
                        // The image is resolved once and shared by the blur step and the
                        // text-colour step.
                        val adImage = getAdImage(it.mainImage)
                        adjustMediaHeight(ad = it)
                        blurBackgrounds(adImage)
                        setCompatibleTextColor(adImage)
                        reloadRoundedIcon(ad = it)
                        capitalizeCtaText()
                    }
                    super.onNativeAdLoaded(adView, ad)
                }

                override fun onNativeAdLoadFailed(message: String, error: MaxError) {
                    // Failures are only logged, and the shimmer placeholder keeps showing.
                    HerApplication.instance.herAppLovin.logError(
                        errorOrigin = "Native ad - Meet",
                        error = error
                    )
                    super.onNativeAdLoadFailed(message, error)
                }
            })
        }

        // The listener is replaced on each bind, so the button holds only one handler at a time.
        meetApplovinAdRemoveAdsButton.setOnClickListener {
            meetApplovinAdRemoveAdsButton.context.apply {
                openPPP(this)
            }
        }
    }

    private fun openPPP(context: Context) {
        // The intent is built and started from the activity that findAppCompatActivity returns for
        // the button's context.
        val activity = context.findAppCompatActivity()
        // The origin and feature values mark the purchase screen as opened from this ad, and
        // REFRESH_MEET_TAB is passed as the action to run after a purchase.
        val intent = PremiumPurchaseActivity.getIntent(
            context = activity,
            origin = "meet-applovin-native-ad",
            knownPremiumFeatures = KnownPremiumFeatures.AD_FREE,
            postPurchaseAction = PostPurchaseActionType.REFRESH_MEET_TAB
        )
        activity.startActivity(intent)
    }

    private fun reloadRoundedIcon(ad: MaxNativeAd) {
        view.withGlide { glide ->
            glide
                .load(ad.icon?.drawable ?: ad.icon?.uri ?: R.drawable.ad_nologo)
                .circleCrop()
                .into(meetApplovinAdIconImage)
        }
    }

    private fun adjustMediaHeight(ad: MaxNativeAd) {
        // Without a known aspect ratio, fall back to 1.91:1
        val aspectRatio = if (ad.mediaContentAspectRatio > 0.0f) {
            ad.mediaContentAspectRatio
        } else {
            1.91f
        }

        val mediaViewParams = meetApplovinAdMediaView.layoutParams
        // For example, a width of 1080 with a ratio of 1.91 gives 1080 / 1.91 ≈ 565.4, which is
        // truncated to 565.
        mediaViewParams.height = (meetApplovinAdMediaView.width / aspectRatio).toInt()
        // Assigning the params back is what makes the view lay out again at the new height.
        meetApplovinAdMediaView.layoutParams = mediaViewParams
    }

    private fun blurBackgrounds(adImage: Any) {
        view.withGlide { glide ->
            val blur = HighBlur(WeakReference(view.context))

            glide.load(adImage)
                .doOnSuccess {
                    meetApplovinAdTopBlurLayout.setBlurStrategy(blur)
                    false
                }.into(meetApplovinAdTopBlurImage)

            glide.load(adImage)
                .doOnSuccess {
                    meetApplovinAdBottomBlurLayout.setBlurStrategy(blur)
                    false
                }.into(meetApplovinAdBottomBlurImage)
        }
    }

    private fun getAdImage(ad: MaxNativeAd.MaxNativeAdImage?): Any {
        // Falls back from the ad's drawable to its URI, then to a blurred bitmap drawn from the
        // media view, then to a grey rectangle resource, so Glide always has something to load.
        return ad?.drawable
            ?: ad?.uri
            ?: meetApplovinAdMediaView.drawBlurredBitmap()
            ?: R.drawable.dark_grey_rectangle
    }

    private fun setCompatibleTextColor(adImage: Any?) {
        // Only a BitmapDrawable exposes a bitmap for the palette. A URI, a resource id or any
        // other drawable leaves the text colours unchanged.
        if (adImage is BitmapDrawable) {
            // The palette is built asynchronously, and if it has no vibrant swatch the colours
            // stay as they were.
            adImage.bitmap.createPaletteAsync { palette ->
                palette?.vibrantSwatch?.let { swatch ->
                    meetApplovinAdTitle.setTextColor(swatch.titleTextColor)
                    meetApplovinAdTextBody.setTextColor(swatch.bodyTextColor)
                }
            }
        }
    }

    private fun capitalizeCtaText() {
        meetApplovinAdCtaButton.run {
            // For example, "INSTALL NOW" becomes "Install now".
            text = text.toString().lowercase().capitalize()
        }
    }

    /**
     * Logs at info level. A null ad logs null for both values.
     */
    private fun showDebuggingInfo(ad: MaxAd?) {
        val networkName = ad?.networkName
        val adRatio = ad?.nativeAd?.mediaContentAspectRatio
        Timber.i("Network: $networkName. Aspect ratio: $adRatio ")
    }
}

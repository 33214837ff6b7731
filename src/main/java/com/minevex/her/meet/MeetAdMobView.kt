/*
 * Shows one Google Mobile Ads native ad inside a meet card, with a shimmer placeholder while it
 * loads. loadAd builds a targeted request and an AdLoader. The loader sends standard native ads to
 * displayClassicNativeAd and registered custom formats to the image or video renderer, chosen by
 * whether the media has video. Each renderer fills views from the shared binding, registers them
 * on the native ad view, replaces the MeetAd's swipe-right action with a CTA click and stops the
 * shimmer. The result callback is invoked from the ad listener, from both custom renderers and
 * from CTA pill taps.
 */
package com.minevex.her.meet

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.minevex.coreui.extensions.createPaletteAsync
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.setBlurStrategy
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.R
import com.minevex.her.ads.getAdRequestWithTargeting
import com.minevex.her.databinding.ItemMeetAdmobWithBlurAdBinding
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.blur.HighBlur
import com.minevex.coreui.extensions.withGlide
import java.lang.ref.WeakReference
import java.util.Locale
import timber.log.Timber

/**
 * Renderers toggle visibility on the one inflated binding rather than creating views, so what one
 * render hides or shows stays that way until a later call changes it.
 */
class MeetAdMobView : FrameLayout {
    private val binding: ItemMeetAdmobWithBlurAdBinding
    /**
     * Custom native format IDs; every one is registered with the same load dispatch and click
     * handler.
     */
    private val formatIds =
        listOf("11729726", "11737073", "10004520", "10004400", "10007040", "10006920")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToParent is true, so the layout becomes this FrameLayout's child and every binding
        // view exists before loadAd runs.
        binding = ItemMeetAdmobWithBlurAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Releases the field holding the current video's lifecycle callback when the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        videoLifecycleListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Starts one asynchronous load for the unit in meetAd. A null unitId becomes an empty string,
     * so the loader is still built. It reports true from onAdLoaded and from each custom render,
     * and false on load failure and on custom CTA pill taps. The caller's MeetAd is changed: its
     * onSwipedRight is replaced by whichever renderer runs.
     */
    @Suppress("LongMethod")
    fun loadAd(meetAd: MeetAd, userProfile: NewProfile, result: (Boolean) -> Unit) {
        // The ad container stays hidden behind the shimmer until a renderer makes it visible and
        // stops the shimmer.
        binding.meetAdNativeAdView.setInvisible()
        showShimmerLoading()

        // Extras for the AdMob adapter turn on the native video blur effect and pick the
        // reflection style value.
        val networkExtras = Bundle().apply {
            putBoolean(EXTRA_BLUR_KEY, true)
            putString(EXTRA_BLUR_STYLE_KEY, EXTRA_BLUR_STYLE_VALUE_REFLECTION)
        }
        // Targeting comes from the profile's prebuilt request builder; only the adapter extras are
        // added here.
        val adRequest = userProfile.getAdRequestWithTargeting()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtras)
            .build()

        // Video starts muted, so the first tap on the mute button unmutes it. Custom controls are
        // requested because this view draws its own play and mute buttons.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .setCustomControlsRequested(true)
            .build()

        // The landscape media ratio, top-right AdChoices and the video options apply to the
        // standard native ad path.
        val adLoader = AdLoader.Builder(context, meetAd.unitId.orEmpty())
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setVideoOptions(videoOptions)
                    .build()
            )
            .forNativeAd { displayClassicNativeAd(it, meetAd) }
            .apply {
                // The load lambda reads media with video content as a video ad; null media or
                // image-only media goes to the image renderer. The click lambda ignores the asset
                // name it receives.
                formatIds.forEach {
                    forCustomFormatAd(
                        it,
                        { ad ->
                            when (val videoController = ad.mediaContent?.takeIf { media ->
                                media.hasVideoContent()
                            }) {
                                null -> displayCustomNativeImage(ad, meetAd, result)
                                else -> displayCustomNativeVideo(ad, meetAd, result)
                            }
                        },
                        { ad, _ -> onCustomNativeAdClicked(ad) }
                    )
                }
            }
            .withAdListener(object : AdListener() {
                // The remove-ads button is wired only after a successful load, and before the
                // caller is told.
                override fun onAdLoaded() {
                    Timber.i("AdMob loaded: ${meetAd.unitId.orEmpty()}")
                    setPremiumButtonListener()
                    result(true)

                    super.onAdLoaded()
                }

                // Logs the message, unit ID and full error, then reports false.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.w("${error.message}. ${meetAd.unitId.orEmpty()}. $error")
                    result(false)

                    super.onAdFailedToLoad(error)
                }

                // Only logs. Custom-format impressions are recorded separately in
                // recordImpression.
                override fun onAdImpression() {
                    super.onAdImpression()
                    Timber.w("Ad impression")
                }
            })
            .build()

        adLoader.loadAd(adRequest)
    }

    /**
     * Renders a standard native ad. Each asset is filled, then its view is assigned to the
     * NativeAdView so the SDK tracks it. setNativeAd comes last, after the media view and every
     * asset view are registered. It never calls result; success is reported by onAdLoaded.
     */
    private fun displayClassicNativeAd(
        ad: NativeAd,
        meetAd: MeetAd
    ) {
        binding.meetAdNativeAdView.setVisible()
        binding.meetAdTitle.text = ad.headline
        binding.meetAdNativeAdView.headlineView = binding.meetAdTitle

        // The icon loads circle-cropped over the no-logo placeholder, and load errors are only
        // logged.
        withGlide {
            load(ad.icon?.uri)
                .placeholder(R.drawable.ad_nologo)
                .circleCrop()
                .doOnError {
                    Timber.w(it)
                    return@doOnError false
                }
                .into(binding.meetAdIconImage)
        }
        binding.meetAdNativeAdView.iconView = binding.meetAdIconImage

        // Standard ads use the full-width CTA button and hide the pill; setCustomNativeCta does
        // the reverse for custom formats.
        binding.meetAdCtaButton.setVisible()
        binding.meetAdCtaPill.setGone()
        // Only the first character is raised, e.g. "INSTALL NOW" becomes "Install now"; a null CTA
        // leaves the text null.
        binding.meetAdCtaButton.text =
            ad.callToAction?.lowercase()?.capitalize(Locale.getDefault())
        binding.meetAdNativeAdView.callToActionView = binding.meetAdCtaButton
        // A right swipe clicks the registered CTA button, so it takes the same click path as a
        // tap.
        meetAd.onSwipedRight = { binding.meetAdCtaButton.performClick() }

        binding.meetAdTextBody.text = ad.body
        binding.meetAdNativeAdView.bodyView = binding.meetAdTextBody

        // The media height is derived from the current width, e.g. width 1080 px with ratio 1.5
        // gives 720 px. This relies on the media view already having a measured width.
        ad.mediaContent?.also { mediaContent ->
            val params = binding.meetAdMediaView.layoutParams
            params.height = (binding.meetAdMediaView.width / mediaContent.aspectRatio).toInt()
            binding.meetAdMediaView.layoutParams = params
            binding.meetAdMediaView.mediaContent = mediaContent

            // The blur source falls back from the main image to the first image asset, then to the
            // icon. If all three are null, no blur or text recoloring happens.
            val withPriority: Drawable? =
                mediaContent.mainImage ?: ad.images.firstOrNull()?.drawable ?: ad.icon?.drawable
            withPriority?.let(::blurBackgrounds)
        }
        binding.meetAdMediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER
        binding.meetAdNativeAdView.mediaView = binding.meetAdMediaView

        // The shimmer stops just before setNativeAd, which needs every asset view assigned first.
        stopShimmerLoading()
        binding.meetAdNativeAdView.setNativeAd(ad)
    }

    /**
     * Renders an image custom format: black card, gradient overlay and the image asset in place of
     * the media view. Unlike the standard path, it records the impression itself, including
     * third-party trackers, and calls result(true) directly.
     */
    @Suppress("LongMethod")
    private fun displayCustomNativeImage(
        nativeCustomAd: NativeCustomFormatAd,
        meetAd: MeetAd,
        result: (Boolean) -> Unit
    ) {
        Timber.i("Ad loaded: ${nativeCustomAd.availableAssetNames?.joinToString()}")

        binding.meetAdNativeAdView.setVisible()
        binding.meetAdCustomGradient.setVisible()
        binding.meetAdOuterCardView.setCardBackgroundColor(context.getColor(R.color.black))

        // Here the pill shows the title asset, while the video renderer shows the clickthrough
        // text. setCustomNativeCta only makes the pill visible and wires it.
        binding.meetAdCtaPill.text = nativeCustomAd.getText(PARAM_TITLE)

        setCustomNativeTitleAndSubtitle(nativeCustomAd)
        setCustomNativeCta(nativeCustomAd, result)
        setAdAttributionPositionForCustomNative()

        // The CTA button stays registered as the call-to-action view even though
        // setCustomNativeCta hid it; taps reach the ad through the pill and image listeners.
        binding.meetAdIconImage.setGone()
        binding.meetAdNativeAdView.callToActionView = binding.meetAdCtaButton
        meetAd.onSwipedRight = { binding.meetAdCtaPill.performClick() }

        // A missing image asset leaves the image view empty, because setImageDrawable then
        // receives null.
        val backgroundImage: NativeAd.Image? = nativeCustomAd.getImage(PARAM_IMAGE)
        binding.meetAdMediaView.setGone()
        binding.meetAdCustomImageView.setVisible()
        binding.meetAdCustomImageView.setImageDrawable(backgroundImage?.drawable)

        // Tapping the image reports a click on the last asset name; unlike the pill, it does not
        // call result.
        binding.meetAdCustomImageView.setOnClickListener {
            performClickOnCustomNative(nativeCustomAd)
        }

        stopShimmerLoading()
        recordImpression(nativeCustomAd)
        result(true)
    }

    /**
     * Renders a video custom format, hiding the icon, image and gradient. The card colour is not
     * changed. The container and media view become visible only inside the mediaContent block;
     * this path is chosen only when the media had video.
     */
    private fun displayCustomNativeVideo(
        nativeCustomAd: NativeCustomFormatAd,
        meetAd: MeetAd,
        result: (Boolean) -> Unit
    ) {
        binding.meetAdIconImage.setGone()
        binding.meetAdCustomImageView.setGone()
        binding.meetAdCustomGradient.setGone()

        // The pill text comes from the clickthrough text asset here, not the title.
        binding.meetAdCtaPill.text = nativeCustomAd.getText(PARAM_CTA_TEXT)
        meetAd.onSwipedRight = { binding.meetAdCtaPill.performClick() }

        setCustomNativeTitleAndSubtitle(nativeCustomAd)
        setCustomNativeCta(nativeCustomAd, result)
        setAdAttributionPositionForCustomNative()

        nativeCustomAd.mediaContent?.also { mediaContent ->
            binding.meetAdMediaView.setVisible()
            binding.meetAdNativeAdView.setVisible()
            binding.meetAdMediaView.mediaContent = mediaContent

            setVideoControllers(mediaContent)
        }

        // Both custom renderers end in the same order: stop the shimmer, fire the trackers and
        // record the impression, then report true.
        stopShimmerLoading()
        recordImpression(nativeCustomAd)
        result(true)
    }

    /**
     * Shows the play and mute buttons and binds them to this media's VideoController. Each call
     * replaces the button listeners and the callback field, so the buttons drive the latest ad's
     * controller. When a video ends, the play icon returns so the next tap plays again.
     */
    private fun setVideoControllers(mediaContent: MediaContent) {
        binding.adMuteButton.setVisible()
        binding.adPlayButton.setVisible()

        binding.adPlayButton.setOnClickListener {
            mediaContent.videoController.togglePlaybackState()
        }

        val videoController = mediaContent.videoController
        videoLifecycleListener = object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
                setVideoPausedStateIcon()
            }
        }
        videoController.setVideoLifecycleCallbacks(videoLifecycleListener)

        // Mute is flipped first, then the icon is chosen from the new state: muted shows the
        // unmute icon, the action the next tap will take.
        binding.adMuteButton.setOnClickListener {
            videoController.mute(!videoController.isMuted)
            binding.adMuteButton.setImageResource(
                if (videoController.isMuted) R.drawable.ic_player_unmute
                else R.drawable.ic_player_mute
            )
        }
    }

    /**
     * Any state other than 1, including paused or ended, leads to play. The icon then shows the
     * opposite action.
     */
    private fun VideoController.togglePlaybackState() {
        // Playback state 1 means the video is playing
        if (playbackState == 1) {
            this.pause()
            setVideoPausedStateIcon()
        } else {
            this.play()
            setVideoPlayingStateIcon()
        }
    }

    /**
     * Paused shows the play icon and playing shows the pause icon, so the button always shows the
     * next action.
     */
    private fun setVideoPausedStateIcon() {
        binding.adPlayButton.setImageResource(android.R.drawable.ic_media_play)
    }

    private fun setVideoPlayingStateIcon() {
        binding.adPlayButton.setImageResource(android.R.drawable.ic_media_pause)
    }

    /**
     * Opens the premium purchase screen for the ad-free feature, tagged with this placement's
     * source string and asking for a meet tab refresh after purchase.
     */
    private fun openPaywall() {
        val postPurchaseActionType = PostPurchaseActionType.REFRESH_MEET_TAB
        context.startActivity(
            PremiumPurchaseActivity.getIntent(
                context,
                "meet-native-ad",
                KnownPremiumFeatures.AD_FREE,
                postPurchaseAction = postPurchaseActionType
            )
        )
    }

    /**
     * Loads the same drawable into the top and bottom blur images. Each layout gets the shared
     * blur strategy only in its own load's success callback. Text recoloring starts at once and
     * does not wait for either load.
     */
    private fun blurBackgrounds(adImage: Drawable) {
        withGlide {
            // One strategy instance serves both layouts and holds the context through a
            // WeakReference.
            val highBlur = HighBlur(WeakReference(context))

            load(adImage)
                .doOnSuccess {
                    binding.meetAdmobAdTopBlurLayout.setBlurStrategy(highBlur)
                    return@doOnSuccess false
                }
                .into(binding.meetAdmobAdTopBlurImage)

            load(adImage)
                .doOnSuccess {
                    binding.meetAdmobAdBottomBlurLayout.setBlurStrategy(highBlur)
                    return@doOnSuccess false
                }
                .into(binding.meetAdmobAdBottomBlurImage)

            setCompatibleTextColor(adImage)
        }
    }

    private fun showShimmerLoading() {
        binding.meetAdShimmerView.startShimmerAnimation()
        binding.meetAdShimmerView.setVisible()
    }

    /**
     * Gone rather than invisible, so the shimmer gives up its layout space once content is shown.
     */
    private fun stopShimmerLoading() {
        binding.meetAdShimmerView.stopShimmerAnimation()
        binding.meetAdShimmerView.setGone()
    }

    /**
     * Only bitmap-backed drawables are sampled; other drawable types keep the current text colors.
     * The palette is built asynchronously, and the vibrant swatch's title and body text colors are
     * applied. With no vibrant swatch, nothing changes.
     */
    private fun setCompatibleTextColor(adImage: Any) {
        if (adImage is BitmapDrawable) adImage.bitmap?.also { bitmap ->
            bitmap.createPaletteAsync { palette ->
                palette?.vibrantSwatch?.also {
                    binding.meetAdTitle.setTextColor(it.titleTextColor)
                    binding.meetAdTextBody.setTextColor(it.bodyTextColor)
                }
            }
        }
    }

    /**
     * SDK click callback for custom formats. It fires the click trackers first, then opens the
     * clickthrough URL only if that asset is present and not blank.
     */
    private fun onCustomNativeAdClicked(nativeCustomFormatAd: NativeCustomFormatAd) {
        trackCustomNativeAdClick(nativeCustomFormatAd)
        nativeCustomFormatAd
            .getText(PARAM_CTA_URL)
            ?.takeIf { it.isNotBlank() }
            ?.also { navigateToUrl(it.toString()) }
    }

    /**
     * Each tracker URL is fired by asking Glide to preload it, with no target view. Empty values
     * are skipped, but blank ones are not, unlike the clickthrough check.
     */
    private fun trackCustomNativeAdClick(nativeCustomAd: NativeCustomFormatAd) {
        nativeCustomAd
            .getText(PARAM_THIRD_PARTY_CLICK_TRACKER)
            ?.takeIf { it.isNotEmpty() }
            ?.also { url ->
                withGlide { load(url).preload() }
            }

        nativeCustomAd
            .getText(PARAM_TRACK_CLICKS)
            ?.takeIf { it.isNotEmpty() }
            ?.also { url ->
                withGlide { load(url).preload() }
            }
    }

    /**
     * Reports a click on the last name in availableAssetNames and returns that name. With no
     * assets there is no click and the result is null.
     */
    private fun performClickOnCustomNative(nativeCustomAd: NativeCustomFormatAd) =
        nativeCustomAd.availableAssetNames?.lastOrNull()
            ?.also { nativeCustomAd.performClick(it) }

    /**
     * Title and body show only for the square style; any other or missing style hides both, though
     * their text and view registration are still set. Title casing example: "SHOP NOW" becomes
     * "Shop now".
     */
    private fun setCustomNativeTitleAndSubtitle(nativeCustomAd: NativeCustomFormatAd) {
        val style = nativeCustomAd.getText(PARAM_STYLE)?.toString()
        val title = nativeCustomAd.getText(PARAM_TITLE)?.toString()
            ?.lowercase()
            ?.capitalize()

        binding.meetAdTitle.apply {
            text = title
            visibility = if (style == VALUE_SQUARE_STYLE) VISIBLE else GONE
        }
        binding.meetAdNativeAdView.headlineView = binding.meetAdTitle

        binding.meetAdTextBody.visibility = if (style == VALUE_SQUARE_STYLE) VISIBLE else GONE
        binding.meetAdTextBody.text = nativeCustomAd.getText(PARAM_SUBTITLE)
        binding.meetAdNativeAdView.bodyView = binding.meetAdTextBody
    }

    /**
     * A pill tap clicks the custom ad and then reports false through result. The attribution icon
     * opens the ad help page.
     */
    private fun setCustomNativeCta(
        nativeCustomAd: NativeCustomFormatAd,
        result: (Boolean) -> Unit
    ) {
        binding.meetAdCtaPill.setVisible()
        binding.meetAdCtaPill.setOnClickListener {
            performClickOnCustomNative(nativeCustomAd)
            result(false)
        }
        binding.meetAdAttributionIcon.setOnClickListener { navigateToUrl(AD_HELP_URL) }

        binding.meetAdCtaButton.setGone()
    }

    /**
     * onAdLoaded is its only caller in this class; internal visibility also exposes it across the
     * module.
     */
    internal fun setPremiumButtonListener() {
        binding.meetAdRemoveAdsButton.setOnClickListener { openPaywall() }
    }

    /**
     * Cloning the current constraints keeps every other view as it is. START is cleared so the
     * icon pins to the end edge alone, and top and bottom tied to the pill center it vertically on
     * the pill.
     */
    private fun setAdAttributionPositionForCustomNative() {
        val set = ConstraintSet()
        set.clone(binding.meetAdNativeAdConstraintLayout)
        set.clear(R.id.meetAdAttributionIcon, ConstraintSet.START)
        set.connect(
            R.id.meetAdAttributionIcon,
            ConstraintSet.END,
            R.id.meetAdNativeAdConstraintLayout,
            ConstraintSet.END
        )
        set.connect(
            R.id.meetAdAttributionIcon,
            ConstraintSet.TOP,
            R.id.meetAdCtaPill,
            ConstraintSet.TOP
        )
        set.connect(
            R.id.meetAdAttributionIcon,
            ConstraintSet.BOTTOM,
            R.id.meetAdCtaPill,
            ConstraintSet.BOTTOM
        )
        set.applyTo(binding.meetAdNativeAdConstraintLayout)
    }

    /**
     * Fires the third-party impression trackers before recording the SDK impression. Custom
     * formats need recordImpression called explicitly, and both custom renderers call this.
     */
    private fun recordImpression(nativeCustomAd: NativeCustomFormatAd) {
        availableImpressionTrackerUrls(nativeCustomAd)
            .forEach { url -> withGlide { load(url).preload() } }
        nativeCustomAd.recordImpression()
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW. runCatching absorbs failures such as no
     * matching activity, and callers here ignore the returned Result.
     */
    private fun navigateToUrl(url: String) = runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Keeps the order 1 to 4 and drops absent and empty assets. For example, if trackers 1 and 3
     * are set and 2 is empty, two URLs are returned.
     */
    private fun availableImpressionTrackerUrls(nativeCustomAd: NativeCustomFormatAd) =
        listOf(
            IMPRESSION_TRACKER_1,
            IMPRESSION_TRACKER_2,
            IMPRESSION_TRACKER_3,
            IMPRESSION_TRACKER_4
        )
            .mapNotNull(nativeCustomAd::getText)
            .filter { it.isNotEmpty() }

    /**
     * Assigned in setVideoControllers and cleared on detach; it keeps a reference to the current
     * video's callback object.
     */
    private var videoLifecycleListener: VideoController.VideoLifecycleCallbacks? = null

    companion object {
        /**
         * Asset variable names read from custom format ads with getText and getImage.
         */
        private const val PARAM_STYLE = "style"
        private const val PARAM_TITLE = "title"
        private const val PARAM_SUBTITLE = "subtitle"
        private const val PARAM_CTA_TEXT = "clickthrough_text"
        private const val PARAM_CTA_URL = "clickthrough_url"
        private const val PARAM_IMAGE = "image"
        private const val PARAM_THIRD_PARTY_CLICK_TRACKER = "third_party_clicktracker"
        private const val PARAM_TRACK_CLICKS = "track_clicks"

        /**
         * Optional impression pixel assets, read in this order by availableImpressionTrackerUrls.
         */
        private const val IMPRESSION_TRACKER_1 = "impression_tracker_1"
        private const val IMPRESSION_TRACKER_2 = "impression_tracker_2"
        private const val IMPRESSION_TRACKER_3 = "impression_tracker_3"
        private const val IMPRESSION_TRACKER_4 = "impression_tracker_4"

        private const val VALUE_SQUARE_STYLE = "square"
        private const val VALUE_PORTRAIT_STYLE = "portrait"

        /**
         * Keys and values for the network extras bundle sent to the AdMob adapter.
         */
        private const val EXTRA_BLUR_KEY = "enable_native_video_blur_effect"
        private const val EXTRA_BLUR_STYLE_KEY = "native_video_blur_style"
        private const val EXTRA_BLUR_STYLE_VALUE_LETTERBOX = "lb"
        private const val EXTRA_BLUR_STYLE_VALUE_REFLECTION = "r"

        /**
         * Opened when the attribution icon on a custom format ad is tapped.
         */
        private const val AD_HELP_URL =
            "https://support.google.com/My-Ad-Center-Help/answer/12155656"
    }
}

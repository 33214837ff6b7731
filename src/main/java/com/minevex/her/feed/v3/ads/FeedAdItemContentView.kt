/*
 * Shows a feed ad and forwards its data to a presenter: bind pushes the post into a relay that
 * replays the latest value, and the presenter subscribes on attach and calls the display and hide
 * methods for title, text, cover image, video, tracker and call to action. The view owns at most
 * one ExoPlayer, released on every new video, on hide and on detach. CTA taps reach the presenter
 * as clicks, and it asks the view to open the target page.
 */
package com.minevex.her.feed.v3.ads

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.feed.FeedAdItemContentPresenter
import com.minevex.her.feed.posts.FeedAdPostItemInitData
import com.minevex.her.gallery.ClickBehavior
import com.minevex.her.gallery.GalleryTargetImageView
import com.minevex.her.models.feed.AdTracker
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.models.feed.Media
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.scaleToWidthKeepingAspect
import rx.Observable

/**
 * The content of a feed ad: title, text, cover image or video, tracking pixel and call to action.
 */
class FeedAdItemContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FeedAdItemContentPresenter.View {

    /**
     * Each getter calls findViewById on every access, so the views must be in this layout whenever
     * a method runs.
     */
    private val adTitle: TextView get() = findViewById(R.id.adTitle)
    private val adText: TextView get() = findViewById(R.id.adText)
    private val adCoverWrapperLayout: FrameLayout get() = findViewById(R.id.adCoverWrapperLayout)
    private val adCoverLoadingProgress: ProgressBar get() = findViewById(R.id.adCoverLoadingProgress)
    private val adCoverImageView: GalleryTargetImageView get() = findViewById(R.id.adCoverImageView)
    private val adCtaWrapperView: LinearLayout get() = findViewById(R.id.adCtaWrapperView)
    private val adCtaText: TextView get() = findViewById(R.id.adCtaText)
    private val videoAdWrapper: FrameLayout get() = findViewById(R.id.videoAdWrapper)
    private val playerView: PlayerView get() = findViewById(R.id.playerView1)
    private val trackerView: WebView get() = findViewById(R.id.trackerView)

    /**
     * Built on first use, which is the first attach, from application-wide analytics and thread
     * settings.
     */
    private val presenter by lazy {
        FeedAdItemContentPresenter(
            HerApplication.instance.androidAnalytics,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Replays the latest ad to the presenter when it subscribes on attach.
     */
    private val initsWithRelay: BehaviorRelay<FeedAdPostItemInitData> = BehaviorRelay.create()

    /**
     * Non-null only between displayAdVideo and the next releasePlayer.
     */
    private var player: ExoPlayer? = null

    /**
     * Measured once from the host activity's default display; its width sizes the cover image.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        val displayMetrics = DisplayMetrics()
        context.findAppCompatActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics
    }

    /**
     * Binding before attach works too, as the relay keeps the value for the presenter's later
     * subscription.
     */
    fun bind(post: FeedPost.FeedAdPost) {
        initsWithRelay.call(FeedAdPostItemInitData(post = post))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is detached first so it stops driving the view, then the player is released
     * before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        releasePlayer()
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedAdPostItemInitData> = initsWithRelay

    override fun displayAdTitle(title: String) {
        adTitle.text = title
        adTitle.visibility = View.VISIBLE
    }

    override fun hideAdTitle() {
        adTitle.visibility = View.GONE
    }

    override fun displayAdText(text: String) {
        adText.text = text
        adText.visibility = View.VISIBLE
    }

    override fun hideAdText() {
        adText.visibility = View.GONE
    }

    override fun showCtaView(text: String, url: String) {
        adCtaText.text = text
        adCtaWrapperView.visibility = View.VISIBLE
    }

    override fun hideCtaView() {
        adCtaWrapperView.visibility = View.GONE
    }

    /**
     * Taps anywhere on the CTA wrapper, not just on its text, count as clicks.
     */
    override fun ctaClicks(): Observable<Unit> = adCtaWrapperView.clicks()

    override fun openCtaTarget(title: String, url: String) {
        WebViewActivity.start(context, url, title)
    }

    override fun displayAdImage(url: String, dimensions: ImageDimensions) {
        adCoverWrapperLayout.visibility = View.VISIBLE
        adCoverLoadingProgress.visibility = View.VISIBLE
        // The image is sized from its metadata before it loads, so the row keeps its height.
        adCoverImageView.scaleToWidthKeepingAspect(dimensions, displayMetrics.widthPixels)
        // Both load and failure hide the spinner, so it never stays up; taps on the image do
        // nothing.
        adCoverImageView.initWith(
            imageUrl = url,
            onLoadCallback = { adCoverLoadingProgress.visibility = View.GONE },
            onFailedCallback = { adCoverLoadingProgress.visibility = View.GONE },
            clickBehavior = ClickBehavior.NONE
        )
    }

    override fun hideAdImage() {
        adCoverWrapperLayout.visibility = View.GONE
    }

    override fun displayAdTracker(tracker: AdTracker) {
        // Loading the pixel url is what counts the impression on the ad server.
        trackerView.visibility = View.VISIBLE
        trackerView.loadUrl(tracker.pixelUrl)
    }

    override fun hideAdTracker() {
        trackerView.visibility = View.GONE
    }

    override fun displayAdVideo(media: Media) {
        // Any earlier player is released first, so rebinding a recycled row does not leave a
        // second player decoding.
        releasePlayer()
        player = ExoPlayer.Builder(context).build().also {
            it.setMediaItem(MediaItem.fromUri(media.url))
            // With autoPlay false the player still prepares and buffers but waits for the user to
            // start it.
            it.playWhenReady = media.autoPlay
            it.prepare()
            playerView.player = it
        }
        videoAdWrapper.visibility = View.VISIBLE
    }

    override fun hideAdVideo() {
        // Releases before hiding, so a hidden video stops holding the decoder.
        releasePlayer()
        videoAdWrapper.visibility = View.GONE
    }

    /**
     * Can run with no player; it then only clears the PlayerView.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
        playerView.player = null
    }
}

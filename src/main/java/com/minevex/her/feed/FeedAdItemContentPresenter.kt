/*
 * Binds one feed ad post to its view and reports ad analytics. When a view attaches, the presenter
 * subscribes to the view's init stream until detach. Each emitted post sends an ad-view event and
 * then shows or hides the title, text, video, cover image, tracker and call-to-action. It then
 * listens for call-to-action clicks, sending an ad-action event and opening the target. Every view
 * call goes through the base class's `ui` block so the given `ThreadSpec` decides where it runs.
 */
package com.minevex.her.feed

import com.minevex.her.feed.posts.FeedAdPostItemInitData
import com.minevex.her.models.analytics.AdAction
import com.minevex.her.models.analytics.AdView
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.feed.AdTracker
import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.models.feed.Media
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * `threadSpec` defaults to `SameThreadSpec`, so callers that pass nothing get the `ui` blocks run
 * by that spec.
 */
class FeedAdItemContentPresenter(
        private val analyticsService: AnalyticsService,
        threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<FeedAdItemContentPresenter.View>(threadSpec) {

    /**
     * Each element has a display/hide pair, so every emission sets the state of every element, not
     * only the ones the post fills.
     */
    interface View : Presenter.View {
        fun initsWith(): Observable<FeedAdPostItemInitData>
        fun displayAdTitle(title: String)
        fun hideAdTitle()
        fun displayAdText(text: String)
        fun hideAdText()
        fun showCtaView(text: String, url: String)
        fun hideCtaView()
        fun ctaClicks(): Observable<Unit>
        fun openCtaTarget(title: String, url: String)
        fun displayAdImage(url: String, dimensions: ImageDimensions)
        fun hideAdImage()
        fun displayAdTracker(tracker: AdTracker)
        fun hideAdTracker()
        fun displayAdVideo(media: Media)
        fun hideAdVideo()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Subscriptions made with `subscribeUntilDetached` end when the view detaches, so a
        // re-attached view starts a fresh chain.
        view.initsWith().subscribeUntilDetached { data ->
            val post = data.post
            // The view event is sent once per emitted post, before any element is updated.
            analyticsService.sendEvent(AdView(adId = post.id, runId = post.runId))
            if (!post.title.isBlank()) {
                displayAdTitle(view, post.title)
            } else {
                hideAdTitle(view)
            }

            if (post.text.isNotBlank()) {
                displayAdText(view, post.text)
            } else {
                hideAdText(view)
            }

            // Video needs media that is not `Media.none` and reports `isVideo()`.
            if (post.media != Media.none && post.media.isVideo()) {
                displayAdVideo(view, post.media)
            } else {
                hideAdVideo(view)
            }

            // A cover image is shown only when the media is not a video, so a video post with a
            // cover shows the video and hides the image.
            if (!post.media.isVideo() && post.coverImage != File.none) {
                displayAdImage(view, post.coverImage)
            } else {
                hideAdImage(view)
            }

            if (post.tracking != AdTracker.none) {
                displayAdTracker(view, post.tracking)
            } else {
                hideAdTracker(view)
            }

            val callToAction = post.callToAction
            // Both text and URL must be non-blank: text "Shop" with a blank URL hides the
            // call-to-action.
            if (callToAction.text.isNotBlank() && callToAction.url.isNotBlank()) {
                showCtaView(view, callToAction.text, callToAction.url)
            } else {
                hideCtaView(view)
            }

            // The click handler captures `post` and `callToAction` from this emission, so the
            // action event and opened target use this post's id, run id, text and URL.
            view.ctaClicks().subscribeUntilDetached {
                analyticsService.sendEvent(AdAction(adId = post.id, runId = post.runId))
                openCtaTarget(view, callToAction.text, callToAction.url)
            }
        }
    }

    private fun openCtaTarget(view: View, title: String, url: String) = ui {
        view.openCtaTarget(title, url)
    }

    private fun displayAdText(view: View, text: String) = ui {
        view.displayAdText(text)
    }

    private fun hideAdText(view: View) = ui {
        view.hideAdText()
    }

    private fun displayAdTitle(view: View, title: String) = ui {
        view.displayAdTitle(title)
    }

    private fun hideAdTitle(view: View) = ui {
        view.hideAdTitle()
    }

    private fun hideAdVideo(view: View) = ui {
        view.hideAdVideo()
    }

    private fun displayAdVideo(view: View, media: Media) = ui {
        view.displayAdVideo(media)
    }

    private fun hideAdImage(view: View) = ui {
        view.hideAdImage()
    }

    /**
     * The view gets the URL plus width and height copied from the file's metadata.
     */
    private fun displayAdImage(view: View, image: File) = ui {
        view.displayAdImage(image.url, ImageDimensions(image.metadata.width, image.metadata.height))
    }

    private fun displayAdTracker(view: View, tracker: AdTracker) = ui {
        view.displayAdTracker(tracker)
    }

    private fun hideAdTracker(view: View) = ui {
        view.hideAdTracker()
    }

    private fun hideCtaView(view: View) = ui {
        view.hideCtaView()
    }

    private fun showCtaView(view: View, text: String, url: String) = ui {
        view.showCtaView(text, url)
    }
}

/*
 * Renders the body of a feed post or comment as the View half of UserPostCommentContentPresenter.
 * Callers hand content to the initWith overloads, which push it into relays that the presenter
 * reads through the inits* methods. The presenter then calls back the display and hide methods for
 * text, link, image or GIF attachment, and a long-form title with WebView body. The presenter is
 * bound in onAttachedToWindow and unbound in onDetachedFromWindow. GIF taps and WebView load
 * completion leave the view through PublishRelays.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toHtml
import com.minevex.her.R
import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.gallery.ClickBehavior
import com.minevex.her.gallery.GalleryTargetImageView
import com.minevex.her.gallery.ImageType
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.BrandedPostContentItem
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.feed.UserGeneratedContentItem
import com.minevex.her.models.replaceUserServerTagsWithHerHyperlinks
import com.minevex.her.util.HerApplication
import com.minevex.her.util.URLSpanNoUnderline
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.scaleToWidthKeepingAspect
import rx.Observable

/**
 * Displays the content of a user post or comment: text, an image or GIF attachment, a link
 * and a long-form post.
 */
class UserPostCommentContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), UserPostCommentContentPresenter.View {


    /**
     * These getters call findViewById on every access rather than caching the child, so each read
     * repeats the lookup.
     */
    private val postText: PostContentTextView get() = findViewById(R.id.postText)
    private val linkView: LinkView get() = findViewById(R.id.linkView)
    private val postAttachmentWrapperLayout: FrameLayout get() = findViewById(R.id.postAttachmentWrapperLayout)
    private val userPostImageAttachmentLoadingProgress: ProgressBar get() = findViewById(R.id.userPostImageAttachmentLoadingProgress)
    private val userPostImage: GalleryTargetImageView get() = findViewById(R.id.userPostImage)

    /**
     * BehaviorRelay keeps its latest value and replays it to new subscribers, so init data pushed
     * before a subscriber arrives is still delivered.
     */
    private val initsWithUserGeneratedItemRelay: BehaviorRelay<UserPostCommentContentPresenter.UserGeneratedContentInitData> = BehaviorRelay.create()
    private val initsWithBrandItemRelay: BehaviorRelay<UserPostCommentContentPresenter.BrandContentInitData> = BehaviorRelay.create()
    private val initsWithLongFormPostItemRelay: BehaviorRelay<FeedPost.FeedLongFormBrandPost> = BehaviorRelay.create()
    /**
     * PublishRelay drops events emitted while nothing is subscribed, unlike the init relays above.
     */
    private val gifClicksRelay: PublishRelay<Unit> = PublishRelay.create()
    private val webViewFinishedLoadingRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Created lazily on first access, so one presenter instance serves every attach and detach
     * cycle of this view.
     */
    private val presenter: UserPostCommentContentPresenter by lazy { UserPostCommentContentPresenter(EventBus, HerApplication.instance.threadSpec) }
    /**
     * Needs the context to resolve to an AppCompatActivity. The screen width is read once and
     * reused for every later attachment.
     */
    private val displayMetrics by lazy {
        val outMetrics = DisplayMetrics()
        context.findAppCompatActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        outMetrics
    }

    /**
     * Bundles the item with its line limit, so the presenter receives both as one emission.
     */
    fun initWith(contentItem: UserGeneratedContentItem, maxLinesToDisplay: UserPostCommentContentPresenter.MaxLinesLimit) {
        initsWithUserGeneratedItemRelay.call(UserPostCommentContentPresenter.UserGeneratedContentInitData(contentItem, maxLinesToDisplay))
    }

    fun initWith(contentItem: BrandedPostContentItem, maxLinesToDisplay: UserPostCommentContentPresenter.MaxLinesLimit) {
        initsWithBrandItemRelay.call(UserPostCommentContentPresenter.BrandContentInitData(contentItem, maxLinesToDisplay))
    }

    fun initWith(longFormPost: FeedPost.FeedLongFormBrandPost) {
        initsWithLongFormPostItemRelay.call(longFormPost)
    }

    fun gifClicks(): Observable<Unit> = gifClicksRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Presenter binding is skipped in edit mode.
        notInEditMode { presenter.onViewAttached(this) }
    }

    override fun onDetachedFromWindow() {
        // Unbinds before super so the presenter lets go while the view is still attached,
        // mirroring the attach order.
        notInEditMode { presenter.onViewDetached(this) }
        super.onDetachedFromWindow()
    }

    override fun initsWithUserGeneratedContent(): Observable<UserPostCommentContentPresenter.UserGeneratedContentInitData> = initsWithUserGeneratedItemRelay

    override fun initsWithBrandContent(): Observable<UserPostCommentContentPresenter.BrandContentInitData> = initsWithBrandItemRelay

    override fun initsWithLongFormPost(): Observable<FeedPost.FeedLongFormBrandPost> = initsWithLongFormPostItemRelay

    /**
     * Emits each time the WebView reports full progress, which can be more than once per page.
     */
    override fun longFormPostContentFinishedLoading(): Observable<Unit> = webViewFinishedLoadingRelay

    override fun displayPostText(htmlText: String, maxLinesToDisplay: Int, taggedUsers: List<ProfileStub>) {
        postText.run {
            visibility = View.VISIBLE
            // Without LinkMovementMethod the URL spans would render but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A value of -1 means no limit and leaves the TextView's existing maxLines. For
            // example, 3 clamps the text to three lines.
            if (maxLinesToDisplay != -1) maxLines = maxLinesToDisplay
            // Tagged-user server tags become hyperlinks before HTML parsing. The result is wrapped
            // in a Spannable so its spans can be swapped afterwards.
            val spannable = Spannable.Factory.getInstance().newSpannable(htmlText
                    .replaceUserServerTagsWithHerHyperlinks(taggedUsers.toMutableList(), HerApplication.instance.userId)
                    .toHtml())
            val spannableWithNoUnderlineGridSpans = replaceUnderlineSpans(spannable)
            text = spannableWithNoUnderlineGridSpans
        }
    }

    override fun hidePostText() {
        postText.visibility = View.GONE
    }

    /**
     * A GIF tap is routed to gifClicks. An image uses OPEN_GALLERY instead.
     */
    override fun displayPostGif(gifUrl: String, imageDimensions: ImageDimensions) = displayImageAttachment(gifUrl, asGif = true, openTargetInGallery = false, imageDimensions = imageDimensions)

    override fun displayPostImage(imageUrl: String, imageDimensions: ImageDimensions) = displayImageAttachment(imageUrl, asGif = false, openTargetInGallery = true, imageDimensions = imageDimensions)

    override fun displayPostLink(link: ScrapedLink) {
        with(linkView) {
            // Clearing first keeps content from an earlier link out of a reused view.
            clear()
            displayLink(link)
            visibility = View.VISIBLE
        }
    }

    override fun hideLink() {
        linkView.visibility = View.GONE
    }

    override fun hideAttachment() {
        postAttachmentWrapperLayout.visibility = View.GONE
    }

    override fun hideLongFormPost() {
        // findViewById may return null here, and the safe calls turn the hide into a no-op when
        // these views are absent.
        findViewById<TextView>(R.id.postTitle)?.visibility = View.GONE
        findViewById<WebView>(R.id.contentWebView)?.visibility = View.GONE
    }

    override fun displayLongFormPost(title: String, html: String) {
        findViewById<TextView>(R.id.postTitle)?.run {
            visibility = View.VISIBLE
            text = title
        }
        findViewById<WebView>(R.id.contentWebView)?.run {
            // Each call installs a fresh client that replaces the previous one.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if(newProgress >= 100) webViewFinishedLoadingRelay.call(Unit)
                }
            }
            visibility = View.VISIBLE
            // The HTML string is loaded directly with a text/html MIME type and null encoding.
            loadData(html, "text/html", null)
        }
    }

    private fun displayImageAttachment(imageUrl: String, openTargetInGallery: Boolean, asGif: Boolean, imageDimensions: ImageDimensions) {
        postAttachmentWrapperLayout.visibility = View.VISIBLE
        // The spinner stays visible until either the load or the failure callback hides it.
        userPostImageAttachmentLoadingProgress.visibility = View.VISIBLE

        // Sizes the image view to the screen width before loading, keeping the aspect ratio. For
        // example, 800x600 on a 1080px-wide screen becomes 1080x810.
        userPostImage.scaleToWidthKeepingAspect(imageDimensions, displayMetrics.widthPixels)
        userPostImage.initWith(
                imageUrl,
                onFailedCallback = { userPostImageAttachmentLoadingProgress.visibility = View.GONE },
                onLoadCallback = { userPostImageAttachmentLoadingProgress.visibility = View.GONE },
                onClickCallback = { gifClicksRelay.call(Unit) },
                clickBehavior = if (openTargetInGallery) ClickBehavior.OPEN_GALLERY else ClickBehavior.INVOKE_ONCLICK_CALLBACK,
                imageType = if (asGif) ImageType.GIF else ImageType.IMAGE
        )
    }

    /**
     * Swaps each URLSpan for a URLSpanNoUnderline over the same range with flags 0. It mutates the
     * given Spannable and returns that same instance.
     */
    private fun replaceUnderlineSpans(spannable: Spannable): Spannable {
        // getSpans returns an array snapshot, so the spans added inside the loop are not visited
        // again.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
            val start = spannable.getSpanStart(it)
            val end = spannable.getSpanEnd(it)
            spannable.removeSpan(it)
            spannable.setSpan(URLSpanNoUnderline(it.url), start, end, 0)
        }
        return spannable
    }
}

/*
 * Renders a long-form brand post as a header, a title, an optional image and a social bar, driven
 * by a presenter. bind pushes the post into a BehaviorRelay. While the view is in a window, the
 * presenter reads it through initsWith and calls back into displayPostHeader, bindPostContent and
 * bindSocialBar. Title taps reach the presenter through textClicks, while image taps open post
 * details directly through the image view's click callback. The image is sized against the screen
 * width taken from the host activity's display metrics.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.feed.posts.CommentsLinkVisibility
import com.minevex.her.feed.posts.FeedLongFormPostItemInitData
import com.minevex.her.feed.posts.FeedLongFormPostItemPresenter
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.gallery.ClickBehavior
import com.minevex.her.gallery.GalleryTargetImageView
import com.minevex.her.gallery.ImageType
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.scaleToWidthKeepingAspect
import rx.Observable

class FeedLongFormBrandPostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    FeedLongFormPostItemPresenter.View {

    private val postImageWrapperLayout: FrameLayout
        get() = findViewById(R.id.postImageWrapperLayout)
    private val postTitle: TextView
        get() = findViewById(R.id.postTitle)
    private val postImageLoadingProgress: ProgressBar
        get() = findViewById(R.id.postImageLoadingProgress)
    private val postImageImageView: GalleryTargetImageView
        get() = findViewById(R.id.postImageImageView)
    private val feedPostItemHeader: FeedPostItemHeaderView
        get() = findViewById(R.id.feedPostItemHeader)
    private val postItemSocialBar: FeedPostItemSocialBarView
        get() = findViewById(R.id.postItemSocialBar)

    /**
     * Keeps the latest init data, so a post bound before attach still reaches the presenter when
     * it subscribes.
     */
    private val initsWithRelay = BehaviorRelay.create<FeedLongFormPostItemInitData>()

    private val presenter by lazy {
        FeedLongFormPostItemPresenter(
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Computed once on first use from the activity's default display, then reused for every image
     * this view shows.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        val displayMetrics = DisplayMetrics()
        context.findAppCompatActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics
    }

    fun bind(post: FeedPost.FeedLongFormBrandPost) {
        initsWithRelay.call(
            FeedLongFormPostItemInitData(
                post = post
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedLongFormPostItemInitData> {
        return initsWithRelay
    }

    override fun textClicks(): Observable<Unit> {
        return postTitle.clicks()
    }

    /**
     * The community link is always hidden in this header.
     */
    override fun displayPostHeader(post: FeedPost.FeedLongFormBrandPost) {
        feedPostItemHeader.bind(
            post = post,
            displayCommunityLink = false,
            userNameLinkTarget = UserNameLinkTarget.POST
        )
    }

    override fun bindPostContent(post: FeedPost.FeedLongFormBrandPost) {
        postTitle.apply {
            text = post.title
            visibility = View.VISIBLE
        }

        // A post whose image is File.none collapses the whole wrapper. Otherwise
        // displayImageAttachment makes the wrapper visible again, which a recycled view needs if
        // its previous post had no image.
        if(post.image == File.none) {
            postImageWrapperLayout.visibility = View.GONE
        } else {
            // Tapping the image opens this same post's details screen.
            displayImageAttachment(post.image) { openPostDetails(post) }
        }
    }

    override fun bindSocialBar(post: FeedPost.FeedLongFormBrandPost) {
        postItemSocialBar.bind(post, CommentsLinkVisibility.VISIBLE)
    }

    override fun openPostDetails(post: FeedPost.FeedLongFormBrandPost) {
        PostDetailsActivity.start(context.findAppCompatActivity(), post)
    }

    private fun displayImageAttachment(image: File, clickCallback: () -> Unit) {
        // Sizes come from the file metadata; for example, metadata of 800 by 600 becomes
        // ImageDimensions(800, 600), which is then scaled against the display width in pixels.
        val imageDimensions = ImageDimensions(width = image.metadata.width, height = image.metadata.height)
        postImageWrapperLayout.visibility = View.VISIBLE
        // The spinner shows while the image loads, and either the load or the failure callback
        // hides it, so a failed load does not leave it spinning.
        postImageLoadingProgress.visibility = View.VISIBLE
        postImageImageView.scaleToWidthKeepingAspect(imageDimensions, displayMetrics.widthPixels)

        postImageImageView.initWith(
            imageUrl = image.url,
            onLoadCallback = { postImageLoadingProgress.visibility = View.GONE },
            onFailedCallback = { postImageLoadingProgress.visibility = View.GONE },
            onClickCallback = { clickCallback() },
            clickBehavior = ClickBehavior.INVOKE_ONCLICK_CALLBACK,
            imageType = ImageType.IMAGE,
        )
    }

}

/*
 * Shows a feed post's like, comment and share bar and acts as the passive view for
 * FeedPostItemSocialBarPresenter. bind and reinitWithPost push init data into a behavior relay,
 * and the presenter reads that relay through initsWith. Each button click maps to the most
 * recently pushed post, and clicks that arrive before any post has been pushed are dropped. The
 * presenter is built on first use and follows the window's attach and detach, and it calls back
 * into the display and hide methods for counts, like state, the comments link, sharing and post
 * details.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.extensions.animateFadeIn
import com.minevex.her.extensions.animateScaleIn
import com.minevex.her.extensions.animateScaleOut
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.extensions.visible
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.posts.CommentsLinkVisibility
import com.minevex.her.feed.posts.FeedPostItemSocialBarPresenter
import com.minevex.her.feed.posts.FeedPostSocialBarInitData
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import java.util.concurrent.TimeUnit
import rx.Observable

class FeedPostItemSocialBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FeedPostItemSocialBarPresenter.View {

    /**
     * Child views are looked up on every access instead of being cached, so each use searches the
     * hierarchy and needs the layout already inflated.
     */
    private val postLikeButton get() = findViewById<RelativeLayout>(R.id.postLikeButton)
    private val postShareButton get() = findViewById<LinearLayout>(R.id.postShareButton)
    private val postCommentButton get() = findViewById<LinearLayout>(R.id.postCommentButton)
    private val postLikeCount get() = findViewById<TextView>(R.id.postLikeCount)
    private val postCommentCount get() = findViewById<TextView>(R.id.postCommentCount)
    private val postShareCount get() = findViewById<TextView>(R.id.postShareCount)
    private val postNotLikedIcon get() = findViewById<ImageView>(R.id.postNotLikedIcon)
    private val postLikeIcon get() = findViewById<LottieAnimationView>(R.id.postLikeIcon)

    private val userLocalRepository get() = herApplication.userLocalRepository
    private val herApplication get() = HerApplication.instance

    /**
     * Keeps only the latest init data and replays it to new subscribers; the click streams read
     * its current value to find the tapped post.
     */
    private val initsWithRelay = BehaviorRelay.create<FeedPostSocialBarInitData>()
    private val presenter by lazy {
        FeedPostItemSocialBarPresenter(
                Feed(
                        NetworkFeedService(herApplication.retroCalls.buildRetrofitFeedService()),
                        herApplication.androidAnalytics),
                EventBus,
                herApplication.userLocalRepository,
                herApplication.threadSpec)
    }

    fun bind(post: FeedPost, displayCommentsLink: CommentsLinkVisibility) =
        initsWithRelay.call(FeedPostSocialBarInitData(post, displayCommentsLink))

    override fun initsWith(): Observable<FeedPostSocialBarInitData> = initsWithRelay

    /**
     * throttleFirst passes the first tap and then ignores further taps for 2000 ms (500 × 4), so
     * rapid taps produce a single emission.
     */
    override fun likeClicks(): Observable<FeedPost> = postLikeButton.clicks()
        .throttleFirst(500 * 4, TimeUnit.MILLISECONDS)
        .filter { initsWithRelay.hasValue() }
        .map { initsWithRelay.value.post }

    /**
     * Share clicks are not throttled, unlike like clicks, so each tap reaches the presenter.
     */
    override fun shareClicks(): Observable<FeedPost> = postShareButton.clicks()
        .filter { initsWithRelay.hasValue() }
        .map { initsWithRelay.value.post }

    override fun commentsClicks(): Observable<FeedPost> = postCommentButton.clicks()
        .filter { initsWithRelay.hasValue() }
        .map { initsWithRelay.value.post }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // The presenter is attached only after the view's own attach work has finished.
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached before super runs, while the view is still attached to its
            // window.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayLikeCount(count: Int) {
        postLikeCount.animateFadeIn()
        postLikeCount.text = count.toString()
    }

    override fun showIncognitoWarning() {
        context.showUserIsIncognitoAlert()
    }

    override fun hideLikeCount() {
        postLikeCount.invisible()
    }

    override fun displayCommentCount(count: Int) {
        postCommentCount.visibility  = View.VISIBLE
        postCommentCount.text = count.toString()
    }

    override fun hideCommentCount() {
        postCommentCount.invisible()
    }

    override fun displayShareCount(count: Int) {
        postShareCount.visibility  = View.VISIBLE
        postShareCount.text = count.toString()
    }

    /**
     * GONE removes the share count's layout space, unlike the like and comment counts, which are
     * hidden through invisible().
     */
    override fun hideShareCount() {
        postShareCount.visibility  = View.GONE
    }

    override fun reinitWithPost(reinitData: FeedPostSocialBarInitData) {
        initsWithRelay.call(reinitData)
    }

    override fun displayLikedAnimation() {
        postNotLikedIcon.animateScaleOut()
        with(postLikeIcon) {
            visible()
            // Plays only the part of the Lottie animation from 8% to 50% of its progress.
            setMinProgress(0.08F)
            setMaxProgress(0.5F)
            playAnimation()
        }
    }

    override fun displayAsLikedByCurrentUser() {
        postNotLikedIcon.invisible()
        with(postLikeIcon) {
            // Jumps straight to 0.5, the frame where the liked animation stops, so a post that is
            // already liked looks the same as one that has just been animated.
            progress = 0.5F
            visible()
        }
    }

    override fun displayAsNotLikedByCurrentUser() {
        postLikeIcon.invisible()
        postNotLikedIcon.animateScaleIn()
    }

    override fun displayShareDialog(post: FeedPost) {
        val shareSubject = createSharePostSubject()
        val shareBody = createShareText(post)
        // The share sheet opens only when both the subject and the body have non-whitespace text.
        if (shareSubject.isNotBlank() && shareBody.isNotBlank()) {
            HerUtil.shareItem(context.findAppCompatActivity(), shareSubject, shareBody)
        }
    }

    override fun displayCommentsLink() {
        postCommentButton.visibility = View.VISIBLE
    }

    override fun hideCommentsLink() {
        postCommentButton.visibility = View.GONE
    }

    override fun openPostDetails(post: FeedPost) {
        PostDetailsActivity.start(context.findAppCompatActivity(), post)
    }

    private fun createSharePostSubject() =
            context.getString(R.string.feed_share_post_subject, userLocalRepository.retrieveUser().profile.name)

    /**
     * The body is the formatted body text, a space, the link built from the post id, and a
     * trailing space, for example "<body> <link for id 42> ".
     */
    private fun createShareText(post: FeedPost) =
            context.getString(R.string.feed_share_post_body, userLocalRepository.retrieveUser().profile.name) +
                    " " +
                    context.getString(R.string.feed_share_post_target_link, post.id.toString()) +
                    " "
}

/*
 * Drives the like and reply bar under one feed comment, with a like count and a Lottie heart. bind
 * pushes the post and comment pair into a BehaviorRelay, which replays the latest pair to the
 * presenter once it subscribes after attach, so bind may run before or after the view is attached.
 * The presenter reads initsWith, likeClicks and replyClicks, and answers through the display and
 * open methods below. reinitWithComment feeds an updated comment back through the same relay.
 */
package com.minevex.her.feed.v3.posts.comments

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.posts.comments.FeedCommentItemSocialBarPresenter
import com.minevex.her.feed.v3.posts.comments.composer.CommentComposerActivity
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.HerApplication
import java.util.concurrent.TimeUnit
import rx.Observable

class FeedPostCommentSocialBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FeedCommentItemSocialBarPresenter.View {

    /**
     * Holds the latest post and comment pair and replays it to each new subscriber; likeClicks
     * also reads the comment from here at click time.
     */
    private val initsWithRelay = BehaviorRelay.create<FeedCommentItemSocialBarPresenter.InitData>()

    /**
     * Created on first use, which happens inside the attach and detach hooks.
     */
    private val presenter: FeedCommentItemSocialBarPresenter by lazy {
        FeedCommentItemSocialBarPresenter(
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            HerApplication.instance.userLocalRepository,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * The child views are looked up with findViewById on every access rather than cached.
     */
    private val commentLikeButton: LinearLayout
        get() = findViewById(R.id.commentLikeButton)

    private val replyButton: TextView
        get() = findViewById(R.id.replyButton)

    private val commentLikeCount: TextView
        get() = findViewById(R.id.commentLikeCount)

    private val commentLikeIcon: LottieAnimationView
        get() = findViewById(R.id.commentLikeIcon)

    // Public API

    fun bind(post: FeedPost, comment: PostComment) {
        initsWithRelay.call(FeedCommentItemSocialBarPresenter.InitData(post, comment))
    }

    // FeedCommentItemSocialBarPresenter.View

    override fun initsWith(): Observable<FeedCommentItemSocialBarPresenter.InitData> = initsWithRelay

    /**
     * throttleFirst lets the first tap in each two-second window through; for taps at 0 s, 0.5 s
     * and 2.1 s, the first and third pass. Taps before any bind are dropped, and the comment that
     * is sent is the one held at tap time, so it reflects any reinit.
     */
    override fun likeClicks(): Observable<PostComment> =
        commentLikeButton.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .filter { initsWithRelay.hasValue() }
            .map { initsWithRelay.value.comment }

    override fun replyClicks(): Observable<Unit> = replyButton.clicks()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is detached before super runs, which is the reverse of the attach order.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayLikeCount(count: Int) {
        commentLikeCount.visibility = View.VISIBLE
        commentLikeCount.text = count.toString()
    }

    override fun hideLikeCount() {
        commentLikeCount.visibility = View.GONE
    }

    /**
     * Keeps the bound post and swaps in the new comment, then re-emits the pair to every initsWith
     * subscriber.
     */
    override fun reinitWithComment(comment: PostComment) = initsWithRelay.call(
        initsWithRelay.value.copy(comment = comment)
    )

    /**
     * Plays only up to the halfway frame, which is the same frame that displayAsLikedByCurrentUser
     * jumps to.
     */
    override fun displayLikedAnimation() {
        commentLikeIcon.setMaxProgress(0.5f)
        commentLikeIcon.playAnimation()
    }

    override fun displayAsLikedByCurrentUser() {
        commentLikeCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        commentLikeIcon.progress = 0.5f
    }

    override fun displayAsNotLikedByCurrentUser() {
        commentLikeCount.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        // Jumps the icon to a frame near the start of the animation, so it shows as not liked.
        commentLikeIcon.progress = 0.01f
    }

    /**
     * Looks up the AppCompatActivity behind this view's context and starts the composer from it
     * for this post and comment.
     */
    override fun openCommentComposer(post: FeedPost, comment: PostComment) =
        CommentComposerActivity.start(context.findAppCompatActivity() as Activity, post, comment)

    override fun showIncognitoWarning() {
        context.showUserIsIncognitoAlert()
    }
}

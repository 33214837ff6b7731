/*
 * Displays one feed post (its header, content, social bar, report button, like nudge and comments)
 * as the passive view driven by PostDetailsPresenter. Input arrives through two BehaviorRelays: a
 * ready post via initWithPost or a bare id via initWithPostId. Because a BehaviorRelay replays its
 * latest value, a call made in the activity's onCreate, before this view is attached, still
 * reaches the presenter once it is attached here. When a post is fetched by id, the Retrieved
 * callbacks push it back into the post relay, so both entry paths end in the same binding calls.
 */
package com.minevex.her.feed.v3.posts.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.feed.posts.CommentsLinkVisibility
import com.minevex.her.feed.posts.FeedUserPostItemInitData
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.posts.details.PostDetailsPresenter
import com.minevex.her.feed.v3.posts.FeedPostItemHeaderView
import com.minevex.her.feed.v3.posts.FeedPostItemSocialBarView
import com.minevex.her.feed.v3.posts.ReportPostButton
import com.minevex.her.feed.v3.posts.UserPostCommentContentView
import com.minevex.her.feed.v3.posts.comments.PostCommentsView
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.FeedService
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.finish
import com.minevex.her.util.notInEditMode
import rx.Observable

class PostDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    PostDetailsPresenter.View
{
    // Created on first access, which happens in onAttachedToWindow. The same instance is reused
    // across later detach and attach cycles, wired to a network-backed Feed, the app analytics,
    // EventBus and threadSpec.
    private val presenter by lazy {
        val networkService: FeedService =
            NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService())
        PostDetailsPresenter(
            EventBus,
            Feed(networkService, HerApplication.instance.androidAnalytics),
            HerApplication.instance.threadSpec
        )
    }

    // Each relay keeps only its latest value. A second initWithPost replaces the earlier post for
    // current and future subscribers.
    private val initsWithPostDataRelay = BehaviorRelay.create<FeedUserPostItemInitData<FeedPost>>()
    private val initsWithPostIdRelay = BehaviorRelay.create<Long>()

    // These getters call findViewById on every read. Nothing is cached, so each use looks the
    // child up again.
    private val feedPostItemHeader: FeedPostItemHeaderView
        get() = findViewById(R.id.feedPostItemHeader)
    private val postCommentContentView: UserPostCommentContentView
        get() = findViewById(R.id.postCommentContentView)
    private val postItemSocialBar: FeedPostItemSocialBarView
        get() = findViewById(R.id.postItemSocialBar)
    private val likePostNudgeView: TextView
        get() = findViewById(R.id.likePostNudgeView)
    private val postReportButton: ReportPostButton
        get() = findViewById(R.id.postReportButton)
    private val postCommentsView: PostCommentsView
        get() = findViewById(R.id.postCommentsView)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached before super.onDetachedFromWindow, mirroring attach, which
            // runs after super.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    fun initWithPost(post: FeedPost) {
        // Every post is wrapped with true and UserNameLinkTarget.PROFILE, whether it came from the
        // activity or was fetched by id.
        initsWithPostDataRelay.call(FeedUserPostItemInitData(post, true, UserNameLinkTarget.PROFILE))
    }

    fun initWithPostId(postId: Long) {
        initsWithPostIdRelay.call(postId)
    }

    override fun initsWith(): Observable<FeedUserPostItemInitData<FeedPost>> {
        return initsWithPostDataRelay
    }

    override fun initsWithPostId(): Observable<Long> {
        return initsWithPostIdRelay
    }

    override fun displayTitle(authorName: String) {
        // Sets the host activity's title from post_details_title, with authorName as the format
        // argument.
        context.findAppCompatActivity().title = context.getString(R.string.post_details_title, authorName)
    }

    override fun bindPostHeader(post: FeedPost, displayCommunityLink: Boolean) {
        feedPostItemHeader.bind(post, displayCommunityLink, UserNameLinkTarget.PROFILE)
    }

    override fun bindUserPostContent(
        post: FeedPost.FeedUserPost,
        maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
    ) {
        postCommentContentView.initWith(post, maxLinesLimit)
    }

    override fun bindBrandPostContent(
        post: FeedPost.FeedBrandPost,
        maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
    ) {
        postCommentContentView.initWith(post, UserPostCommentContentPresenter.MaxLinesLimit.UNBOUND)
    }

    override fun bindLongFormPostContent(post: FeedPost.FeedLongFormBrandPost) {
        postCommentContentView.initWith(post)
    }

    override fun displaySocialBar(post: FeedPost) {
        // The social bar is bound with its comments link invisible, while comments are listed by
        // postCommentsView on this same screen.
        postItemSocialBar.bind(post, CommentsLinkVisibility.INVISIBLE)
    }

    override fun bindReportPostButton(post: FeedPost) {
        postReportButton.initWith(post)
    }

    override fun bindPostCommentsView(post: FeedPost) {
        postCommentsView.initWith(post)
    }

    override fun displayLikePostNudge() {
        likePostNudgeView.visibility = View.VISIBLE
    }

    override fun hideLikePostNudge() {
        likePostNudgeView.visibility = View.GONE
    }

    override fun closePostDetails() {
        finish()
    }

    override fun userPostRetrieved(retrievedPost: FeedPost.FeedUserPost) {
        // Routes a post fetched by id back through initWithPost, so the presenter receives it on
        // initsWith just like a post passed in by the activity. The brand and long-form callbacks
        // below do the same.
        initWithPost(retrievedPost)
    }

    override fun brandPostRetrieved(retrievedPost: FeedPost.FeedBrandPost) {
        initWithPost(retrievedPost)
    }

    override fun longFormPostRetrieved(retrievedPost: FeedPost.FeedLongFormBrandPost) {
        initWithPost(retrievedPost)
    }

    override fun displayErrorRetrievingPost() {
        // Shown as a toast. The view stays open with whatever was bound before.
        toast(R.string.load_post_error)
    }
}

/*
 * Renders one user post in the feed as the passive View of FeedUserPostItemPresenter. bind turns
 * the post and where it is shown into init data and pushes it into a BehaviorRelay, which keeps
 * the latest value and replays it to each new subscriber of initsWith, so data bound before attach
 * is not lost. The presenter is attached when the view joins a window and detached when it leaves.
 * It receives the click streams, and it calls back the display and navigation methods, which pass
 * work to child views or start activities.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.feed.posts.CommentsLinkVisibility
import com.minevex.her.feed.posts.FeedUserPostItemInitData
import com.minevex.her.feed.posts.FeedUserPostItemPresenter
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import rx.Observable

class FeedUserPostItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), FeedUserPostItemPresenter.View {

    /**
     * Holds the most recent init data. The click streams read its value directly, so they drop
     * clicks until bind has run at least once.
     */
    private val initsWithRelay = BehaviorRelay.create<FeedUserPostItemInitData<FeedPost>>()

    /**
     * Built on first use, which is the first onAttachedToWindow. The same instance is then reused
     * across later detach and attach cycles.
     */
    private val presenter by lazy {
        FeedUserPostItemPresenter(EventBus, HerApplication.instance.threadSpec)
    }

    /**
     * Each child getter calls findViewById on every access, so a child is looked up from the
     * current hierarchy and not cached.
     */
    private val linkView: LinkView
        get() = findViewById(R.id.linkView)

    private val postText: PostContentTextView
        get() = findViewById(R.id.postText)

    private val postCommentContentView: UserPostCommentContentView
        get() = findViewById(R.id.postCommentContentView)

    private val feedPostItemHeader: FeedPostItemHeaderView
        get() = findViewById(R.id.feedPostItemHeader)

    private val postItemSocialBar: FeedPostItemSocialBarView
        get() = findViewById(R.id.postItemSocialBar)

    private val postReportButton: ReportPostButton
        get() = findViewById(R.id.postReportButton)

    fun bind(
        post: FeedPost.FeedUserPost,
        displayedIn: FeedAdapter.DisplayedIn
    ) {
        // The community link appears in the header only for MAIN_FEED; the user name link target
        // is always POST for this view.
        initsWithRelay.call(
            FeedUserPostItemInitData(
                post = post,
                displayCommunityLinkInHeader = displayedIn == FeedAdapter.DisplayedIn.MAIN_FEED,
                userNameLinkTarget = UserNameLinkTarget.POST
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is detached before super runs, the reverse of the order used on attach.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedUserPostItemInitData<FeedPost>> = initsWithRelay

    /**
     * A click is emitted only when data exists and the post is a user post with a non-null link;
     * it is mapped to that post. A post without a link makes this link view's clicks produce
     * nothing.
     */
    override fun linkClicks() =
        linkView
            .clicks()
            .filter { initsWithRelay.hasValue() }
            .filter { initsWithRelay.value.post is FeedPost.FeedUserPost && (initsWithRelay.value.post as FeedPost.FeedUserPost).link != null }
            .map { initsWithRelay.value.post as FeedPost.FeedUserPost }

    /**
     * Emits the raw click event only after init data has been set.
     */
    override fun postTextClicks() =
        postText
            .clicks()
            .filter { initsWithRelay.hasValue() }

    override fun gifClicks() =
        postCommentContentView.gifClicks()

    override fun displayPostHeader(
        post: FeedPost,
        displayCommunityLink: Boolean,
        userNameLinkTarget: UserNameLinkTarget
    ) =
        feedPostItemHeader.bind(post, displayCommunityLink, userNameLinkTarget)

    override fun bindSocialBar(post: FeedPost) {
        // This view always shows the comments link in the social bar.
        postItemSocialBar.bind(post, displayCommentsLink = CommentsLinkVisibility.VISIBLE)
    }

    override fun bindReportPostButton(post: FeedPost) {
        postReportButton.initWith(post)
    }

    override fun bindUserPostContent(
        post: FeedPost.FeedUserPost,
        maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
    ) {
        postCommentContentView.initWith(post, maxLinesLimit)
    }

    /**
     * Brand posts use the same content view as user posts, with the same line limit type.
     */
    override fun bindBrandPostContent(
        post: FeedPost.FeedBrandPost,
        maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
    ) {
        postCommentContentView.initWith(post, maxLinesLimit)
    }

    override fun openLink(url: String, title: String) {
        WebViewActivity.start(context, url, title)
    }

    override fun openPostDetails(post: FeedPost) {
        // Finds the hosting activity from the context before starting the details screen.
        PostDetailsActivity.start(context.findAppCompatActivity(), post)
    }

}

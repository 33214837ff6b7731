/*
 * Renders a brand post in the feed as a view that a presenter drives. bind pushes the post and a
 * header flag into a BehaviorRelay. The presenter subscribes through initsWith and the click
 * streams while the view is in a window, then calls back into the display and bind methods to fill
 * the header, content, social bar and report button. Because the relay keeps its latest value, a
 * post bound before attach still reaches the presenter, and rebinding a recycled view emits the
 * new post. Click streams read the relay at tap time, so they follow whichever post was bound
 * last.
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
import com.minevex.her.feed.posts.FeedBrandPostItemInitData
import com.minevex.her.feed.posts.FeedBrandPostItemPresenter
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import rx.Observable

class FeedBrandPostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    FeedBrandPostItemPresenter.View {

    /**
     * Each of these getters calls findViewById on every access instead of caching the child, so
     * every use searches the inflated layout again.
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

    /**
     * Holds the latest init data and hands it to each new subscriber at once; click streams check
     * hasValue so taps before the first bind are ignored.
     */
    private val initsWithRelay: BehaviorRelay<FeedBrandPostItemInitData> = BehaviorRelay.create()

    /**
     * Created lazily on first attach and kept for the life of this view, so one presenter is
     * attached and detached across every window cycle.
     */
    private val presenter by lazy {
        FeedBrandPostItemPresenter(EventBus, HerApplication.instance.threadSpec)
    }

    fun bind(
        post: FeedPost.FeedBrandPost,
        displayedIn: FeedAdapter.DisplayedIn
    ) {
        // The community link in the header is shown only for MAIN_FEED; any other DisplayedIn
        // value passes false.
        initsWithRelay.call(
            FeedBrandPostItemInitData(
                post = post,
                displayCommunityLinkInHeader = displayedIn == FeedAdapter.DisplayedIn.MAIN_FEED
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
        // The presenter is detached before the superclass call, the reverse of attach, where it
        // runs after it.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedBrandPostItemInitData> {
        return initsWithRelay
    }

    /**
     * Emits the bound post only when a post has been bound and its link is non-null; for example,
     * a tap on a post whose link is null emits nothing.
     */
    override fun linkClicks(): Observable<FeedPost.FeedBrandPost> {
        return linkView
            .clicks()
            .filter { initsWithRelay.hasValue() }
            .filter { initsWithRelay.value.post.link != null }
            .map { initsWithRelay.value.post }
    }

    override fun postTextClicks(): Observable<Unit> {
        return postText
            .clicks()
            .filter { initsWithRelay.hasValue() }
    }

    /**
     * Gif taps come straight from the content view, without the bind check the other click streams
     * apply.
     */
    override fun gifClicks(): Observable<Unit> {
        return postCommentContentView.gifClicks()
    }

    override fun displayPostHeader(post: FeedPost.FeedBrandPost, displayCommunityLink: Boolean) {
        feedPostItemHeader.bind(
            post = post,
            displayCommunityLink = displayCommunityLink,
            userNameLinkTarget = UserNameLinkTarget.POST
        )
    }

    override fun bindSocialBar(post: FeedPost) {
        postItemSocialBar.bind(post, CommentsLinkVisibility.VISIBLE)
    }

    override fun bindReportPostButton(post: FeedPost) {
        postReportButton.initWith(post)
    }

    override fun bindPostContent(post: FeedPost.FeedBrandPost) {
        postCommentContentView.initWith(
            contentItem = post,
            maxLinesToDisplay = UserPostCommentContentPresenter.MaxLinesLimit.GIVEN_BY_POST
        )
    }

    override fun openLink(url: String, title: String) {
        WebViewActivity.start(context, url, title)
    }

    override fun openPostDetails(post: FeedPost.FeedBrandPost) {
        PostDetailsActivity.start(context.findAppCompatActivity(), post)
    }
}

/*
 * Shows a post's comments in a RecyclerView and loads further pages as the surrounding
 * NestedScrollView nears its bottom. initWith clears the adapter and emits the post, and the
 * presenter then shows a shimmer, loads a page and calls displayComments. The first page builds a
 * CommentsAdapter and later pages are appended to it. Scrolling near the bottom emits on nextPage.
 * The loadingPage flag is set by notifyLoadingPage and cleared by a result or an error, and it
 * blocks repeat emissions while a page is loading.
 */
package com.minevex.her.feed.v3.posts.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.comments.PostCommentsPresenter
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.HerApplication
import rx.Observable

class PostCommentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PostCommentsPresenter.View {

    /**
     * Replays the most recent post to the presenter when it subscribes on attach.
     */
    private val initsWithRelay = BehaviorRelay.create<FeedPost>()
    /**
     * Does not replay, so a scroll before the presenter subscribes requests nothing.
     */
    private val nextPageRelay = PublishRelay.create<Unit>()
    /**
     * While this is true, the scroll listener does not emit; it is reset on both success and
     * error.
     */
    private var loadingPage = false

    private val presenter: PostCommentsPresenter by lazy {
        PostCommentsPresenter(
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            EventBus,
            HerApplication.instance.threadSpec
        )
    }

    private val postCommentsRecyclerView: ShimmerRecyclerView
        get() = findViewById(R.id.postCommentsRecyclerView)

    /**
     * Clearing the adapter first makes the next displayComments build a fresh adapter for this
     * post instead of appending to the old post's list.
     */
    fun initWith(post: FeedPost) {
        postCommentsRecyclerView.adapter = null
        initsWithRelay.call(post)
    }

    override fun initsWith(): Observable<FeedPost> = initsWithRelay

    override fun nextPage(): Observable<Unit> = nextPageRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // The list and the scroll listener are set up before the presenter attaches, so they
            // are ready when the replayed post triggers the first load.
            setupCommentsRecyclerView()
            setupScrollingListener()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayLoadCommentsError() {
        loadingPage = false
        toast(R.string.post_comments_load_error)
    }

    /**
     * A null adapter marks the first page, and any other adapter gets the page appended. When
     * hasMoreComments is false, the adapter is told that no more pages will come.
     */
    override fun displayComments(post: FeedPost, comments: List<PostComment>, hasMoreComments: Boolean) {
        loadingPage = false
        if (postCommentsRecyclerView.adapter == null) {
            val adapter = CommentsAdapter(post)
            postCommentsRecyclerView.adapter = adapter
            adapter.submitFirstPage(comments)
            if (!hasMoreComments) adapter.notifyNoMorePagesAvailable()
        } else {
            (postCommentsRecyclerView.adapter as CommentsAdapter).apply {
                submitPage(comments)
                if (!hasMoreComments) notifyNoMorePagesAvailable()
            }
        }
    }

    override fun notifyLoadingPage() {
        loadingPage = true
    }

    override fun showCommentsLoading() = postCommentsRecyclerView.showShimmerAdapter()

    override fun hideCommentsLoading() = postCommentsRecyclerView.hideShimmerAdapter()


    /**
     * The safe cast makes this do nothing while no CommentsAdapter is set.
     */
    override fun removeDeletedComment(comment: PostComment) {
        (postCommentsRecyclerView.adapter as? CommentsAdapter)?.removeItem(comment)
    }

    private fun setupCommentsRecyclerView() {
        findViewById<RecyclerView>(R.id.postCommentsRecyclerView)?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            // With nested scrolling off, the outer NestedScrollView does the scrolling, which is
            // why paging listens to the parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The listener is installed only when the direct parent is a NestedScrollView; otherwise no
     * further pages are requested. With a last child 3000 px tall and a 1000 px viewport, a
     * request fires once scrollY reaches 2000 or more. It fires only while scrolling down and not
     * loading.
     */
    private fun setupScrollingListener() {
        (parent as? NestedScrollView)?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null &&
                scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                scrollY > oldScrollY && !loadingPage
            ) {
                // Fires on each qualifying scroll event until notifyLoadingPage sets loadingPage.
                nextPageRelay.call(Unit)
            }
        }
    }

}

/*
 * Loads a post's comments page by page and keeps the view's list in step with deletions. Page
 * requests flow through commentsPagedRequestRelay: the init handler seeds it with the first page,
 * the nextPage handler pushes later pages, and one subscription turns each value into a
 * requestComments call. requestComments stores the next offset from each result in nextPageOffset,
 * and the next nextPage emission reads it, so a later page can be requested only after an earlier
 * result has arrived.
 */
package com.minevex.her.feed.comments

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.Subscription

class PostCommentsPresenter(
    private val feed: Feed,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<PostCommentsPresenter.View>(threadSpec) {
    interface View : Presenter.View {
        fun initsWith(): Observable<FeedPost>
        fun nextPage(): Observable<Unit>

        fun showCommentsLoading()
        fun hideCommentsLoading()
        fun notifyLoadingPage()
        fun displayComments(post: FeedPost, comments: List<PostComment>, hasMoreComments: Boolean)
        fun removeDeletedComment(comment: PostComment)
        fun displayLoadCommentsError()
    }

    /**
     * Describes one page request; a null offset means the first page.
     */
    private data class CommentsPagedRequestData(
        val pageSize: Int,
        val offset: Long?
    ) {
        /**
         * Keeps pageSize and replaces only the offset, so every page of a post uses the first
         * page's size of 15.
         */
        fun nextPage(pageOffset: Long) = copy(offset = pageOffset)

        companion object {
            fun firstPage() = CommentsPagedRequestData(
                pageSize = DEFAULT_PAGE_SIZE,
                offset = null
            )
        }
    }

    /**
     * Offset of the next page taken from the last result, or null once the service reports -1;
     * while it is null, nextPage emissions request nothing.
     */
    private var nextPageOffset: Long? = null
    private var initCommentsSubscription: Subscription? = null
    /**
     * The BehaviorRelay keeps the latest request and replays it to each new subscriber.
     */
    private val commentsPagedRequestRelay = BehaviorRelay.create<CommentsPagedRequestData>()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        subscribeUntilDetached(view.initsWith()) { post ->

            unsubscribeCommentsSubscription(initCommentsSubscription)
            // Seeded before subscribing: the new subscription then replays this first page once,
            // instead of first replaying a later page left over from an old post.
            commentsPagedRequestRelay.call(CommentsPagedRequestData.firstPage())

            initCommentsSubscription = subscribeUntilDetached(commentsPagedRequestRelay) { data ->
                requestComments(view, post, data.pageSize, data.offset)
            }

            // Only deletions on this post reach the view; each init adds one more such
            // subscription, which lasts until detach.
            subscribeUntilDetached(
                eventBus.observeUserEvents(Event.CommentDeleted::class)
                    .filter { it.post.id == post.id }
            ) { event ->
                removeDeletedComment(view, event.comment)
            }
        }

        subscribeUntilDetached(view.nextPage()) {
            // Without a value no post has started yet, so the first page is queued; later pages
            // are pushed only while an offset exists. For example, a result with nextOffset 30
            // makes the next request pageSize 15, offset 30.
            if (commentsPagedRequestRelay.hasValue()) {
                if (nextPageOffset != null) {
                    commentsPagedRequestRelay.call(
                        commentsPagedRequestRelay.value.nextPage(nextPageOffset!!)
                    )
                }
            } else {
                commentsPagedRequestRelay.call(CommentsPagedRequestData.firstPage())
            }
        }
    }

    private fun requestComments(view: View, post: FeedPost, pageSize: Int, offset: Long?) {
        bg {
            // The full loading indicator appears only for the first page, while notifyLoadingPage
            // runs for every page.
            if (offset == null) {
                showCommentsLoading(view)
            }
            notifyLoadingPage(view)

            feed.postComments(
                post = post,
                pageSize = pageSize,
                offset = offset
            ).subscribe(
                { result ->
                    nextPageOffset = if (result.nextOffset == -1L) null else result.nextOffset
                    hideCommentsLoading(view)
                    // An empty page leaves the list untouched, though the loading state is still
                    // hidden.
                    if (result.comments.isNotEmpty()) {
                        displayComments(view, post, result.comments, result.hasMoreResults)
                    }
                },
                {
                    // On failure nextPageOffset keeps its previous value, so a later nextPage
                    // requests the same offset again.
                    hideCommentsLoading(view)
                    displayLoadCommentsError(view)
                }
            )
        }
    }

    private fun showCommentsLoading(view: View) {
        ui {
            view.showCommentsLoading()
        }
    }

    private fun hideCommentsLoading(view: View) {
        ui {
            view.hideCommentsLoading()
        }
    }

    private fun notifyLoadingPage(view: View) {
        ui {
            view.notifyLoadingPage()
        }
    }

    private fun displayComments(
        view: View,
        post: FeedPost,
        comments: List<PostComment>,
        hasMoreComments: Boolean
    ) {
        ui {
            view.displayComments(post, comments, hasMoreComments)
        }
    }

    private fun displayLoadCommentsError(view: View) {
        ui {
            view.displayLoadCommentsError()
        }
    }

    private fun unsubscribeCommentsSubscription(subscription: Subscription?) {
        // Skips null and already-ended subscriptions, so the first init, which has nothing stored,
        // does nothing here.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    private fun removeDeletedComment(view: View, comment: PostComment) {
        ui {
            view.removeDeletedComment(comment)
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 15
    }
}

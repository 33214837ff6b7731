/*
 * Drives a post details screen from one of two view inputs. A bare post id is fetched from the
 * feed inside bg and passed back to the view through the matching typed retrieved callback. Full
 * init data instead binds the title, header, social bar, report button, comments, like nudge and
 * content. After init data arrives, event bus listeners filtered to that post keep the screen in
 * step with new comments, deletion, blocked authors and like counts. All of these are subscribed
 * with subscribeUntilDetached, and every view call goes through ui.
 */
package com.minevex.her.feed.posts.details

import com.minevex.her.feed.UserPostCommentContentPresenter.MaxLinesLimit
import com.minevex.her.feed.posts.FeedUserPostItemInitData
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class PostDetailsPresenter(
    private val eventBus: EventBus,
    private val feed: Feed,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<PostDetailsPresenter.View>(threadSpec) {

    interface View : Presenter.View {

        fun initsWith(): Observable<FeedUserPostItemInitData<FeedPost>>

        fun initsWithPostId(): Observable<Long>

        fun displayTitle(authorName: String)

        fun bindPostHeader(post: FeedPost, displayCommunityLink: Boolean)

        fun displaySocialBar(post: FeedPost)

        fun bindReportPostButton(post: FeedPost)

        fun bindPostCommentsView(post: FeedPost)

        fun bindUserPostContent(post: FeedPost.FeedUserPost, maxLinesLimit: MaxLinesLimit)

        fun bindBrandPostContent(post: FeedPost.FeedBrandPost, maxLinesLimit: MaxLinesLimit)

        fun displayLikePostNudge()

        fun hideLikePostNudge()

        fun bindLongFormPostContent(post: FeedPost.FeedLongFormBrandPost)

        fun closePostDetails()

        fun userPostRetrieved(retrievedPost: FeedPost.FeedUserPost)

        fun brandPostRetrieved(retrievedPost: FeedPost.FeedBrandPost)

        fun longFormPostRetrieved(retrievedPost: FeedPost.FeedLongFormBrandPost)

        fun displayErrorRetrievingPost()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // This path binds nothing itself: it only fetches the post and reports the typed result,
        // or an error, back to the view.
        view.initsWithPostId() subscribeUntilDetached { postId ->
            bg {
                feed.retrievePostById(postId)
                    .subscribe({ postRetrieved(view, it) }, {
                        // On failure the error is displayed first and the screen is then closed,
                        // so both ui calls are queued in that order.
                        displayErrorRetrievingPost(view)
                        closePostDetails(view)
                    })
            }
        }

        view.initsWith() subscribeUntilDetached { initData ->
            displayTitle(view, initData.post)
            displayPostHeader(view, initData)
            displaySocialBar(view, initData.post)
            bindReportPostButton(view, initData.post)
            bindPostCommentsView(view, initData.post)
            bindLikePostNudge(view, initData.post.likeCount)
            // The details screen passes UNBOUND rather than a truncating line limit; long-form
            // posts ignore the limit entirely.
            bindPostContent(view, initData.post, MaxLinesLimit.UNBOUND)

            // Each filter compares against the id captured from this init data, so events for
            // other posts are dropped before reaching the view.
            eventBus.observeUserEvents(Event.CommentPosted::class)
                .filter { it.comment.postId == initData.post.id }
                .subscribeUntilDetached {
                    bindPostCommentsView(view, initData.post)
                }

            eventBus.observeUserEvents(Event.PostDeleted::class)
                .filter { it.post.id == initData.post.id }
                .subscribeUntilDetached {
                    closePostDetails(view)
                }

            eventBus.observeUserEvents(Event.UserBlocked::class)
                .subscribeUntilDetached {
                    // Only user posts react to a block. If the blocked user is the post's author
                    // the screen closes; any other blocked user only triggers a comments rebind.
                    // Brand and long-form posts ignore the event.
                    if (initData.post is FeedPost.FeedUserPost) {
                        if (it.user.id == initData.post.user.id)
                            closePostDetails(view)
                        else bindPostCommentsView(view, initData.post)
                    }
                }

            // These take the like count from the event's post.
            eventBus.observeUserEvents(Event.PostLiked::class)
                .filter { it.post.id == initData.post.id }
                .subscribeUntilDetached { bindLikePostNudge(view, it.post.likeCount) }

            eventBus.observeUserEvents(Event.PostUnliked::class)
                .filter { it.post.id == initData.post.id }
                .subscribeUntilDetached { bindLikePostNudge(view, it.post.likeCount) }
        }
    }

    /**
     * Brand and long-form posts both use the brand name; any other subtype leaves the title unset.
     */
    private fun displayTitle(view: View, post: FeedPost) = ui {
        when (post) {
            is FeedPost.FeedUserPost -> view.displayTitle(post.user.name)
            is FeedPost.FeedBrandPost -> view.displayTitle(post.brand.name)
            is FeedPost.FeedLongFormBrandPost -> view.displayTitle(post.brand.name)

            else -> Unit
        }
    }

    private fun displayPostHeader(view: View, initData: FeedUserPostItemInitData<FeedPost>) = ui {
        view.bindPostHeader(initData.post, initData.displayCommunityLinkInHeader)
    }

    private fun displaySocialBar(view: View, post: FeedPost) = ui {
        view.displaySocialBar(post)
    }

    private fun bindReportPostButton(view: View, post: FeedPost) = ui {
        view.bindReportPostButton(post)
    }

    private fun bindPostCommentsView(view: View, post: FeedPost) = ui {
        view.bindPostCommentsView(post)
    }

    private fun bindPostContent(
        view: View,
        post: FeedPost,
        maxLinesLimit: MaxLinesLimit
    ) = ui {
        when (post) {
            is FeedPost.FeedUserPost -> view.bindUserPostContent(post, maxLinesLimit)
            is FeedPost.FeedBrandPost -> view.bindBrandPostContent(post, maxLinesLimit)
            is FeedPost.FeedLongFormBrandPost -> view.bindLongFormPostContent(post)

            else -> Unit
        }
    }

    /**
     * The nudge shows only when nobody has liked the post. For example, a count of 0 shows it, a
     * like event carrying a count of 1 hides it, and an unlike back to 0 shows it again.
     */
    private fun bindLikePostNudge(view: View, likeCount: Int) = ui {
        if (likeCount == 0) view.displayLikePostNudge()
        else view.hideLikePostNudge()
    }

    private fun closePostDetails(view: View) = ui {
        view.closePostDetails()
    }

    /**
     * A subtype with no matching callback closes the screen instead; that call queues its own ui
     * block from inside this one.
     */
    private fun postRetrieved(view: View, post: FeedPost) = ui {
        when (post) {
            is FeedPost.FeedUserPost -> view.userPostRetrieved(post)
            is FeedPost.FeedBrandPost -> view.brandPostRetrieved(post)
            is FeedPost.FeedLongFormBrandPost -> view.longFormPostRetrieved(post)
            else -> closePostDetails(view)
        }
    }

    private fun displayErrorRetrievingPost(view: View) = ui {
        view.displayErrorRetrievingPost()
    }
}

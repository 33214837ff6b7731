/*
 * Drives one brand post row in the feed. Each post emitted by the view's init stream resets local
 * state and drops the handlers wired for the previous post. It then pushes the header, social bar,
 * report button and content to the view, and wires link, text and GIF clicks plus app-wide user
 * events. Like, unlike, share and comment events for the same post id rebind the social bar and
 * are kept in updatedPost. Later detail opens and comment counts therefore start from the newest
 * known state rather than the initial one.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * eventBus supplies the user events that keep the social bar current; threadSpec defaults to
 * SameThreadSpec and is passed straight to Presenter.
 */
class FeedBrandPostItemPresenter(
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedBrandPostItemPresenter.View>(threadSpec) {

    /**
     * Latest post taken from a matching user event for the current post, or null until one
     * arrives; it is reset on every init emission so state from one post never carries into the
     * next.
     */
    private var updatedPost: FeedPost? = null

    /** The handlers wired for the post last emitted; a new post replaces them. */
    private val postSubscriptions = CompositeSubscription()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The view may emit more than one init value while attached, so all binding and wiring
        // below is redone per emission.
        subscribeUntilDetached(view.initsWith()) { initData ->
            updatedPost = null
            // clear() unsubscribes and removes the handlers added for the previous post, so its
            // clicks and events stop being handled against the old initData, while the composite
            // stays usable for the adds below.
            postSubscriptions.clear()
            displayPostHeader(view, initData.post, initData.displayCommunityLinkInHeader)
            bindSocialBar(view, initData.post)
            bindReportPostButton(view, initData.post)
            bindContent(view, initData.post)

            // Uses the post carried by the click rather than initData; a post whose link is null
            // triggers no navigation.
            subscribeUntilDetached(view.linkClicks()) { clickedPost ->
                clickedPost.link?.let { link ->
                    openLink(view, link.url, link.title)
                }
            }.also { postSubscriptions.add(it) }

            subscribeUntilDetached(view.postTextClicks()) {
                // The newest state is opened only when updatedPost is a brand post, because
                // openPostDetails needs that type; otherwise the initial post is opened.
                openPostDetails(view, (updatedPost as? FeedPost.FeedBrandPost) ?: initData.post)
            }.also { postSubscriptions.add(it) }

            subscribeUntilDetached(view.gifClicks()) {
                openPostDetails(view, (updatedPost as? FeedPost.FeedBrandPost) ?: initData.post)
            }.also { postSubscriptions.add(it) }

            // Events for other posts are filtered out by id, and any other event type falls to the
            // no-op branch.
            subscribeUntilDetached(eventBus.observeUserEvents()) {
                when (it) {
                    is Event.PostLiked ->
                        if (it.post.id == initData.post.id) {
                            // The event's post replaces the stored state wholesale, carrying its
                            // own like state and counts.
                            bindSocialBar(view, it.post)
                            updatedPost = it.post
                        }
                    is Event.PostUnliked -> {
                        if (it.post.id == initData.post.id) {
                            bindSocialBar(view, it.post)
                            updatedPost = it.post
                        }
                    }
                    is Event.PostShared -> {
                        if (it.post.id == initData.post.id) {
                            bindSocialBar(view, it.post)
                            updatedPost = it.post
                        }
                    }
                    is Event.CommentPosted -> {
                        if (it.comment.postId == initData.post.id) {
                            // Count on top of the latest known state, falling back to the initial post
                            when (updatedPost is FeedPost.FeedBrandPost) {
                                // The safe cast repeats the is-check because updatedPost is a
                                // mutable var that Kotlin will not smart-cast; a null result would
                                // skip the rebind.
                                true -> (updatedPost as? FeedPost.FeedBrandPost)?.let { current ->
                                    current.copy(commentCount = current.commentCount + 1)
                                }
                                false -> initData.post.copy(commentCount = initData.post.commentCount + 1)
                            }?.let { newPost ->
                                bindSocialBar(view, newPost)
                                updatedPost = newPost
                            }
                        }
                    }
                    is Event.CommentDeleted -> {
                        if (it.comment.postId == initData.post.id) {
                            // Mirrors the comment-posted branch with a decrement: with updatedPost
                            // at 5, a deletion shows 4.
                            when (updatedPost is FeedPost.FeedBrandPost) {
                                true -> (updatedPost as? FeedPost.FeedBrandPost)?.let { current ->
                                    current.copy(commentCount = current.commentCount - 1)
                                }
                                false -> initData.post.copy(commentCount = initData.post.commentCount - 1)
                            }?.let { newPost ->
                                bindSocialBar(view, newPost)
                                updatedPost = newPost
                            }
                        }
                    }
                    else -> Unit
                }
            }.also { postSubscriptions.add(it) }
        }
    }

    /**
     * Each helper below only forwards to the view inside ui {}, so every view update from this
     * presenter runs through that block.
     */
    private fun displayPostHeader(view: View, post: FeedPost.FeedBrandPost, displayCommunityLink: Boolean) {
        ui {
            view.displayPostHeader(post, displayCommunityLink)
        }
    }

    private fun bindSocialBar(view: View, post: FeedPost) {
        ui {
            view.bindSocialBar(post)
        }
    }

    private fun bindReportPostButton(view: View, post: FeedPost) {
        ui {
            view.bindReportPostButton(post)
        }
    }

    private fun bindContent(view: View, post: FeedPost.FeedBrandPost) {
        ui {
            view.bindPostContent(post)
        }
    }

    private fun openLink(view: View, url: String, title: String) {
        ui {
            view.openLink(url, title)
        }
    }

    private fun openPostDetails(view: View, post: FeedPost.FeedBrandPost) {
        ui {
            view.openPostDetails(post)
        }
    }

    /**
     * Init and click streams flow from the view into the presenter; the other methods receive
     * rendering and navigation calls.
     */
    interface View : Presenter.View {
        fun initsWith(): Observable<FeedBrandPostItemInitData>
        fun displayPostHeader(post: FeedPost.FeedBrandPost, displayCommunityLink: Boolean)
        fun bindSocialBar(post: FeedPost)
        fun bindReportPostButton(post: FeedPost)
        fun bindPostContent(post: FeedPost.FeedBrandPost)
        fun openLink(url: String, title: String)
        fun openPostDetails(post: FeedPost.FeedBrandPost)
        /**
         * Emits the clicked post itself, from which the presenter reads the link.
         */
        fun linkClicks(): Observable<FeedPost.FeedBrandPost>
        /**
         * Emits only Unit, so the presenter chooses which post to open.
         */
        fun postTextClicks(): Observable<Unit>
        fun gifClicks(): Observable<Unit>
    }
}

/*
 * Drives one post row in a feed. Each init data the view emits is drawn as a header, a social bar,
 * a report button and the post content, and then click and event-bus handlers are wired for that
 * post. The handlers for a post live in postSubscriptions. updatedPost holds the latest like,
 * share or comment-count version of the post. Both are reset whenever new init data arrives, so
 * handlers and state never carry over from one post to the next. Click handlers open details with
 * updatedPost when it is set, else with the init post, and every view call goes through the base
 * presenter's ui block.
 */
package com.minevex.her.feed.posts

import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * eventBus supplies the user events that refresh the social bar, and threadSpec defaults to
 * SameThreadSpec and is handed to the base Presenter.
 */
class FeedUserPostItemPresenter(
        private val eventBus: EventBus,
        threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedUserPostItemPresenter.View>(threadSpec) {

    /**
     * Newest version of the current post, built from like, unlike, share or comment events; it
     * stays null until such an event matches and is reset to null for each new init data.
     */
    private var updatedPost: FeedPost? = null

    /** The handlers wired for the post last emitted; a new post replaces them. */
    private val postSubscriptions = CompositeSubscription()

    /**
     * The first methods draw parts of the post, openLink and openPostDetails navigate, and the
     * last three streams feed clicks back to the presenter.
     */
    interface View : Presenter.View {
        // Each emission starts a full rebind for a new post.
        fun initsWith(): Observable<FeedUserPostItemInitData<FeedPost>>

        fun displayPostHeader(
                post: FeedPost,
                displayCommunityLink: Boolean,
                userNameLinkTarget: UserNameLinkTarget
        )
        fun bindSocialBar(post: FeedPost)
        fun bindReportPostButton(post: FeedPost)
        fun bindUserPostContent(
                post: FeedPost.FeedUserPost,
                maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
        )
        fun bindBrandPostContent(
                post: FeedPost.FeedBrandPost,
                maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
        )
        fun openLink(url: String, title: String)
        fun openPostDetails(post: FeedPost)

        fun linkClicks(): Observable<FeedPost.FeedUserPost>
        fun postTextClicks(): Observable<Unit>
        fun gifClicks(): Observable<Unit>
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Clearing updatedPost and the old handlers first is needed, because otherwise clicks and
        // events would still act on, and store versions of, the previously shown post.
        subscribeUntilDetached(view.initsWith()) { initData ->
            updatedPost = null
            postSubscriptions.clear()
            val (post, displayCommunityLinkInHeader, userNameLinkTarget) = initData
            displayPostHeader(
                    view,
                    post,
                    displayCommunityLinkInHeader,
                    userNameLinkTarget
            )
            bindSocialBar(view, post)
            bindReportPostButton(view, post)
            bindContent(
                    view,
                    post,
                    UserPostCommentContentPresenter.MaxLinesLimit.GIVEN_BY_POST
            )

            // The clicked post comes from the stream itself, not from post, and a post with no
            // link does nothing.
            subscribeUntilDetached(view.linkClicks()) {
                it.link?.let { scrapedLink ->
                    openLink(
                            view,
                            scrapedLink.url,
                            scrapedLink.title
                    )
                }
            }.also { postSubscriptions.add(it) }
            subscribeUntilDetached(view.postTextClicks()) {
                // Only user posts open details from a text tap; brand posts and any other type
                // ignore it, while a gif tap below opens details for any type.
                when (post) {
                    is FeedPost.FeedUserPost -> openPostDetails(
                            view,
                            updatedPost ?: post
                    )
                    is FeedPost.FeedBrandPost -> { }
                    else -> { }
                }
            }.also { postSubscriptions.add(it) }
            subscribeUntilDetached(view.gifClicks()) {
                openPostDetails(
                        view,
                        updatedPost ?: post
                )
            }.also { postSubscriptions.add(it) }

            // Events are matched by post id, so only events for this row's post rebind its social
            // bar; the event's post object is stored as it is, replacing any earlier update.
            subscribeUntilDetached(eventBus.observeUserEvents()) { event ->
                when (event) {
                    is Event.PostLiked -> {
                        if (event.post.id == post.id) {
                            bindSocialBar(
                                    view,
                                    event.post
                            )
                            updatedPost = event.post
                        }
                    }
                    is Event.PostUnliked -> {
                        if (event.post.id == post.id) {
                            bindSocialBar(
                                    view,
                                    event.post
                            )
                            updatedPost = event.post
                        }
                    }
                    is Event.PostShared -> {
                        if (event.post.id == post.id) {
                            bindSocialBar(
                                    view,
                                    event.post
                            )
                            updatedPost = event.post
                        }
                    }
                    is Event.CommentPosted -> {
                        if (event.comment.postId == post.id) {
                            // Starts from the newest known version so counts build up across
                            // events: two comments posted on a post whose init count is 4 give 5
                            // and then 6, because the second one starts from updatedPost.
                            val workingPost = getCurrentWorkingPost(initData)
                            // Only these three post types get a new count; any other type is
                            // stored and rebound unchanged.
                            val newPost = when (workingPost) {
                                is FeedPost.FeedUserPost -> workingPost.copy(commentCount = workingPost.commentCount + 1)
                                is FeedPost.FeedBrandPost -> workingPost.copy(commentCount = workingPost.commentCount + 1)
                                is FeedPost.FeedLongFormBrandPost -> workingPost.copy(commentCount = workingPost.commentCount + 1)
                                else -> workingPost
                            }
                            updatedPost = newPost
                            newPost?.let {
                                bindSocialBar(
                                        view,
                                        newPost
                                )
                            }
                        }
                    }
                    is Event.CommentDeleted -> {
                        if (event.comment.postId == post.id) {
                            val workingPost = getCurrentWorkingPost(initData)
                            // Same path as a posted comment but one lower, so a working count of 5
                            // becomes 4.
                            val newPost = when (workingPost) {
                                is FeedPost.FeedUserPost -> workingPost.copy(commentCount = workingPost.commentCount - 1)
                                is FeedPost.FeedBrandPost -> workingPost.copy(commentCount = workingPost.commentCount - 1)
                                is FeedPost.FeedLongFormBrandPost -> workingPost.copy(commentCount = workingPost.commentCount - 1)
                                else -> workingPost
                            }
                            updatedPost = newPost
                            newPost?.let {
                                bindSocialBar(
                                        view,
                                        newPost
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }.also { postSubscriptions.add(it) }
        }
    }

    /**
     * Falls back to the init post when no event has updated it yet.
     */
    private fun getCurrentWorkingPost(initData: FeedUserPostItemInitData<FeedPost>) = updatedPost ?: initData.post

    private fun displayPostHeader(
            view: View,
            post: FeedPost,
            displayCommunityLink: Boolean,
            userNameLinkTarget: UserNameLinkTarget
    ) {
        // Like every helper below, wraps the single view call in the base presenter's ui block
        // rather than calling the view directly.
        ui {
            view.displayPostHeader(
                    post,
                    displayCommunityLink,
                    userNameLinkTarget
            )
        }
    }

    private fun bindSocialBar(
            view: View,
            post: FeedPost
    ) {
        ui {
            view.bindSocialBar(post)
        }
    }

    private fun bindReportPostButton(
            view: View,
            post: FeedPost
    ) {
        ui {
            view.bindReportPostButton(post)
        }
    }

    private fun bindContent(
            view: View,
            post: FeedPost,
            maxLinesLimit: UserPostCommentContentPresenter.MaxLinesLimit
    ) {
        ui {
            // Only user and brand posts get content bound; any type that is neither gets a header,
            // social bar and report button but no content call.
            if (post is FeedPost.FeedUserPost) {
                view.bindUserPostContent(
                        post,
                        maxLinesLimit
                )
            } else if (post is FeedPost.FeedBrandPost) {
                view.bindBrandPostContent(
                        post,
                        maxLinesLimit
                )
            }
        }
    }

    private fun openLink(view: View, url: String, title: String) {
        ui {
            view.openLink(
                    url,
                    title
            )
        }
    }

    /**
     * Receives updatedPost when it is set, so details open with the latest counts.
     */
    private fun openPostDetails(view: View, post: FeedPost) {
        ui {
            view.openPostDetails(post)
        }
    }
}

/*
 * Drives the social bar under a feed comment: like count, liked state, like clicks and reply
 * clicks. After attachment the presenter waits for the view's init data to draw the count and
 * liked state and to start handling replies, while like clicks are handled from attachment on.
 * Incognito users get a warning instead of either action. Like and unlike requests go to Feed on a
 * background thread, and each answer returns to the view through ui calls.
 */
package com.minevex.her.feed.posts.comments

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedCommentItemSocialBarPresenter(private val feed: Feed,
                                        private val userLocalRepository: UserLocalRepository,
                                        threadSpec: ThreadSpec = SameThreadSpec())
    : Presenter<FeedCommentItemSocialBarPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // The reply subscription is nested here so each click has the post and comment from this
        // init data.
        subscribeUntilDetached(view.initsWith()) { initData ->
            updateLikeCount(view, initData.comment.likeCount)

            if (initData.comment.likedByUser) displayAsLikedByCurrentUser(view) else
                displayAsNotLikedByCurrentUser(view)

            subscribeUntilDetached(view.replyClicks()) { _ ->
                if (userLocalRepository.retrieveUser().incognito) openIncognitoWarning(view) else
                    openCommentComposer(view, initData.post, initData.comment)
            }
        }

        // The emitted comment's own likedByUser picks like or unlike, so the view must emit the
        // comment's current state.
        subscribeUntilDetached(view.likeClicks()) { comment ->
            if (userLocalRepository.retrieveUser().incognito) openIncognitoWarning(view) else {
                if (comment.likedByUser) requestUnlikeComment(view, comment) else
                    requestLikeComment(view, comment)
            }
        }

    }

    private fun requestLikeComment(view: View, comment: PostComment) = bg {
        // The animation plays before Feed answers; errors go to an empty handler, so a failed like
        // leaves the view unchanged apart from that animation.
        ui { view.displayLikedAnimation() }
        feed.likeComment(comment).subscribe({ likedComment ->
            notifyLikedChange(view, likedComment)
        }, {})
    }

    /**
     * Unlike has no animation; the view changes only when Feed returns the updated comment.
     */
    private fun requestUnlikeComment(view: View, comment: PostComment) = bg {
        feed.unlikeComment(comment).subscribe({ unlikedComment ->
            notifyLikedChange(view, unlikedComment)
        }, {})
    }

    private fun updateLikeCount(view: View, likeCount: Int) {
        // A count of 0 or less hides the label, while 3 shows 3.
        if (likeCount > 0) displayLikeCount(view, likeCount) else hideLikeCount(view)
    }

    private fun displayLikeCount(view: View, likeCount: Int) {
        ui { view.displayLikeCount(likeCount) }
    }

    private fun hideLikeCount(view: View) {
        ui { view.hideLikeCount() }
    }

    private fun notifyLikedChange(view: View, comment: PostComment) {
        // The count and liked state are refreshed from the comment Feed returned, not the one that
        // was clicked.
        ui { view.reinitWithComment(comment) }
    }

    private fun displayAsLikedByCurrentUser(view: View) {
        ui { view.displayAsLikedByCurrentUser() }
    }

    private fun displayAsNotLikedByCurrentUser(view: View) {
        ui { view.displayAsNotLikedByCurrentUser() }
    }

    private fun openCommentComposer(view: View, post: FeedPost, comment: PostComment) {
        ui { view.openCommentComposer(post, comment) }
    }

    private fun openIncognitoWarning(view: View) {
        ui { view.showIncognitoWarning() }
    }


    interface View : Presenter.View {
        fun initsWith(): Observable<InitData>
        fun likeClicks(): Observable<PostComment>
        fun replyClicks(): Observable<Unit>
        fun displayAsNotLikedByCurrentUser()
        fun displayAsLikedByCurrentUser()
        fun hideLikeCount()
        fun displayLikeCount(count: Int)
        fun displayLikedAnimation()
        fun reinitWithComment(comment: PostComment)
        fun openCommentComposer(post: FeedPost, comment: PostComment)
        fun showIncognitoWarning()
    }

    /**
     * The post is kept only so the reply composer can be opened for this comment.
     */
    data class InitData(val post: FeedPost, val comment: PostComment)

}

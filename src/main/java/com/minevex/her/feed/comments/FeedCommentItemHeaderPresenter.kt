/*
 * Fills a comment's header from each PostComment that the view emits and opens the author's
 * profile when the view reports a click. The avatar, name, relationship and creation time are each
 * passed to the view through ui, and every subscription ends when the view detaches.
 */
package com.minevex.her.feed.comments

import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedCommentItemHeaderPresenter(
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedCommentItemHeaderPresenter.View>(threadSpec) {
    interface View : Presenter.View {
        fun initsWith(): Observable<PostComment>
        fun displayUserAvatar(imageUrl: String)
        fun displayUserName(name: String)
        fun displayRelationship(relationship: ProfileStubRelationship)
        fun displayCommentCreationTime(createdAt: Long)

        fun profileClicks(): Observable<Unit>
        fun openUserProfilePage(profile: ProfileStub)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each emitted comment redraws the whole header, so a comment that arrives later replaces
        // the values shown.
        subscribeUntilDetached(view.initsWith()) { comment ->

            displayUserAvatar(view, comment.user.imageUrl)
            displayUserName(view, comment.user.name)
            displayRelationship(view, comment.user.relationship)
            displayCommentCreationTime(view, comment.createdAt)

            // Subscribed inside the comment handler so that the click captures this comment's
            // user; each further emitted comment adds another click subscription, which lasts
            // until detach.
            subscribeUntilDetached(view.profileClicks()) {
                ui {
                    view.openUserProfilePage(comment.user)
                }
            }
        }
    }

    /**
     * These helpers only route each display call through ui.
     */
    private fun displayUserAvatar(view: View, imageUrl: String) {
        ui { view.displayUserAvatar(imageUrl) }
    }

    private fun displayUserName(view: View, userName: String) {
        ui { view.displayUserName(userName) }
    }

    private fun displayRelationship(view: View, relationship: ProfileStubRelationship) {
        ui { view.displayRelationship(relationship) }
    }

    private fun displayCommentCreationTime(view: View, createdAt: Long) {
        ui { view.displayCommentCreationTime(createdAt) }
    }
}

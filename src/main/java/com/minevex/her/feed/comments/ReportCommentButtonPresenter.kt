/*
 * Drives the action button on one feed comment: once the view supplies its post and comment, it
 * shows either a delete button or a report menu depending on who wrote the comment, and routes the
 * view's click streams to dialogs. Deleting goes from click to confirmation dialog to a confirmed
 * event matching this comment, then to feed.deleteComment, whose success sends
 * Event.CommentDeleted on the event bus and whose failure shows an error. Only FeedUserPost posts
 * get the ownership setup, the delete flow and the report dialog, while the report menu and
 * block-user dialog are wired for any post. Every view update goes through ui.
 */
package com.minevex.her.feed.comments

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * currentUserId is compared with the comment author's id to choose between offering delete and
 * offering report.
 */
class ReportCommentButtonPresenter(
    private val feed: Feed,
    private val eventBus: EventBus,
    private val currentUserId: Long,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ReportCommentButtonPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View): Unit = with(view) {
        super.onViewAttached(view)

        // Each emission of initsWith registers a fresh set of subscriptions for the post and
        // comment it carries.
        subscribeUntilDetached(initsWith()) { (post, comment) ->
            if (post is FeedPost.FeedUserPost) {
                configureActionMenu(view, comment, currentUserId)

                subscribeUntilDetached(deleteButtonClicks()) {
                    openDeleteCommentConfirmationDialog(view, comment)
                }

                // Only a confirmation for the comment this view was initialised with triggers
                // deletion, and deletion targets that comment.
                subscribeUntilDetached(deleteCommentConfirmed().filter { it == comment }) {
                    bg {
                        feed.deleteComment(post, comment)
                            .subscribe({
                                // The event is sent before the view's confirmation, so bus
                                // listeners hear of the deletion first.
                                eventBus.send(Event.CommentDeleted(post, comment))
                                commentDeletedConfirmation(view)
                            }, {
                                commentDeleteError(view)
                            })
                    }
                }

                // Menu clicks for other comments are ignored, and the dialog opens for the matched
                // comment, which equals this one.
                subscribeUntilDetached(reportCommentMenuClicks().filter { it == comment }) {
                    ui { openReportCommentDialog(it) }
                }
            }

            // This sits outside the FeedUserPost check, so it works for every post type.
            subscribeUntilDetached(reportButtonClicks()) {
                openReportCommentMenu(view, comment)
            }

            subscribeUntilDetached(blockUserMenuClicks().filter { it == comment.user }) {
                openBlockUserDialog(view, comment.user)
            }
        }
    }

    private fun configureActionMenu(view: View, comment: PostComment, currentUserId: Long) {
        ui {
            // For example, with currentUserId 42, a comment by user 42 shows delete and hides
            // report, and one by user 7 does the reverse.
            if (comment.user.id == currentUserId) {
                view.hideReportMenu()
                view.showDeleteButton()
            } else {
                view.hideDeleteButton()
                view.showReportMenu()
            }
        }
    }

    private fun openReportCommentMenu(view: View, comment: PostComment) {
        ui { view.openReportCommentMenu(comment) }
    }

    private fun openDeleteCommentConfirmationDialog(view: View, comment: PostComment) {
        ui { view.openDeleteCommentConfirmationDialog(comment) }
    }

    private fun commentDeletedConfirmation(view: View) {
        ui { view.commentDeletedConfirmation() }
    }

    private fun commentDeleteError(view: View) {
        ui { view.commentDeleteError() }
    }

    private fun openBlockUserDialog(view: View, user: ProfileStub) {
        ui { view.openBlockUserDialog(user) }
    }

    interface View : Presenter.View {
        fun initsWith(): Observable<InitData>
        fun deleteCommentConfirmed(): Observable<PostComment>
        fun blockUserMenuClicks(): Observable<ProfileStub>
        fun deleteButtonClicks(): Observable<Unit>
        fun reportCommentMenuClicks(): Observable<PostComment>
        fun reportButtonClicks(): Observable<Unit>
        fun hideReportMenu()
        fun hideDeleteButton()
        fun showReportMenu()
        fun showDeleteButton()
        fun openReportCommentMenu(comment: PostComment)
        fun openReportCommentDialog(comment: PostComment)
        fun openDeleteCommentConfirmationDialog(comment: PostComment)
        fun commentDeletedConfirmation()
        fun commentDeleteError()
        fun openBlockUserDialog(profile: ProfileStub)
    }

    data class InitData(val post: FeedPost, val comment: PostComment)
}

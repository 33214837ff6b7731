/*
 * Presenter for the action button on a feed post. Each post the view emits resets the per-post
 * handlers and wires new ones. For user posts it also sets up the delete and report flows. A
 * confirmed delete calls the feed and then announces the deletion on the event bus. Every view
 * change goes through ui, and the delete request runs inside bg.
 */
package com.minevex.her.feed

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.FeedPost.FeedUserPost
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ReportPostButtonPresenter(
  private val feed: Feed,
  private val eventBus: EventBus,
  private val currentUserId: Long,
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ReportPostButtonPresenter.View>(threadSpec) {

  /** The handlers wired for the post last emitted; a new post replaces them. */
  private val postSubscriptions = CompositeSubscription()

  /**
   * Clearing postSubscriptions first removes the previous post's handlers. Without it, every
   * earlier post's handlers would keep firing for the same button clicks.
   */
  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // Each post emitted wires up its own handlers, which stay subscribed until the next post or
    // until the view detaches. Delete and report-menu handlers exist only for user posts.
    subscribeUntilDetached(view.initsWith()) { post ->
      postSubscriptions.clear()

      // Only user posts have an author to compare and can be deleted. Any other kind of post gets
      // just the report-button and block-user handlers below.
      if (post is FeedUserPost) {
        configureActionMenu(view, post, currentUserId)

        subscribeUntilDetached(view.deleteButtonClicks()) {
          openDeletePostConfirmationDialog(view, post)
        }.also { postSubscriptions.add(it) }

        // The delete uses the post captured for this emission and ignores the value
        // deletePostConfirmed emits. The event-bus send comes before the confirmation, and an
        // error skips both and shows only the delete error.
        subscribeUntilDetached(view.deletePostConfirmed()) {
          bg {
            feed.deletePost(post).subscribe({
              eventBus.send(Event.PostDeleted(post))
              postDeletedConfirmation(view)
            }, {
              postDeleteError(view)
            })
          }
        }.also { postSubscriptions.add(it) }

        // Unlike the delete flow, the report dialog opens with the post emitted by the menu click,
        // not the captured one.
        subscribeUntilDetached(view.reportPostMenuClicks()) {
          ui { view.openReportPostDialog(it) }
        }.also { postSubscriptions.add(it) }
      }

      // This handler and the block-user handler below are wired for every post type, including
      // posts that are not user posts.
      subscribeUntilDetached(view.reportButtonClicks()) {
        openReportPostMenu(view, post)
      }.also { postSubscriptions.add(it) }

      subscribeUntilDetached(view.blockUserMenuClicks()) {
        openBlockUserDialog(view, it)
      }.also { postSubscriptions.add(it) }
    }
  }

  /**
   * The author decides which control shows, and exactly one of delete and report is ever visible.
   * For example, if currentUserId is 42 and the author id is 42, the delete button shows; if the
   * author id is 7, the report menu shows.
   */
  private fun configureActionMenu(view: View, post: FeedUserPost, currentUserId: Long) = ui {
    if (post.user.id == currentUserId) {
      view.hideReportMenu()
      view.showDeleteButton()
    } else {
      view.hideDeleteButton()
      view.showReportMenu()
    }
  }

  private fun openReportPostMenu(view: View, post: FeedPost) = ui {
    view.openReportMenuOptions(post)
  }

  private fun openDeletePostConfirmationDialog(view: View, post: FeedUserPost) = ui {
    view.openDeletePostConfirmationDialog(post)
  }

  private fun postDeletedConfirmation(view: View) = ui {
    view.postDeletedConfirmation()
  }

  private fun postDeleteError(view: View) = ui {
    view.postDeleteError()
  }

  private fun openBlockUserDialog(view: View, user: ProfileStub) = ui {
    view.openBlockUserDialog(user)
  }

  interface View : Presenter.View {
    fun initsWith(): Observable<FeedPost>

    fun reportButtonClicks(): Observable<Unit>

    fun deleteButtonClicks(): Observable<Unit>

    fun deletePostConfirmed(): Observable<FeedUserPost>

    fun reportPostMenuClicks(): Observable<FeedUserPost>

    fun blockUserMenuClicks(): Observable<ProfileStub>

    fun openReportMenuOptions(post: FeedPost)

    fun openDeletePostConfirmationDialog(post: FeedUserPost)

    fun openReportPostDialog(post: FeedPost)

    fun openBlockUserDialog(user: ProfileStub)

    fun postDeletedConfirmation()

    fun postDeleteError()

    fun showReportMenu()

    fun hideReportMenu()

    fun showDeleteButton()

    fun hideDeleteButton()
  }
}

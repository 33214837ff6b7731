/*
 * Shows the report and delete icons for one comment and connects them to a
 * ReportCommentButtonPresenter, which gets this view on attach and loses it on detach. The
 * presenter reads user input from the streams this view exposes: raw icon clicks, menu choices and
 * a confirmed delete. It drives the UI back through the show/hide, dialog and toast callbacks.
 * initWith can be called before or after attachment, because the post and comment are kept in a
 * replaying relay.
 */
package com.minevex.her.feed.v3.posts.comments

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.comments.ReportCommentButtonPresenter
import com.minevex.her.feed.v3.reports.ReportBottomDialog
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class ReportCommentButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ReportCommentButtonPresenter.View {

    /**
     * A BehaviorRelay keeps the latest InitData and replays it to each new subscriber, so data set
     * by initWith before the presenter subscribes is still delivered; calling initWith again
     * replaces it.
     */
    private val initsWithRelay = BehaviorRelay.create<ReportCommentButtonPresenter.InitData>()

    /**
     * Looked up with findViewById on every read rather than cached, so this layout must already
     * contain this id when any of these methods run.
     */
    private val postReportButtonReportMenuImageView: ImageView
        get() = findViewById(R.id.postReportButtonReportMenuImageView)

    private val postReportButtonDeleteItemImageView: ImageView
        get() = findViewById(R.id.postReportButtonDeleteItemImageView)

    /**
     * Created on first access, which in this class happens only inside the notInEditMode blocks of
     * attach and detach; the same instance is then reused across later attach/detach cycles.
     */
    private val presenter: ReportCommentButtonPresenter by lazy {
        ReportCommentButtonPresenter(
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            EventBus,
            HerApplication.instance.userId,
            HerApplication.instance.threadSpec,
        )
    }

    /**
     * These PublishRelays emit only to current subscribers: a menu choice or confirmation made
     * while nothing is subscribed is dropped, not queued.
     */
    private val deletePostConfirmed = PublishRelay.create<PostComment>()
    private val reportCommentRelay = PublishRelay.create<PostComment>()
    private val blockUserRelay = PublishRelay.create<ProfileStub>()

    override fun initsWith(): Observable<ReportCommentButtonPresenter.InitData> =
        initsWithRelay

    /**
     * RxView.clicks emits a Void item per click; VoidToUnit maps it to Unit to match the
     * interface's type.
     */
    override fun reportButtonClicks(): Observable<Unit> =
        RxView.clicks(postReportButtonReportMenuImageView).map(VoidToUnit)

    override fun reportCommentMenuClicks(): Observable<PostComment> = reportCommentRelay
    override fun blockUserMenuClicks(): Observable<ProfileStub> = blockUserRelay
    override fun deleteButtonClicks(): Observable<Unit> =
        RxView.clicks(postReportButtonDeleteItemImageView).map(VoidToUnit)

    override fun deleteCommentConfirmed(): Observable<PostComment> = deletePostConfirmed

    /**
     * Pairs the post with the comment so the presenter receives both in one InitData value.
     */
    fun initWith(post: FeedPost, comment: PostComment) {
        initsWithRelay.call(ReportCommentButtonPresenter.InitData(post, comment))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is detached before super so it releases this view while it is still attached.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun openReportCommentMenu(comment: PostComment) {
        // The ContextThemeWrapper applies the feedV3PopUpMenu style to the popup, which is
        // anchored to this whole button rather than to one icon.
        val pm = PopupMenu(ContextThemeWrapper(context, R.style.feedV3PopUpMenu), this)
        pm.menuInflater.inflate(R.menu.menu_feed_v3_comment_report, pm.menu)
        // The listener returns true for any item, so every click counts as handled, but only the
        // two known ids push a value; any other id emits nothing.
        pm.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.reportComment -> reportCommentRelay.call(comment)
                R.id.blockUser -> blockUserRelay.call(comment.user)
            }
            true
        }
        pm.show()
    }

    /**
     * Cancelling or pressing "no" only dismisses the dialog; the comment reaches
     * deleteCommentConfirmed only through the positive button.
     */
    override fun openDeleteCommentConfirmationDialog(comment: PostComment) {
        AlertDialog.Builder(context).setCancelable(true)
            .setTitle(context.getString(R.string.delete_comment_title))
            .setMessage(context.getString(R.string.delete_comment_message))
            .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, i: Int ->
                deletePostConfirmed.call(comment)
                dialogInterface.dismiss()
            }.setNegativeButton(R.string.no) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }.show()
    }

    override fun showDeleteButton() {
        this.postReportButtonDeleteItemImageView.visibility = View.VISIBLE
    }

    override fun hideDeleteButton() {
        // GONE, unlike INVISIBLE, also frees the icon's space in the FrameLayout.
        this.postReportButtonDeleteItemImageView.visibility = View.GONE
    }

    override fun showReportMenu() {
        this.postReportButtonReportMenuImageView.visibility = View.VISIBLE
    }

    override fun hideReportMenu() {
        this.postReportButtonReportMenuImageView.visibility = View.GONE
    }

    override fun commentDeletedConfirmation() {
        toast(context.getString(R.string.comment_deleted_confirmation))
    }

    override fun commentDeleteError() {
        toast(context.getString(R.string.post_delete_error))
    }

    override fun openBlockUserDialog(profile: ProfileStub) {
        // The block flow gets only the profile, not the comment it came from.
        ReportBottomDialog.Builder.reportType(ReportBottomDialog.Builder.ReportSubject.USER_BLOCK)
            .withProfile(profile).start(context)

    }

    override fun openReportCommentDialog(comment: PostComment) {
        ReportBottomDialog.Builder.reportType(ReportBottomDialog.Builder.ReportSubject.COMMENT)
            .withFeedComment(comment).start(context)
    }
}

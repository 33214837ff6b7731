/*
 * A custom FrameLayout serves as the passive view for ReportPostButtonPresenter: it exposes user
 * actions as Rx observables and draws whatever the presenter asks for. The host calls initWith to
 * push a post into a behavior relay, and the presenter reads it from there once it subscribes.
 * Clicks on the two image views, choices in the popup menu and confirmation in the delete dialog
 * flow out through relays. The presenter replies by switching visibility, showing toasts or
 * opening report and block dialogs. It is bound in onAttachedToWindow and unbound in
 * onDetachedFromWindow, both wrapped in notInEditMode.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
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
import com.minevex.her.feed.ReportPostButtonPresenter
import com.minevex.her.feed.v3.reports.ReportBottomDialog
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class ReportPostButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ReportPostButtonPresenter.View {

    /**
     * A BehaviorRelay keeps the latest post, so initWith may run before attach and the presenter
     * still receives that post when it subscribes.
     */
    private val initsWithRelay: BehaviorRelay<FeedPost> = BehaviorRelay.create()
    /**
     * These PublishRelays only reach current subscribers, so a menu or dialog event fired while
     * the presenter is unbound is dropped rather than queued.
     */
    private val deletePostConfirmed: PublishRelay<FeedPost.FeedUserPost> = PublishRelay.create()
    private val reportPostRelay: PublishRelay<FeedPost.FeedUserPost> = PublishRelay.create()
    private val blockUserRelay: PublishRelay<ProfileStub> = PublishRelay.create()

    /**
     * The presenter is created lazily on first access, and that access happens only inside the
     * notInEditMode blocks of attach and detach.
     */
    private val presenter: ReportPostButtonPresenter by lazy {
        ReportPostButtonPresenter(
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            EventBus,
            HerApplication.instance.userId,
            HerApplication.instance.threadSpec
        )
    }

    override fun initsWith(): Observable<FeedPost> = initsWithRelay
    /**
     * In this RxBinding version clicks emit Void, and VoidToUnit maps each one to Unit to fit the
     * Kotlin view interface.
     */
    override fun reportButtonClicks(): Observable<Unit> = RxView.clicks(postReportButtonReportMenuImageView).map(VoidToUnit)
    override fun deleteButtonClicks(): Observable<Unit> = RxView.clicks(postReportButtonDeleteItemImageView).map(VoidToUnit)
    override fun deletePostConfirmed(): Observable<FeedPost.FeedUserPost> = deletePostConfirmed
    override fun reportPostMenuClicks(): Observable<FeedPost.FeedUserPost> = reportPostRelay
    override fun blockUserMenuClicks(): Observable<ProfileStub> = blockUserRelay

    fun initWith(post: FeedPost) {
        initsWithRelay.call(post)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is unbound before super runs, the reverse of attach, which binds after super.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun openReportMenuOptions(post: FeedPost) {
        PopupMenu(ContextThemeWrapper(context, R.style.feedV3PopUpMenu), this).apply {
            menuInflater.inflate(R.menu.menu_feed_v3_post_report, menu)
            setOnMenuItemClickListener {
                // Only a FeedUserPost has a user to block or report, so menu picks on any other
                // post type do nothing.
                if (post is FeedPost.FeedUserPost) {
                    when (it.itemId) {
                        // Both block items feed the same relay, so the presenter cannot tell them
                        // apart.
                        R.id.blockGeneric -> blockUserRelay.call(post.user)
                        R.id.blockUser -> blockUserRelay.call(post.user)
                        R.id.reportPost -> reportPostRelay.call(post)
                    }
                }
                // Returning true marks the click as handled, including the clicks that were
                // ignored.
                true
            }
        }.show()
    }

    override fun openDeletePostConfirmationDialog(post: FeedPost.FeedUserPost) {
        // Only the positive button emits deletePostConfirmed; No, back or tapping outside
        // (setCancelable) just closes the dialog.
        AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle(context.getString(R.string.delete_post_title))
            .setMessage(context.getString(R.string.delete_post_message))
            .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                deletePostConfirmed.call(post)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showDeleteButton() {
        // GONE, unlike INVISIBLE, also gives up the icon's layout space.
        postReportButtonDeleteItemImageView.visibility = VISIBLE
    }

    override fun hideDeleteButton() {
        postReportButtonDeleteItemImageView.visibility = GONE
    }

    override fun showReportMenu() {
        postReportButtonReportMenuImageView.visibility = VISIBLE
    }

    override fun hideReportMenu() {
        postReportButtonReportMenuImageView.visibility = GONE
    }

    override fun postDeletedConfirmation() {
        toast(context.getString(R.string.post_deleted_confirmation))
    }

    override fun postDeleteError() {
        toast(context.getString(R.string.post_delete_error))
    }

    override fun openBlockUserDialog(profileStub: ProfileStub) {
        // The same bottom dialog builder serves both flows; the USER_BLOCK subject with a profile
        // selects the block flow, and openReportPostDialog passes POST with the post.
        ReportBottomDialog.Builder
            .reportType(ReportBottomDialog.Builder.ReportSubject.USER_BLOCK)
            .withProfile(profileStub)
            .start(context)
    }

    override fun openReportPostDialog(post: FeedPost) {
        ReportBottomDialog.Builder
            .reportType(ReportBottomDialog.Builder.ReportSubject.POST)
            .withFeedPost(post)
            .start(context)
    }

    /**
     * Each access looks the child up again; the ids must come from children supplied by the
     * enclosing layout, since this class inflates nothing itself.
     */
    private val postReportButtonReportMenuImageView: ImageView
        get() = findViewById(R.id.postReportButtonReportMenuImageView)
    private val postReportButtonDeleteItemImageView: ImageView
        get() = findViewById(R.id.postReportButtonDeleteItemImageView)

}

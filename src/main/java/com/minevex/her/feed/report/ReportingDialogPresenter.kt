/*
 * Drives a report-or-block dialog: each profile, post or comment the view emits loads the reasons
 * for that item type and is then paired with a reason the user picks. Each pair goes to the
 * matching reporting service call on the io scheduler. Success and failure both come back to the
 * view inside ui blocks, and every subscription is bound to the attached view through
 * subscribeUntilDetached.
 */
package com.minevex.her.feed.report

import com.minevex.her.meet.ReportingService
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.users.ReportingReason
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.io.Serializable
import rx.Observable
import rx.schedulers.Schedulers

class ReportingDialogPresenter(
    private val reportingService: ReportingService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ReportingDialogPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // zipWith pairs items and reasons by position: the first item emitted goes with the first
        // reason picked, the second with the second. A reason picked before any item is held until
        // an item arrives.
        val blockReasonPairs = Observable.merge(
            view.initsWithProfile(),
            view.initsWithPost(),
            view.initsWithComment()
        )
            .doOnNext { loadReportingReasonsFor(it, view) }
            .zipWith(view.onBlockReason()) { itemToBlock, blockReason ->
                itemToBlock to blockReason
            }

        // For a profile, the reason is replaced with null when the view reports it is blocking, so
        // the same pick blocks without a reason. The post and comment branches always pass the
        // picked reason.
        blockReasonPairs
            .flatMap { (itemToBlock, blockReason) ->
                when (itemToBlock) {
                    is ProfileStub -> reportingService.blockProfile(
                        profile = itemToBlock,
                        reason = if (view.isBlocking()) null else blockReason
                    )
                    is FeedPost -> reportingService.reportPost(itemToBlock, blockReason!!)
                    is PostComment -> reportingService.reportComment(
                        comment = itemToBlock,
                        reason = blockReason!!
                    )
                    else -> throw NotImplementedError()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeUntilDetached({ response ->
                ui {
                    view.reportSuccessful(response.reason)
                }
            }, {
                ui {
                    view.errorBlockingUser()
                }
            })
    }

    /**
     * Chooses the reasons request by the item's runtime type and shows the result. This is its own
     * subscription, so the list is requested as soon as the item arrives, without waiting for a
     * reason pick.
     */
    private fun loadReportingReasonsFor(item: Serializable, view: View) {
        when (item) {
            is ProfileStub -> reportingService.getProfileReportingReasons()
            is FeedPost -> reportingService.getFeedPostReportingReasons()
            is PostComment -> reportingService.getCommentReportingReasons()
            else -> throw NotImplementedError()
        }
            .subscribeOn(Schedulers.io())
            .subscribeUntilDetached({ reasons ->
                ui {
                    view.showReportingReasons(reasons)
                }
            }, {
                ui {
                    view.errorBlockingUser()
                }
            })
    }

    /**
     * The view supplies one item stream per supported type, and the presenter merges them, so any
     * one of them may emit.
     */
    interface View : Presenter.View {
        fun initsWithProfile(): Observable<ProfileStub>
        fun initsWithPost(): Observable<FeedPost>
        fun initsWithComment(): Observable<PostComment>
        fun onBlockReason(): Observable<ReportingReason>
        fun showReportingReasons(reasons: List<ReportingReason>)
        fun reportSuccessful(reason: String)
        fun errorBlockingUser()
        fun isBlocking(): Boolean
    }
}

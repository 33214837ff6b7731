/*
 * Shows a bottom sheet for reporting or blocking a user, or for reporting a post or comment. The
 * companion acts as a builder: its setters store the subject and optional payloads in static
 * fields. start() creates the fragment and registers a callback that configures the inflated
 * ReportingDialogView from those fields. onDismiss clears the payloads but not reportType.
 * reportType is lateinit, so it must be set before the view is created.
 */
package com.minevex.her.feed.v3.reports

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.her.R
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.findAppCompatActivity

class ReportBottomDialog<T : ReportDialogView> : BottomSheetDialogFragment() {

    /**
     * Starts as a no-op, so a sheet shown without onViewReady gets an unconfigured view.
     */
    private var onViewReadyCallback: (ReportingDialogView) -> Unit = { _ -> }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout root must be a ReportingDialogView, or the cast throws.
        val viewUserProfileBottomSheet = inflater.inflate(R.layout.block_user_dialog, container, false) as ReportingDialogView
        viewUserProfileBottomSheet.dialog = this
        // The callback reads the builder fields at view creation, not when start is called.
        onViewReadyCallback(viewUserProfileBottomSheet)
        return viewUserProfileBottomSheet
    }

    fun onViewReady(function: (ReportingDialogView) -> Unit): ReportBottomDialog<T> {
        onViewReadyCallback = function
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // These are cleared so a later build does not inherit this sheet's payloads.
        Builder.profileStub = null
        Builder.feedPost = null
        Builder.feedComment = null
        Builder.onReportComplete = null
    }

    /**
     * A companion is a single object, so every sheet built at the same time shares these fields.
     */
    companion object Builder {

        private lateinit var reportType: ReportSubject

        private var profileStub: ProfileStub? = null

        private var feedPost: FeedPost? = null

        private var feedComment: PostComment? = null

        private var onReportComplete: ((String) -> Unit)? = null

        fun reportType(type: ReportSubject) = apply {
            reportType = type
        }

        fun withProfile(stub: ProfileStub) = apply {
            this.profileStub = stub
        }

        fun withFeedPost(post: FeedPost) = apply {
            this.feedPost = post
        }

        fun withFeedComment(comment: PostComment) = apply {
            this.feedComment = comment
        }

        fun onReportCompleted(callback: (String) -> Unit) = apply {
            this.onReportComplete = callback
        }

        fun start(context: Context) {
            ReportBottomDialog<ReportDialogView>()
                .onViewReady {
                    // The second argument is true only for USER_BLOCK.
                    profileStub?.let { p -> it.initWith(p, reportType == ReportSubject.USER_BLOCK) }
                    feedPost?.let { post -> it.initWithPost(post) }
                    feedComment?.let { comment -> it.initWithComment(comment) }
                    onReportComplete?.let { callback -> it.setReportSuccessfulCallback(callback) }
                    it.setTitle(
                        when(reportType) {
                            ReportSubject.USER_REPORT -> R.string.report_user
                            ReportSubject.USER_BLOCK -> R.string.block_user
                            ReportSubject.COMMENT -> R.string.report_comment
                            ReportSubject.POST -> R.string.report_post
                        }
                    )
                }
                .show(context.findAppCompatActivity().supportFragmentManager, ReportBottomDialog::class.java.simpleName)
        }
        enum class ReportSubject {
            USER_REPORT, USER_BLOCK, COMMENT, POST
        }
    }
}

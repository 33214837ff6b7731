/*
 * Shows a list of reporting reasons inside a bottom sheet and serves as the view for
 * ReportingDialogPresenter. Callers choose what is reported through initWith, initWithPost or
 * initWithComment, which push the target into relays that the presenter reads through the View
 * interface. The presenter is attached on window attach and detached on window detach. It supplies
 * reasons through showReportingReasons, hears the user's pick through onBlockReason, and answers
 * with reportSuccessful or errorBlockingUser, both of which toast and dismiss the hosting dialog.
 */
package com.minevex.her.feed.v3.reports

import android.app.AlertDialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.extensions.gone
import com.minevex.her.feed.report.ReportingDialogPresenter
import com.minevex.her.meet.ReportingService
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.users.ReportingReason
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class ReportingDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), ReportDialogView, ReportingDialogPresenter.View {

  /**
   * BehaviorRelay replays its latest value to new subscribers, so a target set before the view is
   * attached still reaches the presenter once it subscribes.
   */
  private val initsWithProfileRelay = BehaviorRelay.create<ProfileStub>()
  private val initsWithPostRelay = BehaviorRelay.create<FeedPost>()
  private val initsWithCommentRelay = BehaviorRelay.create<PostComment>()
  /**
   * PublishRelay only reaches current subscribers, so a reason picked while no presenter is
   * subscribed is dropped.
   */
  private val blockReasonSelection = PublishRelay.create<ReportingReason>()
  override var dialog: BottomSheetDialogFragment? = null
  private var blocking: Boolean = false
  private var reportSuccessfulCallback: ((String) -> Unit)? = null

  /**
   * Created on first access, which is the first attach outside edit mode, using the
   * application-wide reporting service and thread spec.
   */
  private val presenter by lazy {
    ReportingDialogPresenter(
      with(HerApplication.instance) {
        ReportingService.withService(
          retroCalls.reportingService
        )
      }, with(HerApplication.instance) { threadSpec })
  }



  /**
   * Looked up on every access, so these work only after the layout holding these ids is inflated
   * into this view.
   */
  private val blockUserTitle: TextView
    get() = findViewById(R.id.blockUserTitle)
  private val reportingReasonsLoadingIndicator: ProgressBar
    get() = findViewById(R.id.reportingReasonsLoadingIndicator)
  private val reportingReasonsList: ListView
    get() = findViewById(R.id.reportingReasonsList)

  fun initWith(profileStub: ProfileStub, isBlocking: Boolean) {
    // Set before emitting, so a subscriber reacting to the profile already sees the right
    // isBlocking() value.
    blocking = isBlocking
    initsWithProfileRelay.call(profileStub)
  }

  fun initWithPost(feedPost: FeedPost) {
    initsWithPostRelay.call(feedPost)
  }

  fun initWithComment(comment: PostComment) {
    initsWithCommentRelay.call(comment)
  }

  override fun initsWithComment(): Observable<PostComment> =
      initsWithCommentRelay

  override fun initsWithProfile(): Observable<ProfileStub> = initsWithProfileRelay

  override fun initsWithPost(): Observable<FeedPost> = initsWithPostRelay

  override fun isBlocking() = blocking

  override fun showReportingReasons(reasons: List<ReportingReason>) {
    reportingReasonsLoadingIndicator.gone()
    reportingReasonsList.adapter =
        ArrayAdapter(context, android.R.layout.simple_list_item_1, reasons)
    // Position i indexes the same list the adapter was built from. A custom reason first asks for
    // text and emits a copy with that description. Cancelling the prompt emits nothing.
    reportingReasonsList.setOnItemClickListener { _, _, i, _ ->
      with(reasons[i]) {
        if (isCustomReason) {
          showCustomReasonInput {
            blockReasonSelection.call(copy(description = it))
          }
        } else {
          blockReasonSelection.call(this)
        }
      }
    }
  }

  override fun onBlockReason(): Observable<ReportingReason> =
      blockReasonSelection

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    notInEditMode {
      presenter.onViewAttached(this)
    }
  }

  override fun onDetachedFromWindow() {
    notInEditMode {
      presenter.onViewDetached(this)
    }
    // With the reference cleared, later success or error callbacks still toast but skip the
    // dismiss.
    dialog = null
    super.onDetachedFromWindow()
  }

  override fun reportSuccessful(reason: String) {

    toast(R.string.report_post_confirmation)
    // dismissAllowingStateLoss avoids the IllegalStateException a normal dismiss throws after the
    // host's state is saved.
    dialog?.dismissAllowingStateLoss()
    // Runs after the dismiss and is skipped when no callback was registered.
    reportSuccessfulCallback?.invoke(reason)
  }

  override fun errorBlockingUser() {
    toast(R.string.something_wrong_try_again)
    dialog?.dismissAllowingStateLoss()
  }

  fun setTitle(title: Int) {
    blockUserTitle.setText(title)
  }

  private fun showCustomReasonInput(result: (String) -> Unit) {
    val editText = EditText(context).apply {
      // Typed text is capped at 50 characters, and the keyboard capitalises sentences.
      filters = arrayOf(InputFilter.LengthFilter(50))
      inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    AlertDialog.Builder(context)
        .setView(editText)
        .setTitle(R.string.report)
        .setPositiveButton(R.string.ok) { _, _ ->
          result(editText.text.toString())
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  fun setReportSuccessfulCallback(callback: (String) -> Unit) {
    reportSuccessfulCallback = callback
  }

}

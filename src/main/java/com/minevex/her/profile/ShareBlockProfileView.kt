/*
 * Shows a row of share, report and block buttons for a profile and connects them to a
 * ShareBlockPresenter through Rx streams. Button clicks are exposed as observables, and the
 * presenter calls back into this view to show or hide the block/report container, open dialogs,
 * show errors or start a share. Confirmations from the block dialog go back to the presenter
 * through relays, and the profile passed to initWithProfile does too. The presenter is attached
 * and detached with the window, except in layout edit mode.
 */
package com.minevex.her.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.getFontCompat
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.settings.BlockingUserDialog
import com.minevex.her.R
import com.minevex.her.databinding.ShareBlockProfileViewBinding
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment
import com.minevex.her.meet.ReportingService
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.alert
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import kotlin.Pair
import rx.Observable

class ShareBlockProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ShareBlockPresenter.View {

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout.
     */
    private val binding = ShareBlockProfileViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is read only when the report fragment is built, so it must be set before
     * displayReportDialog runs.
     */
    private var onReportSuccessCallback: (() -> Unit)? = null

    /**
     * Lazy creation means the presenter is built on first attach, and never in edit mode, because
     * both presenter calls are wrapped in notInEditMode.
     */
    private val presenter by lazy {
        with(HerApplication.instance) {
            ShareBlockPresenter(
                androidAnalytics,
                ReportingService.withService(retroCalls.reportingService),
                userLocalRepository,
                reportUseCase,
                threadSpec
            )
        }
    }

    /**
     * The publish relays hand on only the events emitted while something is subscribed, so a
     * confirmation with no subscriber is lost.
     */
    private val reportConfirmedRelay = PublishRelay.create<String>()
    private val blockConfirmedRelay = PublishRelay.create<Unit>()
    /**
     * The behavior relay replays the latest profile pair to a late subscriber, so initWithProfile
     * may be called before the view is attached.
     */
    private val initWithProfileRelay = BehaviorRelay.create<Pair<NewProfile, Boolean>>()

    override fun onShareClicked(): Observable<Unit> = binding.btnShare.clicks()
    override fun onReportClicked(): Observable<Unit> = binding.btnReport.clicks()
    override fun onBlockClicked(): Observable<Unit> = binding.btnBlock.clicks()
    override fun onReportConfirmed(): Observable<String> = reportConfirmedRelay
    override fun onBlockConfirmed(): Observable<Unit> = blockConfirmedRelay
    override fun onInitWithProfile(): Observable<Pair<NewProfile, Boolean>> = initWithProfileRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
    }

    fun initWithProfile(profile: NewProfile, isMyOwnProfile: Boolean) {
        initWithProfileRelay.call(Pair(profile, isMyOwnProfile))
    }

    override fun showBlockReportContainer() {
        binding.blockReportContainer.visibility = View.VISIBLE
    }

    override fun hideBlockReportContainer() {
        binding.blockReportContainer.visibility = View.GONE
    }

    override fun displayBlockDialog(profile: NewProfile) {
        BlockingUserDialog(
            context,
            profile.name,
            { blockConfirmedRelay.call(Unit) },
            learnMoreCallback = { navigateToSupportWebsite() }
        ).show()
    }

    /**
     * A null message falls back to the default error text.
     */
    override fun displayError(errorMessage: String?) {
        val dialog = alert(
            errorMessage
                ?: context.getString(R.string.error_default_text)
        )
        // The positive button keeps its text but gets a new listener that only dismisses the
        // dialog. If getButton returns null, this step is skipped.
        dialog
            .getButton(DialogInterface.BUTTON_POSITIVE)
            ?.let { btn ->
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, btn.text) { _, _ ->
                    dialog.dismiss()
                }
            }
    }

    /**
     * The callback is captured when the fragment is created, so a later setOnReportSuccessCallback
     * does not reach a fragment that is already showing.
     */
    override fun displayReportDialog(profile: NewProfile) {
        val reportingFragment = EmbeddedReportingFragment.getInstance(
            profile.name,
            profile.id,
            successCallback = onReportSuccessCallback
        )
        // If the context has no AppCompatActivity, the report dialog is not shown.
        context?.findAppCompatActivity()
            ?.showSafeDialog(reportingFragment, "EmbeddedReportingFragment")
    }


    /**
     * The share text is the greeting followed by sharingUrl, then "profiles/" and the username.
     * For username "ana", it ends in sharingUrl + "profiles/ana".
     */
    override fun shareProfile(profile: NewProfile, isMyOwnProfile: Boolean) {
        val shareText = (
                if (isMyOwnProfile) context.getString(R.string.check_out_my_profile)
                else String.format(context.getString(R.string.check_out_profile), profile.name)
                ) + HerApplication.instance.retroCalls.sharingUrl +
                "profiles/" + profile.username

        val sharingMessage = if (isMyOwnProfile) context.getString(R.string.my_profile_on_her)
        else String.format(context.getString(R.string.sharing_profile_on_her), profile.name)

        HerUtil.shareItem(context, sharingMessage, shareText)
    }

    fun setOnReportSuccessCallback(onReportSuccessCallback: (() -> Unit)? = null) {
        this.onReportSuccessCallback = onReportSuccessCallback
    }

    fun changeShareBlockProfileStyle() {
        // getDimension returns pixels and dividing by density turns them into dp, which the
        // textSize setter reads as sp. For example, 28px at density 2.0 gives 14.
        val size = context.resources.getDimension(R.dimen.text_small) / resources.displayMetrics.density
        binding.btnBlock.setTypeface(context.getFontCompat(R.font.archivo_bold), Typeface.NORMAL)
        binding.btnBlock.textSize = size

        binding.btnReport.setTypeface(context.getFontCompat(R.font.archivo_bold), Typeface.NORMAL)
        binding.btnReport.textSize = size

        binding.btnShare.setTypeface(context.getFontCompat(R.font.archivo_bold), Typeface.NORMAL)
        binding.btnShare.textSize = size
    }

    /**
     * runCatching swallows the exception thrown when no activity can handle the view intent, so
     * the tap then does nothing.
     */
    private fun navigateToSupportWebsite() =
        runCatching {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://helpdesk.example/hc/en-us/articles/36994412840731-Blocking-Reporting")
                )
            )
        }
}

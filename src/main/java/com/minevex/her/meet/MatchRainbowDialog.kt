/*
 * Shows a full-screen "new match" dialog that a MatchScreenPresenter drives through the View
 * callbacks, and passes user input back to it as Rx streams. The fragment reads a NewMatch from
 * its arguments, attaches itself to the presenter in onViewCreated and detaches in onDismiss.
 * Keyboard visibility, icebreaker taps and send taps go out through three PublishRelays. The
 * presenter answers by calling back to show the profile, icebreakers, a sending indicator, a
 * snackbar or a review prompt. The companion's start() chooses between this dialog and
 * FeelingMatchDialog.
 */
package com.minevex.her.meet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.core_android.inappreview.InAppReviewHandler
import com.minevex.coreui.extensions.build
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.showSnackBar
import com.minevex.coreui.extensions.toColor
import com.minevex.coreui.extensions.toHyperLink
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.extensions.toStyle
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.databinding.DialogMatchRainbowBinding
import com.minevex.her.extensions.animateScaleIn
import com.minevex.her.extensions.getBlurredView
import com.minevex.her.extensions.keyboardIsVisible
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.match.FeelingMatchDialog
import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.withGlide

import java.util.Timer

import kotlinx.coroutines.launch

import rx.Observable

class MatchRainbowDialog : DialogFragment(), MatchScreenPresenter.View {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every access goes through a safe
     * call, so presenter callbacks that arrive outside that window do nothing.
     */
    private var binding: DialogMatchRainbowBinding? = null

    /**
     * Publish relays replay nothing, so a value emitted before the presenter subscribes never
     * reaches it.
     */
    private val keyboardChangesRelay = PublishRelay.create<Boolean>()
    private val icebreakerClickedRelay = PublishRelay.create<MatchIcebreaker>()
    private val sendButtonClickedRelay = PublishRelay.create<String>()

    /**
     * Built when the fragment object is constructed, from services held on the application
     * singleton, so each dialog instance has its own presenter.
     */
    private val presenter: MatchScreenPresenter =
        with(HerApplication.instance) {
            MatchScreenPresenter(
                androidAnalytics,
                retroCalls.retrofitChatService,
                userLocalRepository,
                threadSpec
            )
        }

    private val inAppReviewHandler: InAppReviewHandler
        get() = HerApplication.instance.inAppReviewHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMatchRainbowBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the full-screen theme is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the result is null and the dialog dismisses itself without
        // attaching the presenter.
        val match = arguments?.getSerializable(MATCH_PARAM) as NewMatch?

        if (match != null) {
            presenter.onViewAttached(this, match)
        } else {
            dismiss()
        }

        listenToKeyboardChanges()

        binding?.matchDialogCloseButton?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. This stretches the window to
        // fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The presenter is detached on dismiss rather than in onDestroyView, so it stays attached
        // for as long as the dialog is shown.
        presenter.onViewDetached(this)
    }

    /**
     * Adds the fragment without a container and allows state loss, so showing the dialog after the
     * activity has saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    override fun onKeyboardOpen(): Observable<Boolean> = keyboardChangesRelay

    override fun onIcebreakerClicked(): Observable<MatchIcebreaker> = icebreakerClickedRelay

    override fun onSendChatClicked(): Observable<String> = sendButtonClickedRelay

    override fun displayProfile(profile: NewProfile) {
        // Both the success and the error callback run animateInProfile, so the name and the
        // animations appear whether or not the image loads.
        view?.withGlide { requestManager ->
            binding?.let { binding ->
                requestManager
                    .loadLarge(profile.profileImage.url)
                    .circleCrop()
                    .error(R.drawable.image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .doOnSuccess {
                        animateInProfile(profile)
                        false
                    }
                    .doOnError {
                        animateInProfile(profile)
                        false
                    }
                    .into(binding.matchDialogProfileImage)
            }
        }
    }

    override fun displayIcebreakers(icebreakers: List<MatchIcebreaker>) {
        // Wires the send button before the input row is revealed below.
        controlSendButtonStatus()

        binding?.let { binding ->
            binding.matchDialogIcebreakerList.setVisible()

            binding.matchDialogIcebreakerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.matchDialogIcebreakerList.adapter = MatchIcebreakerAdapter().apply {
                this.icebreakers = icebreakers
                // A tap only emits the icebreaker. The presenter decides what follows, such as
                // calling editIcebreakerText.
                icebreakerClickListener = { icebreakerClickedRelay.call(it) }
            }

            binding.matchDialogIcebreakerList.animateFadeInAndEnterFromBottom()
            binding.matchDialogInputLayout.animateFadeInAndEnterFromBottom()
            binding.matchDialogAskText.animateFadeInAndEnterFromBottom()
            // INVISIBLE rather than GONE, so the match text keeps its space and the layout does
            // not jump.
            binding.matchDialogMatchText.setInvisible()

            // briefly pulse the icebreaker list once
            with(binding.matchDialogIcebreakerList) {
                // The pulse grows 6% after a 500 ms delay over 200 ms, then shrinks back over 200
                // ms, ending about 900 ms after this call. The inner start delay is reset to 0
                // because animate() returns the same ViewPropertyAnimator, which would otherwise
                // keep the 500 ms delay.
                animate()
                    .setStartDelay(500)
                    .scaleX(1.06f)
                    .scaleY(1.06f)
                    .setDuration(200)
                    .withEndAction {
                        animate()
                            .setStartDelay(0)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start()
                    }.start()
            }
        }
    }

    override fun shrinkProfileInfo() {
        // Moves the motion layout to its end state, the compact profile header. expandProfileInfo
        // below goes back to the start state.
        binding?.matchDialogMotionLayout?.transitionToEnd()
    }

    override fun expandProfileInfo() {
        binding?.matchDialogMotionLayout?.transitionToStart()
    }

    override fun editIcebreakerText(icebreaker: MatchIcebreaker) {
        binding?.let { binding ->
            binding.matchDialogEditText.setText(binding.matchDialogEditText.text.toString() + icebreaker.question)
            binding.matchDialogEditText.requestFocus()
            // Puts the cursor at the end so the user can keep typing after the inserted question.
            binding.matchDialogEditText.setSelection(binding.matchDialogEditText.text.length)
        }
    }

    override fun showErrorTryAgain() {
        binding?.matchDialogInputLayout?.toast(R.string.no_network_error_message)
    }

    override fun showSendingIndicator(show: Boolean) {
        binding?.let { binding ->
            binding.matchDialogInputLayout.visibility = if (show) View.INVISIBLE else View.VISIBLE
            binding.matchDialogProgressIndicator.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun requestInAppReview() {
        // Runs in the activity's lifecycleScope, not the fragment's, so the prompt can outlive
        // this dialog. It is shown only when shouldAskForAppReview(false) is true. A negative
        // answer opens a second dialog, whose action opens a support request page in the browser.
        activity?.lifecycleScope?.launch {
            launchRepeatOnLifecycle {
                if (inAppReviewHandler.shouldAskForAppReview(false)) {
                    (context as? FragmentActivity)?.let {
                        it.showSafeDialog(inAppReviewHandler.getAreYourEnjoyingHerDialog(
                            onPrimaryAction = { inAppReviewHandler.requestReviewFlow(it) },
                            onNegativeAction = {
                                it.showSafeDialog(inAppReviewHandler.getSorryToHearThatDialog {
                                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.dating-app.example/hc/en-us/requests/new"))
                                    it.startActivity(browserIntent)
                                })
                            }
                        ))
                    }
                }
            }
        }
    }

    /**
     * Runs once the image request finishes. It fills in the texts, then staggers the animations:
     * the sparkles, the image, name and pronoun scale-ins, and the match text each get their own
     * delay.
     */
    private fun animateInProfile(profile: NewProfile) = binding?.let { binding ->
        binding.matchDialogAskText.text = getString(R.string.ask_user_name, profile.name)
        binding.matchDialogProfileName.text = profile.name
        binding.matchDialogProfilePronoun.text = profile.pronouns

        // GONE takes the badge out of the layout for unverified profiles.
        binding.matchDialogVerifiedBadge.visibility = if (profile.verified) View.VISIBLE else View.GONE

        with(Timer()) {
            scheduleOnUiThread(300) {
                binding.matchDialogSparkles.playAnimation()
            }
        }
        with(Timer()) {
            scheduleOnUiThread(200) {
                binding.matchDialogProfileImage.animateScaleIn(300)
                binding.matchDialogProfileName.animateScaleIn(300)
                binding.matchDialogProfilePronoun.animateScaleIn(300)
            }
        }

        binding.matchDialogMatchText.animateScaleIn(200, 700)

        // A null bitmap leaves the current background in place.
        activity?.getBlurredView { bitmap ->
            if (bitmap != null) {
                binding.matchDialogMotionLayout.background = BitmapDrawable(resources, bitmap)
            }
        }
    }

    /**
     * The alpha only signals whether there is text, at 30% when empty and full otherwise. The
     * click listener emits the current text as it stands, and the presenter handles what is sent.
     */
    private fun controlSendButtonStatus() {
        binding?.let { binding ->
            binding.matchDialogEditText.textChanges().subscribe(
                { sequence -> binding.matchDialogSendButton.alpha = if (sequence.isNotEmpty()) 1f else .3f },
                { exception -> /* Ignore*/ })

            binding.matchDialogSendButton.setOnClickListener {
                sendButtonClickedRelay.call(binding.matchDialogEditText.text.toString())
            }
        }
    }

    /**
     * A global layout pass also happens when the keyboard resizes the window, so every pass
     * re-emits the current visibility. The same value can be emitted many times in a row.
     */
    private fun listenToKeyboardChanges() {
        binding?.let { binding ->
            binding.matchDialogMotionLayout.viewTreeObserver.addOnGlobalLayoutListener {
                keyboardChangesRelay.call(binding.matchDialogMotionLayout.keyboardIsVisible)
            }
        }
    }

    /**
     * Starts 1000 px below its place and fully transparent, then slides up and fades in together
     * over 400 ms.
     */
    private fun View.animateFadeInAndEnterFromBottom() {
        translationY = 1000f
        alpha = 0f
        setVisible()
        animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(400)
            .start()
    }

    /**
     * Joins three styled pieces with build(): the "sent to" text with the name, a link in the
     * primary colour that opens the read-receipts purchase screen, and an ending that depends on
     * whether pronouns are present. Without a context it returns an empty string.
     */
    private fun getMatchSnackBarMessage(match: NewProfile): CharSequence {
        val context = context ?: return ""
        return listOf(
            getString(R.string.message_sent_to, match.name)
                .toSpannable()
                .toStyle(context, R.style.Body),
            getString(R.string.message_sent_to_s2)
                .toSpannable()
                .toStyle(context, R.style.Body)
                .toColor(context, R.color.colorPrimary)
                .toHyperLink {
                    openReadReceiptsPPP(context)
                },
            (if (!match.pronouns.isNullOrEmpty())
                getString(R.string.message_sent_to_s3, match.pronouns ?: "")
            else
                getString(R.string.message_sent_to_s3_no_pronoun))
                .toSpannable()
                .toStyle(context, R.style.Body)
        ).build()
    }

    /**
     * Opens the purchase screen for read receipts, passing "chat-read-receipt" as the source
     * string.
     */
    private fun openReadReceiptsPPP(context: Context) {
        with(context.findAppCompatActivity()) {
            startActivity(
                PremiumPurchaseActivity.getIntent(
                    this,
                    "chat-read-receipt",
                    KnownPremiumFeatures.READ_RECEIPTS
                )
            )
        }
    }

    /**
     * The snackbar action and the link in its message both open the same purchase screen. The
     * dialog dismisses itself right after, so the snackbar stays on the hosting activity.
     */
    override fun showReadReceiptsSnackBar(profile: NewProfile) {
        context?.let { context ->
            (context as FragmentActivity).showSnackBar(
                getMatchSnackBarMessage(profile),
                0,
                26,
                getString(R.string.turn_on)
            ) { openReadReceiptsPPP(context) }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Dismisses even when the context is not a FragmentActivity and no snackbar could be shown.
     */
    override fun showDefaultMatchSnackBar(profile: NewProfile) {
        (context as? FragmentActivity)?.let { context ->
            context.showSnackBar(getString(R.string.message_sent_to, profile.name))
        }
        dismissAllowingStateLoss()
    }

    companion object {

        private const val MATCH_PARAM = "match"

        fun start(match: NewMatch, fragmentActivity: FragmentActivity) {
            // Returns without showing anything if the activity's fragment manager has been
            // destroyed.
            val fm = fragmentActivity.supportFragmentManager.takeUnless { it.isDestroyed } ?: return
            // Only a profile with null feelings gets this dialog. Any non-null value, even an
            // empty one, goes to FeelingMatchDialog.
            if (match.profile.feelings == null) {
                MatchRainbowDialog()
                    .apply { arguments = bundleOf(MATCH_PARAM to match) }
                    .show(fm, null)
            } else {
                FeelingMatchDialog.getDialog(match)
                    .show(fm, null)
            }
        }

    }

}

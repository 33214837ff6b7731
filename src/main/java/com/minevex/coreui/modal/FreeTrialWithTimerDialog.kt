/*
 * Shows a full-screen free-trial offer as a DialogFragment, with the monthly price, a terms link
 * and an optional countdown to the offer's end. The end timestamp and price travel in the
 * arguments Bundle and are read lazily, while the continue and close callbacks live in companion
 * fields that every instance shares. onViewCreated fills the text, wires the buttons and starts
 * the timer; onResume stretches the window; onDestroyView drops the binding and stops the timer.
 * Back presses are turned into a click on the close icon instead of cancelling the dialog.
 */
package com.minevex.coreui.modal

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.minevex.coreui.DaysAndHoursCountdownTimer
import com.minevex.coreui.R
import com.minevex.coreui.databinding.DialogFreeTrialWithTimerBinding
import com.minevex.coreui.extensions.removeHtmlTags
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.extensions.toScrollableTextView

import timber.log.Timber

/**
 * Build it only through newInstance, because the callbacks are set there and never through the
 * arguments.
 */
class FreeTrialWithTimerDialog : DialogFragment() {

    private var _binding: DialogFreeTrialWithTimerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: DialogFreeTrialWithTimerBinding
        get() = _binding!!

    /**
     * putLong boxes the value, so the Long cast succeeds; with no arguments or no entry it is 0,
     * which hides the timer.
     */
    private val offerEndTimestamp by lazy { (arguments?.getSerializable(ARG_OFFER_TIME) as? Long) ?: 0L }
    /**
     * Falls back to an empty string when the argument is absent, and that string is still
     * formatted into the price text.
     */
    private val monthlyPrice by lazy { (arguments?.getSerializable(ARG_MONTHLY_PRICE) as? String) ?: "" }

    /**
     * Kept so onDestroyView can stop the countdown; it stays null when there is no offer end time.
     */
    private var timer: DaysAndHoursCountdownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's context and no parent, so the root's own layout params
        // decide its sizing.
        _binding = DialogFreeTrialWithTimerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the DialogFragment has created its dialog, so dialog is normally non-null
        // here.
        handleBackButtonPresses()

        binding.textViewTitle.text = getString(R.string.you_ve_unlocked_a_7_days_free_trial).removeHtmlTags()
        setupTerms()

        binding.textViewMonthlyPrice.text = getString(R.string.free_trial_trial_time, monthlyPrice)

        setupListeners()
        setupTimer()
    }

    private fun setupTerms() {
        binding.textViewTerms.toScrollableTextView()
        // Uses the full terms text and the hyperlink substring; tapping the link opens the terms
        // page in an external viewer.
        binding.textViewTerms.setSpannableLink(
            getString(R.string.purchase_page_terms),
            getString(R.string.purchase_page_terms_hyperlink),
            R.color.colorPrimary,
            onClick = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.dating.example/terms/")))
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The window exists by now, so the size and background are applied each time the dialog
        // resumes.
        adjustDialogSize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding access after this point throws, including from a late timer callback.
        _binding = null
        timer?.stop()
    }

    private fun setupListeners() {
        binding.run {
            imageViewClose.setOnClickListener { onClosedButtonClicked?.invoke() }
            buttonContinue.setOnClickListener { onContinueButtonClicked?.invoke() }
        }
    }

    private fun setupTimer() {
        // Only a positive end time starts a countdown; zero, a missing value or a negative value
        // hides the timer views.
        if (offerEndTimestamp > 0) {
            adjustTimerLayout()
            timer = DaysAndHoursCountdownTimer(
                onTick = { days, hours, minutes ->
                    Timber.i("Tick! ${days}d ${hours}h $minutes min")
                    if (days > 0) {
                        // More than a day left shows days and hours, e.g. 2d 5h; on the last day
                        // it shows hours and minutes, e.g. 5h 30m.
                        binding.timerTrialButton.funFactButton.text = "${days}d ${hours}h"
                    } else {
                        binding.timerTrialButton.funFactButton.text = "${hours}h ${minutes}m"
                    }
                },
                onFinished = { hideTimer() }
            ).start(offerEndTimestamp)
        } else {
            // With no offer end time, the expiry text is hidden together with the timer card.
            hideTimer()
        }
    }

    private fun hideTimer() {
        // Called from onFinished as well, so the timer views disappear once the countdown runs
        // out.
        binding.timerTrialButton.funFactCardView.setGone()
        binding.textViewOfferExpiration.setGone()
    }

    private fun adjustTimerLayout() {
        val timerButton = binding.timerTrialButton
        // A left-to-right gradient built from the colours in the resource array.
        timerButton.funFactLinearLayoutBackground.background =
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                resources.getIntArray(R.array.rainbowMediumGradient)
            )
        timerButton.funFactButton.setTextAppearance(R.style.H2)
        timerButton.funFactButton.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.white))
        // The stopwatch icon goes on the start side only; the null arguments clear the other three
        // sides.
        timerButton.funFactButton.setCompoundDrawablesWithIntrinsicBounds(
            requireContext().getDrawable(R.drawable.stopwatch_timer),
            null,
            null,
            null
        )
    }

    private fun adjustDialogSize() {
        val params = WindowManager.LayoutParams()
        // Starts from the window's current attributes so only width and height change.
        params.copyFrom(dialog?.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        context?.resources?.let {
            dialog?.window?.run {
                // A transparent background with zero inset removes the default dialog frame, so
                // the layout fills the screen edge to edge.
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
                attributes = params
            }
        }
    }

    private fun handleBackButtonPresses() {
        // Stops back and outside touches from cancelling; the key listener below handles back
        // instead.
        isCancelable = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Reacts only on key release, so one press fires the close callback once, not on
                // both down and up.
                binding.imageViewClose.performClick()
            }
            // Returning false leaves the event unconsumed, but the dialog still stays open because
            // it is not cancelable.
            false
        }
    }

    companion object {
        private const val ARG_OFFER_TIME = "ARG_OFFER_TIME"
        private const val ARG_MONTHLY_PRICE = "ARG_MONTHLY_PRICE"

        /**
         * Static fields: a later newInstance call replaces the callbacks for every existing
         * instance.
         */
        private var onContinueButtonClicked: (() -> Unit)? = null
        private var onClosedButtonClicked: (() -> Unit)? = null

        fun newInstance(
            offerTime: Long,
            monthlyPrice: String,
            onContinueButtonClicked: (() -> Unit)?,
            onClosedButtonClicked: (() -> Unit)?
        ): FreeTrialWithTimerDialog {
            val myFragment = FreeTrialWithTimerDialog()
            val args = Bundle()
            args.putLong(ARG_OFFER_TIME, offerTime)
            args.putString(ARG_MONTHLY_PRICE, monthlyPrice)
            this.onContinueButtonClicked = onContinueButtonClicked
            this.onClosedButtonClicked = onClosedButtonClicked
            myFragment.arguments = args

            return myFragment
        }
    }
}

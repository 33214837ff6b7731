/*
 * Shows a full-screen, non-cancelable dialog with a paged list of premium features, a close button
 * and a continue button, each forwarding to a callback. newInstance puts the feature into the
 * fragment arguments and the callbacks into the companion. onViewCreated then wires Back handling,
 * the click listeners and the pager, and onResume resizes the window. The Back key goes through
 * the close button's click, so both end in the same callback.
 */
package com.minevex.her.premium

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import androidx.fragment.app.DialogFragment
import com.minevex.her.databinding.DialogRestoreSubscriptionBinding
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.TierType

class RestoreSubscriptionDialog : DialogFragment() {
    private var _binding: DialogRestoreSubscriptionBinding? = null
    private val binding get() = _binding!!

    companion object {
        val TAG = RestoreSubscriptionDialog::class.java.simpleName
        /**
         * The callbacks live in the companion, not the instance, so any dialog invokes the pair
         * from the most recent newInstance call, and they are not stored in the arguments.
         */
        private var onContinueButtonClicked: (() -> Unit)? = null
        private var onClosedButtonClicked: (() -> Unit)? = null
        private const val ARG_KNOWN_PREMIUM_FEATURE = "ARG_KNOWN_PREMIUM_FEATURE"

        fun newInstance(
            knownPremiumFeatures: KnownPremiumFeatures,
            onContinueButtonClicked: (() -> Unit)?,
            onClosedButtonClicked: (() -> Unit)?
        ): RestoreSubscriptionDialog {
            val fragment = RestoreSubscriptionDialog()

            fragment.arguments = Bundle().apply {
                putSerializable(ARG_KNOWN_PREMIUM_FEATURE, knownPremiumFeatures)
            }

            this.onContinueButtonClicked = onContinueButtonClicked
            this.onClosedButtonClicked = onClosedButtonClicked

            return fragment
        }
    }

    /**
     * Falls back to NONE when the argument is missing or is not a KnownPremiumFeatures.
     */
    private val knowPremiumFeature: KnownPremiumFeatures by lazy {
        with(arguments?.getSerializable(ARG_KNOWN_PREMIUM_FEATURE)) {
            if (this is KnownPremiumFeatures) {
                this
            } else {
                KnownPremiumFeatures.NONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; binding throws if read before this line runs.
        _binding = DialogRestoreSubscriptionBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleBackButtonPresses()
        setupListeners()
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()

        adjustDialogSize()
    }

    private fun setupViewPager() {
        binding.premiumTabLayout.setupWithViewPager(binding.premiumFeaturesViewPager, true)
        binding.premiumFeaturesViewPager.initPremiumFeatureViewPager(
            TierType.PLATINUM.tierName ?: "", knowPremiumFeature
        )
    }

    private fun setupListeners() = binding.run {
        imageViewClose.setOnClickListener {
            onClosedButtonClicked?.invoke()
        }

        buttonContinue.setOnClickListener {
            onContinueButtonClicked?.invoke()
        }
    }

    private fun adjustDialogSize() {
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // The size is left unchanged when the fragment has no context.
        context?.resources ?: return
        dialog?.window?.run {
            // A transparent background with zero inset lets the layout fill the window edge to
            // edge.
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
            attributes = params
        }
    }

    private fun handleBackButtonPresses() {
        // Turns off Back and outside-touch dismissal, so input reaches only the key listener below
        // and the buttons, whose listeners only invoke callbacks; nothing in this class dismisses
        // the dialog.
        isCancelable = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                binding.imageViewClose.performClick()
            }
            false
        }
    }
}

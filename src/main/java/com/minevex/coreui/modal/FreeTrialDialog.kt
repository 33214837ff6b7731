/*
 * Shows a full-screen, non-cancelable free-trial offer with a title, a monthly price line, eight
 * benefit rows and terms text containing a tappable link. newInstance puts the price into the
 * argument bundle and stores the continue and close callbacks in companion fields shared by every
 * instance. All view setup runs in onViewCreated, while the window size and background are set on
 * each onResume. The back key is routed to the close button, so back and close reach the same
 * callback.
 */
package com.minevex.coreui.modal

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.minevex.coreui.R
import com.minevex.coreui.adapters.FreeTrialAdapterData
import com.minevex.coreui.adapters.FreeTrialDialogAdapter
import com.minevex.coreui.databinding.DialogFreeTrialBinding
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.extensions.toHtml
import com.minevex.coreui.extensions.toScrollableTextView

class FreeTrialDialog : DialogFragment() {

    private var _binding: DialogFreeTrialBinding? = null
    private lateinit var adapter: FreeTrialDialogAdapter
    /**
     * The value is read lazily on first use in onViewCreated. A missing or non-String argument
     * gives an empty price.
     */
    private val monthlyPrice: String by lazy { arguments?.getSerializable(ARG_MONTHLY_PRICE) as? String ?: "" }
    private val binding: DialogFreeTrialBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogFreeTrialBinding.inflate(LayoutInflater.from(context)).run {
            _binding = this
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        handleBackButtonPresses()
        setupRecyclerView()
        setupTerms()

        // The title resource is run through toHtml before it is shown, so any markup in it is
        // styled rather than displayed literally.
        binding.textViewTitle.text = getString(R.string.you_ve_unlocked_a_7_days_free_trial).toHtml()

        // The price fills the placeholder in the trial-time string.
        binding.textViewMonthlyPrice.text = getString(R.string.free_trial_trial_time, monthlyPrice)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after the dialog's window exists, so the full-screen size is
        // reapplied each time the dialog comes back.
        adjustDialogSize()
    }

    private fun setupTerms() {

        with(binding) {
            textViewTerms.toScrollableTextView()
            // Only the linkText portion of fullText becomes clickable, drawn in linkColor. The
            // lambda opens the terms page through an ACTION_VIEW intent.
            textViewTerms.setSpannableLink(
                fullText = getString(R.string.purchase_page_terms),
                linkText = getString(R.string.purchase_page_terms_hyperlink),
                linkColor = R.color.colorPrimary
            ) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://legal.app.example/terms/")
                    )
                )
            }
        }
    }

    private fun setupListeners() {
        binding.cardViewClose.setOnClickListener {
            // This handler does not dismiss the dialog itself; closing is left to the callback.
            onClosedButtonClicked?.invoke()
        }
        binding.buttonContinue.setRainbowButtonClickListener {
            onContinueButtonClicked?.invoke()
        }
    }

    private fun setupRecyclerView() {
        // The row click lambda is empty, so the benefit rows are display-only.
        adapter = FreeTrialDialogAdapter {}
        binding.recyclerViewFreeTrial.adapter = adapter
        adapter.submitList(getAdapterData())
    }

    private fun getAdapterData(): List<FreeTrialAdapterData> {

        val mResult = mutableListOf<FreeTrialAdapterData>()

        // With no activity attached, the list comes back empty and the recycler shows nothing.
        val activity = activity ?: return emptyList()

        // Rows appear in the order they are added here.
        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_heart,
            title = activity.getString(R.string.see_everyone_who_likes_you)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_unlimited_swipes,
            title = activity.getString(R.string.unlimited_swipes)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_filter,
            title = activity.getString(R.string.advanced_filters)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_location_distance_outline,
            title = activity.getString(R.string.explore_new_locations)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_no_more_ads,
            title = activity.getString(R.string.no_more_ads)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_eye_who_viewed_you,
            title = activity.getString(R.string.see_who_viewed_you)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_who_nearby,
            title = activity.getString(R.string.see_who_nearby)
        )

        mResult += FreeTrialAdapterData(
            iconRes = R.drawable.ic_who_online_now,
            title = activity.getString(R.string.see_who_online_now)
        )

        return mResult
    }

    private fun adjustDialogSize() {
        val params = WindowManager.LayoutParams()
        // Copying the current attributes first keeps every other window setting and overrides only
        // width and height.
        params.copyFrom(dialog?.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // The window is changed only while a context is attached.
        context?.resources?.let {
            dialog?.window?.run {
                // A transparent background with zero inset replaces the default dialog frame, so
                // the layout's own background reaches the screen edges.
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
                attributes = params
            }
        }
    }

    private fun handleBackButtonPresses() {
        // Being non-cancelable blocks back presses and outside touches from dismissing, which
        // leaves the key listener below as the only back handling.
        isCancelable = false
        with(dialog) {
            this?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // A back press delivers both a down and an up event; acting only on the up
                    // event clicks close once per press.
                    if (event.action == KeyEvent.ACTION_UP) {
                        binding.cardViewClose.performClick()
                    }
                    return@setOnKeyListener false
                }
                return@setOnKeyListener false
            }
        }
    }

    companion object {

        private val ARG_MONTHLY_PRICE = "ARG_MONTHLY_PRICE"

        /**
         * These are static, so they survive recreation but are replaced by each newInstance call
         * for any dialog already showing.
         */
        private var onContinueButtonClicked: (() -> Unit)? = null
        private var onClosedButtonClicked: (() -> Unit)? = null

        /**
         * Either callback may be null, in which case its button does nothing.
         */
        fun newInstance(monthlyPrice: String, onContinueButtonClicked: (() -> Unit)?, onClosedButtonClicked: (() -> Unit)?) = FreeTrialDialog()
            .apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_MONTHLY_PRICE,
                        monthlyPrice
                    )
                }
                FreeTrialDialog.onContinueButtonClicked = onContinueButtonClicked
                FreeTrialDialog.onClosedButtonClicked = onClosedButtonClicked
            }
    }
}

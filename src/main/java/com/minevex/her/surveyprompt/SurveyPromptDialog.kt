/*
 * Shows a bottom sheet that asks the user to take a survey. Tapping its button opens a web-view
 * sheet with the URL given to newInstance, runs the CTA callback and closes this sheet. The URL
 * travels through the fragment arguments and is read lazily. Both callbacks are set through
 * chained setters before the sheet is shown.
 */
package com.minevex.her.surveyprompt

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.her.databinding.SurveyDialogBinding

class SurveyPromptDialog : BottomSheetDialogFragment() {

    private lateinit var binding: SurveyDialogBinding

    private val loadUrl: String by lazy {
        // Reads back the String stored by newInstance; if the argument is missing or is not a
        // String, the URL is empty.
        arguments?.getSerializable(ARG_URL) as? String ?: ""
    }

    private var onCtaClicked: (() -> Unit)? = null

    private var onDialogDismissed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SurveyDialogBinding.inflate(inflater)

        setUpListener()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so the callback fires for every dismissal that still has it set.
        onDialogDismissed?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Returns the dialog itself, so the setters can be chained after newInstance.
     */
    fun setOnDismiss(callback: () -> Unit) = apply {
        onDialogDismissed = callback
    }

    fun setOnCtaClicked(callback: () -> Unit) = apply {
        onCtaClicked = callback
    }

    private fun setUpListener() {
        binding.surveyPromptButton.setOnClickListener {
            // Clears the dismiss callback so the dismiss() below does not report a button tap as a
            // plain dismissal; only the CTA callback fires on this path.
            onDialogDismissed = null

            WebViewBottomSheetFragment.newInstance(loadUrl)
                .show(parentFragmentManager)

            onCtaClicked?.invoke()

            dismiss()
        }
    }

    companion object {
        private const val ARG_URL = "arg-url"

        val TAG = this::class.java.simpleName

        fun newInstance(url: String) = SurveyPromptDialog().also {
            it.arguments = Bundle().apply {
                putString(ARG_URL, url)
            }
        }
    }
}

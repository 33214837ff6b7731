/*
 * Shows a web page in a bottom sheet dialog whose height is a fraction of the activity window's
 * height. newInstance puts the URL and the fraction in the fragment arguments, and lazy properties
 * read them back on first use. onViewCreated sizes the root view, turns on JavaScript and DOM
 * storage, then loads the URL. The view binding exists only between onCreateView and
 * onDestroyView, and a failed main-page load dismisses the sheet.
 */
package com.minevex.her.surveyprompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.her.databinding.WebviewFragmentBinding
import com.minevex.her.models.orDefault

class WebViewBottomSheetFragment : BottomSheetDialogFragment() {
    private val dialogHeight by lazy {
        // Falls back to 0.8 when the argument is absent or is not a Float.
        arguments?.getSerializable(ARG_HEIGHT) as? Float ?: DEFAULT_HEIGHT
    }
    private val loadUrl by lazy {
        arguments?.getSerializable(ARG_URL) as? String ?: ""
    }

    private var _binding: WebviewFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WebviewFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustDialogHeight(view)
        binding.webview.apply {
            setupWebView(this)
            // The argument is the fragment's lazy URL property, and the call itself is
            // WebView.loadUrl.
            loadUrl(loadUrl)
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    fun show(fragmentManager: FragmentManager) {
        // commitAllowingStateLoss lets this run even after the host saved its state, at the risk
        // of the sheet not being restored.
        fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    private fun adjustDialogHeight(view: View) {
        // For example, a decor view 2000 px tall with the default 0.8 gives a sheet 1600 px tall.
        val height = activity?.window?.decorView?.height.orDefault() * dialogHeight
        view.layoutParams = view.layoutParams.apply {
            this.height = height.toInt()
        }
        view.requestLayout()
    }

    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This callback fires for subresources as well as the main page; only a failed
                // main page load closes the sheet.
                if (request?.isForMainFrame == true) {
                    dismiss() // Simply dismiss the sheet when an error occurs
                }
            }
        }
    }

    companion object {
        private const val ARG_URL = "arg-url"
        private const val ARG_HEIGHT = "arg-height"
        private const val DEFAULT_HEIGHT = .8f
        /**
         * Used by show as the fragment tag.
         */
        val TAG: String = WebViewBottomSheetFragment::class.java.simpleName
        fun newInstance(
            loadUrl: String,
            dialogHeight: Float = DEFAULT_HEIGHT
        ) = WebViewBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, loadUrl)
                putFloat(ARG_HEIGHT, dialogHeight)
            }
        }
    }
}

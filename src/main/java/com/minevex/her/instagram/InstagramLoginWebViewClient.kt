/*
 * Hands every navigation in the Instagram login page to a listener and reports each finished load
 * to it. The progress bar, if one is given, is hidden after every finished page; load errors are
 * only logged.
 */
package com.minevex.her.instagram

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import timber.log.Timber

class InstagramLoginWebViewClient constructor(
    private val instagramAuthCallbackListener: InstagramCodeRedirectListener,
    private val progressBar: ProgressBar?,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String) {
        Timber.d(
            "onPageFinished: $url"
        )
        instagramAuthCallbackListener.onPageLoaded(url)
        progressBar?.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Timber.e(
            "onReceivedError:  $description $failingUrl"
        )
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean {
        Timber.d("shouldOverrideUrlLoading: url: $url")
        if (!instagramAuthCallbackListener.onRedirect(Uri.parse(url))) {
            view.loadUrl(url)
        }
        // Always claims the navigation. Either the listener handles the URL, or the URL is loaded
        // explicitly in the same view, so every URL passes through onRedirect first.
        return true
    }
}

/*
 * Callback through which a web view client reports redirects and finished page loads.
 */
package com.minevex.her.instagram

import android.net.Uri

interface InstagramCodeRedirectListener {

    fun onRedirect(redirectUri: Uri): Boolean

    fun onPageLoaded(url: String)
}

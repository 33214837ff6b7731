// Stand-in for Spotify's authorization page (accounts.spotify.com/authorize), which the Spotify auth SDK shows in a WebView and a host's WebView does not load.
package standin

import android.net.Uri
import android.webkit.WebView
import com.spotify.sdk.android.auth.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Spotify's authorization page as the Spotify auth SDK meets it. The SDK hands its request to the Spotify app only when that
 * app is installed and signed by Spotify, which no host-side package is; so its log-in screen shows its dialog, whose WebView
 * loads the page. A host's WebView loads nothing: [allow] answers for the page as Spotify does when the member, logged in to
 * her Spotify account there, agrees: it redirects to the request's redirect URI with the authorization code (and the
 * request's state), which the SDK's dialog catches and its log-in screen returns as its result. The code names her Spotify
 * account at the backend stand-in (`Api.spotifyCode`), which exchanges it. Nothing else is answered.
 */
object SpotifyAuthStandIn {
    fun allow(code: String) {
        val web = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<WebView>(R.id.com_spotify_sdk_login_webview) }.lastOrNull()
            ?: throw AssertionError("Spotify's authorization page is not shown")
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        if (page.host != "accounts.spotify.com" || page.path != "/authorize" || page.getQueryParameter("response_type") != "code")
            throw AssertionError("Not a request for a code at Spotify's authorization page: $page")
        val redirect = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon().appendQueryParameter("code", code)
        page.getQueryParameter("state")?.let { redirect.appendQueryParameter("state", it) }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect.build().toString())
    }
}

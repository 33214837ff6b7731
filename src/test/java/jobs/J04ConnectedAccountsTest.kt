/*
 * Covers the connected-accounts screen, log-in with Google or Facebook, and Spotify in the profile
 * editor, all against `api`. Provider tokens come from `api.providerToken`. A test hands one to
 * the app either through the Google sign-in shadow's `account` or through `facebookSession`, which
 * sets the Facebook SDK's current token. For log-in, the token is first linked to the member on
 * the server, and ad consent is set so the log-in path is not stopped by it. The Spotify test
 * starts the SDK's log-in activity itself and passes its result back to the editor by hand.
 */
package jobs

import android.view.View
import android.widget.CompoundButton
import androidx.preference.PreferenceManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.login.LoginActivity
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.settings.connectedaccounts.ConnectedAccountsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.GoogleSignInStandIn
import standin.SpotifyAuthStandIn

/** Job 4: log-in with Google or Facebook, the connected accounts screen, which shows and links log-in methods, and Spotify in the profile editor. */
class J04ConnectedAccountsTest : AppTest() {
    @Test fun linkedMethodsAreShownAndTheLastOneStays() {
        signIn("Robin")
        val screen = launch(ConnectedAccountsActivity::class.java)
        // Every row includes a switch with the same id, so the lookup is scoped to the row to get
        // that row's switch.
        fun switch(toggle: Int) = screen.view<View>(toggle).findViewById<CompoundButton>(R.id.switchConnectedAccount)
        waitUntil("the linked phone number") { switch(R.id.phoneNumberToggle).isChecked }
        assertEquals(false, switch(R.id.facebookToggle).isChecked)
        assertEquals(false, switch(R.id.googleToggle).isChecked)

        // The phone number is the only linked method, so trying to unlink it must raise the dialog
        // saying it can't be unlinked.
        screen.view<View>(R.id.phoneNumberToggle).findViewById<View>(R.id.viewOverlay).tap()
        val title = screen.getString(R.string.connected_account_disconnect_not_able_account_dialog_title)
        // The dialog is matched by its title text, because other dialogs may be showing.
        waitUntil("the can't-unlink dialog") { shownDialog { it.window!!.decorView.texts().contains(title) } != null }
    }

    @Test fun linkingGoogleShowsItLinked() {
        signIn("Robin")
        val google = api.providerToken("google", "Robin", "robin@example.com")
        // The Google sign-in shadow will return this account, carrying a token the server issued,
        // when the app asks for one.
        GoogleSignInStandIn.account = GoogleSignInStandIn.Account("robin@example.com", "Robin", google)
        val screen = launch(ConnectedAccountsActivity::class.java)
        fun switch(toggle: Int) = screen.view<View>(toggle).findViewById<CompoundButton>(R.id.switchConnectedAccount)
        waitUntil("the linked phone number") { switch(R.id.phoneNumberToggle).isChecked }

        screen.view<View>(R.id.googleToggle).findViewById<View>(R.id.viewOverlay).tap()
        waitUntil("Google to show linked") { switch(R.id.googleToggle).isChecked }
        // Linking Google must not turn off the phone number.
        assertEquals(true, switch(R.id.phoneNumberToggle).isChecked)
    }

    @Test fun linkingFacebookShowsItLinked() {
        signIn("Robin")
        val screen = launch(ConnectedAccountsActivity::class.java)
        // This is set after launch. `facebookSession` first waits for the SDK to finish starting.
        facebookSession(api.providerToken("facebook", "Robin", "robin@example.com"))
        fun switch(toggle: Int) = screen.view<View>(toggle).findViewById<CompoundButton>(R.id.switchConnectedAccount)
        waitUntil("the linked phone number") { switch(R.id.phoneNumberToggle).isChecked }

        screen.view<View>(R.id.facebookToggle).findViewById<View>(R.id.viewOverlay).tap()
        waitUntil("Facebook to show linked") { switch(R.id.facebookToggle).isChecked }
    }

    @Test fun logInWithFacebookReachesTheMainScreen() {
        val me = member("Robin")
        val facebook = api.providerToken("facebook", "Robin", "robin@example.com")
        // The Facebook token is linked to her on the server first, so logging in with it finds her
        // account.
        act(me, "POST", "/v4/link/facebook", """{"token": "$facebook"}""")
        decidedAdConsent()

        val screen = launch(LoginActivity::class.java)
        facebookSession(facebook)
        // This tap reveals the social log-in buttons, which must be visible before they are
        // tapped.
        screen.view<View>(R.id.textViewContinueWithSocial).tap()
        screen.view<View>(R.id.loginCustomFacebookButton).tap()
        awaitStart(MainActivity::class.java)
        assertEquals(api.tokenOf(me.id), PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", ""))
    }

    @Test fun logInWithGoogleReachesTheMainScreen() {
        val me = member("Robin")
        val google = api.providerToken("google", "Robin", "robin@example.com")
        act(me, "POST", "/v4/link/google", """{"token": "$google"}""")
        GoogleSignInStandIn.account = GoogleSignInStandIn.Account("robin@example.com", "Robin", google)
        decidedAdConsent()

        val screen = launch(LoginActivity::class.java)
        screen.view<View>(R.id.textViewContinueWithSocial).tap()
        screen.view<View>(R.id.loginGoogleButton).tap()
        awaitStart(MainActivity::class.java)
        assertEquals(api.tokenOf(me.id), PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", ""))
    }

    @Test fun aTokenTheProviderNeverGaveIsRefused() {
        decidedAdConsent()
        val screen = launch(LoginActivity::class.java)
        // The server never issued this token, so it is expected to be refused.
        facebookSession("not-from-facebook")
        screen.view<View>(R.id.textViewContinueWithSocial).tap()
        screen.view<View>(R.id.loginCustomFacebookButton).tap()
        val error = screen.getString(R.string.error_logging_in)
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == error }

        GoogleSignInStandIn.account = GoogleSignInStandIn.Account("someone@example.com", "Someone", "not-from-google")
        // Clearing the first toast stops the next wait from passing at once on the earlier error.
        ShadowToast.reset()
        screen.view<View>(R.id.loginGoogleButton).tap()
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == error }
        // No attempt may have reached the main screen.
        assertEquals(emptyList<String>(), startedNames().filter { it == MainActivity::class.java.name })
    }

    /**
     * This test sets no Google account and no ad consent, so the Google button must end in the
     * log-in error toast.
     */
    @Test fun googleWithNoAccountOnThePhoneShowsTheError() {
        val screen = launch(LoginActivity::class.java)
        screen.view<View>(R.id.textViewContinueWithSocial).tap()
        screen.view<View>(R.id.loginGoogleButton).tap()
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_logging_in) }
    }

    @Test fun connectingSpotifyInTheEditorShowsHerTopArtists() {
        val me = signIn("Robin")
        // The authorization code is bound to a Spotify user and three top artists that the editor
        // should show later.
        val code = api.spotifyCode("robin.listens", "Tegan and Sara", "MUNA", "Janelle Monae")
        val edit = open(EditProfileActivity::class.java)
        waitUntil("the Spotify section") { edit.view<View>(R.id.editTopArtistsConnectButton).isShown }
        edit.view<View>(R.id.editTopArtistsConnectButton).tap()
        // The SDK's log-in screen, started for its result, shows Spotify's page (the phone has no Spotify app); she agrees there
        val start = awaitStart(com.spotify.sdk.android.auth.LoginActivity::class.java)
        // The SDK activity is built from the intent the editor started. Its calling activity is
        // set so that it returns a result.
        val login = Robolectric.buildActivity(com.spotify.sdk.android.auth.LoginActivity::class.java, start)
            .apply { shadowOf(get()).setCallingActivity(edit.componentName) }.setup().get()
        waitUntil("Spotify's page") { shownDialog { it is com.spotify.sdk.android.auth.webview.LoginDialog } != null }
        SpotifyAuthStandIn.allow(code)
        waitUntil("the log-in screen to close") { login.isFinishing }
        // The result is delivered to the editor by hand, with the code and intent the log-in
        // activity finished with.
        shadowOf(edit).receiveResult(start, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitUntil("her account and artists") { edit.shows("robin.listens") && edit.shows("MUNA") }

        // An artist she taps is hidden from her profile; unlinking clears the section
        edit.window.decorView.tap("MUNA")
        // Returns the linked Spotify value and the names of hidden artists. It holds `api.store`'s
        // lock, so the read does not overlap the server's writes.
        fun stored() = synchronized(api.store) { api.store.member(me.id)!!.run { spotify to artists.filter { !it.shown }.map { it.name } } }
        // Only MUNA may be hidden after the tap.
        waitUntil("MUNA hidden on the server") { stored().second == listOf("MUNA") }
        edit.view<View>(R.id.editTopArtistsUnlinkButton).tap()
        // Unlinking must clear the value on the server and put the connect button back with the
        // artists gone.
        waitUntil("Spotify unlinked") { stored().first == null && edit.view<View>(R.id.editTopArtistsConnectButton).isShown && !edit.shows("MUNA") }
    }

    /** The phone already holds her Facebook session, with the token Facebook gave the app. */
    private fun facebookSession(token: String) {
        waitUntil("Facebook's SDK") { FacebookSdk.isInitialized() }
        // The token is paired with the SDK's application id and a user id. All the other fields
        // are null.
        AccessToken.setCurrentAccessToken(AccessToken(token, FacebookSdk.getApplicationId(), "1001", null, null, null, null, null, null, null))
    }

    /** She decided on ads consent when she first used the app on this phone. */
    private fun decidedAdConsent() {
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
        // Both consent stores are set: Google's consent status and AppLovin's user consent.
        AppLovinPrivacySettings.setHasUserConsent(true, app)
    }
}

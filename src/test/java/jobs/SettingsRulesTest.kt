/*
 * Tests for the settings and support rules and the review prompt, driven as a member would use the
 * screens: each test signs in, launches a screen, and taps rows through tapRow. A tapped row
 * starts another screen. awaitStart catches that start and launch opens it with the same intent.
 * Results are checked in two places: the backend's member records, read while holding the store's
 * lock, and the app's default shared preferences. The dialog and idle helpers wait for dialogs and
 * for time to pass, because the app works asynchronously.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.login.LoginActivity
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.settings.SettingsActivity
import com.minevex.review.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.now

/** The rules of settings and support (job 18): log-out, closing the account, the premium-only settings, a support page; and of the review prompt (job 21). */
class SettingsRulesTest : AppTest() {

    /** Settings → Support, as the settings list opens it. */
    private fun openSupport(): Activity {
        val settings = launch(SettingsActivity::class.java)
        tapRow(settings, R.string.settings_support)
        // Support is a second SettingsActivity, opened with the intent that the tap started, so
        // that the list shows the support rows.
        return launch(SettingsActivity::class.java, awaitStart(SettingsActivity::class.java))
    }

    @Test fun loggingOutClearsTheSessionAndReturnsToLogIn() {
        signIn("Robin")
        val support = openSupport()
        tapRow(support, R.string.settings_logout)

        awaitStart(LoginActivity::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The test waits until both the token and the stored user are gone, because the
        // preferences may be cleared after the login screen has started.
        waitUntil("the session to be cleared") { prefs.getString("login_token", null) == null && prefs.getString("LAST_USER_NEW", null) == null }
    }

    @Test fun aSupportRowOpensItsPageInTheAppsBrowser() {
        signIn("Robin")
        val support = openSupport()
        tapRow(support, R.string.settings_terms)

        val page = launch(WebViewActivity::class.java, awaitStart(WebViewActivity::class.java))
        assertEquals(app.getString(R.string.terms), page.title)
        assertEquals("https://privacy.app.example/terms/", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** A mail link on the support page opens the mail app once, not twice. */
    @Test fun aMailLinkOnTheSupportPageOpensTheMailAppOnce() {
        signIn("Robin")
        val support = openSupport()
        tapRow(support, R.string.settings_support)

        val page = launch(WebViewActivity::class.java, awaitStart(WebViewActivity::class.java))
        val web = page.findViewById<WebView>(R.id.web_view)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:support@app.example")
        // The sequence drains started intents until nextStartedActivity returns null. Exactly one
        // intent must have the SENDTO action, so opening the mail app twice would count 2.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.action == Intent.ACTION_SENDTO })
    }

    @Test fun closingTheAccountNeedsConfirmationAndAReason() {
        val me = signIn("Robin")
        val support = openSupport()

        // Cancelling the warning leaves the account as it is.
        tapRow(support, R.string.settings_close_dialog)
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).tap()
        // The store is read under its own lock, because the backend's threads write to it.
        assertFalse(synchronized(api.store) { api.store.members[me.id]!!.closed })

        // Confirming, then giving a reason, closes it on the server and ends the session.
        tapRow(support, R.string.settings_close_dialog)
        val warning = dialog()
        warning.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Waiting for the warning to close means dialog() then returns the reason list, not the
        // warning that is still on top.
        waitUntil("the warning to close") { !warning.isShowing }
        // Clicking position 1 picks the list's second reason.
        dialog().listView.let { it.performItemClick(it, 1, 1) }

        // Closing the account counts only when it is marked closed and its token has also been
        // removed.
        waitUntil("the account to be closed") { synchronized(api.store) { api.store.members[me.id]!!.let { it.closed && it.token == null } } }
        awaitStart(LoginActivity::class.java)
        waitUntil("the screen to close") { support.isFinishing }
        waitUntil("the session to be cleared") { PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", null) == null }
    }

    @Test fun incognitoAndAnotherLocationNeedPremium() {
        val me = signIn("Robin")
        val settings = launch(SettingsActivity::class.java)

        tapRow(settings, R.string.settings_incognito)
        assertEquals(KnownPremiumFeatures.INCOGNITO, awaitStart(PremiumPurchaseActivity::class.java).getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
        // The member's incognito flag must stay off on the server, because only the purchase
        // screen opened.
        assertFalse(synchronized(api.store) { api.store.members[me.id]!!.incognito })

        tapRow(settings, R.string.settings_location)
        assertEquals(KnownPremiumFeatures.CHANGE_LOCATION, awaitStart(PremiumPurchaseActivity::class.java).getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
        // The change-location screen must never have started; only the purchase screen did.
        assertTrue(startedNames().none { it == ChangeLocationActivity::class.java.name })
    }

    @Test fun reviewPromptOpensOnceForMembersOfMoreThanTwoDays() {
        // Registered today: no prompt.
        signIn("Robin")
        launch(MainActivity::class.java)
        // Three idle seconds give the main screen time to start the prompt, if it were going to.
        idle(3)
        assertFalse(startedNames().contains(ReviewActivity::class.java.name))

        // Registered three days ago: the prompt opens at start ...
        val old = member("Alex")
        // Setting registration to 3 × 86,400 = 259,200 earlier than now() makes the member more
        // than two days old.
        synchronized(api.store) { api.store.members[old.id]!!.registered = now() - 3 * 86_400 }
        storeSession(old)
        launch(MainActivity::class.java)
        launch(ReviewActivity::class.java, awaitStart(ReviewActivity::class.java))
        // The prompt is recorded in the HAS_REVIEWED_BEFORE flag, and that flag keeps the next
        // launch from prompting again.
        waitUntil("the prompt to be recorded") { PreferenceManager.getDefaultSharedPreferences(app).getBoolean("HAS_REVIEWED_BEFORE", false) }

        // ... and not a second time.
        launch(MainActivity::class.java)
        idle(3)
        assertFalse(startedNames().contains(ReviewActivity::class.java.name))
    }

    private fun idle(seconds: Int) {
        // The Long literal matters here: 3 × 1,000,000,000 would overflow an Int.
        val end = System.nanoTime() + seconds * 1_000_000_000L
        waitUntil("$seconds s") { System.nanoTime() > end }
    }

    /** The app's dialog on top (the main screen, left open by another test, may add Play services' own dialog). */
    private fun dialog(): AlertDialog {
        waitUntil("the dialog") { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        // The last showing AlertDialog is taken, because it is the most recently shown dialog and
        // so the one on top.
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
    }

    /** Scrolls the screen's list to the row, as a finger would, and taps it. */
    private fun tapRow(screen: Activity, title: Int) {
        val text = app.getString(title)
        val list = (screen as SettingsActivity).supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        // The preference is looked up by the row's title text as its key, and the test waits until
        // it exists and is visible.
        waitUntil("the row \"$text\"") { list.findPreference<androidx.preference.Preference>(text)?.isVisible == true }
        list.scrollToPreference(text)
        // Scrolling is not immediate, so the test waits until the text is on screen before tapping
        // it.
        waitUntil("the row \"$text\" shown") { screen.shows(text) }
        screen.window.decorView.tap(text)
    }
}

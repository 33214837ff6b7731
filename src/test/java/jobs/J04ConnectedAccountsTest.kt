package jobs

import android.view.View
import android.widget.CompoundButton
import com.minevex.her.R
import com.minevex.her.settings.connectedaccounts.ConnectedAccountsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 4: the connected accounts screen shows which log-in methods are linked; the only one can't be unlinked. */
class J04ConnectedAccountsTest : AppTest() {
    @Test fun linkedMethodsAreShownAndTheLastOneStays() {
        signIn("Robin")
        val screen = launch(ConnectedAccountsActivity::class.java)
        fun switch(toggle: Int) = screen.view<View>(toggle).findViewById<CompoundButton>(R.id.switchConnectedAccount)
        waitUntil("the linked phone number") { switch(R.id.phoneNumberToggle).isChecked }
        assertEquals(false, switch(R.id.facebookToggle).isChecked)
        assertEquals(false, switch(R.id.googleToggle).isChecked)

        screen.view<View>(R.id.phoneNumberToggle).findViewById<View>(R.id.viewOverlay).tap()
        waitUntil("the can't-unlink dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = screen.getString(R.string.connected_account_disconnect_not_able_account_dialog_title)
        waitUntil("its title") { ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(title) }
    }
}

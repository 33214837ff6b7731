package jobs

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.feed.UserPostsActivity
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment
import com.minevex.her.profile.ProfileEventsActivity
import org.junit.Test

/** Job 9 beyond J09: reporting and blocking her reach the server and close her profile; her pictures fill her gallery;
 *  her Events and Posts buttons open her events and her posts. */
class ProfileRulesTest : AppTest() {
    private fun openMaya(): Pair<ProfileActivity, Long> {
        val maya = api.seededMembers().first()
        val screen = launch(ProfileActivity::class.java, ProfileActivity.newIntent(app, maya))
        waitUntil("Maya's profile") { screen.shows("Maya") }
        return screen to maya
    }

    /** A button of the row under her profile, once the list has laid it out. */
    private fun ProfileActivity.button(id: Int): View {
        waitUntil("the button") { window.decorView.all(id).any { it.isShown } }
        return window.decorView.all(id).first { it.isShown }
    }

    private inline fun <reified F : DialogFragment> FragmentActivity.sheet(): View {
        var sheet: F? = null
        waitUntil("${F::class.simpleName} to show") {
            sheet = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.dialog?.isShowing == true }
            sheet != null
        }
        return sheet!!.dialog!!.window!!.decorView
    }

    /** Report under her profile asks the reason from the server's list and sends the one chosen. */
    @Test fun reportingHerSendsTheChosenReasonAndClosesHerProfile() {
        val me = signIn("Robin")
        val (screen, maya) = openMaya()

        screen.button(R.id.buttonReport).tap()
        val reasons = screen.sheet<EmbeddedReportingFragment>()
        waitUntil("the reasons") { "Harassment" in reasons.texts() }
        reasons.tap("Harassment")

        waitUntil("the report to reach the server") {
            synchronized(api.store) { api.store.reports.any { it["by"] == me.id && it["kind"] == "profile" && it["id"] == maya && "\"option_id\":3" in it["body"].toString() } }
        }
        waitUntil("her profile to close") { screen.isFinishing }
    }

    /** Block under her profile asks first; once confirmed the server blocks her and her profile closes. */
    @Test fun blockingHerReachesTheServerAndClosesHerProfile() {
        val me = signIn("Robin")
        val (screen, maya) = openMaya()

        screen.button(R.id.buttonBlock).tap()
        var dialog: AlertDialog? = null
        waitUntil("the block question") { dialog = shownDialog { it is AlertDialog } as AlertDialog?; dialog != null }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()

        waitUntil("the block to reach the server") { synchronized(api.store) { (me.id to maya) in api.store.blocks } }
        waitUntil("her profile to close") { screen.isFinishing }
    }

    /** Her pictures, as the server holds them, fill the photo gallery at the top of her profile, in order. */
    @Test fun herPicturesShowInHerGallery() {
        signIn("Robin")
        val (screen, maya) = openMaya()
        val urls = synchronized(api.store) { api.store.member(maya)!!.images.map { it.url } }

        val gallery = screen.view<RecyclerView>(R.id.recyclerViewSelfPhotos)
        waitUntil("her pictures") { (gallery.adapter as ListAdapter<*, *>).currentList == urls && gallery.childCount > 0 }
    }

    /** Her Events and Posts buttons open the events she goes to and the posts she wrote, as the server holds them. */
    @Test fun herEventsAndPostsOpenFromHerProfile() {
        signIn("Robin")
        val (screen, maya) = openMaya()
        val (event, post) = synchronized(api.store) { api.store.events.values.first { maya in it.attending }.title to api.store.posts.first { it.user == maya }.text }
        fun social(label: String) = screen.window.decorView.all(R.id.buttonSocial).first { (it as TextView).text.startsWith(label) }

        waitUntil("her Events and Posts buttons") { screen.window.decorView.all(R.id.buttonSocial).size == 2 }
        social("Events").tap()
        val events = launch(ProfileEventsActivity::class.java, awaitStart(ProfileEventsActivity::class.java))
        waitUntil("the event she goes to") { events.shows(event) }

        social("Posts").tap()
        val posts = launch(UserPostsActivity::class.java, awaitStart(UserPostsActivity::class.java))
        waitUntil("her post") { posts.shows("Posts by Maya") && posts.shows(post) }
    }
}

/*
 * Sets up a match with a waiting message plus three more likes directly through `api`. It then
 * drives the Conversations tab and the chat screen to send a text and a picture, checking the
 * server's conversation under `api.store`'s lock. The picture must reach the server, must not be
 * written into the phone's image store, and must not be marked undelivered. Finally it opens full
 * screen in the gallery, which the cross closes.
 */
package jobs

import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.chat.ChatActivity
import com.minevex.her.chat.ChatAdapter
import com.minevex.her.gallery.GalleryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 10: two matched members chat; she opens the conversation from her Conversations tab, under the header of the likes
 *  she got; her message shows, the member's reply and a picture reach the server. */
class J10ChatTest : AppTest() {
    @Test fun matchedMembersExchangeMessages() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(alex, "POST", "/v4/likes", """{"id": ${me.id}}""")
        // Likes in both directions make the match that the conversation needs.
        act(me, "POST", "/v4/likes", """{"id": ${alex.id}}""")
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Coffee on Sunday?"}""")
        // These three likes are the ones the header counts as "3 likes".
        for (name in listOf("Blair", "Casey", "Dana")) act(member(name), "POST", "/v4/likes", """{"id": ${me.id}}""")

        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_chat).tap()
        waitUntil("the likes header above Alex's conversation") { main.findViewById<View>(R.id.unlockAllYourLikes)?.isShown == true && main.shows("3 likes") && main.shows("Alex") }
        main.window.decorView.tap("Alex")
        val screen = launch(ChatActivity::class.java, awaitStart(ChatActivity::class.java))
        waitUntil("Alex's message") { screen.shows("Coffee on Sunday?") }

        screen.view<EditText>(R.id.sendMessageEditText).setText("Yes, at ten!")
        screen.view<View>(R.id.chatSendButton).tap()
        waitUntil("the reply to reach the server") {
            // The reply must be stored in the conversation as sent by her, with the typed text.
            synchronized(api.store) { api.store.conversation(me.id, alex.id)!!.messages.any { it.sender == me.id && it.text == "Yes, at ten!" } }
        }
        waitUntil("the reply in the conversation") { screen.shows("Yes, at ten!") }

        // She sends a picture from her gallery: it reaches Alex, is not copied into her phone's gallery
        // and is not marked undelivered.
        screen.view<View>(R.id.pickImageButton).tap()
        // The photo bottom sheet is found by type, and its gallery option is tapped.
        pickFromGallery(screen, "sunday.png") {
            screen.supportFragmentManager.fragments.filterIsInstance<ChoosePhotoFromBottomSheet>().firstOrNull()?.dialog?.findViewById<View>(R.id.textViewFromGallery)
        }
        waitUntil("the picture to reach the server") {
            // A message from her of type "image" with a stored image means the upload finished.
            synchronized(api.store) { api.store.conversation(me.id, alex.id)!!.messages.any { it.sender == me.id && it.type == "image" && it.image != null } }
        }
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        // No insert into the external images URI may have happened.
        assertTrue("the picture is not copied into the phone's gallery",
            shadowOf(app.contentResolver).insertStatements.none { it.uri.toString().startsWith(images) })
        val messages = (screen.view<RecyclerView>(R.id.chatRecyclerView).adapter as ChatAdapter).messages
        val sentAt = System.nanoTime()
        // This waits two seconds (2,000,000,000 ns) after the upload so the server's answer can
        // update the messages before they are checked.
        waitUntil("the server's answer") { System.nanoTime() - sentAt > 2_000_000_000L }
        assertTrue("the picture is marked delivered", messages.none { it.isUndelivered })

        // Her picture opens full screen in the gallery; the cross closes it.
        waitUntil("the picture in the conversation") { screen.window.decorView.all(R.id.chatMessageImageView).any { it.isShown } }
        screen.window.decorView.all(R.id.chatMessageImageView).first { it.isShown }.tap()
        val gallery = launch(GalleryActivity::class.java, awaitStart(GalleryActivity::class.java))
        // Tapping the cross must finish the gallery.
        gallery.view<View>(R.id.imageViewExit).tap()
        assertTrue("the cross closes the gallery", gallery.isFinishing)
    }
}

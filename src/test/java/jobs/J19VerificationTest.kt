package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.minevex.her.R
import com.minevex.her.items.AddItemActivity
import com.minevex.her.verification.VerificationUserPictureActivity
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 19: the member takes the challenge selfie and sends it; her verification is pending on the server. */
class J19VerificationTest : AppTest() {
    @Test fun memberSendsHerSelfie() {
        val me = signIn("Robin")
        val screen = launch(VerificationUserPictureActivity::class.java, Intent(app, VerificationUserPictureActivity::class.java)
            .putExtra(VerificationUserPictureActivity.CHALLENGE_PHOTO_URL_KEY, "https://cdn.app.example/img/challenge.png"))
        val camera = awaitStart(AddItemActivity::class.java)

        val selfie = File(app.cacheDir, "selfie.jpg")
        selfie.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent().setData(Uri.fromFile(selfie)))

        val send = screen.view<View>(R.id.verificationSubmitSelfieCta)
        waitUntil("the send button") { send.isShown }
        send.tap()
        waitUntil("the selfie on the server") { synchronized(api.store) { api.store.members[me.id]!!.verification == "pending" } }
    }
}

package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.minevex.her.R
import com.minevex.her.items.AddItemActivity
import com.minevex.her.verification.VerificationFirstStepActivity
import com.minevex.her.verification.VerificationUserPictureActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.CHALLENGE_IMAGE

/** Job 19: the member sees the challenge picture, takes the challenge selfie and sends it; her verification is pending on the server. */
class J19VerificationTest : AppTest() {
    @Test fun memberSendsHerSelfie() {
        val me = signIn("Robin")
        // The first step shows the server's challenge picture; once it has loaded she may take her selfie.
        val first = launch(VerificationFirstStepActivity::class.java)
        waitUntil("the take-selfie button") { first.findViewById<View>(R.id.verificationTakeSelfieCta)?.isShown == true }
        first.view<View>(R.id.verificationTakeSelfieCta).tap()
        val step = awaitStart(VerificationUserPictureActivity::class.java)
        assertEquals(CHALLENGE_IMAGE, step.getStringExtra(VerificationUserPictureActivity.CHALLENGE_PHOTO_URL_KEY))
        val screen = launch(VerificationUserPictureActivity::class.java, step)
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

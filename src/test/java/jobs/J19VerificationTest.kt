package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.items.AddItemActivity
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.verification.FacePhotoRequiredActivity
import com.minevex.her.verification.VerificationFirstStepActivity
import com.minevex.her.verification.VerificationRejectedActivity
import com.minevex.her.verification.VerificationUserPictureActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.CHALLENGE_IMAGE

/** Job 19: the member sees the challenge picture, takes the challenge selfie and sends it; her verification is pending on the server.
 *  A member whose selfie the server turned down tries again; one with no face in her pictures is sent to add one. */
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

    @Test fun rejectedMemberTriesAgainFromHerProfile() {
        val me = signIn("Robin")
        synchronized(api.store) { api.store.member(me.id)!!.verification = "rejected" } // the server turned her selfie down
        storeSession(me)
        val self = open(SelfProfileActivity::class.java, SelfProfileActivity.getIntent(app))
        waitUntil("her verification badge") { self.view<View>(R.id.imageViewVerified).isShown }
        self.view<View>(R.id.imageViewVerified).tap()
        val rejected = open(VerificationRejectedActivity::class.java, awaitStart(VerificationRejectedActivity::class.java))
        rejected.view<View>(R.id.verificationRejectedCta).tap()
        awaitStart(VerificationFirstStepActivity::class.java)
        assertTrue(rejected.isFinishing)
    }

    @Test fun memberWithNoFacePhotoIsSentToAddOne() {
        val me = signIn("Robin")
        act(me, "PATCH", "/v4/account/terms/status", """{"accepted": true}""")
        synchronized(api.store) { api.store.member(me.id)!!.noFaceAlert = true } // the server found no face in her pictures
        storeSession(me)
        open(MainActivity::class.java)
        val screen = open(FacePhotoRequiredActivity::class.java, awaitStart(FacePhotoRequiredActivity::class.java))
        screen.view<View>(R.id.facePhotoRequiredCta).tap()
        awaitStart(EditProfileActivity::class.java)
        waitUntil("the alert marked shown on the server") { synchronized(api.store) { !api.store.member(me.id)!!.noFaceAlert } }
    }
}

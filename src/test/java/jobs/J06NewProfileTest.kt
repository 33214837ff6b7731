/*
 * Takes a member who has just signed up by phone through the profile screen and on to the main
 * screen, checking the server's copy after each step. The server's copy is found by the token that
 * `signUpByPhone` returns, and it is read under `api.store`'s lock. The steps go in order: name
 * and birthday are saved, then a gallery picture is uploaded and saved, then the face-check
 * question is answered. After that come the skipped questions, the notification prompt and the
 * marketing choices. Each follow-on screen is opened from the intent the app started.
 */
package jobs

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.permission.RequestNotificationPermissionActivity
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 6: a member who just signed up by phone fills in her new profile (name, birthday, a picture) and lands on the main screen. */
class J06NewProfileTest : AppTest() {
    @Test fun newMemberFillsHerProfileAndLandsOnTheMainScreen() {
        val token = signUpByPhone()

        val screen = open(FillNewProfileActivity::class.java)
        screen.view<EditText>(R.id.nameEditText).setText("Robin")
        screen.view<EditText>(R.id.emailEditText).setText("robin@example.com")
        screen.view<View>(R.id.birthdayWrapperView).tap()
        var picker: DialogFragment? = null
        // The picker is looked up by its fragment tag on every check. It is kept in `picker` so
        // its OK button can be tapped once its dialog shows.
        waitUntil("the birthday picker") { picker = screen.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment?; picker?.dialog?.isShowing == true }
        // OK accepts the date the picker opened on.
        picker!!.dialog!!.findViewById<View>(R.id.okTextView).tap()

        val next = screen.view<View>(R.id.enterNameContinueButton)
        waitUntil("continue to be enabled") { next.isEnabled }
        next.tap()
        waitUntil("the name and birthday on the server") {
            // The age check passes only if the date the picker opened on makes her 18 or older.
            synchronized(api.store) { api.store.members.values.first { it.token == token }.let { it.name == "Robin" && it.age >= 18 } }
        }

        // She adds her first picture from the gallery: it is uploaded before she saves.
        val slot = { screen.profileImagesView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.addProfileImageButton) }
        waitUntil("the pictures step") { screen.profileImagesView.isShown && slot()?.isEnabled == true }
        slot()!!.tap()
        // The lambda gives `pickFromGallery` the gallery option in the photo bottom sheet, found
        // by its tag.
        pickFromGallery(screen, "me.png") {
            (screen.supportFragmentManager.findFragmentByTag(ChoosePhotoFromBottomSheet.TAG) as DialogFragment?)?.dialog?.findViewById<View>(R.id.textViewFromGallery)
        }
        // An added image URL starting with "http" means the picture has been uploaded, not just
        // picked.
        waitUntil("the picture uploaded") { screen.profileImagesView.imagesAdapter.getAddedImagesUrl().any { it.startsWith("http") } }
        screen.view<View>(R.id.signupQuestionsPickerViewSaveButton).tap()
        // No face is found in it, so she is asked whether it is her.
        val itsMe = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) } }
        waitUntil("the face check's question") { itsMe() != null }
        itsMe()!!.tap()

        // She skips the questions, the notification prompt and the marketing choices.
        waitUntil("the questions step") { screen.view<View>(R.id.signupSkipButton).isShown && screen.signupQuestionsPickerView.isShown }
        screen.view<View>(R.id.signupSkipButton).tap()
        val prompt = open(RequestNotificationPermissionActivity::class.java, awaitStart(RequestNotificationPermissionActivity::class.java))
        prompt.view<View>(R.id.skipButton).tap()
        val optIn = open(MarketingOptInActivity::class.java, awaitStart(MarketingOptInActivity::class.java))
        optIn.view<View>(com.calmetec.feature_gdpr.R.id.optInContinueButton).tap()
        awaitStart(MainActivity::class.java)
        // At the end, the server must hold at least one image for her.
        synchronized(api.store) { check(api.store.members.values.first { it.token == token }.images.isNotEmpty()) }
    }

}

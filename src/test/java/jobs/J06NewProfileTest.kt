package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.gson.JsonParser
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.items.AddItemActivity
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.permission.RequestNotificationPermissionActivity
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 6: a member who just signed up by phone and gave consent enters her name, birthday and e-mail, adds her picture,
 * passes the profile questions and the notification prompt, and lands on the main screen.
 */
class J06NewProfileTest : AppTest() {
    @Test fun newMemberFillsHerProfileAndLandsOnTheMainScreen() {
        val phone = newPhone()
        act(null, "POST", "/v4/login/phonenumber/start", """{"phone_number": "$phone"}""")
        val user = act(null, "POST", "/v4/login/phonenumber/confirm", """{"phone_number": "$phone", "verification_code": ${api.sentCode(phone)}}""")
        val token = JsonParser.parseString(user).asJsonObject["token"].asString
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_token", token).putString("LAST_USER_NEW", user).commit()
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        val me = synchronized(api.store) { api.store.members.values.first { it.token == token } }

        val screen = launch(FillNewProfileActivity::class.java)
        screen.view<EditText>(R.id.nameEditText).setText("Robin")
        screen.view<EditText>(R.id.emailEditText).setText("robin@example.com")
        screen.view<View>(R.id.birthdayWrapperView).performClick()
        var picker: DialogFragment? = null
        waitUntil("the birthday picker") { picker = screen.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment?; picker?.dialog?.isShowing == true }
        picker!!.dialog!!.findViewById<View>(R.id.okTextView).performClick()
        val next = screen.view<View>(R.id.enterNameContinueButton)
        waitUntil("continue to be enabled") { next.isEnabled }
        next.performClick()
        waitUntil("the name and birthday on the server") { synchronized(api.store) { me.name == "Robin" && me.age >= 18 } }

        val slots = screen.view<RecyclerView>(R.id.profileImagesView)
        waitUntil("the pictures step") { slots.isShown && slots.childCount > 0 }
        slots.getChildAt(0).findViewById<View>(R.id.addProfileImageButton).performClick()
        var sheet: DialogFragment? = null
        waitUntil("the photo sources") { sheet = screen.supportFragmentManager.findFragmentByTag(ChoosePhotoFromBottomSheet.TAG) as DialogFragment?; sheet?.dialog?.isShowing == true }
        sheet!!.dialog!!.findViewById<View>(R.id.textViewFromGallery).performClick()
        val gallery = awaitStart(AddItemActivity::class.java)
        val photo = Uri.fromFile(File(app.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        })
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo).putExtra(AddItemActivity.EXTRA_CROPPED_URIS, arrayListOf(photo)))
        waitUntil("her picture on the server") { synchronized(api.store) { me.images.size == 1 } }
        screen.view<View>(R.id.signupQuestionsPickerViewSaveButton).performClick()
        waitUntil("is this you?") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.dialogCancelButton) != null } == true } // no face is found in a blank picture
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogCancelButton).performClick()

        // The profile questions are optional: she skips them.
        waitUntil("the questions step") { screen.view<View>(R.id.signupQuestionsPickerView).isShown }
        screen.view<View>(R.id.signupSkipButton).performClick()

        val permission = launch(RequestNotificationPermissionActivity::class.java, awaitStart(RequestNotificationPermissionActivity::class.java))
        permission.view<View>(R.id.skipButton).performClick()
        val optIn = launch(MarketingOptInActivity::class.java, awaitStart(MarketingOptInActivity::class.java))
        optIn.view<View>(R.id.optInContinueButton).performClick()
        awaitStart(MainActivity::class.java)
    }
}

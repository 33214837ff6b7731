/*
 * Drives her profile editor, the question, fun-fact and pride-pin screens, the member hub and
 * another member's profile, then checks api.store for what reached the server and the screens for
 * what came back. Activities that a tap starts are caught with awaitStart and built with open.
 * Where the editor waits for a result, the test hands it over with receiveResult and the child's
 * resultIntent, so the child must finish first.
 */
package jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.feelings.FeelingCreationActivity
import com.minevex.her.profile.pridepins.PridePinPickerActivity
import com.minevex.her.profile.questions.ProfileQuestionsActivity
import com.minevex.her.profile.questions.QuestionAnswerInputSheet
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 13, editing: what she changes in her editor and member hub is saved on the server and shown back to her. */
class OwnProfileRulesTest : AppTest() {
    /**
     * Reads one member under the store's lock, and !! fails the test at once if she is missing;
     * calling it inside another synchronized(api.store) block works because JVM monitors are
     * reentrant.
     */
    private fun stored(id: Long) = synchronized(api.store) { api.store.member(id)!! }

    @Test fun answerWrittenInTheQuestionScreenIsSavedAndListed() {
        val me = signIn("Robin")
        // questionId 2 makes the editor start the question screen itself; awaitStart catches that
        // intent, and the answer is later read at answers[2].
        val edit = open(EditProfileActivity::class.java, EditProfileActivity.getIntent(app, questionId = 2))
        val start = awaitStart(ProfileQuestionsActivity::class.java)
        val questions = open(ProfileQuestionsActivity::class.java, start)
        var sheet: QuestionAnswerInputSheet? = null
        waitUntil("the answer sheet") {
            // Only a sheet whose view exists is taken, because its input field is looked up
            // through requireView.
            sheet = (questions as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<QuestionAnswerInputSheet>().firstOrNull { it.view != null }
            sheet != null
        }
        sheet!!.requireView().findViewById<EditText>(R.id.profileQuestionInputField).setText("Homemade pasta.")
        sheet!!.requireView().findViewById<android.view.View>(R.id.profileQuestionInputSaveButton).tap()
        waitUntil("the answer on the server and the screen closed") {
            // Both must hold: the answer stored for question 2, and the question screen finishing
            // so that its resultIntent is set before it is passed on.
            synchronized(api.store) { api.store.member(me.id)!!.answers[2] } == "Homemade pasta." && questions.isFinishing
        }

        // The question screen hands the edited answer back to the editor, which lists it.
        shadowOf(edit).receiveResult(start, Activity.RESULT_OK, shadowOf(questions).resultIntent)
        waitUntil("her answer in the editor") { edit.shows("Homemade pasta.") }
    }

    @Test fun funFactAndPridePinChosenInTheEditorAreSavedAndShown() {
        val me = signIn("Robin")
        val edit = open(EditProfileActivity::class.java)

        // A fun fact: its tag opens the property dialog; the option she picks is saved and the editor shows it.
        waitUntil("the star sign tag") { edit.shows("Star sign") }
        edit.window.decorView.tap("Star sign")
        val options = { dialog: Dialog -> dialog.window!!.decorView.texts().contains("Leo") }
        waitUntil("the star sign options") { shownDialog(options) != null }
        val dialog = shownDialog(options)!!
        dialog.window!!.decorView.tap("Leo")
        dialog.findViewById<View>(R.id.saveButton).tap()
        // For this property the pick sits in the pair's first element, a map read by its display
        // key; the pins further down are read from the list in second.
        waitUntil("Leo on the server") { synchronized(api.store) { stored(me.id).props[8]?.first?.get("display") } == "Leo" }
        waitUntil("Leo in the editor") { !dialog.isShowing && edit.shows("Leo") }

        // Pride pins: the section opens the pin picker; the pin she picks is saved and shown back in the section.
        edit.view<View>(R.id.pridePinsContainerOverlay).tap()
        val start = awaitStart(PridePinPickerActivity::class.java)
        val picker = open(PridePinPickerActivity::class.java, start)
        // She taps once the pins are shown and the list stands still
        var shown: View? = null
        // Passes only when two checks in a row see the same first pin view, shown, with the save
        // progress hidden. The first check stores the view in shown and returns false, and a later
        // check that finds that very instance returns true.
        waitUntil("the pins, ready to save") {
            val first = picker.window.decorView.all(R.id.pridePinItemContainer).firstOrNull()
            (first != null && first === shown && first.isShown && !picker.view<View>(R.id.pridePinPickerSaveProgress).isShown).also { shown = first }
        }
        // Taps the first pin in the list; the server check below expects its id to be 91.
        picker.window.decorView.all(R.id.pridePinItemContainer).first().tap()
        picker.view<View>(R.id.pridePinPickerSaveButton).tap()
        waitUntil("the pin on the server and the picker closed") {
            synchronized(api.store) { stored(me.id).props[18]?.second?.map { it["id"] } } == listOf(91) && picker.isFinishing
        }
        // The editor receives the picker's result keyed to the intent that started the picker, as
        // an activity result would arrive.
        shadowOf(edit).receiveResult(start, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitUntil("her pin in the editor") {
            // The pin counts as shown when the empty view is gone and the section's list adapter
            // holds exactly one item.
            edit.view<View>(R.id.pridePinsEmptyView).visibility == View.GONE &&
                edit.view<View>(R.id.pridePinsView).all(R.id.pridePinsRecyclerView).first().let { (it as RecyclerView).adapter?.itemCount } == 1
        }
    }

    @Test fun pictureChosenFromTheGalleryIsUploadedAndShownInTheEditor() {
        val me = signIn("Robin")
        val edit = open(EditProfileActivity::class.java)
        val grid = edit.view<RecyclerView>(R.id.imageRecyclerView)
        // Slot 1 is the free slot after her first picture; its button being enabled means the grid
        // is bound and ready to tap.
        waitUntil("the free slot") { grid.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.profileItemButton)?.isEnabled == true }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.profileItemButton).tap()
        pickFromGallery(edit, "beach.png") { shownDialog { it.findViewById<View>(R.id.textViewFromGallery) != null }?.findViewById(R.id.textViewFromGallery) }
        // Two images means her first one plus the upload; the new picture's url, at index 1, is
        // then looked for on screen and in storage.
        waitUntil("the upload on the server") { synchronized(api.store) { stored(me.id).images.size } == 2 }
        val url = synchronized(api.store) { stored(me.id).images[1].url }
        waitUntil("the picture in her editor and her stored account") {
            // The default shared preferences file is named after the package plus _preferences;
            // the account stored under LAST_USER_NEW must contain the new url, and a missing key
            // reads as an empty string.
            grid.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.profileItemImageView)?.visibility == View.VISIBLE &&
                app.getSharedPreferences(app.packageName + "_preferences", 0).getString("LAST_USER_NEW", "")!!.contains(url)
        }
    }

    @Test fun feelingSharedFromTheMemberHubIsSavedAndShownThere() {
        val me = signIn("Robin")
        val main = open(MainActivity::class.java)
        main.view<View>(R.id.action_profile).tap()
        var hub: MemberHubTabFragment? = null
        waitUntil("the member hub") {
            // Only a resumed hub fragment counts, and it is ready once its add-feeling button is
            // shown.
            hub = main.supportFragmentManager.fragments.filterIsInstance<MemberHubTabFragment>().firstOrNull { it.isResumed }
            hub?.view?.findViewById<View>(R.id.buttonAddFeeling)?.isShown == true
        }
        hub!!.requireView().findViewById<View>(R.id.buttonAddFeeling).tap()
        val feelings = open(FeelingCreationActivity::class.java, awaitStart(FeelingCreationActivity::class.java))
        waitUntil("the feelings") { feelings.shows("Cozy") }
        feelings.window.decorView.tap("Cozy")
        feelings.view<View>(R.id.buttonNext).tap()
        waitUntil("the note step") { feelings.view<View>(R.id.buttonUpdate).isShown }
        feelings.view<EditText>(R.id.textInput).setText("Tea and a film tonight.")
        feelings.view<View>(R.id.buttonUpdate).tap()
        waitUntil("the feeling on the server and the screen closed") {
            // The feeling is a Gson JsonObject; its text member is compared as a string, and the
            // creation screen must also be finishing.
            synchronized(api.store) { stored(me.id).feeling?.get("text")?.asString } == "Tea and a film tonight." && feelings.isFinishing
        }
        waitUntil("her feeling in the hub") { main.shows("Tea and a film tonight.") && main.shows("Cozy") }

        // When she opens the app again, her account as the server sends it still carries the feeling.
        storeSession(me)
        // A fresh MainActivity, started after storeSession and switched to the profile tab, must
        // show the feeling again.
        val again = open(MainActivity::class.java).also { it.view<View>(R.id.action_profile).tap() }
        waitUntil("her feeling from the server") { again.shows("Tea and a film tonight.") && again.shows("Cozy") }
    }

    @Test fun addYoursUnderAnotherMembersPinsOpensThePinPicker() {
        signIn("Robin")
        val her = member("Alex")
        // Alex sets pin 91 herself through the API, so her profile has pins for the Add yours
        // button to sit under.
        act(her, "PATCH", "/v4/properties/18", """{"values": [{"id": 91}]}""")
        val profile = open(ProfileActivity::class.java, ProfileActivity.newIntent(app, her.id, "Alex"))
        waitUntil("her pins") { profile.shows("Add yours") }
        profile.window.decorView.tap("Add yours")
        val picker = open(PridePinPickerActivity::class.java, awaitStart(PridePinPickerActivity::class.java))
        // Any pin item on screen is enough; this test checks only that the picker opens with pins
        // in it.
        waitUntil("the pins to pick") { picker.window.decorView.all(R.id.pridePinItemContainer).isNotEmpty() }
    }
}

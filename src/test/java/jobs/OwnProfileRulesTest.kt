package jobs

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.minevex.her.R
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.questions.ProfileQuestionsActivity
import com.minevex.her.profile.questions.QuestionAnswerInputSheet
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 13, editing: an answer she writes in the question screen is saved on the server and listed in her editor. */
class OwnProfileRulesTest : AppTest() {
    @Test fun answerWrittenInTheQuestionScreenIsSavedAndListed() {
        val me = signIn("Robin")
        val edit = launch(EditProfileActivity::class.java, EditProfileActivity.getIntent(app, questionId = 2))
        val start = awaitStart(ProfileQuestionsActivity::class.java)
        val questions = launch(ProfileQuestionsActivity::class.java, start)
        var sheet: QuestionAnswerInputSheet? = null
        waitUntil("the answer sheet") {
            sheet = (questions as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<QuestionAnswerInputSheet>().firstOrNull { it.view != null }
            sheet != null
        }
        sheet!!.requireView().findViewById<EditText>(R.id.profileQuestionInputField).setText("Homemade pasta.")
        sheet!!.requireView().findViewById<android.view.View>(R.id.profileQuestionInputSaveButton).performClick()
        waitUntil("the answer on the server and the screen closed") {
            synchronized(api.store) { api.store.member(me.id)!!.answers[2] } == "Homemade pasta." && questions.isFinishing
        }

        // The question screen hands the edited answer back to the editor, which lists it.
        shadowOf(edit).receiveResult(start, Activity.RESULT_OK, shadowOf(questions).resultIntent)
        waitUntil("her answer in the editor") { edit.shows("Homemade pasta.") }
    }
}

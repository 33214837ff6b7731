/*
 * Screen that opens the question list layout in a mode chosen by intent extras and reports an
 * edited question back to the caller. The companion starters build the intent and launch it for a
 * result under EditProfileActivity.EDIT_QUESTION_CODE. onCreate reads the same extras and passes
 * them to the layout. When the layout's close stream emits, the activity sets a result only for a
 * non-null edited question and then finishes.
 */
package com.minevex.her.profile.questions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityProfileQuestionsBinding
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.profile.EditProfileActivity
import java.io.Serializable

class ProfileQuestionsActivity : BaseActivity() {
    /**
     * Looked up with findViewById on every access rather than stored.
     */
    private val profileQuestionsCloseButton: ImageView
        get() {
            return findViewById(R.id.profileQuestionsCloseButton)
        }

    private lateinit var binding: ActivityProfileQuestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        profileQuestionsCloseButton.setOnClickListener {
            onBackPressed()
        }

        val questionBeingEdited = intent.getSerializableExtra(QUESTION_EDITING_KEY) as? ProfileQuestion
        if (questionBeingEdited != null) {
            val allQuestions = intent.getSerializableExtra(QUESTIONS_KEY) as? List<ProfileQuestion>
            binding.profileQuestionsListLayout.initEditingQuestion(questionBeingEdited, allQuestions)
        } else {
            (intent.getSerializableExtra(QUESTIONS_KEY) as? List<ProfileQuestion>)?.let { questions ->
                binding.profileQuestionsListLayout.initWithQuestions(questions)
            }
        }
        // Runs in every mode, after the branch above; when no id was passed, the layout receives
        // -1.
        binding.profileQuestionsListLayout.initWithQuestionId(intent.getIntExtra(QUESTION_ID_KEY, -1))

        binding.profileQuestionsListLayout.onCloseRequested()
            .subscribeUntilDestroyed { editedQuestion: ProfileQuestion? ->
                editedQuestion?.let {
                    // putExtra returns the same launching intent, so the result carries the
                    // original extras plus the edited question under EDITED_QUESTION. With no
                    // edited question, no result is set and the caller gets the platform's
                    // canceled default.
                    setResult(Activity.RESULT_OK, intent.putExtra(EDITED_QUESTION, it))
                }
                finish()
            }
    }

    override fun onBackPressed() {
        this.closeKeyboard(binding.profileQuestionsListLayout)
        super.onBackPressed()
    }

    companion object {
        private const val QUESTION_EDITING_KEY = "question_key"
        private const val QUESTIONS_KEY = "questions_key"
        private const val QUESTION_ID_KEY = "question_id"
        /**
         * Public, unlike the other keys, because the caller reads the result with it.
         */
        const val EDITED_QUESTION = "edited_question"

        /**
         * The hard cast throws unless the list instance is Serializable.
         */
        fun start(activity: Activity, questions: List<ProfileQuestion?>) {
            activity.startActivityForResult(
                intent(activity).putExtra(QUESTIONS_KEY, questions as Serializable),
                EditProfileActivity.EDIT_QUESTION_CODE
            )
        }

        fun startWithQuestionId(activity: Activity, questionId: Int) {
            activity.startActivityForResult(
                intent(activity).putExtra(QUESTION_ID_KEY, questionId),
                EditProfileActivity.EDIT_QUESTION_CODE
            )
        }

        fun startEditingQuestion(
            activity: Activity,
            question: ProfileQuestion,
            questions: List<ProfileQuestion?>?
        ) {
            // Here the list cast is soft, so a null or non-Serializable list is stored as null,
            // and onCreate then passes null to initEditingQuestion.
            val intentWithQuestion = intent(activity)
                .putExtra(QUESTION_EDITING_KEY, question as Serializable)
                .putExtra(QUESTIONS_KEY, questions as? Serializable)
            activity.startActivityForResult(intentWithQuestion, EditProfileActivity.EDIT_QUESTION_CODE)
        }

        private fun intent(activity: Activity) = Intent(activity, ProfileQuestionsActivity::class.java)
    }
}

/*
 * Opens a clicked question only while the activity's answer count is below the step's limit;
 * otherwise it shows the limit dialog.
 */
package com.minevex.her.login.profile

import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.profiles.ProfileQuestion

internal class QuestionClickHandler(private val step: OnboardingStep, private val activity: FillNewProfileActivity) : (ProfileQuestion) -> Unit {
    override fun invoke(clickedQuestion: ProfileQuestion) {
        // A missing limit becomes -1, so a count of 0 already leads to the dialog; with a limit of
        // 3, a count of 2 opens the question and a count of 3 shows the dialog.
        val maxQuestionsAllowed = step.questions?.maxAnswersAllowed ?: -1

        if (activity.answeredQuestions < maxQuestionsAllowed) {
            activity.signupQuestionsPickerView.executeQuestionClick(clickedQuestion)
        } else {
            activity.displayMaxQuestionReachedDialog(maxQuestionsAllowed)
        }
    }
}

/*
 * Runs when the question picker closes: a non-null answer raises the activity's answer count and
 * updates its list row, and the input is cleared either way.
 */
package com.minevex.her.login.profile

import com.minevex.her.models.profiles.ProfileQuestion

internal class QuestionAnsweredHandler(private val activity: FillNewProfileActivity) : (ProfileQuestion?) -> Unit {
    override fun invoke(it: ProfileQuestion?) {
        it?.run {
            activity.answeredQuestions++
            activity.signupQuestionsPickerView.listAdapter.updateAnswer(it)
        }

        activity.signupQuestionsPickerView.clearInput()
    }
}

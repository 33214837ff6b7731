/*
 * Lowers the activity's answer count by one for each removal, even when the removed question is
 * null.
 */
package com.minevex.her.login.profile

import com.minevex.her.models.profiles.ProfileQuestion

internal class QuestionRemovedHandler(private val activity: FillNewProfileActivity) : (ProfileQuestion?) -> Unit {
    override fun invoke(question: ProfileQuestion?) {
        activity.answeredQuestions--
    }
}

/*
 * Models one profile completion step, resolving its kind from the type string and an integer id
 * from whichever payload is set.
 */
package com.minevex.her.models.login

import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileQuestionsSection

data class ProfileCompletionStep(
    val type: String?,
    val subtitle: String?,
    val property: ProfileProperty?,
    val questions: ProfileQuestionsSection?,
    val spotify: ProfileProperty?,
    val profileImages: ProfileProperty?
) {

    val stepType:ProfileCompletionStepType
        get() = ProfileCompletionStepType.findByName(type)

    @get:Suppress("UNUSED")
    val identifier: Int
        get() {
            // Precedence is property, then profileImages, then questions, then spotify, regardless
            // of stepType.
            if (property != null) {
                return property.id
            } else if (profileImages != null) {
                return profileImages.id
            }

            // a question section without an id falls back to the spotify property
            val questionsId = questions?.id
            if (questionsId != null) {
                return questionsId
            }

            // Returns -1 when no payload yields an id, for example when all four are null.
            return spotify?.id ?: -1
        }
}

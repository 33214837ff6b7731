/*
 * Holds one profile completion step parsed from JSON and maps it to a ProfileCompletionStep,
 * converting each nested property and unwrapping the group's question list.
 */
package com.minevex.her.login

import com.minevex.her.models.login.ProfileCompletionStep
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.profiles.GsonPropertyGroup

data class GsonCompletionStep(
    val type: String?,
    val subtitle: String?,
    val property: GsonProfileProperty?,
    val questions: GsonPropertyGroup?,
    val spotify: GsonProfileProperty?,
    val profile_images: GsonProfileProperty?
) {
    /**
     * Absent nested fields stay null in the result rather than failing the conversion.
     */
    fun toCompletionStep(): ProfileCompletionStep {
        return ProfileCompletionStep(
            type,
            subtitle,
            property?.toProfileProperty(),
            questions?.questions,
            spotify?.toProfileProperty(),
            profile_images?.toProfileProperty()
        )
    }
}

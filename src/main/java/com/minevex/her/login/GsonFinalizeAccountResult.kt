/*
 * Parses the account finalization response, a user plus optional onboarding questions, and
 * converts both to a FinalizeAccountResult.
 */
package com.minevex.her.login

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.login.FinalizeAccountResult
import com.minevex.her.models.users.GsonUserResponse

data class GsonFinalizeAccountResult(
    val user: GsonUserResponse,
    @SerializedName("onboarding_questions") val onboardingQuestions: List<GsonOnboardingQuestion>?
) {
    fun toFinalizeAccountResult(): FinalizeAccountResult {
        val newUser = user.toUser()
        // A missing onboarding_questions key gives null steps, while an empty array gives an empty
        // list.
        val onboardingSteps = onboardingQuestions?.map { it.toOnboardingStep() }

        return FinalizeAccountResult(
            newUser,
            onboardingSteps
        )
    }
}

/*
 * Pairs a newly created user with an optional list of onboarding steps.
 */
package com.minevex.her.models.login

import com.minevex.her.models.users.NewUser

data class FinalizeAccountResult(
    val user: NewUser,
    val onboardingSteps: List<OnboardingStep>?
)

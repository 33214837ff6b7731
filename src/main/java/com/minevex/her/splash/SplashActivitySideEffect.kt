/*
 * Six data-free singleton cases name navigation targets; as objects, each has one shared instance
 * and compares by identity.
 */
package com.minevex.her.splash

/**
 * Sealed, so a when over these cases can be exhaustive without an else branch.
 */
sealed class SplashActivitySideEffect {
    object NavigateToMainScreen : SplashActivitySideEffect()
    object NavigateToLogin : SplashActivitySideEffect()
    object NavigateToCreateNewProfileScreen : SplashActivitySideEffect()
    object NavigateToOnboardingQuestions : SplashActivitySideEffect()
    object NavigateToMaintenanceScreen : SplashActivitySideEffect()
    object NavigateToGDPRScreen : SplashActivitySideEffect()
}

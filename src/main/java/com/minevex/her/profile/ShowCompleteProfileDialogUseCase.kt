/*
 * Contract for deciding when to show the profile-completion nudge and for reporting what the user
 * did with it.
 */
package com.minevex.her.profile

interface ShowCompleteProfileDialogUseCase {

    fun shouldDisplayCompleteYourProfileDialog(): Boolean
    fun onDialogShown()
    fun trackCompletionNudgeDismissed()
    fun trackCompletionNudgeCtaTapped()
}

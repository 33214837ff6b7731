/*
 * Handles skip taps for one step: it hides the property editor on a property step, reports the
 * skip through the tracking call that matches the step type, emits the step on the skipped-step
 * relay and closes the keyboard.
 */
package com.minevex.her.login.profile

import android.view.View

import com.minevex.her.extensions.closeKeyboard
import com.minevex.her.extensions.invisible
import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.login.OnboardingStepType

internal class SkipClickListener(private val step: OnboardingStep, private val activity: FillNewProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (step.stepType == OnboardingStepType.PROFILE_PROPERTY) {
            activity.signupEditPropertyView.invisible()
        }

        when (step.stepType) {
            OnboardingStepType.QUESTION -> {
                activity.trackSkippedQuestionIfNeeded(step.stepType)
            }
            OnboardingStepType.SPOTIFY -> activity.trackSkipSpotify()

            else -> {
                // PROFILE_IMAGES and UNKNOWN also land here, so the property passed may be null.
                activity.trackSkippedProperty(step.property)
            }
        }
        activity.stepSkippedRelay.call(step)

        // v is asserted non-null, so a null view throws only after the relay has emitted.
        v!!.closeKeyboard()
    }
}

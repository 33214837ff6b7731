/*
 * Handles the save button for a step. It first lets the activity record a skipped question if
 * needed. A photos step then emits the added image URLs on the image save relay, and any other
 * type emits the step on the skipped-step relay.
 */
package com.minevex.her.login.profile

import android.view.View

import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.login.OnboardingStepType

internal class SaveClickListener(private val activity: FillNewProfileActivity, private val step: OnboardingStep) : View.OnClickListener {
    override fun onClick(v: View?) {

        activity.trackSkippedQuestionIfNeeded(step.stepType)

        when (step.stepType) {
            OnboardingStepType.PROFILE_IMAGES -> {
                activity.profileImageSaveRelay.call(OnProfileImageSaveEvent(activity.profileImagesView.imagesAdapter.getAddedImagesUrl()))
            }

            else -> activity.stepSkippedRelay.call(step)
        }
    }
}

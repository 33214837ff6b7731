/*
 * Sets up the onboarding screen for one step. Based on the step type, it shows one content view,
 * hides the others and fills the shown view with the step's data. It then binds the
 * complete-later, skip and save listeners to this same step. Subscriptions kept on the activity
 * are unsubscribed before new ones are stored, so running it again for the next step replaces the
 * handlers instead of adding to them.
 */
package com.minevex.her.login.profile

import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.R
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.login.OnboardingStepType
import com.minevex.her.models.profiles.ProfileSpotifySection
import com.minevex.her.util.HerApplication

internal class StepSetupRunnable(private val step: OnboardingStep, private val activity: FillNewProfileActivity, private val isRequiredSelection: Boolean) : Runnable {
    override fun run() {

        when (step.stepType) {
            // The subtitle formats the step's answer limit, which may be null. The picker gets the
            // questions only when the list is present.
            OnboardingStepType.QUESTION -> {
                activity.signupEditPropertyView?.gone()
                activity.editProfileTopArtistsContainer?.gone()
                activity.profileImagesView.setGone()
                activity.signupQuestionsPickerView.visible()

                activity.signupQuestionsPickerView.setTitle(activity.getString(R.string.answer_profile_questions))
                activity.signupQuestionsPickerView.setSubtitle(activity.getString(R.string.answer_up_to_questions, step.questions?.maxAnswersAllowed))

                activity.signupQuestionsPickerViewSaveButton.visible()

                step.questions?.questions?.let {
                    activity.signupQuestionsPickerView.initWithQuestions(
                        it,
                        false, true
                    )
                }

                // The previous handlers are cancelled first, so only one of each reacts when a
                // question step is set up again.
                activity.questionClosedSubscription?.unsubscribe()
                // The three handlers keep answeredQuestions in step with the picker: closing with
                // an answer adds one, removing an answer subtracts one, and a click is checked
                // against the limit.
                activity.questionClosedSubscription = activity.subscribeUntilDestroyed(activity.signupQuestionsPickerView.onCloseRequested(), QuestionAnsweredHandler(activity))
                // The click handler captures this step, so the limit it checks is this step's
                // maxAnswersAllowed.
                activity.signupQuestionsPickerView.setQuestionClickedListener(QuestionClickHandler(step, activity))
                activity.questionRemovedSubscription?.unsubscribe()
                activity.questionRemovedSubscription = activity.subscribeUntilDestroyed(activity.signupQuestionsPickerView.onRemoveAnswerRelay, QuestionRemovedHandler(activity))
            }

            // The editor is initialised only when the step has a property. isRequiredSelection is
            // passed through, and the shared save button is hidden because the editor gets its own
            // continue label.
            OnboardingStepType.PROFILE_PROPERTY -> {
                step.property?.let {
                    activity.signupEditPropertyView?.initWithPropertyData(it, isRequiredSelection, false, false, R.string.continue_button)
                }
                activity.signupQuestionsPickerView.gone()
                activity.editProfileTopArtistsContainer?.gone()
                activity.signupQuestionsPickerViewSaveButton.gone()
                activity.profileImagesView.setGone()
                activity.signupEditPropertyView.visible()
            }

            // For photos the shared save button stays visible, because SaveClickListener sends the
            // added image URLs from it. The stored user is set before the view is shown.
            OnboardingStepType.PROFILE_IMAGES -> {
                activity.signupQuestionsPickerView.setGone()
                activity.editProfileTopArtistsContainer?.setGone()
                activity.signupEditPropertyView.setGone()
                activity.signupQuestionsPickerViewSaveButton.setVisible()
                activity.profileImagesView.setUser(HerApplication.instance.userLocalRepository.retrieveUser())

                activity.profileImagesView.setVisible()

                step.profileImages?.requiredLength
            }
            // No view changes here, but the listeners and the empty-save subscription below are
            // still rebound.
            OnboardingStepType.UNKNOWN -> Unit
            // The save button starts hidden. The artists container is seeded with a placeholder
            // section and then toggles the button through ContinueButtonVisibilityHandler.
            OnboardingStepType.SPOTIFY -> {
                activity.signupQuestionsPickerView.gone()
                activity.editProfileTopArtistsContainer?.visible()
                activity.signupQuestionsPickerViewSaveButton.gone()
                activity.signupEditPropertyView.gone()
                activity.profileImagesView.setGone()
                activity.editProfileTopArtistsContainer.initTopArtistsSection(
                        ProfileSpotifySection("initial", null, "")
                )
                activity.editProfileTopArtistsContainer.showIllustration()
                activity.editProfileTopArtistsContainer.changeContinueButtonVisibility(ContinueButtonVisibilityHandler(activity))
            }
        }

        // The skip button and the skip icon share one listener instance, so both act the same way.
        val completeLaterClickListener = CompleteLaterClickListener(activity, step)
        val skipClickListener = SkipClickListener(step, activity)
        activity.signupStepCompleteLaterButton.setOnClickListener(completeLaterClickListener)
        activity.signupSkipButton.setOnClickListener(skipClickListener)
        activity.signupSkipIcon.setOnClickListener(skipClickListener)

        // The save listener is rebound on every run, so it always carries the current step.
        activity.signupQuestionsPickerViewSaveButton.setOnClickListener(SaveClickListener(activity, step))
        activity.emptySavesSubscription?.unsubscribe()
        // Empty saves from the property editor are tracked as skipped properties. This
        // subscription is made for every step type, not only for property steps.
        activity.emptySavesSubscription = activity.subscribeUntilDestroyed(activity.signupEditPropertyView.onSavedEmpty(), EmptySaveHandler(activity))
    }
}

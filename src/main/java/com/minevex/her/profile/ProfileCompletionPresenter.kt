/*
 * Runs a step-by-step profile completion flow. When the view attaches, the steps are loaded from
 * ProfileDomainService into completionSteps, and stepIndex marks the current step. The view's
 * event streams then edit the current step's property through storeValue, post it through
 * postChanges, and move the index, either forward through advanceToNextStep or back directly. Each
 * step is drawn by showStep, which dispatches on step type and then on property key or category.
 * completedPercentage and answeredQuestionsCount are seeded from the locally stored user and grow
 * in fixed increments. On detach the own login profile is fetched and saved locally.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.login.ProfileCompletionStep
import com.minevex.her.models.login.ProfileCompletionStepType
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.models.profiles.ProfilePropertySelection
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileQuestionsSection
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import java.util.Timer
import rx.Observable
import rx.schedulers.Schedulers

class ProfileCompletionPresenter(
    private val profileDomainService: ProfileDomainService,
    private val userLocalRepository: UserLocalRepository,
    private val threadSpec: ThreadSpec
) : Presenter<ProfileCompletionPresenter.View>(threadSpec) {

    /**
     * Replaced wholesale when the steps load; afterwards storeValue swaps in edited copies, so
     * this list holds the user's unsent and sent edits per step.
     */
    var completionSteps: MutableList<ProfileCompletionStep> = mutableListOf()
    /**
     * -1 means no step is shown yet; the first advanceToNextStep moves it to 0.
     */
    var stepIndex: Int = -1

    /**
     * Read once at construction and kept in percentage points; showStep divides by 100, so 64 is
     * shown as 0.64.
     */
    private var completedPercentage: Float = userLocalRepository.retrieveUser().completeness

    /**
     * Added per confirmed property or answered question, e.g. 60 becomes 64.
     */
    private val percentagePerProperty = 4
    private val requiredPhotoCount = 3

    /**
     * Seeded with answers already stored, so the question-section limit counts them too.
     */
    private var answeredQuestionsCount = userLocalRepository.retrieveUser().profile.answers.size

    interface View : Presenter.View {
        fun showNextButton(show: Boolean = true)
        fun showSkipButton(show: Boolean = true)
        fun showStepInfo(step: ProfileCompletionStep)
        fun showLoadingIndicator(show: Boolean)
        fun hideInputArea()
        fun displayListView(property: ProfileProperty)
        fun showLocationResides(property: ProfileProperty)
        fun showLocationHomeTown(property: ProfileProperty)
        fun showHeight(property: ProfileProperty)
        fun showFunFact(property: ProfileProperty)
        fun displayBio(property: ProfileProperty)
        fun displayBioLength(currentLength: Int, limit: Int)
        fun displayPridePins(property: ProfileProperty)
        fun showPropertyEditing()
        fun showImages(step: ProfileCompletionStep)
        fun loadImages(user: NewUser)
        fun showQuestions(questionsSection: ProfileQuestionsSection)
        fun showSpotifyIntegration()
        fun setQuickAdvanceMode(enable: Boolean)
        fun onQuickAdvanceTapped(): Observable<ProfileValue>
        fun onNextTapped(): Observable<Unit>
        fun onNonAdvanceSelection(): Observable<ProfileValue>
        fun onSkipTapped(): Observable<Unit>
        fun onBackTapped(): Observable<Unit>
        fun onCloseTapped(): Observable<Unit>
        fun onCloseConfirmed(): Observable<Unit>
        fun showCompletionPercentage(percentage: Float)
        fun updatePageCounter(count: Int, total: Int)
        fun showFlowCompletionScreen()
        fun enableBackButton(enable: Boolean = true)
        fun onQuestionClosed(): Observable<ProfileQuestion?>
        fun onStartVerificationTapped(): Observable<Unit>
        fun showVerificationIntro()
        fun showVerificationFirstStep()
        fun onVerificationSelfieRequested(): Observable<String>
        fun showVerificationSelfieView(challengeUrl: String)
        fun onVerificationCompleted(): Observable<Unit>
        fun onBioTextChanged(): Observable<String>
        fun showExitDialog()
        fun removeQuestion(question: ProfileQuestion)
        fun closeQuestionInput()
        fun hideKeyboard()
    }

    /**
     * getOrNull yields null while stepIndex is -1 or past the end, so callers can run before the
     * steps load.
     */
    private fun getCurrentStep() = completionSteps.getOrNull(stepIndex)

    override fun onViewDetached(view: View) {
        // Refreshes the stored user in the background; failures are ignored.
        bg {
            profileDomainService.ownLoginProfile().subscribe({
                userLocalRepository.saveNewUser(it)
            }, { })
        }
        super.onViewDetached(view)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        bg {
            // The loading indicator is hidden on every notification, errors included; a successful
            // load advances from -1 to the first step.
            profileDomainService.getProfileCompletionSteps()
                .doOnEach { ui { view.showLoadingIndicator(false) } }
                .subscribe({
                    completionSteps = it.toMutableList()
                    advanceToNextStep(view)
                }, { it.printStackTrace() })
        }

        subscribeUntilDetached(view.onQuickAdvanceTapped()) { selection ->
            storeValue(selection)

            // A plain option selection counts as done: the percentage grows, the property is
            // posted and the flow advances. Custom text instead shows Next so the user confirms
            // it.
            if (selection.custom.isNullOrBlank()) {
                bg {
                    completedPercentage += percentagePerProperty
                    postChanges(view)
                    advanceToNextStep(view)
                }
                view.enableBackButton()

            } else {
                showNext(view)
            }
        }

        subscribeUntilDetached(view.onNonAdvanceSelection()) { selection ->
            showNext(view)

            val currentStep = getCurrentStep()
            // Advances once this selection brings the photo count to the required three, e.g. two
            // stored images plus this one gives 2 + 1 == 3.
            if (currentStep?.stepType == ProfileCompletionStepType.IMAGES &&
                userLocalRepository.retrieveUser().profile.allImages.size + 1 == requiredPhotoCount
            ) {
                advanceToNextStep(view)
            }

            storeValue(selection)
        }

        subscribeUntilDetached(view.onNextTapped()) {
            view.hideKeyboard()
            // The property is posted before the percentage grows. Quick advance mode is re-enabled
            // here after Back turned it off.
            postChanges(view)

            completedPercentage += percentagePerProperty

            view.setQuickAdvanceMode(true)
            advanceToNextStep(view)
            view.enableBackButton(true)
        }

        subscribeUntilDetached(view.onSkipTapped()) {
            // Skip advances without posting anything or raising the percentage.
            advanceToNextStep(view)
            view.enableBackButton()
        }

        subscribeUntilDetached(view.onBackTapped()) {
            view.hideInputArea()
            showNext(view)
            view.setQuickAdvanceMode(false)

            // The previous step is drawn at once, without the timer delay used when advancing.
            // From index 1 it goes to 0, and Back is then disabled.
            if (stepIndex > 0) {
                stepIndex -= 1
                showStep(view, completionSteps[stepIndex])
            }

            if (stepIndex == 0) view.enableBackButton(false)
        }

        subscribeUntilDetached(view.onCloseTapped()) {
            view.showExitDialog()
        }

        view.onCloseConfirmed().subscribe {
            // Closing is reported only once the user is past the first step.
            if (stepIndex > 0) {
                bg {
                    getCurrentStep()?.let {
                        profileDomainService.setCompletionClosed(it).subscribe({}, { it.printStackTrace() })
                    }
                }
            }
        }

        subscribeUntilDetached(view.onQuestionClosed()) { question ->
            view.closeQuestionInput()
            showNext(view)

            // A null question means the input was dismissed without an answer, so nothing is
            // counted.
            question?.let {
                view.removeQuestion(it)

                completedPercentage += percentagePerProperty
                answeredQuestionsCount++

                getCurrentStep()?.questions?.let { questionSection ->
                    if (questionSection.maxAnswersAllowed == answeredQuestionsCount) {
                        advanceToNextStep(view)
                    }
                }
            }
        }

        subscribeUntilDetached(view.onStartVerificationTapped()) {
            // Verification screens hide Next and Skip and disable Back.
            hideButtons(view)
            view.hideInputArea()
            view.showVerificationFirstStep()
        }

        subscribeUntilDetached(view.onVerificationSelfieRequested()) { challengeUrl ->
            hideButtons(view)
            view.hideInputArea()
            view.showVerificationSelfieView(challengeUrl)
        }

        subscribeUntilDetached(view.onVerificationCompleted()) {
            showSuccessScreen(view)
        }

        subscribeUntilDetached(view.onBioTextChanged()) { text ->
            getCurrentStep()?.let {step: ProfileCompletionStep ->
                step.property?.let { property: ProfileProperty ->
                    val limit = property.limit
                    // The length counter is updated only when the property has a limit; the text
                    // is stored as the custom part of the current value on every change.
                    if (limit != null) {
                        view.displayBioLength(text.length, limit)
                    }
                    storeValue(property.value.copy(custom = text))
                }
            }
            // Next appears only for non-empty text; clearing the text does not restore Skip.
            if (text.isNotEmpty()) showNext(view)
        }
    }

    /**
     * Requires stepIndex to point at a loaded step, because the list is indexed directly.
     */
    private fun storeValue(value: ProfileValue) {
        completionSteps[stepIndex].property?.let { property ->
            val newOptions: List<ProfilePropertyOption> =
                property.options.map { option ->
                    when {
                        // The option with the matching id takes the new selected flag; for SINGLE
                        // selection every other option is cleared.
                        option.id == value.id -> option.copy(isSelected = value.isSelected)
                        property.selection == ProfilePropertySelection.SINGLE -> option.copy(isSelected = false)
                        else -> option
                    }
                }

            val newValue: ProfileValue =
                if (property.selection == ProfilePropertySelection.SINGLE) {
                    value.withPatchedId(property)
                } else {
                    ProfileValue.EMPTY
                }

            val newValues: List<ProfileValue> =
                when (property.selection) {
                    ProfilePropertySelection.SINGLE -> listOf()
                    else -> property.values.filter { it.id != value.id } + value
                }

            completionSteps[stepIndex] = completionSteps[stepIndex].copy(
                property = property.copy(
                    options = newOptions,
                    value = newValue,
                    values = newValues,
                )
            )
        }
    }

    private fun ProfileValue.withPatchedId(property: ProfileProperty): ProfileValue {
        // BIO category and HEIGHT values are sent with id 0
        val usableId =
            if (property.categoryKey != ProfilePropertyCategoryKey.BIO && property.key != ProfilePropertyKey.HEIGHT) {
                this.id
            } else {
                0
            }

        return this.copy(id = usableId)
    }

    private fun postChanges(view: View) {
        // Only PROPERTY steps are sent; the request runs on the io scheduler and errors are only
        // printed.
        if (getCurrentStep()?.stepType == ProfileCompletionStepType.PROPERTY) {
            getCurrentStep()?.property?.let { property ->
                profileDomainService.updatePropertyById(property)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}) { it.printStackTrace() }
            }
        }
    }

    private fun advanceToNextStep(view: View) {
        // Runs on the UI thread so that the index change and button updates happen together with
        // the drawing.
        ui {
            view.hideInputArea()
            showSkip(view)

            // At the last index the success screen is shown instead, e.g. with 5 steps and index
            // 4.
            if (stepIndex < completionSteps.size - 1) {
                stepIndex += 1

                // The step is drawn 300 ms later on the UI thread. It shows whatever stepIndex
                // holds when the timer fires, not when it was scheduled.
                Timer().scheduleOnUiThread(300) {
                    completionSteps.getOrNull(stepIndex)?.let {
                        showStep(view, it)
                    }
                }

            } else {
                showSuccessScreen(view)
            }
        }
    }

    fun showStep(view: View, step: ProfileCompletionStep) {
        // The page counter is 1-based: index 0 of 5 shows as 1 of 5.
        view.updatePageCounter(stepIndex + 1, completionSteps.size)

        view.showStepInfo(step)

        view.showCompletionPercentage(completedPercentage/100)

        when (step.stepType) {
            ProfileCompletionStepType.PROPERTY -> step.property?.let { showProperty(view, it) }
            ProfileCompletionStepType.IMAGES -> showImages(view, step)
            ProfileCompletionStepType.QUESTIONS -> showQuestions(view, step)
            ProfileCompletionStepType.SPOTIFY ->  showSpotify(view, step)
            ProfileCompletionStepType.VERIFICATION -> view.showVerificationIntro()
            // UNKNOWN steps show only the step info and no input.
            ProfileCompletionStepType.UNKNOWN -> { }
        }
    }

    private fun showProperty(view: View, property: ProfileProperty) {
        // Key matches take precedence over the category; only location and height switch to the
        // Skip button here.
        when (property.key) {
            ProfilePropertyKey.LOCATION_RESIDES -> {
                view.showPropertyEditing()
                view.showLocationResides(property)
                showSkip(view)
            }
            ProfilePropertyKey.LOCATION_HOMETOWN -> {
                view.showPropertyEditing()
                view.showLocationHomeTown(property)
                showSkip(view)
            }
            ProfilePropertyKey.HEIGHT -> {
                view.showPropertyEditing()
                view.showHeight(property)
                showSkip(view)
            }
            else -> {
                when (property.categoryKey) {
                    ProfilePropertyCategoryKey.IDENTITY -> {
                        view.showPropertyEditing()
                        view.displayListView(property)
                    }
                    // The counter starts from the length of the value's current display text.
                    ProfilePropertyCategoryKey.BIO -> {
                        view.showPropertyEditing()
                        view.displayBio(property)
                        property.limit?.let { limit ->
                            view.displayBioLength(property.value.display.length, limit)
                        }
                    }
                    ProfilePropertyCategoryKey.FUN_FACTS -> {
                        view.showPropertyEditing()
                        view.showFunFact(property)
                    }
                    // Pride pins are shown without calling showPropertyEditing.
                    ProfilePropertyCategoryKey.PRIDE_PINS -> {
                        view.displayPridePins(property)
                    }
                    else -> { }
                }
            }
        }
    }

    private fun showImages(view: View, step: ProfileCompletionStep) {
        view.hideInputArea()
        view.showImages(step)
        // Images come from the locally stored user, not from the step.
        view.loadImages(userLocalRepository.retrieveUser())
    }

    private fun showQuestions(view: View, step: ProfileCompletionStep) {
        step.questions?.let { view.showQuestions(it) }
    }

    private fun showSpotify(view: View, step: ProfileCompletionStep) {
        view.showSpotifyIntegration()
    }

    private fun showSuccessScreen(view: View) {
        view.showFlowCompletionScreen()
        // Completion is reported with the current step; if stepIndex is out of range, nothing is
        // sent.
        getCurrentStep()?.let {
            bg {
                profileDomainService.setCompletionCompleted(it).subscribe({}, { it.printStackTrace() })
            }
        }
    }

    private fun showNext(view: View) {
        ui {
            // Next and Skip are shown as alternatives: showNext and showSkip each turn the other
            // button off.
            view.showNextButton(true)
            view.showSkipButton(false)
        }
    }

    private fun showSkip(view: View) {
        ui {
            view.showNextButton(false)
            view.showSkipButton(true)
        }
    }

    private fun hideButtons(view: View) {
        ui {
            view.showNextButton(false)
            view.showSkipButton(false)
            // Unlike showNext and showSkip, this also disables Back.
            view.enableBackButton(false)
        }
    }
}

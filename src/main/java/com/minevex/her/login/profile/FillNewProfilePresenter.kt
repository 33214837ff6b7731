/*
 * Runs the profile onboarding that follows sign-up. Steps come either from a list saved in stored
 * variables or from the sign-up service, and the presenter shows them to the view one at a time.
 * Pending steps are kept in a stack, and each time a step is about to be shown the remaining list
 * is saved again, so an interrupted run can resume. Skip, confirm, photo-save, face-detection and
 * continue events all lead to the next step. Once the stack is empty, signup is completed and the
 * user is routed to the push-permission, consent or main screen.
 */
package com.minevex.her.login.profile

import com.minevex.corecontracts.gdpr.AdConsentManagerLegacy
import com.minevex.corecontracts.permission.PermissionContacts
import com.minevex.corecontracts.permission.PushNotificationPermissionState
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.AppsFlyerHer
import com.minevex.her.models.analytics.CustomOnboardingAnswerEvent
import com.minevex.her.models.analytics.EventOnboardingOpenPronouns
import com.minevex.her.models.analytics.EventOnboardingSkipped
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.login.OnboardingStepType
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.login.phonenumber.HerFaceDetector.FacesDetected
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.onboarding.FillProfileStepState
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import rx.Observable
import rx.schedulers.Schedulers

class FillNewProfilePresenter(
    private val userLocalRepository: UserLocalRepository,
    private val eventBus: EventBus,
    private val storedVariables: StoredVariables,
    private val adConsentManager: AdConsentManagerLegacy,
    private val logInWithPhoneNumberService: LogInWithPhoneNumberService,
    private val profileDomainService: ProfileDomainService,
    private val abTestsService: ABTestsService,
    private val faceDetector: HerFaceDetector,
    private val getPushNotificationStateUseCase: PermissionContacts.GetPushNotificationStateUseCase,
    private val analyticsService: AnalyticsService,
    private val appsFlyerHer: AppsFlyerHer,

    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FillNewProfilePresenter.View>(threadSpec) {

    /**
     * Holds the page state most recently passed to updateToolbarToCurrentOnBoardingStep.
     */
    private var currentOnBoardingStepState: FillProfileStepState? = null
    /**
     * Assigned only when a step is shown, so the photo-save handler needs a step to have been
     * shown before it reads this.
     */
    private lateinit var showingOnboardingStep: OnboardingStep
    private var loadedOnBoardingStep: List<OnboardingStep> = emptyList()
    /**
     * The top of the stack is the next step. Lists are pushed reversed so pops follow the original
     * order: for [A, B, C], C is pushed first and A is popped first.
     */
    private val notAnsweredOnBoardingSteps = Stack<OnboardingStep>()
    /**
     * Divisor for getStepPercent. Step 1 gives 1/3.3*100 = 30.3, which rounds to 30 and becomes
     * 0.30; step 3 gives 90.9, which rounds to 91 and becomes 0.91. The result is therefore a
     * fraction, not a 0–100 value.
     */
    private val maxSteps = 3.3f



    /**
     * Every subscription here ends when the view detaches.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // If it's docker the entire onboarding should happen here, otherwise we skip this.
        userLocalRepository.retrieveUser().isDocker.takeIf { it }?.let {
            ui { view.showLoadingDialog() }
            // Passing true makes a successful fetch send the docker-onboarding-started event.
            finalizeUserWithProfileQuestions(view, true)
        }

        subscribeUntilDetached(view.pageChanges()) {
            updateToolbarToCurrentOnBoardingStep(view, it)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.NameAndDobEntered::class)) {
            ui { view.showLoadingDialog() }
            finalizeUserWithProfileQuestions(view)
        }

        subscribeUntilDetached(view.onProfileImagesSave()) {
            // Uses requiredLength only when it is positive. A null or 0 value gives 1, and 3 gives
            // 3.
            val minimumPhotos = showingOnboardingStep.profileImages?.requiredLength?.takeIf { it > 0 } ?: 1
            if(it.imagesUrls.size < minimumPhotos){
                view.showMinimumPhotosAddedError(minimumPhotos)
            } else {
                trackContinueClickOnPhotos()
                // Face detection runs off the UI thread and scans only the first image URL.
                bg { faceDetector.scanFaces(it.imagesUrls[0]) }
            }
        }

        subscribeUntilDetached(view.profileFaceDetectedObservable()){
            // Exactly one face advances the flow. No face or several faces ask the user to confirm
            // the photo instead.
            when(it){
                FacesDetected.One -> moveToNextOnboardingStep(view)
                is FacesDetected.Multiple -> openIsThisYouDialog(view)
                FacesDetected.None -> openIsThisYouDialog(view)
            }
        }

        subscribeUntilDetached(view.confirmProfileSubmission()) {
            moveToNextOnboardingStep(view)
        }

        subscribeUntilDetached(view.onSkipTapped()) {
            moveToNextOnboardingStep(view)
        }

        subscribeUntilDetached(view.startAtSpecificProfileStep()) {
            // Other page states are ignored here. Only PROPERTIES starts loading the questions.
            if (it == FillProfileStepState.PROPERTIES) {
                updateToolbarToCurrentOnBoardingStep(view, it)
                finalizeUserWithProfileQuestions(view)
            }
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.ContinueButtonClicked::class)) {
            moveToNextOnboardingStep(view)
        }

        // Clears the communities-onboarding-seen flag in the background on every attach.
        bg { storedVariables.markSeenCommunitiesOnboarding(false) }
    }

    private fun openIsThisYouDialog(
        view: View
    ) {
        ui { view.openIsThisYouDialog() }
    }

    /**
     * Shows the next pending step without skipping, or completes signup when none remain.
     */
    private fun moveToNextOnboardingStep(view: View) {
        if (notAnsweredOnBoardingSteps.isNotEmpty()) {
            ui { showStepAndSetIsRequired(view, false) }
        } else {
            onSignupCompleted(view)
        }
    }

    private fun updateToolbarToCurrentOnBoardingStep(view: View, profileState: FillProfileStepState) {
        currentOnBoardingStepState = profileState
        // NAME_INFO moves progress to step 1 after a 400 ms delay and allows going back.
        // PROPERTIES jumps to step 3 and blocks going back.
        when (profileState) {
            FillProfileStepState.NAME_INFO -> {
                moveProgressToStep1(view)
                enableBackButton(view)
            }
            FillProfileStepState.PROPERTIES -> {
                moveProgressToStep3(view)
                disableBackButton(view)
            }
        }
    }

    /**
     * Saved steps take priority and are resumed after a 500 ms delay. Only when none are saved is
     * finalizeSignUpWithQuestions called on the io scheduler. The let block yields Unit, so the
     * elvis branch never runs after the timer path.
     */
    private fun finalizeUserWithProfileQuestions(view: View, isDocker: Boolean = false) {
        storedVariables.remainingOnboardingSteps.takeIf { it.any() }?.let {
            ui { view.showLoadingDialog() }
            // TimerTask.run executes on the timer's own thread, which is why view calls are
            // wrapped in ui. Cancelling inside run lets that thread end after the single firing.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    ui { view.hideProgressDialog() }
                    loadedOnBoardingStep = it
                    startToAnswerLoadedSteps(view, loadedOnBoardingStep)
                }
            }, 500)
        } ?: logInWithPhoneNumberService.finalizeSignUpWithQuestions()
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (isDocker) {
                    trackDockerOnboarding(it.onboardingSteps)
                }
                ui { view.hideProgressDialog() }
                // The returned user is saved and registration is logged before any step is shown.
                userLocalRepository.saveNewUser(it.user)
                appsFlyerHer.logAfCompleteRegistration()
                // UNKNOWN steps are dropped. A null list completes signup at once. An empty
                // filtered list also completes signup, because the first pop returns null.
                it.onboardingSteps?.filterNot {
                    it.stepType == OnboardingStepType.UNKNOWN
                }?.let {
                    loadedOnBoardingStep = it
                    startToAnswerLoadedSteps(view, it)
                } ?: kotlin.run { onSignupCompleted(view) }
            }, {
                // No retry is attempted; the view only receives the error message.
                it.printStackTrace()
                ui { view.showErrorFinalizingUser(it.message) }
            })
    }

    /**
     * Sends the property keys of the steps that have one. A null step list sends nothing.
     */
    private fun trackDockerOnboarding(
        onboardingSteps: List<OnboardingStep>?
    ) {
        onboardingSteps?.let {
            analyticsService.sendJsonEvent(AnalyticsEventDynamic(
                "docker-onboarding-started",
                mapOf(Pair("given_keys", it.mapNotNull { step -> step.property?.key?.propertyKey }))
            ))
        }
    }

    private fun preloadAbTests() {
        // Fire-and-forget preload; both results and errors are ignored.
        abTestsService.abTests().subscribe({},{})
    }

    private fun startToAnswerLoadedSteps(view: View, steps: List<OnboardingStep>) {
        // Marks onboarding unfinished until onSignupCompleted sets it back to true.
        storedVariables.setIsOnboardingDoneSuccessfully(false)
        notAnsweredOnBoardingSteps.addAll(steps.reversed())
        ui { showStepAndSetIsRequired(view, false) }
    }

    /**
     * The remaining list is saved before popping, so the saved copy still contains the step about
     * to be shown, and a resumed run shows that step again.
     */
    private fun showStepAndSetIsRequired(view: View, skipWholeOnboarding: Boolean) {
        storeRemainingOnboardingSteps(notAnsweredOnBoardingSteps.reversed())
        popToNextOnboardingStepOrNull(skipWholeOnboarding)?.also {
            if (skipWholeOnboarding) {
                // When skipping, the optional steps popped along the way are discarded. The
                // required step found is added back at the front of the saved list, so a resumed
                // run shows it first.
                storeRemainingOnboardingSteps((notAnsweredOnBoardingSteps + it).reversed())
            }
            showingOnboardingStep = it
            // A null isRequired counts as optional, and only optional steps get the skip buttons.
            val isRequired = showingOnboardingStep.isRequired ?: false
            view.showSkipButton(!isRequired)
            view.showSkipCompleteLaterButton(!isRequired)
            view.addStepItem(showingOnboardingStep, isRequired)
            it.property?.key?.let {
                if (it == ProfilePropertyKey.PRONOUN) analyticsService.sendEvent(EventOnboardingOpenPronouns())
            }
        } ?: run {
            onSignupCompleted(view)
        }
    }

    /**
     * The profile refresh runs asynchronously, so routing does not wait for it.
     */
    private fun onSignupCompleted(view: View) {
        updateUserWhenOnboardFinishes()
        storedVariables.setIsOnboardingDoneSuccessfully(true)
        preloadAbTests()
        analyticsService.trackSignupFinalized()
        appsFlyerHer.logAfCompleteOnboarding()
        ui {
            // Routing order is a missing push permission first, then a pending consent screen,
            // otherwise the main screen.
            when {
                getPushNotificationStateUseCase() != PushNotificationPermissionState.GRANTED -> view.openRequestPushNotificationPermission()
                adConsentManager.needsToSeeConsentScreen -> view.openGDPRActivity()
                else -> view.openMainActivity()
            }
        }
    }

    /**
     * The step on screen has already been popped, so the required check only covers steps still in
     * the stack. It then skips ahead to the next required step, or completes signup.
     */
    fun onCompleteLaterClick(view: View, step: OnboardingStep) {
        trackSkipOnboarding(step, notAnsweredOnBoardingSteps.any { it.isRequired == true })
        showStepAndSetIsRequired(view, true)
    }

    private fun trackSkipOnboarding(step: OnboardingStep, hasRequiredStepsPending: Boolean) {
        EventOnboardingSkipped(
            item = when(step.stepType){
                OnboardingStepType.QUESTION -> TRACKING_KEY_QUESTIONS
                OnboardingStepType.SPOTIFY -> TRACKING_KEY_SPOTIFY_ONBOARDING
                else -> step.property?.key?.propertyKey ?: "unknown"
            }
        ).apply {
            analyticsService.sendJsonEvent(AnalyticsEventDynamic(
                eventName,
                mapOf(Pair("is_more_required_steps", hasRequiredStepsPending),
                        Pair("item", item))
            ))
        }
    }

    private fun moveProgressToStep1(view: View) {
        Timer().scheduleOnUiThread(400) { view.setToolbarProgressPercentage(getStepPercent(1f)) }
    }

    fun getStepPercent(step: Float): Float =
        (step / maxSteps * 100).roundToInt() / 100f

    private fun moveProgressToStep2(view: View) {
        ui { view.setToolbarProgressPercentage(getStepPercent(2f)) }
    }

    private fun moveProgressToStep3(view: View) {
        ui { view.setToolbarProgressPercentage(getStepPercent(3f)) }
    }

    private fun enableBackButton(view: View) {
        ui { view.showBackButton(true) }
    }

    private fun disableBackButton(view: View) {
        ui { view.showBackButton(false) }
    }

    private fun storeRemainingOnboardingSteps(steps: List<OnboardingStep>) {
        storedVariables.remainingOnboardingSteps = steps
    }

    // When skipping, optional steps are discarded until the next required one.
    private fun popToNextOnboardingStepOrNull(skipWholeOnboarding: Boolean): OnboardingStep? = when {
        skipWholeOnboarding -> {
            var requiredStep: OnboardingStep? = null
            while (notAnsweredOnBoardingSteps.isNotEmpty() && requiredStep == null) {
                notAnsweredOnBoardingSteps.pop().takeIf { it.isRequired == true }?.let {
                    requiredStep = it
                }
            }
            requiredStep
        }
        notAnsweredOnBoardingSteps.isNotEmpty() -> notAnsweredOnBoardingSteps.pop()
        else -> null
    }

    private fun updateUserWhenOnboardFinishes() {
        // Refetches the own profile in the background and saves it locally; errors are ignored.
        profileDomainService.ownLoginProfile()
            .subscribeOn(Schedulers.io())
            .subscribe({
                userLocalRepository.saveNewUser(it)
            }, {})
    }

    private fun trackContinueClickOnPhotos() {
        // Records the photo step's continue as an answer with the property value "image".
        val event = CustomOnboardingAnswerEvent(
                GsonPropertyValues(null, null, "image"),
                name = "continue-onboarding"
            )
        analyticsService.sendJsonEvent(event)
    }

    companion object {
        const val TRACKING_KEY_SPOTIFY_ONBOARDING = "spotify-onboarding"
        const val TRACKING_KEY_QUESTIONS = "questions"
    }

    /**
     * Contract between presenter and screen: Observable methods feed user actions into the
     * presenter, and the rest are commands the presenter issues, mostly through ui.
     */
    interface View : Presenter.View {
        fun setToolbarProgressPercentage(percentage: Float)
        fun showLoadingDialog()
        fun hideProgressDialog()
        fun showErrorFinalizingUser(message: String?)
        fun startAtSpecificProfileStep(): Observable<FillProfileStepState>
        fun pageChanges(): Observable<FillProfileStepState>
        fun showSkipButton(show: Boolean)
        fun showSkipCompleteLaterButton(show: Boolean)
        fun addProfileImageClicks(): Observable<Int>
        fun onProfileImagesSave(): Observable<OnProfileImageSaveEvent>
        fun profileFaceDetectedObservable(): Observable<FacesDetected>
        fun onSkipTapped(): Observable<OnboardingStep>
        fun confirmProfileSubmission():Observable<Unit>
        fun openRequestPushNotificationPermission()
        fun openGDPRActivity()
        fun openMainActivity()
        fun openIsThisYouDialog()
        fun showMinimumPhotosAddedError(minimumPhotos: Int)
        /**
         * isRequiredSelection receives the step's isRequired, with null treated as false.
         */
        fun addStepItem(question: OnboardingStep, isRequiredSelection: Boolean)
        fun showBackButton(show:Boolean)
        fun resetAnsweredQuestions()
    }

}

/*
 * Drives the last part of phone-number sign-up: the page indicator, the profile-pictures step,
 * server-sent onboarding questions and the final routing. onViewAttached subscribes to view inputs
 * and event-bus events for as long as the view stays attached. ProfilePicturesUploaded starts
 * finalizeUserWithProfileQuestions. That call stores the new user and fills onboardingQuestions.
 * Each profilePropertySaved emission then pops one question until the stack is empty, and then
 * onSignupCompleted opens the next screen. View updates are wrapped in ui blocks.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.login.UserStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.OnboardingQuestion
import com.minevex.her.models.login.OnboardingQuestionType
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.users.UserDataAccess
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.Stack
import rx.Observable

class FillNewProfilePresenter(private val userStorage: UserStorage,
                              private val eventBus: EventBus,
                              private val storedVariables: StoredVariables,
                              private val logInWithPhoneNumberService: LogInWithPhoneNumberService,
                              threadSpec: ThreadSpec = SameThreadSpec()) :
        Presenter<FillNewProfilePresenter.View>(threadSpec) {

    /**
     * Holds the questions still to be asked. They are pushed in reverse server order, so pop
     * returns them in the order the server sent them.
     */
    val onboardingQuestions = Stack<OnboardingQuestion>()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Pages 1 and 2 show the back button and page 3 hides it. Any other page number is
        // ignored.
        subscribeUntilDetached(view.pageChanges()) {
            when (it) {
                1 -> {
                    moveProgressToStep1(view)
                    enableBackButton(view)
                }
                2 -> {
                    moveProgressToStep2(view)
                    enableBackButton(view)
                }
                3 -> {
                    moveProgressToStep3(view)
                    disableBackButton(view)
                }
            }
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.NameAndDobEntered::class)) {
            moveToFillProfilePicturesPage(view)
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.ProfilePicturesUploaded::class)) {
            finalizeUserWithProfileQuestions(view)
        }

        // Every saved property shows the next queued question. The emission's Boolean value is not
        // read.
        subscribeUntilDetached(view.profilePropertySaved()) {
            if (!onboardingQuestions.empty()) {
                ui { view.addQuestionItem(onboardingQuestions.pop()) }
            } else {
                onSignupCompleted(view)
            }
        }

        // Resets the communities-onboarding flag to unseen each time a view attaches.
        storedVariables.markSeenCommunitiesOnboarding(false)
    }

    private fun finalizeUserWithProfileQuestions(view: View) {
        subscribeUntilDetached(logInWithPhoneNumberService.finalizeSignUpWithQuestions(),
                { result ->
                    ui { view.hideProgressDialog() }

                    // The user is saved before any routing, because onSignupCompleted reads
                    // dataAccess back through userStorage.retrieveUser.
                    userStorage.saveNewUser(result.user)

                    // A null onboardingSteps means there are no questions, so sign-up completes
                    // immediately.
                    val onboardingQuestionsServer = result.onboardingSteps?.map { OnboardingQuestion(it.type, it.property, it.questions) }

                    if (onboardingQuestionsServer == null) {
                        onSignupCompleted(view)
                    } else {
                        // UNKNOWN types are dropped before pushing. For example, server steps [A,
                        // UNKNOWN, B] become [A, B], then [B, A] after reversing. The pops then
                        // yield A first and B second.
                        onboardingQuestions.addAll(
                                onboardingQuestionsServer
                                        .filter { it.questionType != OnboardingQuestionType.UNKNOWN }
                                        .reversed()
                        )
                        // No known questions left to ask
                        if (onboardingQuestions.empty()) {
                            onSignupCompleted(view)
                        } else {
                            ui { view.addQuestionItem(onboardingQuestions.pop()) }
                        }
                    }
                },
                {
                    // On failure, the stack trace is printed and the error message, which may be
                    // null, is passed to the view.
                    it.printStackTrace()

                    ui { view.showErrorFinalizingUser(it.message) }
                })
    }

    /**
     * Tracks completion on the calling thread. A user whose dataAccess is NO_RESPONSE is sent to
     * the GDPR screen, and every other value opens the main screen.
     */
    fun onSignupCompleted(view: View) {
        view.trackSignupFinalized()
        val user = userStorage.retrieveUser()

        when (user.dataAccess) {
            UserDataAccess.NO_RESPONSE -> ui { view.openGDPRActivity() }
            else -> ui { view.openMainActivity() }
        }
    }

    private fun moveProgressToStep1(view: View) = ui { view.moveProgressToStep1() }

    private fun moveProgressToStep2(view: View) = ui { view.moveProgressToStep2() }

    private fun moveProgressToStep3(view: View) = ui { view.moveProgressToStep3() }

    private fun moveToFillProfilePicturesPage(view: View) = ui { view.moveToFillProfilePicturesPage() }

    private fun enableBackButton(view: View) = ui { view.showBackButton(true) }

    private fun disableBackButton(view: View) = ui { view.showBackButton(false) }

    /**
     * The presenter reads pageChanges and profilePropertySaved from the view and drives everything
     * else as output calls.
     */
    interface View : Presenter.View {
        // TRACKING

        fun trackSignupFinalized()

        // INPUTS

        fun pageChanges(): Observable<Int>

        fun profilePropertySaved(): Observable<Boolean>

        // OUTPUTS

        fun moveProgressToStep1()

        fun moveProgressToStep2()

        fun moveProgressToStep3()

        fun showBackButton(show: Boolean)

        fun moveToFillProfilePicturesPage()

        fun addQuestionItem(question: OnboardingQuestion)

        fun hideProgressDialog()

        fun showErrorFinalizingUser(message: String?)

        fun openGDPRActivity()

        fun openMainActivity()
    }
}

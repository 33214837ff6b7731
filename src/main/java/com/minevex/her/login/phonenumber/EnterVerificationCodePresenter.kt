/*
 * Drives a four-digit verification-code screen and hands the entered code to either a login check
 * or an account-link check, chosen by a mode string taken from the event bus. Each digit field's
 * text changes are turned into a VerificationCodeDigits value held in verificationCodeEventsRelay.
 * Any change to that value re-enables or disables Continue. The phone number comes from the latest
 * LogInCallSuccess event, which is kept in phoneNumberLogInProgressRelay and read by the Continue
 * and resend handlers. Results go back out as bus events and as view calls made through the ui
 * helper, while the network calls start inside bg.
 */
package com.minevex.her.login.phonenumber

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.corecontracts.gdpr.AdConsentManagerLegacy
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.login.UserStorage
import com.minevex.her.models.Either
import com.minevex.her.models.Event
import com.minevex.her.models.Event.LogInChangePhoneNumber
import com.minevex.her.models.Event.PhoneNumberLogInSteps
import com.minevex.her.models.Event.PhoneNumberLogInSteps.LogInCallSuccess
import com.minevex.her.models.Event.PhoneNumberLogInSteps.PhoneNumberVerificationError
import com.minevex.her.models.Event.PhoneNumberLogInSteps.PhoneNumberVerified
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.login.phonenumber.PhoneNumber
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import retrofit2.HttpException
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * Both relays and threadSpec can be passed in. By default each presenter gets fresh, empty relays
 * and a SameThreadSpec, and the retry link waits 30 seconds.
 */
class EnterVerificationCodePresenter(
    private val eventBus: EventBus,
    private val logInWithPhoneNumberService: LogInWithPhoneNumberService,
    private val adConsentManager: AdConsentManagerLegacy,
    private val userLocalRepository: UserLocalRepository,
    private val userStorage: UserStorage,
    private val abTestsService: ABTestsService,
    threadSpec: ThreadSpec = SameThreadSpec(),
    verificationCodeEventsRelay: BehaviorRelay<VerificationCodeDigits> = BehaviorRelay.create(),
    phoneNumberLogInProgressRelay: BehaviorRelay<Event.PhoneNumberLogInSteps> = BehaviorRelay.create(),
    private val secondsToDisplayRetryLink: Int = 30
) : Presenter<EnterVerificationCodePresenter.View>(threadSpec) {

    /**
     * Holds one value per field, where -1 means the field holds no valid digit and 0 to 9 is an
     * entered digit.
     */
    data class VerificationCodeDigits(val digit1: Int, val digit2: Int, val digit3: Int, val digit4: Int) {
        companion object {
            fun empty() = VerificationCodeDigits(-1, -1, -1, -1)
        }

        /**
         * True only when all four fields hold 0 to 9. For example, (1, 2, -1, 4) is incomplete
         * because the third field is empty.
         */
        fun isComplete() = digit1 >= 0 && digit1 < 10 && digit2 >= 0 && digit2 < 10 && digit3 >= 0 && digit3 < 10 && digit4 >= 0 && digit4 < 10

        /**
         * Joins the digits by place value, so (0, 4, 2, 7) gives 0 + 400 + 20 + 7 = 427. A leading
         * zero is not kept in the Int that is sent.
         */
        fun buildVerificationCode() = digit1 * 1000 +
                digit2 * 100 +
                digit3 * 10 +
                digit4
    }

    private val verificationCodeEventsRelay: BehaviorRelay<VerificationCodeDigits> = verificationCodeEventsRelay
    /**
     * Set by PhoneNumberLoginModeSet events and read by the Continue and resend handlers. Reading
     * it before any such event arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var loginMode: String
    /**
     * Only LogInCallSuccess values are put here. Readers use as? and stop when the relay is empty
     * or holds another step.
     */
    private val phoneNumberLogInProgressRelay: BehaviorRelay<Event.PhoneNumberLogInSteps> = phoneNumberLogInProgressRelay

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(eventBus.observePastEvents(PhoneNumberLogInSteps.PhoneNumberLoginModeSet::class)) {
            loginMode = it.pnlMode
        }

        // Of all PhoneNumberLogInSteps events, only LogInCallSuccess is stored, and it also
        // refreshes the hint with the canonical number.
        subscribeUntilDetached(eventBus.observeUserEvents(PhoneNumberLogInSteps::class)) {
            if (it is PhoneNumberLogInSteps.LogInCallSuccess) {
                phoneNumberLogInProgressRelay.call(it)
                updatePhoneNumberVerificationHint(view, it.phoneNumber)
            }
        }

        // The timer emits once, after secondsToDisplayRetryLink seconds, and then swaps the wait
        // hint for the resend link.
        subscribeUntilDetached(Observable.timer(secondsToDisplayRetryLink.toLong(), TimeUnit.SECONDS)) {
            hideWaitForTextHint(view)
            showResentTextLink(view)
        }

        // The digit handlers below copy the relay's current value, so a value must exist before
        // any text change comes in. Each attach also resets the code to empty.
        this.verificationCodeEventsRelay.call(VerificationCodeDigits.empty())

        // BehaviorRelay replays the seeded empty value straight away, so Continue starts disabled.
        subscribeUntilDetached(this.verificationCodeEventsRelay) { verificationCodeDigits ->
            when (verificationCodeDigits.isComplete()) {
                true -> enableContinueButton(view)
                false -> disableContinueButton(view)
            }
        }

        subscribeUntilDetached(view.notifiesVisible()) {
            showKeyboardInDigit1(view)
        }

        subscribeUntilDetached(view.changesPhoneNumber()) {
            requestChangePhoneNumber(view)
        }

        // A single digit is stored and focus moves to the next field, so "7" sets digit1 to 7. Any
        // other text stores -1: "12" or "a" is also cleared from the field, while blank text is
        // left as it is.
        subscribeUntilDetached(view.digit1TextChanges()) {
            when (isSingleDigit(it)) {
                true -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit1 = it.toInt()))
                    moveToDigit2(view)
                }
                false -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit1 = -1))
                    if (it.isBlank().not()) {
                        clearDigit1(view)
                    }
                }
            }
        }

        subscribeUntilDetached(view.digit2TextChanges()) {
            when (isSingleDigit(it)) {
                true -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit2 = it.toInt()))
                    moveToDigit3(view)
                }
                false -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit2 = -1))
                    if (it.isBlank().not()) {
                        clearDigit2(view)
                    }
                }
            }
        }

        subscribeUntilDetached(view.digit3TextChanges()) {
            when (isSingleDigit(it)) {
                true -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit3 = it.toInt()))
                    moveToDigit4(view)
                }
                false -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit3 = -1))
                    if (it.isBlank().not()) {
                        clearDigit3(view)
                    }
                }
            }
        }

        // This is the last field, so a valid digit is only stored and no focus move follows.
        subscribeUntilDetached(view.digit4TextChanges()) {
            when (isSingleDigit(it)) {
                true -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit4 = it.toInt()))
                }
                false -> {
                    this.verificationCodeEventsRelay.call(this.verificationCodeEventsRelay.value.copy(digit4 = -1))
                    if (it.isBlank().not()) {
                        clearDigit4(view)
                    }
                }
            }
        }

        // Input and Continue are locked and loading is shown before the background work starts.
        // The request then reads the phone number from the stored LogInCallSuccess.
        subscribeUntilDetached(view.continueButtonClicks()) {
            disableScreenInput(view)
            disableContinueButton(view)
            showLoading(view)
            bg {
                val pnlEventState = phoneNumberLogInProgressRelay.value as? LogInCallSuccess ?: return@bg
                // With the literal mode "mode_link_account" the code goes to linkPnl. Any other
                // mode verifies it as a login.
                if (loginMode == "mode_link_account") {
                    linkPnl(view, pnlEventState.phoneNumber)
                } else {
                    logInWithPhoneNumberService.verify(pnlEventState.phoneNumber, verificationCodeEventsRelay.value.buildVerificationCode())
                        .subscribe { authResult ->
                            when (authResult) {
                                is Either.Left -> {
                                    // On failure the error is published, the screen is unlocked,
                                    // and focus returns to digit1. The entered digits stay in
                                    // place, so Continue can be pressed again at once.
                                    eventBus.send(
                                        PhoneNumberLogInSteps.PhoneNumberVerificationError(
                                            authResult.a
                                        )
                                    )
                                    hideLoading(view)
                                    enableScreenInput(view)
                                    enableContinueButton(view)
                                    moveToDigit1(view)
                                    showVerificationCodeError(view)
                                }
                                is Either.Right -> {
                                    // Routing waits for the first user update from userStorage.
                                    // That subscription is made before saveNewUser is called
                                    // below.
                                    val newUser = authResult.b
                                    userStorage.observeFirstUserUpdate().subscribe {
                                        eventBus.send(PhoneNumberLogInSteps.PhoneNumberVerified(newUser))
                                        // A preUser goes to profile completion. Otherwise A/B
                                        // tests are prefetched, and then isDocker leads to profile
                                        // completion, a pending ad consent leads to the GDPR
                                        // screen, and anything else leads to Meet.
                                        when (newUser.preUser) {
                                            true -> continueToCompleteProfile(view)
                                            false -> {
                                                prefetchAbTests()
                                                when {
                                                    newUser.isDocker -> continueToCompleteProfile(view)
                                                    adConsentManager.needsToSeeConsentScreen -> ui { view.openGDPRActivity() }
                                                    else -> continueToMeet(view)
                                                }

                                            }
                                        }
                                    }
                                    userLocalRepository.saveNewUser(newUser)
                                }
                            }
                        }
                }

            }
        }

        // The dialog gets the raw number string, while the hint shows the canonical form.
        subscribeUntilDetached(view.didntGetATextClicks()) {
            val pnlEventState = phoneNumberLogInProgressRelay.value as? LogInCallSuccess ?: return@subscribeUntilDetached
            displayResendDialog(view, pnlEventState.phoneNumber.number)
        }

        subscribeUntilDetached(view.dialogChangeNumberClicks()) {
            requestChangePhoneNumber(view)
        }
        // Clears the digits and shows loading, then repeats the start request for the current
        // mode: linking or login.
        subscribeUntilDetached(view.dialogSendCodeAgainClicks()) {
            clearAllDigits(view)
            disableContinueButton(view)
            showLoading(view)
            val pnlEventState = phoneNumberLogInProgressRelay.value as? LogInCallSuccess ?: return@subscribeUntilDetached
            bg {
                val logInRequestSource = if (loginMode == "mode_link_account") {
                    logInWithPhoneNumberService.startLinkingPhoneNumber(pnlEventState.phoneNumber)
                } else {
                    logInWithPhoneNumberService.login(pnlEventState.phoneNumber)
                }
                // Success only hides the loading indicator and waits for new input. Failure also
                // shows the code error.
                logInRequestSource.subscribe {
                    hideLoading(view)
                    when (it) {
                        is Either.Left -> showVerificationCodeError(view)
                        is Either.Right -> {}
                    }
                }
            }
        }
    }

    /**
     * The result is thrown away and errors are swallowed by the empty handler, so a failed
     * prefetch never reaches the screen.
     */
    private fun prefetchAbTests() {
        // Prefetching tests for next screens
        abTestsService.abTests()
            .subscribe({}, {})
    }

    /**
     * On success the user stored locally is published as verified and the screen closes. On
     * failure the error is published and input is restored. An HTTP 409 then closes the screen,
     * and any other error shows the code error.
     */
    private fun linkPnl(view: View, phoneNumber: PhoneNumber) = subscribeUntilDetached(
        logInWithPhoneNumberService.verifyLinkingPhoneNumber(phoneNumber, verificationCodeEventsRelay.value.buildVerificationCode()),
        {
            eventBus.send(PhoneNumberVerified(userLocalRepository.retrieveUser()))
            view.terminate()
        },
        {
            eventBus.send(PhoneNumberVerificationError(it))
            hideLoading(view)
            enableScreenInput(view)
            enableContinueButton(view)
            moveToDigit1(view)
            if (it is HttpException && it.code() == 409) {
                view.terminate()
            } else {
                showVerificationCodeError(view)
            }
        }
    )

    private fun hideWaitForTextHint(view: View) {
        ui { view.hideWaitForTextHint() }
    }

    private fun showResentTextLink(view: View) {
        ui { view.showResendTextLink() }
    }

    private fun showKeyboardInDigit1(view: View) {
        ui {
            view.showKeyboardInDigit1()
        }
    }

    private fun updatePhoneNumberVerificationHint(view: View, phoneNumber: PhoneNumber) {
        ui {
           view.updatePhoneNumberVerificationHint(phoneNumber.buildCanonicalNumber())
        }
    }

    /**
     * Each clear helper makes its own ui call, so the four fields are cleared one by one.
     */
    private fun clearAllDigits(view: View) {
        ui {
            clearDigit1(view)
            clearDigit2(view)
            clearDigit3(view)
            clearDigit4(view)
        }
    }

    private fun moveToDigit1(view: View) {
        ui { view.moveToDigit1() }
    }

    private fun clearDigit1(view: View) {
        ui { view.clearDigit1() }
    }

    private fun moveToDigit2(view: View) {
        ui { view.moveToDigit2() }
    }

    private fun clearDigit2(view: View) {
        ui { view.clearDigit2() }
    }

    private fun moveToDigit3(view: View) {
        ui { view.moveToDigit3() }
    }

    private fun clearDigit3(view: View) {
        ui { view.clearDigit3() }
    }

    private fun moveToDigit4(view: View) {
        ui { view.moveToDigit4() }
    }

    private fun clearDigit4(view: View) {
        ui { view.clearDigit4() }
    }

    private fun disableContinueButton(view: View) {
        ui { view.disableContinueButton() }
    }

    private fun enableContinueButton(view: View) {
        ui { view.enableContinueButton() }
    }

    private fun enableScreenInput(view: View) {
        ui { view.enableScreenInput() }
    }

    private fun disableScreenInput(view: View) {
        ui { view.disableScreenInput() }
    }

    private fun showLoading(view: View) {
        ui { view.showLoading() }
    }

    private fun hideLoading(view: View) {
        ui { view.hideLoading() }
    }

    private fun showVerificationCodeError(view: View) {
        ui { view.showVerificationCodeError() }
    }

    private fun displayResendDialog(view: View, phoneNumber: String) {
        ui { view.displayResendDialog(phoneNumber) }
    }


    /**
     * Used by both the screen's change-number action and the dialog's. It resets the screen before
     * sending LogInChangePhoneNumber.
     */
    private fun requestChangePhoneNumber(view: View) {
        hideLoading(view)
        enableScreenInput(view)
        disableContinueButton(view)
        clearAllDigits(view)

        eventBus.send(LogInChangePhoneNumber)
    }

    /**
     * Text counts only if it parses to an Int in 0..9. "5" passes, but "12", "-1", " 5" and "" all
     * fail.
     */
    private fun isSingleDigit(digit: String) = digit.toIntOrNull()?.let { (0..9).contains(it) } ?: false

    /**
     * The view is terminated before it is asked to continue, and both calls run in one ui block.
     */
    private fun continueToMeet(view: View) {
        ui {
            view.terminate()
            view.continueToMeet()
        }
    }

    private fun continueToCompleteProfile(view: View) {
        ui {
            view.terminate()
            view.continueToCompleteProfile()
        }
    }

    /**
     * The text-change streams emit each field's current text, and the click streams emit Unit for
     * each press.
     */
    interface View : Presenter.View {
        fun hideWaitForTextHint()
        fun showResendTextLink()
        fun updatePhoneNumberVerificationHint(phoneNumber: String)
        fun clearDigit1()
        fun moveToDigit1()
        fun clearDigit2()
        fun moveToDigit2()
        fun clearDigit3()
        fun moveToDigit3()
        fun clearDigit4()
        fun moveToDigit4()

        fun digit1TextChanges(): Observable<String>
        fun digit2TextChanges(): Observable<String>
        fun digit3TextChanges(): Observable<String>
        fun digit4TextChanges(): Observable<String>

        fun continueButtonClicks(): Observable<Unit>
        fun didntGetATextClicks(): Observable<Unit>

        fun disableContinueButton()
        fun enableContinueButton()
        fun enableScreenInput()
        fun disableScreenInput()
        fun showLoading()
        fun hideLoading()
        fun showVerificationCodeError()

        fun displayResendDialog(phoneNumber: String)
        fun dialogChangeNumberClicks(): Observable<Unit>
        fun dialogSendCodeAgainClicks(): Observable<Unit>
        fun changesPhoneNumber(): Observable<Unit>

        fun notifiesVisible(): Observable<String>

        fun openGDPRActivity()
        fun showKeyboardInDigit1()

        fun terminate()
        fun continueToMeet()
        fun continueToCompleteProfile()

    }
}

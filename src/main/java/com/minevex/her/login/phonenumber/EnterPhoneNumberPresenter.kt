/*
 * Drives the phone-number entry screen by turning view events into view updates and a login or
 * account-linking request. onViewAttached sets up every subscription for the attached view. The
 * login mode and the selected country arrive as EventBus events and are kept in fields that the
 * continue-click handler reads later. A click locks the form while the request runs, then unlocks
 * it and either sends a success event on the bus or shows the error.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.models.Either
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.countries.Countries
import com.minevex.her.models.countries.Country
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.login.phonenumber.PhoneNumber
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class EnterPhoneNumberPresenter(
    private val countries: Countries,
    private val eventBus: EventBus,
    private val logInWithPhoneNumberService: LogInWithPhoneNumberService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<EnterPhoneNumberPresenter.View>(threadSpec) {

    /**
     * Set from the PhoneNumberLoginModeSet event. The value "mode_link_account" switches the
     * continue action to linking, and any other value logs in.
     */
    private lateinit var loginMode: String
    /**
     * Starts at the default country, so a continue click before any CountryCodeSelected event
     * still builds a complete PhoneNumber.
     */
    private var selectedCountry = countries.defaultCountry

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(eventBus.observePastEvents(Event.PhoneNumberLogInSteps.PhoneNumberLoginModeSet::class)) {
            loginMode = it.pnlMode
        }

        subscribeUntilDetached(eventBus.observeUserEvents(Event.CountryCodeSelected::class)) {
            // The country is both stored for later clicks and shown in the picker, so the stored
            // and displayed country stay in step.
            selectedCountry = it.country
            displayCountryInPicker(view, it.country)
        }

        subscribeUntilDetached(view.notifiesVisible()) { focusAndSelectPhoneNumber(view) }
        subscribeUntilDetached(view.phoneNumberChanged()) {
            // isBlank also covers whitespace-only text, so typing "   " keeps the button disabled.
            when (it.isBlank()) {
                true -> disableContinueButton(view)
                false -> enableContinueButton(view)
            }
        }

        // selectedCountry is read when each click arrives, not when the subscription is made, so a
        // country picked after attaching is used.
        val phoneNumber: Observable<PhoneNumber> = view.continueButtonClicks()
            .map { PhoneNumber(it, selectedCountry) }

        subscribeUntilDetached(phoneNumber) { number ->
            bg {
                showLoading(view)
                disableContinueButton(view)
                disablePhoneNumberInput(view)

                val logInCall = when (loginMode) {
                    "mode_link_account" -> {
                        logInWithPhoneNumberService.startLinkingPhoneNumber(number)
                    }
                    else -> logInWithPhoneNumberService.login(number)
                }
                // Loading and the form lock are undone before the result is checked, so success
                // and error both leave the form usable again.
                logInCall.subscribe { logIn ->
                    hideLoading(view)
                    enableContinueButton(view)
                    enablePhoneNumberInput(view)

                    when (logIn) {
                        is Either.Right -> eventBus.send(Event.PhoneNumberLogInSteps.LogInCallSuccess(number))
                        is Either.Left -> showError(view, logIn.a.message)
                    }
                }
            }
        }

        subscribeUntilDetached(view.countryPickerClicks()) { openCountryPicker(view) }

        // Sends the default country as a selection event, which the CountryCodeSelected
        // subscription above turns into the first picker display. This line must stay after that
        // subscription is set up.
        bg { eventBus.send(Event.CountryCodeSelected(countries.defaultCountry)) }
    }

    private fun focusAndSelectPhoneNumber(view: View) = ui { view.focusAndSelectPhoneNumber() }
    private fun showLoading(view: View) = ui { view.showLoading() }
    private fun hideLoading(view: View) = ui { view.hideLoading() }
    private fun enableContinueButton(view: View) = ui { view.enableContinueButton() }
    private fun disableContinueButton(view: View) = ui { view.disableContinueButton() }
    private fun enablePhoneNumberInput(view: View) = ui { view.enablePhoneNumberInput() }
    private fun disablePhoneNumberInput(view: View) = ui { view.disablePhoneNumberInput() }
    private fun showError(view: View, errorMessage: String?) = ui { view.showError(errorMessage) }
    private fun displayCountryInPicker(view: View, country: Country) = ui { view.displayCountryInPicker(country) }
    private fun openCountryPicker(view: View) = ui { view.openCountryPicker() }

    interface View : Presenter.View {
        fun notifiesVisible(): Observable<Unit>
        fun phoneNumberChanged(): Observable<String>
        fun continueButtonClicks(): Observable<String>
        fun countryPickerClicks(): Observable<Unit>

        fun enableContinueButton()
        fun disableContinueButton()
        fun enablePhoneNumberInput()
        fun disablePhoneNumberInput()
        fun showLoading()
        fun hideLoading()
        fun showError(errorMessage: String?)
        fun focusAndSelectPhoneNumber()
        fun displayCountryInPicker(country: Country)
        fun openCountryPicker()
    }
}

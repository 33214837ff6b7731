/*
 * Switches the verification screen's pages in response to event-bus messages. On attach it sends
 * the mode on the bus. It then subscribes to login-call success and change-number events. Each of
 * these resends the mode and then asks the view to show the code page or the number page, passing
 * the view call to ui.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

class PhoneNumberVerificationMainPresenter(
    private val eventBus: EventBus,
    private val pnlMode: String,
    threadSpec: ThreadSpec = SameThreadSpec(),
) : Presenter<PhoneNumberVerificationMainPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Sent on every attach, so the bus carries this screen's mode as soon as it is visible.
        setPnlMode(eventBus)

        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.LogInCallSuccess::class)) {
            // The mode is resent right before each page switch.
            setPnlMode(eventBus)
            moveToEnterVerificationCode(view)
        }
        subscribeUntilDetached(eventBus.observeUserEvents(Event.LogInChangePhoneNumber::class)) {
            setPnlMode(eventBus)
            moveToEnterPhoneNumber(view)
        }
    }

    private fun setPnlMode(eventBus: EventBus) {
        eventBus.send(Event.PhoneNumberLogInSteps.PhoneNumberLoginModeSet(pnlMode))
    }

    private fun moveToEnterVerificationCode(view: View) = ui {
        view.moveToEnterVerificationCode()
    }

    private fun moveToEnterPhoneNumber(view: View) = ui {
        view.moveToEnterPhoneNumber()
    }

    interface View : Presenter.View {
        fun moveToEnterVerificationCode()
        fun moveToEnterPhoneNumber()
    }
}

/*
 * Lists the cancellation reasons as singleton events, each with a fixed integer that the view
 * model saves as the chosen option id.
 */
package com.minevex.cancellationflow.main.optionlist.presentation

sealed class CancellationOptionEvent(val option: Int) {
    /**
     * None (0) means nothing is chosen yet.
     */
    object None: CancellationOptionEvent(0)
    object GoToIMeetSomeone: CancellationOptionEvent(1)
    object GoToTooExpensive: CancellationOptionEvent(2)
    object GoToPayingAnotherApp: CancellationOptionEvent(3)
    object GoToNotEnoughPeopleInMyArea: CancellationOptionEvent(4)
    object GoToNotHappyWithQualityOfTheApp: CancellationOptionEvent(5)
    object GoToOtherReason: CancellationOptionEvent(6)
    object GoToWasNotUsingPremiumFeatures: CancellationOptionEvent(7)
}

/*
 * Runs a screen where the user leaves a store review, then emails a screenshot, and gets a one-day
 * trial in return. When the view attaches, it sends an open event and wires the view's click
 * streams through subscribeUntilDetached. A review click opens the store listing and enables the
 * email button. An email click opens email and then listens for the return from it. A confirmed
 * return requests the trial, with a loading indicator shown while it runs. Detaching sends an exit
 * event.
 */
package com.minevex.her.subscription

import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventTrialEmailSent
import com.minevex.her.models.analytics.ExitUnlockWithReview
import com.minevex.her.models.analytics.LeaveReview
import com.minevex.her.models.analytics.OpenUnlockWithReview
import com.minevex.her.models.analytics.TrialActivated
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.models.purchase.GsonPurchaseResponse
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable
import rx.schedulers.Schedulers

class BribeReviewPresenter(
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val analyticsService: AnalyticsService,
    threadSpec: ThreadSpec
) : Presenter<BribeReviewPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        analyticsService.sendEvent(OpenUnlockWithReview())
        view.enableReviewButton()
        // The email button is enabled only from here, so the screenshot step cannot start before a
        // review click.
        subscribeUntilDetached(view.leaveReviewClicks()) {
            analyticsService.sendEvent(LeaveReview())
            view.openStoreListing()
            view.enableEmailButton()
        }
        subscribeUntilDetached(view.emailScreenshotClicks()) {
            analyticsService.sendEvent(EventTrialEmailSent())

            view.openEmail()
            // The return listener is set up after the email is opened, once for each email click.
            listenForEmailResult(view)
        }
    }

    override fun onViewDetached(view: View) {
        super.onViewDetached(view)

        analyticsService.sendEvent(ExitUnlockWithReview())
    }

    private fun listenForEmailResult(view: View) {
        // False returns are dropped, and each true return starts a trial request on the io
        // scheduler. The loading indicator shows on subscribe and hides on any notification (next,
        // error or completion), so it also hides on failure.
        subscribeUntilDetached(view
                .onReturnedFromEmail()
                .filter { it }
                .flatMap { subscriptionsDomainService.requestOneDayTrial().subscribeOn(Schedulers.io()) }
                .doOnSubscribe { ui { view.showLoadingIndicator() } }
                .doOnEach { ui { view.hideLoadingIndicator() } }, { _: GsonPurchaseResponse ->

            analyticsService.sendEvent(TrialActivated())
            ui { view.finishWithSuccess() }
        }, {

            // The error path only shows a message, and no TrialActivated event is sent.
            ui { view.showErrorMessage() }
        })
    }

    interface View : Presenter.View {
        fun leaveReviewClicks(): Observable<Unit>
        fun emailScreenshotClicks(): Observable<Unit>

        fun openStoreListing()
        fun openEmail()

        fun onReturnedFromEmail(): Observable<Boolean>

        fun enableReviewButton()
        fun enableEmailButton()

        fun showLoadingIndicator()
        fun showErrorMessage()
        fun hideLoadingIndicator()

        fun finishWithSuccess()
    }
}

/*
 * Drives an account-management screen by subscribing to the view's event streams when it attaches
 * and answering each with a view call, an analytics event or a request to AccountsService. Closing
 * an account takes three view-driven steps: a warning, a reason prompt, and then the closeAccount
 * call with the reason given. Each step reacts only to its own stream, so the view must emit them
 * in that order. Detaching also disconnects the billing service.
 */
package com.minevex.her.support

import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.accounts.CloseAccountResult
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenPrivacyOptions
import com.minevex.her.models.analytics.EventOpenSupport
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable

/**
 * threadSpec is only passed on to the base Presenter, and it defaults to SameThreadSpec.
 */
class AccountManagePresenter(
    private val accountsService: AccountsService,
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val analyticsService: AnalyticsService,
    threadSpec: ThreadSpec = SameThreadSpec(),
) : Presenter<AccountManagePresenter.View>(threadSpec) {
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The privacy options screen opens inside a ui block, but this event is sent straight from
        // the handler rather than inside bg as the other tracking calls are.
        subscribeUntilDetached(view.onPrivacyOptions()) {
            openPrivacyOptions(view)
            analyticsService.sendEvent(EventOpenPrivacyOptions())
        }

        subscribeUntilDetached(view.onCloseAccount()) {
            showCloseConfirmationMessage(view)
            trackCloseAccountWarningOpen()
        }

        subscribeUntilDetached(view.onCloseAccountConfirmation()) {
            showCloseAccountReason(view)
            trackCloseAccountReasonsOpen()
        }

        // The reason string goes to closeAccount unchanged, and nothing here checks that the
        // warning and reason steps were shown first.
        subscribeUntilDetached(view.onCloseAccountReasonGiven()) { reason ->
            bg {
                // The closeAccount Observable is subscribed inside bg, and each result it emits is
                // mapped to a view call below.
                accountsService.closeAccount(reason)
                    .subscribe(
                        { result ->
                            when (result) {
                                CloseAccountResult.AccountClosed -> {
                                    ui {
                                        // On success the view logs out before it is told the
                                        // account is closed, and both calls run in one ui block.
                                        view.logOut()
                                        view.accountClosed()
                                    }
                                }

                                is CloseAccountResult.AccountCloseError -> {
                                    ui {
                                        view.accountCloseError()
                                    }
                                }
                            }
                        },
                        { e ->
                            e.printStackTrace()
                            // A stream error is printed and then reported exactly like an
                            // AccountCloseError result, so the view cannot tell the two apart.
                            ui {
                                view.accountCloseError()
                            }
                        }
                    )
            }
        }
        // Sends EventOpenSupport once per attach, after every subscription is in place.
        trackOpen()
    }

    override fun onViewDetached(view: View) {
        super.onViewDetached(view)
        // This is the presenter's only use of subscriptionsDomainService, and it runs after the
        // base detach logic.
        subscriptionsDomainService.disconnectBillingService()
    }

    private fun trackOpen() = bg {
        analyticsService.sendEvent(EventOpenSupport())
    }

    /**
     * Both close-account events carry source close_account, so only the event name tells the
     * warning page apart from the reasons page.
     */
    private fun trackCloseAccountWarningOpen() =
        bg {
            analyticsService.sendJsonEvent(
                AnalyticsEventDynamic(
                    name = "open-close-account-warning-page",
                    additional = mapOf(
                        "source" to "close_account",
                    )
                )
            )
        }

    private fun trackCloseAccountReasonsOpen() =
        bg {
            analyticsService.sendJsonEvent(
                AnalyticsEventDynamic(
                    name = "open-close-account-reasons",
                    additional = mapOf(
                        "source" to "close_account",
                    )
                )
            )
        }

    private fun openPrivacyOptions(view: View) = ui { view.openPrivacyOptions() }
    private fun showCloseConfirmationMessage(view: View) = ui { view.showCloseConfirmationMessage() }
    private fun showCloseAccountReason(view: View) = ui { view.showCloseAccountReason() }

    /**
     * The screen's contract: the on* methods supply the streams subscribed at attach, and the
     * other methods are commands the presenter can call back.
     */
    interface View : Presenter.View {
        fun logOut()
        fun showToast(message: String?)
        fun accountClosed()
        fun onCloseAccount(): Observable<Unit>
        fun onCloseAccountConfirmation(): Observable<Unit>
        fun onCloseAccountReasonGiven(): Observable<String>
        fun showCloseConfirmationMessage()
        fun showCloseAccountReason()
        fun accountCloseError()
        fun onPrivacyOptions(): Observable<Unit>
        fun openPrivacyOptions()
    }
}

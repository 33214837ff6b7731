/*
 * Backs a support and settings screen whose options depend on whether the user is premium and on a
 * remote-config flag. At attach it reads the stored user once and subscribes to every view event
 * stream, routing each one to a view command, an analytics event or an AccountsService request.
 * Closing an account follows the same three-step flow as AccountManagePresenter, warning, reason
 * prompt and then closeAccount, but a stream error shows a toast instead of accountCloseError.
 * Detaching disconnects the billing service.
 */
package com.minevex.her.support

import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.remoteconfig.ShowManageAccountSetting
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.accounts.CloseAccountResult
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenSupport
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable

/**
 * threadSpec is only passed on to the base Presenter, and it defaults to SameThreadSpec.
 */
class SupportPresenter(
    private val accountsService: AccountsService,
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val userLocalRepository: UserLocalRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<SupportPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The premium check runs once per attach. A null premiumStatus yields false through the ==
        // true comparison, and a status change while attached is not picked up until the next
        // attach.
        val isPremium = userLocalRepository.retrieveUser().premiumStatus?.isPremiumAndNotGrandfathered() == true
        subscribeUntilDetached(view.onPreferencesCreated()) {
            // When preferences are created, they load with the captured premium flag before the
            // close-account option's visibility is set, so the option exists to be hidden.
            bg {
                loadPreferencesForUser(view, isPremium)
                setCloseAccountVisibility(view)
            }
        }

        subscribeUntilDetached(view.onSupport()) { openSupport(view) }
        subscribeUntilDetached(view.onPremiumSupport()) {
            bg {
                // Premium users get premium support, while everyone else is sent to openPPP, the
                // same target as onUpgradeAccount.
                if (isPremium) openPremiumSupport(view)
                else openPPP(view)
            }
        }
        subscribeUntilDetached(view.onTerms()) { openTermsAndConditions(view) }
        subscribeUntilDetached(view.onPrivacyPolicy()) { ui { view.openPrivacyPolicy() } }
        subscribeUntilDetached(view.onUpgradeAccount()) { openPPP(view) }
        subscribeUntilDetached(view.onLogOut()) { logOut(view) }
        subscribeUntilDetached(view.onManageSubscription()) { openCancellationFlow(view) }

        subscribeUntilDetached(view.onCloseAccount()) {
            showCloseConfirmationMessage(view)
            trackCloseAccountWarningOpen()
        }

        subscribeUntilDetached(view.onCloseAccountConfirmation()) {
            showCloseAccountReason(view)
            trackCloseAccountReasonsOpen()
        }

        // The reason string goes to closeAccount unchanged, and nothing here checks that the
        // earlier warning and reason steps ran.
        subscribeUntilDetached(view.onCloseAccountReasonGiven()) { reason ->
            bg {
                accountsService.closeAccount(reason)
                    .subscribe(
                        { result ->
                            when (result) {
                                CloseAccountResult.AccountClosed -> {
                                    // logOut and accountClosed each queue their own ui block, in
                                    // that order, so the view logs out before it is told the
                                    // account closed.
                                    logOut(view)
                                    accountClosed(view)
                                }

                                is CloseAccountResult.AccountCloseError -> {
                                    // A failed result shows accountCloseError, while a stream
                                    // error shows a toast with e.message, which may be null and
                                    // which showToast accepts as String?.
                                    accountCloseError(view)
                                }
                            }
                        },
                        { e ->
                            ui { view.showToast(e.message) }
                        }
                    )
            }
        }
        // Sends EventOpenSupport once per attach, after all subscriptions are set up.
        trackOpen()
    }

    override fun onViewDetached(view: View) {
        super.onViewDetached(view)
        // This is the presenter's only use of subscriptionsDomainService, and it runs after the
        // base detach logic.
        subscriptionsDomainService.disconnectBillingService()
    }

    private fun setCloseAccountVisibility(view: View) {
        // The option is hidden only when the ShowManageAccountSetting flag is exactly true; a
        // false or null flag value leaves it visible.
        if (remoteConfigRepository.getFlagValue(ShowManageAccountSetting) == true) {
            ui { view.hideCloseAccountOption() }
        }
    }

    private fun trackOpen() = bg {
        analyticsService.sendEvent(EventOpenSupport())
    }

    /**
     * This event and the reasons event below differ only in name, and both carry source
     * close_account.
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
    private fun openSupport(view: View) = ui { view.openSupport() }
    private fun openPremiumSupport(view: View) = ui { view.openPremiumSupport() }
    private fun openTermsAndConditions(view: View) = ui { view.openTermsAndConditions() }
    private fun openPPP(view: View) = ui { view.openPPP() }
    private fun logOut(view: View) = ui { view.logOut() }
    /**
     * The boolean is passed to the view as isPremium, using the value captured at attach.
     */
    private fun loadPreferencesForUser(view: View, premium: Boolean) = ui { view.loadPreferencesForUser(premium) }
    private fun openCancellationFlow(view: View) = ui { view.goToCancellationFlow() }
    private fun showCloseConfirmationMessage(view: View) =
        ui { view.showCloseConfirmationMessage() }

    private fun showCloseAccountReason(view: View) = ui { view.showCloseAccountReason() }
   private fun accountClosed(view: View) = ui { view.accountClosed() }

    private fun accountCloseError(view: View) = ui { view.accountCloseError() }

    /**
     * The screen's contract: the on* methods supply the streams subscribed in onViewAttached, and
     * the other methods are commands the presenter calls back.
     */
    interface View : Presenter.View {
        fun onSupport(): Observable<Unit>
        fun onPremiumSupport(): Observable<Unit>
        fun onTerms(): Observable<Unit>
        fun onPrivacyPolicy(): Observable<Unit>
        fun onUpgradeAccount(): Observable<Unit>
        fun onLogOut(): Observable<Unit>
        fun onManageSubscription(): Observable<Unit>
        fun onPreferencesCreated(): Observable<Unit>
        fun onCloseAccount(): Observable<Unit>
        fun onCloseAccountConfirmation(): Observable<Unit>
        fun onCloseAccountReasonGiven(): Observable<String>

        fun openSupport()
        fun openPremiumSupport()
        fun openTermsAndConditions()
        fun openPrivacyPolicy()
        fun openPPP()
        fun logOut()
        fun loadPreferencesForUser(isPremium: Boolean)
        fun showToast(msg: String?)
        fun goToCancellationFlow()
        fun hideCloseAccountOption()
        fun showCloseConfirmationMessage()
        fun showCloseAccountReason()

        fun accountClosed()
        fun accountCloseError()
    }
}

/*
 * Drives a screen that lists boost credit history and can apply a campaign credit passed in from
 * outside. On attach it shows the cached boost count and loads the ledger, and each successful
 * ledger load then tries to apply the campaign. A successful apply saves the new inventory
 * locally, clears the campaign and trigger, and reloads the ledger, so the second pass finds
 * nothing to apply. Refresh reloads the ledger and refetches the own profile.
 */
package com.minevex.her.thirstmode

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.fromHttpError
import com.minevex.her.login.UserStorage
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.consumables.ConsumablesInventory
import com.minevex.her.models.consumables.LedgerItem
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.profiles.RetrofitProfilesService
import rx.Observable
import rx.schedulers.Schedulers

/**
 * The campaign and trigger are vars because a successful apply clears both, so later ledger loads
 * do not repeat the credit.
 */
class ThirstModeCreditPresenter(
    private val consumablesAPI: ConsumablesAPI,
    private val userLocalRepository: UserLocalRepository,
    private val userStorage: UserStorage,
    private val profileService: RetrofitProfilesService,
    private var applyCreditCampaign: String?,
    private var deeplinkTrigger: String?,
    private val analyticsService: AnalyticsService,
    threadSpec: ThreadSpec
) :
    Presenter<ThirstModeCreditPresenter.View>(threadSpec) {

    private var watchingBoostActivation = false
    private var applyingCredit = false

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        watchingBoostActivation = false
        applyingCredit = false
        showThirstModeCounter(userLocalRepository.retrieveUser().consumablesInventory.boosts, view)
        ui {
            view.showRefreshingIndicator(true)
        }
        loadLedger(view)
        // Each click starts the boost watch and shows the modal; the watch is never doubled up,
        // but the modal is shown on every click.
        subscribeUntilDetached(view.onUseThirstModeClick()) {
            redirectToMeetOnBoostActivation(view)
            ui {
                view.showBoostModal()
            }
        }
        subscribeUntilDetached(view.onRefreshRequested()) {
            loadLedger(view)
            refreshThirstModeStatus(view)
        }
        trackOpen()
    }

    private fun loadLedger(view: View) {
        subscribeUntilDetached(
            consumablesAPI.getLedger().subscribeOn(Schedulers.io())
                .doOnEach { ui { view.showRefreshingIndicator(false) } },
            {
                // success
                ui {
                    view.showLedgerItems(it)
                    applyCreditUsingCampaign(view)
                }
            },
            {
                // error
                it.printStackTrace()
                ui { view.showErrorMessage() }
            }
        )
    }

    private fun applyCreditUsingCampaign(view: View) {
        applyCreditCampaign?.let {
            // This return leaves applyCreditUsingCampaign itself, not only the let block, so the
            // no-campaign check below is skipped while an apply is running.
            if (applyingCredit) return
            applyingCredit = true
            view.showRefreshingIndicator(true)
            val applyCreditRequest =
                consumablesAPI.applyCredit(mapOf(CAMPAIGN_ID_PARAM to it)).subscribeOn(Schedulers.io())
                    .doOnEach { ui { view.showRefreshingIndicator(false) } }
            val cancelable = subscribeUntilDetached(
                applyCreditRequest,
                {
                    val boosts = it.consumables_inventory.boosts
                    val superlikes = it.consumables_inventory.superlikes
                    showThirstModeCounter(boosts, view)
                    // Update the Thirst mode counter value in the local DB
                    userLocalRepository.saveNewUser(
                        userLocalRepository.retrieveUser().copy(
                            consumablesInventory = ConsumablesInventory(boosts, superlikes)
                        )
                    )
                    applyCreditCampaign = null
                    deeplinkTrigger = null
                    applyingCredit = false
                    // The reload shows the new credit entry; its success calls back into this
                    // method, which now does nothing because both fields are null.
                    loadLedger(view)
                },
                {
                    // The campaign is kept on failure, so the next successful ledger load, for
                    // example after a refresh, tries it again.
                    applyingCredit = false
                    it.printStackTrace()
                    ui { view.showErrorMessage(it.fromHttpError().message) }
                }
            )
            // When a subscription handle comes back, the no-campaign check below is skipped; that
            // check runs only with no campaign or no handle.
            if (cancelable != null) return
        }
        deeplinkTrigger?.let {
            // The match ignores case, so a trigger containing "APPLY" counts too; a trigger
            // without it shows nothing.
            if (it.contains(APPLY_PATH_KEY, true)) {
                view.showNoCampaignMessage()
            }
        }
    }

    /**
     * Refetches the own profile, stores it as the local user and updates the counter; errors are
     * only printed, and the counter keeps its last value.
     */
    private fun refreshThirstModeStatus(view: View) {
        subscribeUntilDetached(
            profileService.ownUser().subscribeOn(Schedulers.io())
                .map { it.toUser() },
            {
                userLocalRepository.saveNewUser(it)
                showThirstModeCounter(it.consumablesInventory.boosts, view)
            }, { it.printStackTrace() })
    }

    private fun showThirstModeCounter(
        thirstModeCounter: Int,
        view: View
    ) {
        ui {
            view.showAvailableThirstMode(thirstModeCounter)
            // Only exactly zero shows the buy button; any other count, such as 3, shows the use
            // button.
            if (thirstModeCounter == 0) view.showBuyThirstModeButton()
            else view.showUseThirstModeButton()
        }
    }

    interface View : Presenter.View {
        fun onUseThirstModeClick(): Observable<Unit>
        fun onRefreshRequested(): Observable<Unit>
        fun showLoadingDialog(show: Boolean)
        fun showAvailableThirstMode(availableThirstMode: Int)
        fun showUseThirstModeButton()
        fun showBuyThirstModeButton()
        fun redirectToMeet()
        fun showBoostModal()
        fun showLedgerItems(ledgerItems: List<LedgerItem>)
        fun showRefreshingIndicator(refreshing: Boolean)
        fun showErrorMessage(errorMessage: String? = "")
        fun showNoCampaignMessage()
    }

    private fun trackOpen() {
        analyticsService.sendJsonEvent(
            AnalyticsEventDynamic(
                name = "open-credits",
                additional = emptyMap()
            )
        )
    }

    private fun redirectToMeetOnBoostActivation(view: View) {
        if (watchingBoostActivation) return
        watchingBoostActivation = true
        // Waits for the first user update: a positive started_at on its active boost leads to
        // redirectToMeet, while a null user, no boost or a started_at of 0 leaves the user on this
        // screen.
        subscribeUntilDetached(userStorage.observeFirstUserUpdate()) { user ->
            watchingBoostActivation = false
            val boostActivatedAt = user?.activeBoost?.started_at ?: 0
            if (boostActivatedAt > 0) {
                view.redirectToMeet()
            }
        }
    }

    companion object {
        const val CAMPAIGN_ID_PARAM = "campaign_id"
        const val APPLY_PATH_KEY = "apply"
    }
}

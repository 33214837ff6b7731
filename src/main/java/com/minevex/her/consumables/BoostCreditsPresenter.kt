/*
 * Drives the boost screen. On attach it shows the boost count from the stored user, turns on the
 * refresh indicator and loads the ledger, then listens to the view's use-boost and refresh streams
 * through subscribeUntilDetached. Using a boost calls the consumables API, writes the returned
 * inventory and active boost into the stored user, then hides the dialog and redirects. A refresh
 * reloads the ledger and fetches the user's own profile, saves it and redraws the count.
 * userStorage is the shared state that every count shown here is read from or written to.
 */
package com.minevex.her.consumables

import com.minevex.her.login.UserStorage
import com.minevex.her.models.consumables.LedgerItem
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.profiles.RetrofitProfilesService
import com.minevex.her.thirstmode.ConsumablesAPI
import rx.Observable
import rx.schedulers.Schedulers

class BoostCreditsPresenter(
    val consumablesAPI: ConsumablesAPI,
    val userStorage: UserStorage,
    val profileService: RetrofitProfilesService,
    threadSpec: ThreadSpec
) : Presenter<BoostCreditsPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Pull boost count from local storage
        showBoostCount(userStorage.retrieveUser().consumablesInventory.boosts, view)

        // The indicator is switched on before loadLedger, whose doOnEach switches it off again.
        ui {
            view.showRefreshingIndicator(true)
        }

        // Fetch and display boost ledger
        loadLedger(view)

        // Each click starts its own consume call, with the loading dialog shown until that call
        // answers.
        subscribeUntilDetached(view.onUseBoostClicked()) {
            view.showLoadingDialog(true)
            val call = consumablesAPI.consumeBoost().subscribeOn(Schedulers.io())

            subscribeUntilDetached(
                call,
                onNext = { consumeResponse ->
                    ui {
                        // Update local storage with latest boosts
                        val updatedConsumables = consumeResponse.consumables_inventory
                        val updatedActiveBoost = consumeResponse.active_boost

                        // copy keeps every other field of the stored user and replaces only the
                        // active boost and inventory with the server's values.
                        userStorage.saveNewUser(
                            userStorage.retrieveUser()
                                .copy(
                                    activeBoost = updatedActiveBoost,
                                    consumablesInventory = updatedConsumables
                                )
                        )

                        view.showLoadingDialog(false)
                        // The dialog is hidden before redirecting.
                        view.redirectToMeet()
                    }
                },
                onError = {
                    it.printStackTrace()
                    ui {
                        view.showLoadingDialog(false)
                        // On failure the stored user is left unchanged and only the dialog is
                        // closed.
                        view.showErrorMessage()
                    }
                }
            )
        }

        // A refresh runs the ledger and profile requests side by side, so their results can arrive
        // in either order.
        subscribeUntilDetached(view.onRefreshRequested()) {
            loadLedger(view)
            refreshBoostStatus(view)
        }
    }

    private fun loadLedger(view: View) {
        // doOnEach fires on next, error and completion alike, so the indicator is hidden whichever
        // way the request ends.
        val call = consumablesAPI.getLedger().subscribeOn(Schedulers.io())
            .doOnEach { ui { view.showRefreshingIndicator(false) } }

        subscribeUntilDetached(
            call,
            onNext = { ui { view
                                    .showLedgerItems(it)

                            }
                        },
            onError = {
                it.printStackTrace()
                ui {
                    view.showErrorMessage()
                }
            },
        )
    }

    /**
     * Errors here are only printed, so the view keeps the previous count.
     */
    private fun refreshBoostStatus(view: View) {
        subscribeUntilDetached(
            profileService.ownUser()
                .subscribeOn(Schedulers.io())
                .map { it.toUser() },
            onNext = {
                userStorage.saveNewUser(it)
                showBoostCount(it.consumablesInventory.boosts, view)
            },
            onError = { e ->
                e.printStackTrace()
            })
    }

    /**
     * A count of 0 gets the buy button; any other value, such as 3, gets the use button.
     */
    private fun showBoostCount(boostCount: Int, view: View) {
        ui {
            view.showAvailableBoosts(boostCount)
            if (boostCount == 0) view.showBuyBoostButton() else view.showUseBoostButton()
        }
    }

    interface View : Presenter.View {
        fun showUseBoostButton()
        fun showBuyBoostButton()
        fun showAvailableBoosts(boostCount: Int)
        fun redirectToMeet()
        fun onUseBoostClicked(): Observable<Unit>
        fun showLoadingDialog(visible: Boolean)
        fun showLedgerItems(ledgerItems: List<LedgerItem>)
        fun showRefreshingIndicator(visible: Boolean)
        fun onRefreshRequested(): Observable<Unit>
        fun showErrorMessage()
    }
}

/*
 * Keeps the set of chosen pins for one profile property and saves it through the profiles service.
 * onViewAttached subscribes to the view's streams. The initial ids seed the set, the first
 * property id is stored, select and unselect events add and remove options, and the
 * loading-finished flag switches the buttons. onSaveClicked sends the current set for the stored
 * property id, and on success it flags preset filters for refetch, refreshes the stored own user
 * and tells the view. selectedPins and propertyId are shared by these callbacks, so a save made
 * before a property id arrives is sent with -1.
 */
package com.minevex.her.profile.pridepins

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.profiles.RetrofitProfilesService
import rx.Observable
import rx.schedulers.Schedulers

class PridePinPickerPresenter(
    private val retrofitProfilesService: RetrofitProfilesService,
    private val filterStorage: FilterStorage,
    private val userLocalRepository: UserLocalRepository,
    threadSpec: ThreadSpec) : Presenter<PridePinPickerPresenter.View>(threadSpec) {

    /**
     * Duplicates are dropped according to ProfilePropertyOption's equals and hashCode, which also
     * decide what remove matches.
     */
    private val selectedPins = HashSet<ProfilePropertyOption>()
    /**
     * Stays -1 until the first value of onInitWithProfileProperty arrives.
     */
    private var propertyId: Int = -1

    interface View : Presenter.View {
        fun onPinSelected(): Observable<ProfilePropertyOption>
        fun onPinUnelected(): Observable<ProfilePropertyOption>
        fun onPinsFinishedLoading(): Observable<Boolean>
        fun onInitWithProfileProperty(): Observable<Int>
        fun onInitWithSelectedIds(): Observable<List<Int>>
        fun onSavedSuccessful()
        fun clearSelectedPins()
        fun showSaveButtonLoading(show: Boolean)
        fun showResetButton(show: Boolean)
        fun showSaveButton(show: Boolean)
        fun showErrorSaving()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each id from the intent becomes a placeholder option: only the id is real, and every
        // other field is an empty or default value.
        subscribeUntilDetached(view.onInitWithSelectedIds()) { pinIds ->
            selectedPins.addAll(pinIds.map { ProfilePropertyOption(it, "", true, false, null, null, 0, "", null) })
        }

        // first() keeps only the first property id and then completes.
        subscribeUntilDetached(view.onInitWithProfileProperty().first()) {
            propertyId = it
        }

        view.onPinSelected()?.let { pinSelected ->
            subscribeUntilDetached(pinSelected) {
                selectedPins.add(it)
            }
        }

        view.onPinUnelected()?.let { pinUnselected ->
            subscribeUntilDetached(pinUnselected) {
                selectedPins.remove(it)
            }
        }

        // doOnSubscribe shows the save spinner as soon as loading is watched; a true status shows
        // both buttons and clears the spinner, while false hides them.
        subscribeUntilDetached(view.onPinsFinishedLoading().doOnSubscribe {
            ui {
                view.showSaveButtonLoading(true)
            }
        }) { status ->
            ui {
                view.showResetButton(status)
                view.showSaveButton(status)
                if (status) {
                    view.showSaveButtonLoading(false)
                }
            }
        }
    }

    fun onSaveClicked(view: View) {
        // The request is built from the set as it stands at click time.
        val request = GsonPropertyValues(null, selectedPins)
        retrofitProfilesService.updatePropertyById(propertyId, request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                ui {
                    view.showSaveButtonLoading(true)
                    view.showResetButton(false)
                }
            }
            .doAfterTerminate {
                ui {
                    view.showSaveButtonLoading(false)
                }
            }
            .subscribe({
                // The user refresh runs on its own, and the view is notified without waiting for
                // it, so the screen may close before the refresh ends.
                bg {
                    filterStorage.setShouldReFetchPresetFilters(true)
                    updateUserInBg()
                }
                ui { view.onSavedSuccessful() }
            }, { error ->
                println(error)
                ui { view.showErrorSaving() }
            })
    }

    private fun updateUserInBg() {
        // The fetched own user is converted and stored locally, and a failure is only printed.
        retrofitProfilesService.ownUser()
            .subscribeOn(Schedulers.io())
            .map { it.toUser() }
            .subscribe({
                userLocalRepository.saveNewUser(it)
            }, { it.printStackTrace() })
    }

    fun onResetClicked(view: View) {
        // Both the presenter's set and the view's selection are cleared, so the two stay in step.
        selectedPins.clear()
        ui { view.clearSelectedPins() }
    }
}

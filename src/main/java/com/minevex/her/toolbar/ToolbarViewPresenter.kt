/*
 * Drives a toolbar's location label and picker from the view's streams. On attach, the view's
 * shouldShowLocationPicker stream is split into two subscriptions. A true flag looks up a location
 * to show and starts listening for change clicks. A false flag hides the picker and cancels that
 * click subscription, which the two share through locationChangeSubscription. Clicks send users
 * with the CHANGE_LOCATION feature to the change-location screen and everyone else to the purchase
 * screen.
 */
package com.minevex.her.toolbar

import com.minevex.her.location.LocationDomainService
import com.minevex.her.location.SelectedPlaceProvider
import com.minevex.her.login.UserStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenChangeLocationFromMeet
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.Subscription

class ToolbarViewPresenter(
    private val locationDomainService: LocationDomainService,
    private val selectedPlaceProvider: SelectedPlaceProvider,
    private val analyticsService: AnalyticsService,
    private val userStorage: UserStorage,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ToolbarViewPresenter.View>(threadSpec) {

    private var locationChangeSubscription: Subscription? = null

    /**
     * Read from the stored user on every access, so a feature change between attach and a click is
     * seen at click time.
     */
    private val canChangeLocation
        get() = userStorage.retrieveUser().has(KnownPremiumFeatures.CHANGE_LOCATION)

    override fun onViewAttached(view: View) {
       super.onViewAttached(view)

        // Without the feature, any stored choice is dropped, so getLocationToDisplay falls back to
        // the cached device location.
        if (!canChangeLocation) {
            selectedPlaceProvider.clearUserSelectedPlace()
        }

        with(view) {
            shouldShowLocationPicker()
                    .filter { it.displayLocationPicker }
                    .subscribeUntilDetached { initialData ->
                        bg {
                            // falls back to the default title when no location can be resolved
                            getLocationToDisplay().subscribe({ location -> displayLocation(view, location.city) },
                                    { displayDefaultValue(view, initialData.defaultTitle) })

                            // Kept in a field so the hide subscription below can cancel these
                            // clicks when a later emission has the flag set to false.
                            locationChangeSubscription = subscribeLocationChangeClicks(view, initialData)
                        }
                    }

            shouldShowLocationPicker()
                    .onBackpressureBuffer()
                    .filter { !it.displayLocationPicker }
                    .subscribeUntilDetached {
                        hideLocationPicker(view)
                        // Null means the picker was never shown, and an already finished
                        // subscription is left alone.
                        locationChangeSubscription?.run {
                            if (!isUnsubscribed) {
                                unsubscribe()
                            }
                        }
                    }

            eventBus.observeUserEvents(Event.LocationNudgeTrigger::class)
                    .subscribeUntilDetached {
                        displayLocationTooltip()
                    }
        }
    }

    internal fun getLocationToDisplay(): Observable<LocationSearchResult> {
        // A user-selected place takes precedence and is wrapped in a single-item Observable; the
        // cached device location is used only when no place is stored.
        return selectedPlaceProvider.getUserSelectedPlace()?.let {
            Observable.just(LocationSearchResult(it.city, it.country, it.lat, it.lon))
        } ?: locationDomainService.cachedDeviceLocation()
    }

    private fun hideLocationPicker(view: View) = ui { view.hideLocationPicker() }

    internal fun displayLocation(view: View, location: String) {

        ui {
            view.displayLocationName(location)
            view.displayLocationPicker()
        }
    }

    internal fun displayDefaultValue(view: View, defaultValue: String) {
        ui {
            view.displayLocationName(defaultValue)
            // Unlike displayLocation, this hides the picker, leaving only the default title
            // visible.
            view.hideLocationPicker()
        }
    }

    private fun displayChangeLocationScreen(view: View) = ui { view.displayChangeLocationScreen() }

    private fun displayPurchaseScreen(view: View) = ui { view.displayPurchaseScreen() }

    internal fun subscribeLocationChangeClicks(view: View, initialData: InitialData): Subscription = view.run {
        // The empty error handler ignores failures of the click stream.
        locationChangeClicks()
                .subscribeUntilDetached({ onLocationChangeClicked(view, initialData) }, {})
    }

    private fun onLocationChangeClicked(view: View, initialData: InitialData) = bg {

        // The `when` covers both Boolean values, so every click opens exactly one screen.
        when (canChangeLocation) {
            true -> {
                trackChangeLocationScreenOpen(initialData)
                displayChangeLocationScreen(view)
            }
            false -> {
                displayPurchaseScreen(view)
                // A user without the feature also loses any stored place on click, matching the
                // clearing done on attach.
                selectedPlaceProvider.clearUserSelectedPlace()
            }
        }
    }

    /**
     * Only MEET is tracked; NONE sends no analytics event.
     */
    private fun trackChangeLocationScreenOpen(initialData: InitialData) = when (initialData.containerScreen) {
        LocationChangeEnabledScreen.MEET -> analyticsService.sendEvent(EventOpenChangeLocationFromMeet())
        LocationChangeEnabledScreen.NONE -> {}
    }

    interface View : Presenter.View {
        fun shouldShowLocationPicker(): Observable<InitialData>
        fun locationChangeClicks(): Observable<Unit>
        fun displayLocationPicker()
        fun hideLocationPicker()
        fun displayLocationName(location: String)
        fun displayChangeLocationScreen()
        fun displayPurchaseScreen()
        fun displayLocationTooltip()
    }

    /**
     * displayLocationPicker decides which of the two attach subscriptions handles an emission;
     * defaultTitle is shown when no location can be resolved; containerScreen selects the
     * analytics event.
     */
    data class InitialData(
        val displayLocationPicker: Boolean,
        val defaultTitle: String,
        val containerScreen: LocationChangeEnabledScreen)

    enum class LocationChangeEnabledScreen {
        MEET, NONE }
}

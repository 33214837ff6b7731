/*
 * Runs the change-location screen. On attach it loads recently chosen places and the cached device
 * location into the view. It then listens for two user choices: a search result or the device
 * location. Each choice is either saved and published through GlobalLocation or, if
 * applyLocationToUser is false, only handed back to the view on exit. Background and UI work go
 * through bg and ui from the base Presenter, driven by the given ThreadSpec.
 */
package com.minevex.her.location

import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventChangedLocation
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * SameThreadSpec is the default when no ThreadSpec is passed.
 */
class ChangeLocationPresenter(private val locationDomainService: LocationDomainService,
                               private val selectedPlaceProvider: SelectedPlaceProvider,
                               private val analyticsService: AnalyticsService,
                               private val globalLocation: GlobalLocation,
                               threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ChangeLocationPresenter.View>(threadSpec) {

    /**
     * When false, choices are still passed to exitAfterSelection, but nothing is saved, cleared or
     * published to GlobalLocation.
     */
    var applyLocationToUser: Boolean = true

    /**
     * Recent places are requested first, then both selection streams are subscribed, and the
     * device location is requested last.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        requestPreviousSelectedPlaces(view)

        // The buffer keeps selections that arrive faster than they are handled instead of failing
        // with a backpressure error.
        view.locationSearchResultSelected()
                .onBackpressureBuffer()
                .subscribeUntilDetached {
                    // The analytics event is sent only for search-result choices, not for
                    // device-location choices.
                    trackSelectedResult()
                    saveResultAndExit(view, it)
                }

        view.locationDeviceSelected()
                .onBackpressureBuffer()
                .subscribeUntilDetached {
                    clearCurrentResultAndExit(view, it)
                }

        requestDeviceLocation(view)
    }

    private fun trackSelectedResult() {
        bg {
            analyticsService.sendEvent(EventChangedLocation())
        }
    }

    private fun requestPreviousSelectedPlaces(view: ChangeLocationPresenter.View) {
        bg {
            // Empty lists are filtered out, so the view is never asked to show zero recent places.
            selectedPlaceProvider.userPreviouslySelectedPlaces()
                    .filter { it.isNotEmpty() }
                    .subscribeUntilDetached {
                        displayRecentPlaces(view, it)
                    }
        }
    }

    private fun requestDeviceLocation(view: ChangeLocationPresenter.View) {
        bg {
            // The error callback is empty, so a failed lookup simply leaves the device location
            // undisplayed.
            locationDomainService.cachedDeviceLocation()
                    .subscribe({
                        displayDevicesLocation(view, it)
                    }, {})
        }
    }

    private fun saveResultAndExit(view: ChangeLocationPresenter.View, selectedPlace: SelectedPlace) {
        bg {
            // Saving the selection and publishing it to GlobalLocation both happen only under this
            // flag.
            if (applyLocationToUser) {
                selectedPlaceProvider.saveUserSelection(selectedPlace)
                globalLocation.updateSelectedPlace(selectedPlace)
            }
        }

        ui { view.exitAfterSelection(selectedPlace) }
    }

    private fun clearCurrentResultAndExit(view: View, locationResult: LocationSearchResult) {
        bg {
            // Choosing the device location clears any stored selection and publishes null as the
            // selected place.
            if (applyLocationToUser) {
                selectedPlaceProvider.clearUserSelectedPlace()
                globalLocation.updateSelectedPlace(null)
            }
        }
        ui {
            // The device result gives only lat, lon, city and country. The other SelectedPlace
            // fields are set to an empty string and 0.
            view.exitAfterSelection(
                    SelectedPlace(
                            lat = locationResult.lat,
                            lon = locationResult.lon,
                            city = locationResult.city,
                            administrativeArea = "",
                            country = locationResult.country,
                            lastUpdatedSeconds = 0L

                    )
            )
        }
    }

    private fun displayDevicesLocation(view: View, location: LocationSearchResult) {
        ui {
            view.displayDevicesLocation(location)
        }
    }

    private fun displayRecentPlaces(view: View, places: List<SelectedPlace>) {
        ui {
            view.displayRecentPlaces(places)
        }
    }

    /**
     * Presenter-facing screen contract: two streams of user choices in, and display and exit calls
     * out.
     */
    interface View : Presenter.View {
        fun locationSearchResultSelected(): Observable<SelectedPlace>
        fun locationDeviceSelected(): Observable<LocationSearchResult>
        fun displayRecentPlaces(previousPlaces: List<SelectedPlace>)
        fun hideRecentPlaces()
        fun displayDevicesLocation(currentLocation: LocationSearchResult)
        fun exitAfterSelection(searchResult: SelectedPlace)
    }
}

/*
 * Shows the stored age and distance filters, fetches the filter categories and splits them into
 * paid and free lists, and writes the user's age and distance changes back to FilterStorage. On a
 * reset request, storage is cleared first, then the view is refreshed from storage and the
 * categories are fetched again. The location text comes from two observables in sequence: the
 * permission result first, then a location in which a place the user picked wins over the cached
 * device location. Premium flags are read from the stored user each time they are needed, so every
 * display uses current feature ownership.
 */
package com.minevex.her.meet

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.location.LocationDomainService
import com.minevex.her.location.SelectedPlaceProvider
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.profiles.ProfileFilterCategoryV4
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class ProfileFiltersPresenter(
    private val filterStorage: FilterStorage,
    private val userLocalRepository: UserLocalRepository,
    private val profileDomainService: ProfileDomainService,
    private val locationDomainService: LocationDomainService,
    private val selectedPlaceProvider: SelectedPlaceProvider,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ProfileFiltersPresenter.View>(threadSpec) {

    /**
     * This is a getter with no backing field, so the user is looked up again on every read rather
     * than once at construction.
     */
    private val hasPremiumFilters: Boolean
        get() = userLocalRepository.retrieveUser().has(KnownPremiumFeatures.FILTERS)

    private val hasChangeLocationFeature: Boolean
        get() = userLocalRepository.retrieveUser().has(KnownPremiumFeatures.CHANGE_LOCATION)

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Stored values are copied into locals before the ui block. Both flags are passed as false
        // because these values come from storage and are not a reset or a new save.
        bg {
            val min = filterStorage.filterMinAge
            val max = filterStorage.filterMaxAge
            val distance = filterStorage.userFilterDistance

            ui {
                view.setMinMaxAge(min, max, false)
                view.setDistanceFilter(distance, false)
            }
        }

        // Categories are loaded here on attach and again after each reset.
        loadPremiumFilters(view)

        // resetAllFilters runs before the view reads storage again, so the age and distance shown
        // afterwards are the reset values. loadPremiumFilters then fetches the categories again.
        subscribeUntilDetached(view.onResetPremiumFilters()) {
            bg {
                filterStorage.resetAllFilters()
                ui {
                    view.setMinMaxAge(filterStorage.filterMinAge, filterStorage.filterMaxAge, false)
                    view.setDistanceFilter(filterStorage.userFilterDistance, false)
                }
                loadPremiumFilters(view)
            }
        }

        subscribeUntilDetached(view.onAgeSet()) {
            bg {
                // The pair's first value is stored as the minimum age and its second as the
                // maximum.
                filterStorage.filterMinAge = it.first
                filterStorage.filterMaxAge = it.second
            }
        }

        subscribeUntilDetached(view.onDistanceSet()) { distance ->
            bg {
                filterStorage.userFilterDistance = distance
            }
        }

        // Outcomes for each permission emission: granted with a location shows "profiles near"
        // that city; granted but the location fails shows the change-location prompt; not granted
        // always shows the enable-location text. A permission error also shows that text. Every
        // permission emission starts a new location subscription.
        subscribeUntilDetached(view.isPermissionPreviousGranted().subscribeOn(Schedulers.io()), { granted ->
            subscribeUntilDetached(getLocationToDisplay().subscribeOn(Schedulers.io()), { city ->
                ui {
                    if (granted) {
                        view.displayShowingProfilesNearText(city.city, hasChangeLocationFeature)
                    } else {
                        view.displayEnableYourLocationText()
                    }
                }
            }, {
                ui {
                    if (granted) {
                        view.displayChangeYourLocation(hasChangeLocationFeature)
                    } else {
                        view.displayEnableYourLocationText()
                    }
                }
            })
        }, {
            ui {
                view.displayEnableYourLocationText()
            }
        })
    }

    private fun loadPremiumFilters(view: View) {
        bg {
            // onErrorReturn turns a failed fetch into an empty list, so the view receives two
            // empty lists instead of an error.
            val filtersObservable = profileDomainService.filtersV4().onErrorReturn { listOf() }
            subscribeUntilDetached(filtersObservable) { filterCategories ->
                val paidFilters = filterCategories.filter { !it.isFreeFilter }
                val freeFilters = filterCategories.filter { it.isFreeFilter }
                ui {
                    view.displayPremiumFiltersV4(paidFilters, hasPremiumFilters)
                    view.displayFreeFilters(freeFilters)
                }
            }
        }
    }

    private fun getLocationToDisplay(): Observable<LocationSearchResult> {
        // The selected place is read when this method is called, and that happens once per
        // permission emission. A selected place is copied into a LocationSearchResult that emits
        // once.
        val selectedPlace = selectedPlaceProvider.getUserSelectedPlace()
        return when {
            // first use the location selected by the user
            selectedPlace != null -> Observable.just(
                LocationSearchResult(
                    selectedPlace.city,
                    selectedPlace.country,
                    selectedPlace.lat,
                    selectedPlace.lon
                )
            )

            // fallback to device's location
            else -> locationDomainService.cachedDeviceLocation()
        }
    }

    /**
     * The four methods returning Observable supply user input and the permission state. The rest
     * are display calls made by the presenter.
     */
    interface View : Presenter.View {
        fun setMinMaxAge(storedMinAge: Int, storedMaxAge: Int, reset: Boolean)

        fun setDistanceFilter(maxDistance: Int, alsoSave: Boolean)

        fun onAgeSet(): Observable<Pair<Int, Int>>

        fun onDistanceSet(): Observable<Int>

        fun onResetPremiumFilters(): Observable<Unit>

        fun displayPremiumFiltersV4(filters: List<ProfileFilterCategoryV4>, isPremium: Boolean)

        fun displayFreeFilters(filters: List<ProfileFilterCategoryV4>)

        fun resetAllFilters()

        fun displayShowingProfilesNearText(currentLocation: String, hasChangeLocationFeature: Boolean)

        fun displayChangeYourLocation(hasChangeLocationFeature: Boolean)

        fun displayEnableYourLocationText()

        fun isPermissionPreviousGranted(): Observable<Boolean>
    }
}

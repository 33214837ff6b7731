/*
 * A custom LinearLayout that serves both as the view for ChangeLocationPresenter and as the Places
 * autocomplete listener. Once inflated, it builds its presenter, and it attaches or detaches that
 * presenter as the view enters or leaves the window. User actions are exposed as relays:
 * autocomplete picks and taps on recent places both go into searchResultSelectRelay, while the
 * device-location row is given locationDeviceSelectedRelay. When the presenter decides to close,
 * it calls exitAfterSelection, which pushes the place into closeRelay; the hosting activity
 * watches that relay through closes(). Child views are looked up by id on every access instead of
 * being cached.
 */
package com.minevex.her.changelocation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.location.ChangeLocationPresenter
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.location.LocationDomainService
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.getCurrentTimeSeconds
import com.minevex.her.util.HerApplication
import com.minevex.her.util.country
import rx.Observable
import timber.log.Timber

class ChangeLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ChangeLocationPresenter.View,
    PlaceSelectionListener {

    private lateinit var presenter: ChangeLocationPresenter
    /**
     * Each relay keeps its latest value and replays it to a subscriber that arrives late.
     */
    private val searchResultSelectRelay = BehaviorRelay.create<SelectedPlace>()
    private val closeRelay = BehaviorRelay.create<SelectedPlace>()
    private val locationDeviceSelectedRelay = BehaviorRelay.create<LocationSearchResult>()

    /**
     * Read only in onAttachedToWindow, so a change made after the view is attached does not reach
     * the presenter.
     */
    var applyLocationToUser = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Setup is skipped while the view is rendered in the layout editor.
        if (!isInEditMode) {
            configureRecyclerViews()
            // Assumes the view was inflated with an Activity context; with any other context this
            // cast throws.
            val activity = context as Activity
            presenter = ChangeLocationPresenter(
                LocationDomainService(GoogleLocationProvider(activity)),
                HerApplication.instance.selectedPlaceProvider,
                HerApplication.instance.androidAnalytics,
                HerApplication.instance,
                HerApplication.instance.threadSpec
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
        presenter.applyLocationToUser = applyLocationToUser
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    private val changeLocationSearchResultView: ChangeLocationSearchResultView
        get() = findViewById(R.id.changeLocationSearchResultView)

    override fun onPlaceSelected(place: Place) {
        val addrComps = place.addressComponents?.asList().orEmpty()
        // The town or city is taken by position, as the third address component. With components
        // [street, district, Leeds, ...] this gives "Leeds"; with fewer than three components it
        // gives an empty string.
        val townOrCity = addrComps.getOrNull(2)?.name.orEmpty()
        Timber.i("Place selected: %s", addrComps)

        // A place without coordinates emits nothing, so the pick is ignored.
        place.latLng?.let {
            searchResultSelectRelay.call(
                SelectedPlace(
                    it.latitude,
                    it.longitude,
                    place.name.orEmpty(),
                    townOrCity,
                    place.country.orEmpty(),
                    getCurrentTimeSeconds()
                )
            )
        }
    }

    /**
     * Errors are only logged, and the screen stays open.
     */
    override fun onError(status: Status) {
        Timber.w("Place autocomplete error: " + status.statusMessage)
    }

    override fun locationSearchResultSelected(): Observable<SelectedPlace> =
        searchResultSelectRelay

    /**
     * The stream the activity observes; it carries only the places pushed by exitAfterSelection.
     */
    fun closes() =
        closeRelay

    override fun displayDevicesLocation(currentLocation: LocationSearchResult) {
        // The row is given the relay so it can emit the device location, which the presenter reads
        // through locationDeviceSelected().
        changeLocationSearchResultView.updateWithDevicesLocation(
            currentLocation,
            locationDeviceSelectedRelay
        )
        // The current-location section becomes visible only after a device location has been
        // shown.
        currentLocationWrapper.visibility = View.VISIBLE
    }

    override fun locationDeviceSelected(): Observable<LocationSearchResult> =
        locationDeviceSelectedRelay

    override fun exitAfterSelection(searchResult: SelectedPlace) {
        closeRelay.call(searchResult)
    }

    private val currentLocationWrapper: LinearLayout
        get() = findViewById(R.id.currentLocationWrapper)


    private val recentPlacesRecyclerView: RecyclerView
        get() = findViewById(R.id.recentPlacesRecyclerView)

    private val recentPlacesWrapper: LinearLayout
        get() = findViewById(R.id.recentPlacesWrapper)

    override fun displayRecentPlaces(previousPlaces: List<SelectedPlace>) {
        recentPlacesWrapper.visibility = View.VISIBLE
        // A new adapter is built on every call. Each row shares searchResultSelectRelay with
        // autocomplete, so the presenter treats a tap on a recent place the same as a search pick.
        recentPlacesRecyclerView.adapter = SearchResultsAdapter(previousPlaces, searchResultSelectRelay)
    }

    override fun hideRecentPlaces() {
        recentPlacesWrapper.visibility = View.GONE
    }

    /**
     * Only the recent-places list is set up here, as a vertical list with dividers between rows.
     */
    private fun configureRecyclerViews() {
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        val layoutManager = LinearLayoutManager(context)
        recentPlacesRecyclerView.layoutManager = layoutManager
        recentPlacesRecyclerView.addItemDecoration(divider)
    }

    /**
     * An inner class so that it can inflate rows with the enclosing view's context.
     */
    private inner class SearchResultsAdapter(
        private val results: List<SelectedPlace>,
        private val searchResultSelectedRelay: BehaviorRelay<SelectedPlace>
    ) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.location_search_result, parent, false)
            return SearchResultViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
            holder.bind(results[position])
        }

        override fun getItemCount(): Int {
            return results.size
        }

        inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(searchResult: SelectedPlace) {
                // Assumes the root of location_search_result is a ChangeLocationSearchResultView;
                // any other root makes this cast throw.
                with(itemView as ChangeLocationSearchResultView) {
                    updateWithResult(searchResult, searchResultSelectedRelay)
                }
            }
        }
    }
}

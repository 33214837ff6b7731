// A stand-in for com.google.android.libraries.places (Places SDK), not served by the registry with the members used.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A search field: the text typed is looked up with the platform [Geocoder] when the search key is
 * pressed, and the first match is reported as a [Place] holding the fields asked for.
 */
open class AutocompleteSupportFragment : Fragment() {
    private var hint: CharSequence? = null
    private var placeFields: List<Place.Field> = emptyList()
    private var typeFilter: TypeFilter? = null
    private var listener: PlaceSelectionListener? = null
    private var searchField: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            hint = this@AutocompleteSupportFragment.hint
            // The Places SDK's fragment opens its own autocomplete screen when tapped and suggests
            // places while the user types. This stub looks nothing up until the search or Enter
            // key is pressed.
            setOnEditorActionListener { view, actionId, event ->
                val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search(view.text.toString().trim())
                    true
                } else {
                    false
                }
            }
            searchField = this
        }

    override fun onDestroyView() {
        searchField = null
        super.onDestroyView()
    }

    fun setHint(hint: CharSequence?): AutocompleteSupportFragment {
        this.hint = hint
        searchField?.hint = hint
        return this
    }

    fun setPlaceFields(fields: List<Place.Field>): AutocompleteSupportFragment {
        placeFields = fields
        return this
    }

    fun setTypeFilter(filter: TypeFilter?): AutocompleteSupportFragment {
        typeFilter = filter
        return this
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    private fun search(query: String) {
        if (query.isEmpty()) return
        if (Places.apiKey == null) {
            listener?.onError(Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first"))
            return
        }
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // Here TypeFilter.CITIES accepts any address that has a locality, so a street inside a
            // town passes. The Places SDK returns only city results for that filter.
            val found = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    Geocoder(context).getFromLocationName(query, MAX_RESULTS).orEmpty()
                        .firstOrNull { typeFilter != TypeFilter.CITIES || it.locality != null }
                } catch (e: IOException) {
                    null
                }
            }
            if (found == null) {
                listener?.onError(Status(CommonStatusCodes.ERROR, "No place found for \"$query\""))
            } else {
                searchField?.setText(found.locality ?: found.featureName ?: query)
                listener?.onPlaceSelected(toPlace(found, query))
            }
        }
    }

    private fun toPlace(address: Address, query: String): Place {
        val name = if (typeFilter == TypeFilter.CITIES) address.locality else address.featureName ?: query
        val latLng = if (address.hasLatitude() && address.hasLongitude()) LatLng(address.latitude, address.longitude) else null
        val components = listOfNotNull(
            address.locality?.let { AddressComponent(it, it, listOf("locality", "political")) },
            address.subAdminArea?.let { AddressComponent(it, it, listOf("administrative_area_level_2", "political")) },
            address.adminArea?.let { AddressComponent(it, it, listOf("administrative_area_level_1", "political")) },
            address.countryName?.let { AddressComponent(it, address.countryCode, listOf("country", "political")) }
        )
        return Place(
            name = name.takeIf { Place.Field.NAME in placeFields },
            latLng = latLng.takeIf { Place.Field.LAT_LNG in placeFields },
            addressComponents = AddressComponents(components).takeIf { Place.Field.ADDRESS_COMPONENTS in placeFields }
        )
    }

    private companion object {
        const val MAX_RESULTS = 5
    }
}

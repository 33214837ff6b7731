/*
 * Stores the user's selected place and a most-recent-first list of up to three distinct selections
 * as Gson JSON in the application's shared preferences. Saving a selection updates both values,
 * and the history is read back whole.
 */
package com.minevex.her.location

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minevex.her.GsonProvider
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.util.HerApplication
import rx.Observable

object SelectedPlaceStorage : SelectedPlaceProvider {

    private const val SELECTED_PLACE = "selected_place"
    private const val RECENT_PLACES = "recent_places"
    private const val MAX_PREVIOUS_PLACES_COUNT = 3

    private val preferences: SharedPreferences get() = HerApplication.instance.getSharedPreferences()
    private val gson: Gson get() = GsonProvider.instance

    @Deprecated("Use StorageProvider class")
    override fun getUserSelectedPlace(): SelectedPlace? =
        gson.fromJson(preferences.getString(SELECTED_PLACE, ""), SelectedPlace::class.java)

    /**
     * Removes only the current selection and leaves the recent list intact; commit writes
     * synchronously, unlike the apply calls elsewhere.
     */
    override fun clearUserSelectedPlace() {
        preferences.edit().remove(SELECTED_PLACE).commit()
    }

    /**
     * A new place goes to the front and the list is cut to three; for example, [B, C, D] plus A
     * gives [A, B, C]. A place already in the list, compared by equals, stays where it is rather
     * than moving up.
     */
    override fun saveUserSelection(place: SelectedPlace) {
        saveSelectedPlace(place)

        val recentPlaces = getRecentPlaces()
        if (!recentPlaces.contains(place)) {
            preferences.edit()
                .putString(RECENT_PLACES, gson.toJson(listOf(place) + recentPlaces.take(MAX_PREVIOUS_PLACES_COUNT - 1)))
                .apply()
        }
    }

    override fun userPreviouslySelectedPlaces(): Observable<List<SelectedPlace>> = Observable.just(getRecentPlaces())

    /**
     * An absent or empty value yields an empty list instead of being passed to Gson; the TypeToken
     * keeps the element type for deserialisation.
     */
    private fun getRecentPlaces(): List<SelectedPlace> {
        val recentPlacesJson = preferences.getString(RECENT_PLACES, "")
        val recentPlaceListType = object : TypeToken<ArrayList<SelectedPlace>>() {}.type
        return if (!recentPlacesJson.isNullOrEmpty()) gson.fromJson(recentPlacesJson, recentPlaceListType) else emptyList()
    }

    private fun saveSelectedPlace(place: SelectedPlace) {
        preferences.edit().putString(SELECTED_PLACE, gson.toJson(place)).apply()
    }
}

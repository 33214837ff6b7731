/*
 * Stores feed filter settings in the app's SharedPreferences and builds the filter map that is
 * sent with feed requests. Each key is prefixed with the current user's profile id, so every user
 * keeps separate settings. Preferences, user and locale are fetched through
 * HerApplication.instance on every property access. Distance defaults to a maximum read from
 * resources that depends on the locale, and a metric distance is converted from km to miles when
 * the map is built.
 */
package com.minevex.her.feed.filters

import android.content.SharedPreferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.R
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.extensions.kmToMiles
import com.minevex.her.models.feed.FeedFilter
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.util.HerApplication
import kotlin.math.roundToInt

object FeedFilterPreferenceStorage : FeedFilterStorage {

    private const val PROFILES_YOU_LIKED = "PROFILES_YOU_LIKED"
    private const val MY_MATCHES = "MY_MATCHES"
    private const val PROFILES_LIKED_ME = "PROFILES_LIKED_ME"
    private const val NEAR_ME = "NEAR_ME"
    private const val DISTANCE = "DISTANCE"

    private val preferences: SharedPreferences
        get() = HerApplication.instance.getSharedPreferences()

    private val userLocalRepository: UserLocalRepository
        get() = HerApplication.instance.userLocalRepository

    /**
     * This is evaluated on every read and write, giving keys such as the id followed by NEAR_ME.
     */
    private val userId: String
        get() = userLocalRepository.retrieveUser().profile.id.toString()

    private val isMetric: Boolean
        get() = HerApplication.instance.localeRepository.isMetric()

    override fun getFiltersMap(): Map<String, String> {
        // Each boolean is sent as the string "true" or "false".
        val filtersMap = hashMapOf(
            FeedFilter.PROFILES_YOU_LIKED.key to profilesYouLiked.toString(),
            FeedFilter.MY_MATCHES.key to myMatches.toString(),
            FeedFilter.PROFILES_LIKED_ME.key to profilesLikedMe.toString()
        )

        // A metric distance is stored in km and sent in miles
        val distanceToSend = if (isMetric) distance.kmToMiles.roundToInt() else distance
        // Distance is sent only when nearMe is on, e.g. a metric 100 km becomes 62.137 miles and
        // is rounded to 62.
        if (nearMe) filtersMap[FeedFilter.DISTANCE.key] = distanceToSend.toString()

        return filtersMap
    }

    override fun isAnyFilterApplied(): Boolean {
        // Requires at least one boolean filter and premium filters on the user; a changed distance
        // alone does not count.
        return (profilesLikedMe || profilesYouLiked || nearMe || myMatches) && userLocalRepository.retrieveUser().hasPremiumFilters
    }

    override var profilesYouLiked: Boolean
        get() = getBooleanFilter(PROFILES_YOU_LIKED)
        set(value) = saveBooleanFilter(PROFILES_YOU_LIKED, value)

    override var myMatches: Boolean
        get() = getBooleanFilter(MY_MATCHES)
        set(value) = saveBooleanFilter(MY_MATCHES, value)

    override var profilesLikedMe: Boolean
        get() = getBooleanFilter(PROFILES_LIKED_ME)
        set(value) = saveBooleanFilter(PROFILES_LIKED_ME, value)

    override var nearMe: Boolean
        get() = getBooleanFilter(NEAR_ME)
        set(value) = saveBooleanFilter(NEAR_ME, value)

    override var distance: Int
        get() = getIntFilter(DISTANCE)
        set(value) = saveIntFilter(DISTANCE, value)

    override fun resetAll() {
        profilesYouLiked = false
        myMatches = false
        profilesLikedMe = false
        nearMe = false
        // Resetting distance to the maximum matches the default that getIntFilter returns for an
        // unset key.
        distance = getMaxDistanceInt()
    }

    private fun getBooleanFilter(name: String): Boolean {
        return preferences.getBoolean(userId + name, false)
    }

    private fun getIntFilter(name: String): Int {
        // The default is taken from the locale at read time, so an unset distance follows the
        // current unit system.
        val defaultValue = getMaxDistanceInt()
        return preferences.getInt(userId + name, defaultValue)
    }

    private fun saveBooleanFilter(name: String, value: Boolean) {
        // apply updates the in-memory preferences at once, so a getter called right after a setter
        // sees the new value, while the write to disk happens in the background.
        preferences.edit().putBoolean(userId + name, value).apply()
    }

    private fun saveIntFilter(name: String, value: Int) {
        preferences.edit().putInt(userId + name, value).apply()
    }

    private fun getMaxDistanceInt(): Int {
        val maxDistanceRes = if (isMetric) {
            R.integer.max_filter_distance_metric
        } else {
            R.integer.max_filter_distance_imperial
        }

        return HerApplication.instance.resources.getInteger(maxDistanceRes)
    }
}

/*
 * Keeps each user's meet filters (age range, maximum distance and premium filters) in
 * SharedPreferences, under keys that start with the current profile id, and turns them into the
 * query map for a meet request. The id is read again on every access, so a change of signed-in
 * user switches to that user's keys. When nothing is stored, the age range is centred on the
 * user's own age and limited to 18..66, and the distance uses a per-unit default. Distance is
 * stored in the user's unit and converted to miles for requests; the preset refetch flag is shared
 * by all users.
 */
package com.minevex.her.storedvariables

import android.content.SharedPreferences
import com.minevex.her.R
import com.minevex.her.models.extensions.kmToMiles
import com.minevex.her.models.extensions.milesToKm
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.MeetParam
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class AndroidMeetFilterStorage(private val sharedPref: SharedPreferences) : FilterStorage {
    companion object {
        private const val KEY_CACHED_PRESET_FILTERS = "KEY_CACHED_PRESET_FILTERS"
        const val defaultMinAge = 18
        const val defaultMaxAge = 65
        const val defaultAgeSpan = 8
        const val defaultFilterDistanceMiles = 50
        /**
         * toInt() truncates, so the metric default is a whole number of kilometres.
         */
        val defaultFilterDistanceKm = 50.milesToKm.toInt()
    }

    private val divider = "_"
    private val MIN_AGE = "filterMinAge"
    private val MAX_AGE = "filterMaxAge"
    private val MAX_DISTANCE = "filterMaxDistance"
    private val filterPrefix get() = "${userId}${divider}filter"

    /* -------------------------------------------  AGE SPAN AB Test - Start ------------------------------------------- */
    private val defaultAgeSpanAbTest by lazy {
        // Read once, synchronously, and then cached for this object's lifetime; a null or
        // non-positive value falls back to defaultAgeSpan (8).
        val numValue = HerApplication.instance.abTestsService.getABTestsSync().defaultAgeRange
        if (numValue != null && numValue > 0) numValue else defaultAgeSpan
    }

    override fun getParams(
        resetSkips: Boolean,
        limit: Int?,
        presetFilterId: Int?
    ): HashMap<String, String> {

        val filterParams = HashMap<String, String>()

        filterParams[MeetParam.MIN_AGE.id] = filterMinAge.toString()
        // A max age of 66 means no upper limit, so the parameter is left out and the request has
        // no upper age bound.
        if (filterMaxAge <= defaultMaxAge) filterParams[MeetParam.MAX_AGE.id] =
            filterMaxAge.toString()
        // Always sent in miles, whatever unit the user sees.
        filterParams[MeetParam.MAX_DISTANCE.id] = getUserFilterDistanceInMiles().toString()

        if (limit != null && limit > 0) {
            filterParams[MeetParam.LIMIT.id] = limit.toString()
        }

        // Premium filters are added after the core keys, so a premium filter named like one of
        // those ids replaces its value.
        filterParams.putAll(getExistingPremiumFilterKeys())

        if (resetSkips) {
            filterParams[MeetParam.RESET_SKIPS.id] = true.toString()
        }

        if (presetFilterId != null) {
            filterParams[MeetParam.PRESET_FILTERS.id] = presetFilterId.toString()
        }

        return filterParams
    }

    /**
     * Checked on every call, so a locale change affects the next read or conversion.
     */
    private fun isMetric() = HerApplication.instance.localeRepository.isMetric()

    /* -------------------------------------------  PREMIUM FILTERS Feature - Start ------------------------------------------- */

    override fun savePremiumFilters(name: String, value: String) {
        // An empty value removes the key, so the filter no longer counts in
        // areAnyPremiumFiltersSet or getExistingPremiumFilterKeys.
        if (value.isEmpty()) {
            sharedPref.edit()
                .remove("${filterPrefix}V4_$name")
                .apply()
        } else {
            sharedPref.edit()
                .putString("${filterPrefix}V4_$name", value)
                .apply()
        }
    }

    override fun getExistingPremiumFilterKeys(): Map<String, String> {
        val filters = HashMap<String, String>()
        sharedPref.all.forEach {
            if (it.key.startsWith("${filterPrefix}V4_")) {
                // For example, a key "7_filterV4_height" is returned as "height", and its value is
                // converted to a string.
                filters.put(it.key.replace("${filterPrefix}V4_", ""), it.value.toString())
            }
        }
        return filters
    }

    override fun retrievePremiumFilters(name: String): String {
        return sharedPref.getString("${filterPrefix}V4_$name", "").orEmpty()
    }

    override fun resetAllFilters() {
        sharedPref.all.forEach {
            // The prefix also matches the age and distance keys (for example "7_filterMinAge"), so
            // every filter for the current user is cleared. The preset refetch flag is kept.
            if (it.key.startsWith(filterPrefix)) {
                sharedPref.edit().remove(it.key).apply()
            }
        }
    }

    override fun areAnyPremiumFiltersSet(): Boolean {
        sharedPref.all.forEach {
            // Returns true as soon as one premium key for the current user is found.
            if (it.key.startsWith("${filterPrefix}V4_")) {
                return true
            }
        }
        return false
    }

    /**
     * Distance counts as default when it equals the default of the current unit: 50 miles or 80 km.
     */
    override fun canFiltersBeReset(): Boolean {
        return areAnyPremiumFiltersSet()
                || filterMaxAge != getFallBackMaxAge()
                || filterMinAge != getFallBackMinAge()
                || userFilterDistance !=
                    (if (isMetric()) defaultFilterDistanceKm else defaultFilterDistanceMiles)
    }


    /* -------------------------------------------  AGE FILTERS - Start ------------------------------------------- */

    /**
     * With no user, the setter writes under id 0, which the getter never reads.
     */
    override var filterMinAge: Int
        get() = if (userId == 0L) defaultMinAge else sharedPref.getInt(
            "$userId${divider}$MIN_AGE",
            getFallBackMinAge()
        )
        set(minAge) {
            this.sharedPref.edit()
                .putInt(
                    "$userId${divider}$MIN_AGE",
                    minAge
                ).apply()
        }

    // one above defaultMaxAge means no upper age limit
    override var filterMaxAge: Int
        get() = if (userId == 0L) defaultMaxAge + 1 else sharedPref.getInt(
            "$userId${divider}$MAX_AGE",
            getFallBackMaxAge()
        )
        set(maxAge) {
            // Unlike the min-age setter, this writes nothing when there is no profile id.
            HerApplication.instance.user?.profile?.id?.let {
                this.sharedPref.edit()
                    .putInt(
                        "$it${divider}$MAX_AGE",
                        maxAge
                    ).apply()
            }
        }

    override fun getFallBackMaxAge(): Int {
        val dob = HerApplication.instance.user?.dobInSeconds.takeIf { it != 0L }
        // For example, a 30-year-old with span 8 gets 38, and a 60-year-old gets 68, which is
        // capped at 66. With no birth date, or a birth date of 0, the result is 66.
        val maxAge = if (dob != null) HerUtil.getAge(dob) + defaultAgeSpanAbTest else defaultMaxAge + 1
        return min(maxAge, defaultMaxAge + 1)
    }

    override fun getFallBackMinAge(): Int {
        val dob = HerApplication.instance.user?.dobInSeconds.takeIf { it != 0L }
        // For example, a 30-year-old with span 8 gets 22, and a 22-year-old gets 14, which is
        // raised to 18.
        val minAge = if (dob != null) HerUtil.getAge(dob) - defaultAgeSpanAbTest else defaultMinAge
        return max(minAge, defaultMinAge)
    }

    /* ---------------------------------------  AGE FILTERS - End ------------------------------------------- */
    /* -------------------------------------------  DISTANCE FILTERS - Start ------------------------------------------- */


    override fun getUserFilterDistanceInMiles(): Int {
        return if (isMetric()) {
            // The metric value is in kilometres, so it is converted to miles and rounded to the
            // nearest whole mile.
            userFilterDistance.kmToMiles.roundToInt()
        } else {
            userFilterDistance
        }
    }

    override var userFilterDistance: Int
        get() = getUserFilterDistance(isMetric())
        set(maxDistance) {
            // Writes nothing when there is no profile id. The key carries no unit, so the number
            // is later read in whatever unit isMetric reports.
            HerApplication.instance.user?.profile?.id?.let {
                sharedPref.edit()
                    .putInt(
                        "$it${divider}$MAX_DISTANCE",
                        maxDistance
                    ).apply()
            }
        }

    override fun getDefaultMaxFilterDistance() =
        HerApplication.instance.resources.getInteger(
            if (isMetric()) {
                R.integer.max_filter_distance_metric
            } else {
                R.integer.max_filter_distance_imperial
            }
        )

    private fun getUserFilterDistance(isMetric: Boolean): Int {//gives distance in the user's unit
        // The maximum comes from integer resources and depends on the current unit.
        val maxFilterDistance = getDefaultMaxFilterDistance()
        val fallBackDistance = if (isMetric) defaultFilterDistanceKm else defaultFilterDistanceMiles
        val distValue = sharedPref.getInt(
            "$userId${divider}$MAX_DISTANCE", fallBackDistance
        )
        // A stored value up to one above the maximum is kept. For example, with a maximum of 100,
        // 101 is returned as it is, while 150 becomes 100. With no user, the maximum is returned.
        return if (userId != 0L && distValue <= maxFilterDistance + 1)
            distValue
        else maxFilterDistance
    }
    /* ---------------------------------------  DISTANCE FILTERS - End ------------------------------------------- */

    /* ---------------------------------------  PRESET FILTERS - Start ------------------------------------------- */
    override fun shouldReFetchPresetFilters(): Boolean {
        // Defaults to true, so the first check asks for a fetch.
        return sharedPref.getBoolean(KEY_CACHED_PRESET_FILTERS, true)
    }

    override fun setShouldReFetchPresetFilters(setValue: Boolean) {
        sharedPref.edit().putBoolean(KEY_CACHED_PRESET_FILTERS, setValue).apply()
    }

    /* ----------------------------------------- DATA HELPERS   ------------------------------------------  */
    private val userId: Long
        get() = HerApplication.instance.user?.profile?.id.orDefault()
}

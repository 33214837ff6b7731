package com.minevex.her.models.profiles

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Profile value.
 * @property id The ID of the profile value.
 * @property display The display name of the profile value.
 * @property custom The custom value of the profile value.
 * @property iconUrl The icon URL of the profile value.
 * @property text The text of the profile value.
 * @property city The city of the profile value.
 * @property administrativeArea The administrative area of the profile value.
 * @property country The country of the profile value.
 * @property latitude The latitude of the profile value.
 * @property longitude The longitude of the profile value.
 * @property isSelected Whether the profile value is selected.
 * @property isCommonalities Whether the profile value is a commonality.
 */
data class ProfileValue(
    val id: Int,
    val display: String,
    val custom: String? = null,
    val iconUrl: String? = null,
    val text: String? = null,
    val city: String? = null,
    @SerializedName("administrative_area")
    val administrativeArea: String? = null,
    val country: String?= null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    var isSelected: Boolean = false,
    var isCommonalities: Boolean = false,
) : Serializable {

    /**
     * Converts the display value to the specified [ProfilePropertyType].
     * @param type The type to convert to.
     * @return The converted display value.
     */
    fun toType(type: ProfilePropertyType): Any {
        // This has no else branch, so a new ProfilePropertyType constant needs its own case here
        // to compile.
        return when (type) {
            // When parsing fails, the raw display string is returned, so callers may get a String
            // even for INTEGER: "42" gives 42, "abc" gives "abc".
            ProfilePropertyType.INTEGER -> display.toIntOrNull() ?: display
            // Same fallback as INTEGER: "1.5" gives 1.5f, while "n/a" stays a String.
            ProfilePropertyType.NUMBER -> display.toFloatOrNull() ?: display
            ProfilePropertyType.NONE,
            ProfilePropertyType.STRING -> display
            // Returns a copy that keeps every field except isSelected and isCommonalities, which
            // reset to false.
            ProfilePropertyType.LOCATION -> ProfileValue(
                id = id,
                display = display,
                custom = custom,
                iconUrl = iconUrl,
                text = text,
                city = city,
                administrativeArea = administrativeArea,
                country = country,
                latitude = latitude,
                longitude = longitude,
            )
        }
    }

    companion object {
        /**
         * Represents an empty profile value.
         */
        val EMPTY = ProfileValue(
            id = 0,
            display = "",
        )
    }
}

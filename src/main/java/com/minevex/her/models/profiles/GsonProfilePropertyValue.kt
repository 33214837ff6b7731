/*
 * Maps a single property value between its nullable transport form and ProfileValue, in both
 * directions.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonProfilePropertyValue(
    val display: String?,
    val id: Int?,
    val custom: String?,
    val icon_url: String?
) {

    /**
     * id and display go through orDefault, while custom and iconUrl keep null, so an absent field
     * stays absent.
     */
    fun toProfileValue(): ProfileValue =
        ProfileValue(
            id = id.orDefault(),
            display = display.orDefault(),
            custom = custom,
            iconUrl = icon_url,
        )

    companion object {

        fun fromProfileValue(value: ProfileValue): GsonProfilePropertyValue =
            GsonProfilePropertyValue(
                display = value.display,
                id = value.id,
                custom = value.custom,
                icon_url = value.iconUrl
            )
    }
}

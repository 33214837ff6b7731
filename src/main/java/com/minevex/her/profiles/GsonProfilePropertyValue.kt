/*
 * Maps one property value between its nullable form and ProfileValue, serving both the single
 * value and the values list of GsonProfileProperty.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfileValue

data class GsonProfilePropertyValue(
    val display: String?,
    val id: Int?,
    val custom: String?,
    val icon_url: String?
) {
    /**
     * id and display fall back through orDefault, while custom and icon_url stay nullable; custom
     * is passed by name and icon_url by position.
     */
    fun toProfileValue(): ProfileValue =
        ProfileValue(
            id.orDefault(),
            display.orDefault(),
            custom = custom,
            icon_url
        )
    companion object {
        fun fromProfileValue(value: ProfileValue): GsonProfilePropertyValue =
            GsonProfilePropertyValue(
                value.display,
                value.id,
                value.custom,
                value.iconUrl
            )
    }
}

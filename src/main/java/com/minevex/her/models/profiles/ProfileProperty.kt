/*
 * Models one profile property as a serializable value holding its display text, icon URLs, limits,
 * options and styling, plus a current value and further values. values() merges those two into one
 * list, and the companion's EMPTY is a sentinel instance with NONE keys, blank strings and id -1.
 */
package com.minevex.her.models.profiles

import java.io.Serializable

data class ProfileProperty(
    val categoryKey: ProfilePropertyCategoryKey,
    val description: String,
    val editImageUrl: String,
    val editTitle: String?,
    val helpDescription: String,
    val helpTitle: String,
    val iconUrl: String,
    val id: Int,
    val key: ProfilePropertyKey,
    val limit: Int?,
    val min: Int?,
    val options: List<ProfilePropertyOption>,
    val selection: ProfilePropertySelection,
    val style: ProfilePropertyStyle,
    val section: ProfilePropertySection?,
    val type: ProfilePropertyType,
    val title: String,
    val value: ProfileValue,
    val values: List<ProfileValue>,
    val withHelp: Boolean,
    val requiredLength: Int?,
    val isVisible: Boolean = true,
    val iconOutlineUrl: String? = null,
) : Serializable {
    fun values(): List<ProfileValue> {
        // Puts value first and then values in order, and drops every entry equal to
        // ProfileValue.EMPTY while keeping duplicates; for example, value A with values [EMPTY, B,
        // A] yields [A, B, A].
        return listOfNotNull(value, *values.toTypedArray()).filter { it != ProfileValue.EMPTY }
    }

    companion object {
        /**
         * requiredLength is 1 here rather than null, and isVisible and iconOutlineUrl keep their
         * defaults.
         */
        val EMPTY = ProfileProperty(
            categoryKey = ProfilePropertyCategoryKey.NONE,
            description = "",
            editImageUrl = "",
            editTitle = null,
            helpDescription = "",
            helpTitle = "",
            iconUrl = "",
            id = -1,
            key = ProfilePropertyKey.NONE,
            limit = null,
            min = null,
            options = listOf(),
            selection = ProfilePropertySelection.NONE,
            style = ProfilePropertyStyle.NONE,
            section = ProfilePropertySection.NONE,
            type = ProfilePropertyType.NONE,
            title = "",
            value = ProfileValue.EMPTY,
            values = listOf(),
            withHelp = false,
            requiredLength = 1,
        )
    }
}

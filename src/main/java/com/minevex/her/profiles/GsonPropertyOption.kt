/*
 * Converts profile property options between the domain ProfilePropertyOption and a Gson form whose
 * fields are all nullable and use snake_case JSON names. The companion factory builds the Gson
 * form from a domain option, and toPropertyOptions fills in defaults when mapping back.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfilePropertyOption

data class GsonPropertyOption(
    val id: Int?,
    val name: String?,
    val is_selected: Boolean?,
    val is_free_text: Boolean?,
    val limit: Int?,
    val help_description: String?,
    val icon_url: String?
) {
    companion object {
        /**
         * The free-text placeholder and description are not copied, so a round trip through this
         * and toPropertyOptions leaves both null.
         */
        fun fromPropertyOptions(option: ProfilePropertyOption) =
            GsonPropertyOption(
                id = option.id,
                name = option.name,
                is_selected = option.isSelected,
                is_free_text = option.isFreeText,
                limit = option.limit,
                help_description = option.helpDescription,
                icon_url = option.iconUrl
            )
    }

    fun toPropertyOptions(): ProfilePropertyOption {
        // A missing limit becomes 100, and both free-text text fields are always null here because
        // the Gson form has no fields for them.
        return ProfilePropertyOption(
            id = id.orDefault(),
            name = name.orDefault(),
            isSelected = is_selected.orDefault(),
            isFreeText = is_free_text.orDefault(),
            freeTextPlaceholder = null,
            freeTextDescription = null,
            limit = limit ?: 100,
            helpDescription = help_description.orDefault(),
            iconUrl = icon_url
        )
    }
}

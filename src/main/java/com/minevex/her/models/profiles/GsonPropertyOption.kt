/*
 * Mirrors a profile property option with nullable snake_case fields and converts it to and from
 * ProfilePropertyOption, one instance per call.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonPropertyOption(
    val id: Int?,
    val name: String?,
    val is_selected: Boolean?,
    val is_free_text: Boolean?,
    val free_text_placeholder: String?,
    val free_text_description: String?,
    val limit: Int?,
    val help_description: String?,
    val icon_url: String?,
    val sub_group: String?
) {

    /**
     * Passes id, name, both flags and help text through orDefault and turns a missing limit into
     * 100 (limit null gives 100, limit 5 stays 5); placeholder, description, icon URL and sub
     * group stay nullable.
     */
    fun toPropertyOptions() = ProfilePropertyOption(
        id.orDefault(),
        name.orDefault(),
        is_selected.orDefault(),
        is_free_text.orDefault(),
        free_text_placeholder,
        free_text_description,
        limit ?: 100,
        help_description.orDefault(),
        icon_url,
        sub_group
    )

    companion object {
        // Copies the fields back by position, so their order must match the constructor; a limit
        // that was null before conversion comes back as 100.
        fun fromPropertyOptions(option: ProfilePropertyOption) = option.run {
            GsonPropertyOption(
                id,
                name,
                isSelected,
                isFreeText,
                freeTextPlaceholder,
                freeTextDescription,
                limit,
                helpDescription,
                iconUrl,
                subGroup
            )
        }
    }
}

/*
 * Converts between a profile property with nullable snake_case fields and the domain
 * ProfileProperty, in both directions. toProfileProperty fills every missing field: text fields,
 * id and with_help go through orDefault. Enum-like fields go through their from*String parsers,
 * falling back to NONE when absent. Lists become empty lists, and the single value becomes
 * ProfileValue.EMPTY. fromProfileProperty writes the domain fields back and hands options and
 * values to GsonPropertyOption and GsonProfilePropertyValue. The two directions do not round-trip
 * fully, since for_filter, for_onboarding, for_settings and required are never read and are
 * written back as null or false.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfilePropertySelection
import com.minevex.her.models.profiles.ProfilePropertyStyle
import com.minevex.her.models.profiles.ProfilePropertyType
import com.minevex.her.models.profiles.ProfileValue

/**
 * Every field is nullable, so an instance can lack any of them; the two conversions below decide
 * what each missing field becomes.
 */
data class GsonProfileProperty(
    val category_key: String?,
    val description: String?,
    val edit_title: String?,
    val edit_image_url: String?,
    val for_filter: Boolean?,
    val for_onboarding: Boolean?,
    val for_settings: Boolean?,
    val help_description: String?,
    val help_title: String?,
    val icon_url: String?,
    val id: Int?,
    val key: String?,
    val limit: Int?,
    val min: Int?,
    val options: List<GsonPropertyOption>?,
    val required: Boolean?,
    val selection: String?,
    val style: String?,
    val title: String?,
    val type: String?,
    val value: GsonProfilePropertyValue?,
    val values: List<GsonProfilePropertyValue>?,
    val with_help: Boolean?
) {

    /**
     * limit and min are the only fields passed through still nullable, while section and
     * requiredLength have no source field here and are always null. A null type maps to
     * ProfilePropertyType.NONE, but a non-null string is handed to fromTypeString as it is.
     */
    fun toProfileProperty(): ProfileProperty =
        ProfileProperty(
            categoryKey = category_key?.let { ProfilePropertyCategoryKey.fromCategoryKeyString(typeString = it) } ?: ProfilePropertyCategoryKey.NONE,
            description = description.orDefault(),
            editImageUrl = edit_image_url.orDefault(),
            editTitle = edit_title.orDefault(),
            helpDescription = help_description.orDefault(),
            helpTitle = help_title.orDefault(),
            iconUrl = icon_url.orDefault(),
            id = id.orDefault(),
            key = key?.let { ProfilePropertyKey.fromKeyString(typeString = it) } ?: ProfilePropertyKey.NONE,
            limit = limit,
            min = min,
            options = options?.map { it.toPropertyOptions() } ?: emptyList(),
            selection = selection?.let { ProfilePropertySelection.fromSelectionString(selectionString = it) } ?: ProfilePropertySelection.NONE,
            style = style?.let { ProfilePropertyStyle.fromStyleString(styleString = it) } ?: ProfilePropertyStyle.NONE,
            title = title.orDefault(),
            type = type?.let { ProfilePropertyType.fromTypeString(typeString = it) } ?: ProfilePropertyType.NONE,
            value = value?.toProfileValue() ?: ProfileValue.EMPTY,
            values = values?.map { it.toProfileValue() } ?: emptyList(),
            withHelp = with_help.orDefault(),
            section = null,
            requiredLength = null
        )
    companion object {
        // Enum-like fields are turned back into strings through accessors such as
        // categoryKey.propertyCategoryKey, so a NONE that stood in for a missing field is written
        // out as whatever string NONE carries rather than as null.
        fun fromProfileProperty(property: ProfileProperty) =
            with(property) {
                // required is always false and the three for_* flags always null here, whatever
                // the incoming payload held, because toProfileProperty never copies them into
                // ProfileProperty.
                GsonProfileProperty(
                    category_key = categoryKey.propertyCategoryKey,
                    description = description,
                    edit_image_url = editImageUrl,
                    edit_title = editTitle,
                    for_filter = null,
                    for_onboarding = null,
                    for_settings = null,
                    help_description = helpDescription,
                    help_title = helpTitle,
                    icon_url = iconUrl,
                    id = id,
                    key = key.propertyKey,
                    limit = limit,
                    min = min,
                    options = options.map { GsonPropertyOption.fromPropertyOptions(it) },
                    required = false,
                    selection = selection.propertySelection,
                    style = style.propertyStyle,
                    title = title,
                    type = type.propertyType,
                    value = GsonProfilePropertyValue.fromProfileValue(value),
                    values = values.map { GsonProfilePropertyValue.fromProfileValue(it) },
                    with_help = withHelp
                )
            }
    }
}

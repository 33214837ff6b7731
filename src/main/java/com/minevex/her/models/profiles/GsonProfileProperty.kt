/*
 * Converts profile property records between a transport shape whose fields are all nullable and
 * the ProfileProperty domain model. toProfileProperty fills every gap: text and numbers go through
 * orDefault, coded strings are parsed into their typed forms with NONE as the fallback, and nested
 * options and values are converted element by element. fromProfileProperty runs the other way,
 * writing each typed value back as its string form.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

/**
 * Every field is nullable, so an absent key arrives as null. Only icon_outline_url has a
 * constructor default, so every other field must be passed when one is built in code.
 */
data class GsonProfileProperty(
    val category_key: String?,
    val description: String?,
    val edit_title: String?,
    val edit_image_url: String?,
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
    val section: String?,
    val style: String?,
    val title: String?,
    val type: String?,
    val value: GsonProfilePropertyValue?,
    val values: List<GsonProfilePropertyValue>?,
    val with_help: Boolean?,
    val required_length: Int?,
    val icon_outline_url: String? = null,

    ) {

    /**
     * Null handling differs by field. limit and min stay nullable. requiredLength becomes 1 when
     * absent, while 3 stays 3. A missing value becomes ProfileValue.EMPTY, and missing options and
     * values become empty lists. section is handed to fromSectionString even when null, so that
     * function picks its result.
     */
    fun toProfileProperty(): ProfileProperty =
        ProfileProperty(
            categoryKey = category_key?.let { ProfilePropertyCategoryKey.fromCategoryKeyString(it) } ?: ProfilePropertyCategoryKey.NONE,
            description = description.orDefault(),
            editImageUrl = edit_image_url.orDefault(),
            editTitle = edit_title.orDefault(),
            helpDescription = help_description.orDefault(),
            helpTitle = help_title.orDefault(),
            iconUrl = icon_url.orDefault(),
            id = id.orDefault(),
            key = key?.let { ProfilePropertyKey.fromKeyString(it) } ?: ProfilePropertyKey.NONE,
            limit = limit,
            min = min,
            options = options?.map { it.toPropertyOptions() } ?: emptyList(),
            // falls back to parsing the property key when no selection is given
            selection = selection?.let { ProfilePropertySelection.fromSelectionString(it) } ?: key?.let { ProfilePropertySelection.fromSelectionString(it) } ?: ProfilePropertySelection.NONE,
            style = style?.let { ProfilePropertyStyle.fromStyleString(it) } ?: ProfilePropertyStyle.NONE,
            section = ProfilePropertySection.fromSectionString(section),
            type = type?.let { ProfilePropertyType.fromTypeString(it) } ?: ProfilePropertyType.NONE,
            title = title.orDefault(),
            value = value?.toProfileValue() ?: ProfileValue.EMPTY,
            values = values?.map { it.toProfileValue() } ?: emptyList(),
            withHelp = with_help.orDefault(),
            requiredLength = required_length ?: 1,
            iconOutlineUrl = icon_outline_url.orDefault()
        )

    companion object {

        // required is always written as false, and section stays null when the property has none.
        // selection is always written out, so a property whose selection came from its key gains
        // an explicit selection string.
        fun fromProfileProperty(property: ProfileProperty): GsonProfileProperty =
            GsonProfileProperty(
                category_key = property.categoryKey.propertyCategoryKey,
                description = property.description,
                edit_title = property.editTitle,
                edit_image_url = property.editImageUrl,
                help_description = property.helpDescription,
                help_title = property.helpTitle,
                icon_url = property.iconUrl,
                id = property.id,
                key = property.key.propertyKey,
                limit = property.limit,
                min = property.min,
                options = property.options.map { GsonPropertyOption.fromPropertyOptions(it) },
                required = false,
                selection = property.selection.propertySelection,
                section = property.section?.propertySection,
                style = property.style.propertyStyle,
                title = property.title,
                type = property.type.propertyType,
                value = GsonProfilePropertyValue.fromProfileValue(property.value),
                values = property.values.map { GsonProfilePropertyValue.fromProfileValue(it) },
                with_help = property.withHelp,
                required_length = property.requiredLength,
                icon_outline_url = property.iconOutlineUrl
            )

    }
}

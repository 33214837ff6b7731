/*
 * Mirrors one filter category as Gson parses it, with every field nullable, and converts it into
 * the app's `ProfileFilterCategoryV4` model. The conversion fills missing values with defaults,
 * maps each nested option and keeps `min` and `max` nullable.
 */
package com.minevex.her.profiles

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfileFilterCategoryV4

data class GsonFilterCategoryV4(
    val id: Int?,
    val key: String?,
    val type: String?,
    val selection: String?,
    val category_key: String?,
    val for_filter: Boolean?,
    val icon_url: String?,
    val min: Int?,
    val max: Int?,
    val title: String?,
    val options: List<GsonProfileFilterOption>?,
    val description: String?,
    @SerializedName("is_free_filter")
    val isFreeFilter: Boolean?
) {
    /**
     * A missing `description` becomes an empty string and a missing `isFreeFilter` becomes false;
     * a null options list becomes an empty list, so the result never holds null options.
     */
    fun toProfileFilterCategory(): ProfileFilterCategoryV4 = ProfileFilterCategoryV4(
        id = id.orDefault(),
        key = key.orDefault(),
        type = type.orDefault(),
        selection = selection.orDefault(),
        iconUrl = icon_url.orDefault(),
        min = min,
        max = max,
        title = title.orDefault(),
        options = options?.map { fil -> fil.toProfileFilterOption() }.orEmpty(),
        forFilter = for_filter.orDefault(),
        categoryKey = category_key.orDefault(),
        description = description ?: "",
        isFreeFilter = isFreeFilter ?: false
    )
}

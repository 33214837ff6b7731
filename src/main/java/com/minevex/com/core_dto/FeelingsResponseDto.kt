/*
 * Gson target for a feelings screen payload: the snake_case keys map through SerializedName, and
 * the others match by property name. toFeelingsCreation hands every field unchanged to the
 * FeelingsCreation model.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.feelings.FeelingOption
import com.minevex.her.models.feelings.FeelingsCreation

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave these non-null
 * properties null at runtime.
 */
data class FeelingsResponseDto(
    val title: String,
    val subtitle: String,
    val selection: String,
    val key: String,
    val placeholder: String,
    val limit: Int,
    val options: List<FeelingOption>,
    @SerializedName("bottom_label") val bottomLabel: String,
    @SerializedName("input_title") val inputTitle: String,
    @SerializedName("input_subtitle") val inputSubtitle: String,
    @SerializedName("feelings_title") val feelingsTitle: String
) {
    fun toFeelingsCreation() = FeelingsCreation(
        title = title,
        subtitle = subtitle,
        selection = selection,
        key = key,
        placeholder = placeholder,
        limit = limit,
        options = options,
        bottomLabel = bottomLabel,
        inputTitle = inputTitle,
        inputSubtitle = inputSubtitle,
        feelingsTitle = feelingsTitle
    )
}

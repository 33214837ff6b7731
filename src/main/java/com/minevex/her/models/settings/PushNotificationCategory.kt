/*
 * Holds one push notification category together with its boolean value.
 */
package com.minevex.her.models.settings

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the three category fields from snake_case keys, and the subtitle may be null.
 */
data class PushNotificationCategory(
    val name: String,
    val param: String,
    val value: Boolean,
    @SerializedName("category_identifier")
    val categoryId: Int,
    @SerializedName("category_title")
    val categoryTitle: String,
    @SerializedName("category_subtitle")
    val categorySubtitle: String?
)

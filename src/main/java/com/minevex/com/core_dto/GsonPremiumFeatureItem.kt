/*
 * One premium feature with a nullable id, a title and an icon URL read from icon_url.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

data class GsonPremiumFeatureItem (
    val id: Int? = null,
    val title: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null)

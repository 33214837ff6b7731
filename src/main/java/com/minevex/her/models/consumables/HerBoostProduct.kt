/*
 * Holds one boost purchase option read from JSON by Gson, where each SerializedName maps a
 * snake_case key onto its field.
 */
package com.minevex.her.models.consumables

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields may be missing from the payload and come through as null.
 */
data class HerBoostProduct(
    @SerializedName("store_product_id") val storeProductID: String,
    val duration: Int,
    val quantity: Int,
    @SerializedName("callout_text") val calloutText: String?,
    @SerializedName("default_selection") val defaultSelection: Boolean?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_title") val imageTitle: String?,
    @SerializedName("image_subtitle") val imageSubtitle: String?
)

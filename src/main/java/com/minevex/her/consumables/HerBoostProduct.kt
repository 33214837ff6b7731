/*
 * Gson model of one purchasable boost pack: store product id, duration and quantity.
 */
package com.minevex.her.consumables

import com.google.gson.annotations.SerializedName

data class HerBoostProduct(
        @SerializedName("store_product_id")
        val storeProductID: String,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("quantity")
        val quantity: Int
)

/*
 * Purchase request that Gson writes as product_id and token JSON keys.
 */
package com.minevex.her.models.consumables

import com.google.gson.annotations.SerializedName

data class ConsumablePurchaseForm(
    @SerializedName("product_id")
    val productID: String,
    @SerializedName("token")
    val token: String
)

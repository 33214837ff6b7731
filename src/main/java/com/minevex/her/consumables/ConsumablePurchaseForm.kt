/*
 * Gson request body for buying a consumable, sent as product_id and token.
 */
package com.minevex.her.consumables

import com.google.gson.annotations.SerializedName

data class ConsumablePurchaseForm(

        @SerializedName("product_id")
        val productID: String,
        @SerializedName("token")
        val token: String
)

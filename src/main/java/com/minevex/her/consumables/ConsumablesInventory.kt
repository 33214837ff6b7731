/*
 * Gson model of consumable stock, currently just the boosts count.
 */
package com.minevex.her.consumables

import com.google.gson.annotations.SerializedName

data class ConsumablesInventory(
        @SerializedName("boosts")
        val boosts: Int
)

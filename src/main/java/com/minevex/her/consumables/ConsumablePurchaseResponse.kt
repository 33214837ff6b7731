/*
 * Gson-parsed reply to a consumable purchase, carrying the updated consumables_inventory.
 */
package com.minevex.her.consumables

import com.google.gson.annotations.SerializedName

data class ConsumablePurchaseResponse(
        @SerializedName("consumables_inventory")
        val inventory: ConsumablesInventory
)

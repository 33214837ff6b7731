/*
 * Purchase result carrying the inventory read from the consumables_inventory key.
 */
package com.minevex.her.models.consumables

import com.google.gson.annotations.SerializedName

data class ConsumablePurchaseResponse(
    @SerializedName("consumables_inventory")
    val inventory: ConsumablesInventory
)

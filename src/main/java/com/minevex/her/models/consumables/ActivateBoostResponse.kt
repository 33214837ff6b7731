/*
 * Bundles the active boost with the consumables inventory returned alongside it.
 */
package com.minevex.her.models.consumables

data class ActivateBoostResponse(
    val active_boost: ActiveBoost,
    val consumables_inventory: ConsumablesInventory
)

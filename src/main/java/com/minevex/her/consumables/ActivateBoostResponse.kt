/*
 * Pairs the active boost returned after activating one with the updated consumables inventory.
 */
package com.minevex.her.consumables

import com.minevex.her.models.consumables.ActiveBoost
import com.minevex.her.models.consumables.ConsumablesInventory

data class ActivateBoostResponse(
  val active_boost: ActiveBoost,
  val consumables_inventory : ConsumablesInventory
)

package com.minevex.her.consumables

/**
 * Property names stay in snake_case; renaming them changes any name-based JSON mapping.
 */
data class ActivateBoostResponse(
  val active_boost: ActiveBoost,
  val consumables_inventory : ConsumablesInventory
)

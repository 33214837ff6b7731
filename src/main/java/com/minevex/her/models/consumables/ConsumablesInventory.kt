/*
 * Counts of the boosts and superlikes in the consumables inventory.
 */
package com.minevex.her.models.consumables

data class ConsumablesInventory(
    val boosts: Int,
    val superlikes: Int
)

/*
 * Holds when a boost ends; `ends_at` may be null.
 */
package com.minevex.her.consumables

data class ActiveBoost(
  val ends_at: Long?
)

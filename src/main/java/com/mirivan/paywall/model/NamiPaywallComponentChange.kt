package com.mirivan.paywall.model

/**
 * Nami Paywall component change object
 *
 * @property id unique ID of the component in the paywall
 * @property name Name of the component
 */

data class NamiPaywallComponentChange(
  val id: String?,
  val name: String?,
)

/*
 * Mirrors BubblesTab field for field, but its profile is a GsonBubblesItem.
 */
package com.minevex.her.models.bubbles

data class GsonBubbleTab(
    val key: String,
    val profile: GsonBubblesItem
)

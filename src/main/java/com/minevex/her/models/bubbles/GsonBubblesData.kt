/*
 * Mirrors Bubbles, but holds a list of GsonBubbleTab entries instead.
 */
package com.minevex.her.models.bubbles

data class GsonBubblesData(
    val tabs: List<GsonBubbleTab>
)

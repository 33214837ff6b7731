/*
 * Holds the list of tabs, each pairing a string key with one item.
 */
package com.minevex.her.models.bubbles

data class Bubbles(
    val tabs: List<BubblesTab>
)

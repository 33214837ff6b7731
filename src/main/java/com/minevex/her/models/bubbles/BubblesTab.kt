/*
 * Links a tab key string to exactly one profile item of type BubblesItem.
 */
package com.minevex.her.models.bubbles

data class BubblesTab(
    val key: String,
    val profile: BubblesItem
)

/*
 * Pairs an integer id with a URL string for a single tab's profile.
 */
package com.minevex.her.models.bubbles

data class BubblesItem(
    val id: Int,
    val url: String
)

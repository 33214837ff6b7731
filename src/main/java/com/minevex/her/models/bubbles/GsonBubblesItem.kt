/*
 * Mirrors BubblesItem field for field, with an integer id and a URL string.
 */
package com.minevex.her.models.bubbles

data class GsonBubblesItem(
    val id: Int,
    val url: String
)

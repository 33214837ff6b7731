/*
 * Data class for a profile event; EMPTY has a zero id, empty strings and startsAt 0.
 */
package com.minevex.her.models.profiles

data class ProfileEvent(
    val id: Int,
    val title: String,
    val body: String,
    val image: String,
    val startsAt: Long
) {
    companion object {
        val EMPTY = ProfileEvent(0, "", "", "", 0L)
    }
}

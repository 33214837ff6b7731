/*
 * Serializable profile image id and URL.
 */
package com.minevex.her.models.profiles

import java.io.Serializable

data class NewProfileImage(
    val id: Int,
    val url: String
) : Serializable {
    /**
     * Data-class equality, so only id 0 with url "" counts as empty.
     */
    val isEmpty: Boolean get() = this == EMPTY

    companion object {
        val EMPTY = NewProfileImage(0, "")
    }
}

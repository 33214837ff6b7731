/*
 * Serializable brand with id, name and profile File; none uses id -1.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class Brand(val id: Int, val name: String, val profileImage: File): Serializable {
    companion object {
        val none = Brand(-1, "", File.none)
    }
}

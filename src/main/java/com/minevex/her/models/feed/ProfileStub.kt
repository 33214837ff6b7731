/*
 * Serializable profile summary for feed content; every field except id has a default. tag is built
 * from name whenever the constructor or copy() runs. none() gives a placeholder with id -1.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class ProfileStub(
        val id: Long,
        val name: String = "",
        val imageUrl: String = "",
        val online: Boolean = false,
        val verified: Boolean = false,
        val available: Boolean = false,
        val relationship: ProfileStubRelationship = ProfileStubRelationship.NONE
) : Serializable {
    /**
     * An empty name gives just "@".
     */
    val tag: String = "@$name"

    companion object {
        fun none() = ProfileStub(
                id = -1,
                name = "",
                imageUrl = "",
                online = false,
                verified = false,
                available = false,
                relationship = ProfileStubRelationship.NONE
        )
    }
}

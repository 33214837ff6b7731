/*
 * Holds a feed user with every field nullable and converts it to a ProfileStub, replacing nulls
 * with defaults.
 */
package com.minevex.her.feed

import com.minevex.her.models.orDefault
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ProfileStubRelationship

data class GsonFeedUser(
    val id: Long?,
    val name: String?,
    val image_url: String?,
    val relation: String?
) {
    /**
     * A relation string matching no ProfileStubRelationship value falls back to NONE.
     */
    fun toProfileStub(): ProfileStub = ProfileStub(
        id.orDefault(),
        name.orEmpty(),
        image_url.orEmpty(),
        relationship = ProfileStubRelationship.values().find { it.value == relation } ?: ProfileStubRelationship.NONE
    )
}

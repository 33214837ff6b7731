/*
 * Parses a feed user from JSON and maps it to a ProfileStub, replacing each null with a default.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.models.orDefault

data class GsonFeedUser(
    val id: Long?,
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    val relation: String?,
    val online: Boolean?,
    val verified: Boolean?,
    val available: Boolean?
) {
    fun toProfileStub(): ProfileStub = ProfileStub(
        id = id.orDefault(),
        name = name.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        online = online ?: false,
        verified = verified ?: false,
        available = available ?: false,
        relationship = ProfileStubRelationship.entries
            .find { it.value == relation }
            ?: ProfileStubRelationship.NONE
    )
}

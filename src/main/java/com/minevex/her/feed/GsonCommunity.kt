/*
 * Converts a parsed community record with nullable fields into a Community, with orDefault filling
 * in missing scalars.
 */
package com.minevex.her.feed

import com.minevex.her.models.communities.Community
import com.minevex.her.models.communities.CommunityModerator
import com.minevex.her.models.orDefault

data class GsonCommunity(
    val id: Int?,
    val name: String?,
    val viewer_subscribed: Boolean?,
    val banner_image: GsonCommunityImage?,
    val profile_image: GsonCommunityImage?,
    val description: String?,
    val is_force_subscribe: Boolean?,
    val moderators: List<GsonCommunityModerator>?
) {
    /**
     * If the image or its url is missing, the url becomes an empty string. Force-subscribed
     * communities get userCanUnsubscribe false. Moderators that map to CommunityModerator.none are
     * dropped.
     */
    fun toCommunity() = Community(
        id = id.orDefault(),
        name = name.orDefault(),
        member = viewer_subscribed.orDefault(),
        iconUrl = profile_image?.url?.orDefault().orEmpty(),
        bannerUrl = banner_image?.url?.orDefault().orEmpty(),
        description = description.orDefault(),
        userCanUnsubscribe = is_force_subscribe.orDefault().not(),
        moderators = moderators.orEmpty().map { it.toCommunityModerator() }
            .filter { it != CommunityModerator.none }
    )
}

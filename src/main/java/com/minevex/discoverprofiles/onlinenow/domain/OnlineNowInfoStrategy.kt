/*
 * Supplies card display rules for the online-now list: every profile counts as online, the info
 * icon and info text stay hidden, and pronouns become the description.
 */
package com.minevex.discoverprofiles.onlinenow.domain

import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class OnlineNowInfoStrategy: DiscoverProfileInfoStrategy {
    override fun isProfileInfoIconVisible(item: NewProfile) = false

    override fun getProfileInfoText(item: NewProfile) = ""

    override fun isProfileInfoTextVisible(item: NewProfile) = false

    override fun isProfileOnline(item: NewProfile) = true

    override fun getTextUserDescription(item: NewProfile) = item.pronouns

    /**
     * Null or empty pronouns hide the description.
     */
    override fun isTextUserDescriptionVisible(item: NewProfile) = !item.pronouns.isNullOrEmpty()
}

/*
 * Maps a NewProfile onto a discover card: sexuality text fills the info line, pronouns fill the
 * description, the online flag passes through and the info icon stays hidden.
 */
package com.minevex.her.wholikedme.domain

import android.content.Context
import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class WhoLikedMeInfoStrategy(
    private val context: Context
) : DiscoverProfileInfoStrategy {

    /**
     * Visible only when there is sexuality text to show.
     */
    override fun isProfileInfoTextVisible(item: NewProfile): Boolean =
        !item.sexualityText.isNullOrEmpty()

    /**
     * A null sexualityText becomes an empty string, which isProfileInfoTextVisible already reports
     * as hidden.
     */
    override fun getProfileInfoText(item: NewProfile): String =
        item.sexualityText ?: ""

    override fun isProfileOnline(item: NewProfile): Boolean = item.online

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean =
        !item.pronouns.isNullOrEmpty()

    /**
     * May return null; isTextUserDescriptionVisible is false exactly when this is null or empty.
     */
    override fun getTextUserDescription(item: NewProfile): String? =
        item.pronouns

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean = false
}

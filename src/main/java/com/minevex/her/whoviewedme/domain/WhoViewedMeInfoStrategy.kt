/*
 * Decides what a discover profile card shows for a profile that viewed the user: pronouns as the
 * description when non-empty, online status from the profile, no info icon, and an
 * elapsed-since-view text only when a view timestamp exists.
 */
package com.minevex.her.whoviewedme.domain

import android.content.Context
import com.minevex.coreui.extensions.toPassedTimeString
import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class WhoViewedMeInfoStrategy(
    private val context: Context
) : DiscoverProfileInfoStrategy {

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean =
        item.pronouns.isNullOrEmpty().not()

    override fun getTextUserDescription(item: NewProfile): String? = item.pronouns

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean = false

    override fun isProfileOnline(item: NewProfile): Boolean = item.online

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean =
        item.viewedMeTimeStamp != null

    // The view timestamp is in seconds; the elapsed time is computed in milliseconds
    override fun getProfileInfoText(item: NewProfile): String? = item.viewedMeTimeStamp?.let {
        // Example: a timestamp of 1,000 with the clock at 1,060,000 ms leaves 60,000 ms to format.
        val timeStamp = System.currentTimeMillis() - (it * 1000)
        timeStamp.toPassedTimeString(context)
    }
}

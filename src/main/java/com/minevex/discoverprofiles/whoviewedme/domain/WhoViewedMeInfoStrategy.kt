/*
 * Decides what a who-viewed-me profile card shows: a passed-time info line when a view timestamp
 * exists, pronouns when non-empty, the online flag as is, and never the info icon.
 */
package com.minevex.discoverprofiles.whoviewedme.domain

import android.content.Context
import com.minevex.coreui.extensions.toPassedTimeString
import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class WhoViewedMeInfoStrategy(private val context: Context) : DiscoverProfileInfoStrategy {
    override fun isProfileInfoTextVisible(item: NewProfile) = item.viewedMeTimeStamp != null

    override fun getProfileInfoText(item: NewProfile): String? {
        return item.viewedMeTimeStamp?.run {
            // Reads the timestamp as seconds before now, so 90 gives now minus 90000 ms, the
            // instant passed to toPassedTimeString.
            val realTimeStamp: Long = (System.currentTimeMillis() - (this.toLong() * 1000))
            realTimeStamp.toPassedTimeString(context)
        }
    }

    override fun isProfileOnline(item: NewProfile) = item.online

    override fun isTextUserDescriptionVisible(item: NewProfile) = !item.pronouns.isNullOrEmpty()

    override fun getTextUserDescription(item: NewProfile) = item.pronouns

    override fun isProfileInfoIconVisible(item: NewProfile) = false
}

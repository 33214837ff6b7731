/*
 * Decides what each who-viewed-me card shows: time passed since the view, pronouns as the
 * description line, and online status. The info icon is never shown.
 */
package com.minevex.feature_alllikes.viewedme

import android.content.Context
import com.minevex.coreui.adapters.DiscoverProfileInfoStrategy
import com.minevex.coreui.extensions.toPassedTimeString
import com.minevex.her.models.profiles.NewProfile

class WhoViewedMeInfoStrategy(private val context: Context) : DiscoverProfileInfoStrategy {

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean {
        return item.viewedMeTimeStamp != null
    }

    override fun getProfileInfoText(item: NewProfile): String? {
        // The timestamp is taken as seconds and scaled to milliseconds before it is subtracted
        // from now. For example, 1,000 s becomes 1,000,000 ms, and at 1,060,000 ms the result is
        // 60,000 ms passed. A null timestamp gives null, which matches the visibility check above.
        return item.viewedMeTimeStamp?.let { timeCreated ->
            timeCreated.times(1000).let {
                System.currentTimeMillis() - it
            }.toPassedTimeString(context)
        }
    }

    override fun isProfileOnline(item: NewProfile): Boolean {
        return item.online
    }

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean {
        return !item.pronouns.isNullOrEmpty()
    }

    override fun getTextUserDescription(item: NewProfile): String? {
        return item.pronouns
    }

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean {
        return false
    }
}

/*
 * Decides what each nearby profile card shows: distance text, online status and pronouns. The info
 * icon and text appear only when the distance text is non-empty, and the description appears only
 * when pronouns are neither null nor empty.
 */
package com.minevex.her.nearby.domain

import android.content.Context

import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.distanceText

class NearbyInfoStrategy(
    private val context: Context,
) : DiscoverProfileInfoStrategy {

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean {
        return getLocation(item).isNotEmpty()
    }

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean {
        return getLocation(item).isNotEmpty()
    }

    override fun getProfileInfoText(item: NewProfile): String {
        return getLocation(item)
    }

    /**
     * The text is recomputed on each call, so each visibility and text check formats the distance
     * on its own.
     */
    private fun getLocation(item: NewProfile): String {
        return distanceText(item.distance, context)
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
}

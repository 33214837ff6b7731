/*
 * Builds the info line of a nearby profile's discover card. The info icon and text appear only
 * when the profile's distance, formatted by distanceText with the context and isMetric flag, gives
 * non-empty text. Online state and pronouns come straight from the profile.
 */
package com.minevex.discoverprofiles.nearby.domain

import android.content.Context
import com.minevex.coreui.extensions.distanceText
import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class NearbyInfoStrategy(
    private val context: Context,
    val isMetric: Boolean,
) : DiscoverProfileInfoStrategy {

    /**
     * Icon and text use the same rule, so they appear or hide together. The distance is formatted
     * again on each call.
     */
    override fun isProfileInfoIconVisible(item: NewProfile): Boolean = getLocation(item).isNotEmpty()

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean = getLocation(item).isNotEmpty()

    override fun getProfileInfoText(item: NewProfile): String = getLocation(item)

    private fun getLocation(item: NewProfile): String {
        return item.distance.distanceText(context, isMetric)
    }

    override fun isProfileOnline(item: NewProfile): Boolean {
        return item.online
    }

    /**
     * Shown only when pronouns are non-null and non-empty; getTextUserDescription may therefore
     * return null or empty.
     */
    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean {
        return !item.pronouns.isNullOrEmpty()
    }

    override fun getTextUserDescription(item: NewProfile): String? {
        return item.pronouns
    }
}

/*
 * Supplies profile display rules for the attendees list: online status comes from the profile,
 * while the info text, the description text and the info icon are all reported hidden.
 */
package com.minevex.feature_events.attendees

import com.minevex.coreui.adapters.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class AttendeesListInfoStrategy : DiscoverProfileInfoStrategy {

    override fun isProfileOnline(item: NewProfile): Boolean {
        return item.online
    }

    /**
     * Null sexuality text becomes an empty string, though isProfileInfoTextVisible returns false
     * for every profile.
     */
    override fun getProfileInfoText(item: NewProfile): String {
        return item.sexualityText.orEmpty()
    }

    override fun getTextUserDescription(item: NewProfile): String? {
        return item.pronouns
    }

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean {
        return false
    }

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean {
        return false
    }

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean {
        return false
    }
}

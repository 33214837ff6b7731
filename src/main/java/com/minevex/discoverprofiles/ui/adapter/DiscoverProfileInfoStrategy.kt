/*
 * Decides per profile which info row, online dot and description line a discover card shows, and
 * their text; DiscoverAdapter queries it on every bind.
 */
package com.minevex.discoverprofiles.ui.adapter

import com.minevex.her.models.profiles.NewProfile

interface DiscoverProfileInfoStrategy {
    fun isProfileInfoIconVisible(item: NewProfile): Boolean
    fun isProfileInfoTextVisible(item: NewProfile): Boolean
    fun getProfileInfoText(item: NewProfile): String?
    fun isProfileOnline(item: NewProfile): Boolean
    fun isTextUserDescriptionVisible(item: NewProfile): Boolean
    fun getTextUserDescription(item: NewProfile): String?
}

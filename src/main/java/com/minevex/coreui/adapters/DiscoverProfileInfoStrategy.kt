/*
 * Lets the discover adapter decide, for each profile, whether the info icon, info text, online dot
 * and description show, and what text they carry.
 */
package com.minevex.coreui.adapters

import com.minevex.her.models.profiles.NewProfile

interface DiscoverProfileInfoStrategy {
    fun isProfileInfoIconVisible(item: NewProfile): Boolean
    fun isProfileInfoTextVisible(item: NewProfile): Boolean
    fun isProfileOnline(item: NewProfile): Boolean
    fun isTextUserDescriptionVisible(item: NewProfile): Boolean
    fun getProfileInfoText(item: NewProfile): String?
    fun getTextUserDescription(item: NewProfile): String?
}

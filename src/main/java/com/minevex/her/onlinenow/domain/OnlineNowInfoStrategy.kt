/*
 * Tells the discover adapter how to fill online-now cards. Every profile counts as online, and its
 * pronouns are the description, shown only when neither null nor empty. The extra info text is
 * empty, and both it and the info icon stay hidden.
 */
package com.minevex.her.onlinenow.domain

import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class OnlineNowInfoStrategy : DiscoverProfileInfoStrategy {
    override fun getTextUserDescription(item: NewProfile): String? = item.pronouns

    override fun getProfileInfoText(item: NewProfile): String {
        return ""
    }

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean {
        return false
    }

    override fun isProfileInfoIconVisible(item: NewProfile): Boolean {
        return false
    }
    override fun isProfileOnline(item: NewProfile): Boolean {
        return true
    }

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean {
        return !item.pronouns.isNullOrEmpty()
    }

}

package com.minevex.discoverprofiles.wholikedme.domain

import android.content.Context
import com.minevex.discoverprofiles.ui.adapter.DiscoverProfileInfoStrategy
import com.minevex.her.models.profiles.NewProfile

class WhoLikedMeInfoStrategy(private val context: Context) : DiscoverProfileInfoStrategy {
    override fun isProfileInfoIconVisible(item: NewProfile): Boolean {
        return false
    }

    override fun isProfileInfoTextVisible(item: NewProfile): Boolean {
        // Visibility depends on whether sexualityText exists.
        return !item.sexualityText.isNullOrEmpty()
    }

    override fun getProfileInfoText(item: NewProfile): String {
        // Null sexuality text becomes an empty string; the info row is hidden in that case.
        return item.sexualityText ?: ""
    }

    override fun isProfileOnline(item: NewProfile): Boolean {
        return item.online
    }

    override fun isTextUserDescriptionVisible(item: NewProfile): Boolean =
        !item.pronouns.isNullOrEmpty()

    override fun getTextUserDescription(item: NewProfile): String? =
        item.pronouns
}

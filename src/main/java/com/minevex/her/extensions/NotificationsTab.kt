/*
 * Maps each NotificationsTab to the string resource id of its title; the when has no else, so a
 * new tab will not compile without a branch here.
 */
package com.minevex.her.extensions

import androidx.annotation.StringRes

import com.minevex.her.R
import com.minevex.her.models.notifications.NotificationsTab

@get:StringRes
val NotificationsTab.title: Int
    get() = when (this) {
        NotificationsTab.LIKES -> R.string.likes
        NotificationsTab.MATCHES -> R.string.matches
        NotificationsTab.COMMUNITIES -> R.string.communities
    }

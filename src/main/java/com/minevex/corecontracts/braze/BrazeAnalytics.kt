/*
 * Declares init and user identification, content card reads grouped by sender or counted as unread
 * chat cards, dismissal, click and impression marks by id, and setAaid with a limited-tracking
 * flag.
 */
package com.minevex.corecontracts.braze

import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.users.NewUser

interface BrazeAnalytics {
    fun init()
    fun identify(user: NewUser)

    fun getContentCardsAggregatedBySender(): List<AdContentCardGroup>
    fun getUnreadChatContentCardsCount(): Int
    fun markContentCardDismissed(id: String)
    fun markContentCardClick(id: String)
    fun markContentCardImpression(id: String)

    fun setAaid(aaid: String, isAdTrackingLimited: Boolean)
}

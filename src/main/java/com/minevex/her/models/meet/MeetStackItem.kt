/*
 * Sealed type for meet stack entries, each wrapping either a profile or an ad, so a when over it
 * can be exhaustive.
 */
package com.minevex.her.models.meet

import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.profiles.NewProfile

sealed class MeetStackItem {
    data class MeetProfileItem(val profile: NewProfile) : MeetStackItem()
    data class MeetAdMobItem(val ad: MeetAd) : MeetStackItem()
}

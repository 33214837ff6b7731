/*
 * Wraps the profile ad, which Gson reads from the JSON key profile_ad.
 */
package com.minevex.her.models.ads

import com.google.gson.annotations.SerializedName

data class MeetAdConfig(
    @SerializedName("profile_ad")
    val profileAd: MeetAd,
)

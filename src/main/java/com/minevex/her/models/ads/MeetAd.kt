/*
 * Describes one ad slot from Gson-parsed config: unit id, format, frequency, network (AdMob by
 * default) and an optional right-swipe callback.
 */
package com.minevex.her.models.ads

import com.google.gson.annotations.SerializedName

data class MeetAd(
    @SerializedName("unit_id")
    val unitId: String?,
    val format: String?,
    val frequency: Int?,
    val network: AdNetwork = AdNetwork.ADMOB,
    var onSwipedRight: (() -> Unit)? = null,
) {
    enum class AdNetwork {
        ADMOB, APPLOVIN,
    }
}

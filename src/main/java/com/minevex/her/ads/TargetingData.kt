/*
 * Builds an ad request that carries the profile's age and nicotine values as custom targeting.
 */
package com.minevex.her.ads

import com.google.android.gms.ads.AdRequest
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyKey

private const val EXTRA_AGE_KEY = "age"
private const val EXTRA_NICOTINE_KEY = "nicotine"

fun NewProfile.getAdRequestWithTargeting(): AdRequest.Builder = with(AdRequest.Builder()) {
    // Option ids are joined with the default ", " separator: ids 3 and 7 give "3, 7". A missing
    // property gives "".
    val tagData = getPropertyByKey(ProfilePropertyKey.CIGARETTES)?.values
        ?.joinToString { it.id.toString() }
        ?: ""

    addCustomTargeting(EXTRA_AGE_KEY, age.toString())
    addCustomTargeting(EXTRA_NICOTINE_KEY, tagData)
}

/*
 * Turns a user's profile into Ad Manager custom-targeting key-values and returns the unbuilt
 * request builder, so callers can still add settings before calling build(). The two helpers
 * flatten all profile property values and report whether certain value ids are present. Every
 * targeting value is a string, so booleans become "true" or "false".
 */
package com.minevex.feature_notification_section.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.users.NewUser

private fun hasDogsFunFacts(user: NewUser): String {
    // Collects the values of every property into one list; its order does not matter because it is
    // only searched with any.
    val funFactValues = user.profile.properties.map { it.values }.foldRight(ArrayList<ProfileValue>()) {
        current, accumulator ->
        accumulator.addAll(current)
        accumulator
    }
    // A profile with no properties, or none with values, yields "false".
    return (funFactValues.isNotEmpty() && funFactValues.any { it.id == FUN_FACT_DOGS_ID }).toString()
}

private fun hasCatFunFacts(user: NewUser): String {
    val funFactValues = user.profile.properties.map { it.values }.foldRight(ArrayList<ProfileValue>()) {
        current, accumulator ->
        accumulator.addAll(current)
        accumulator
    }
    // Either of the two cat-related ids is enough to yield "true".
    return (funFactValues.isNotEmpty() && funFactValues.any {
        it.id == FUN_FACT_CATS_ID || it.id == FUN_FACT_TONS_OF_CATS_ID
    }).toString()
}

const val FUN_FACT_DOGS_ID = 113
const val FUN_FACT_CATS_ID = 114
const val FUN_FACT_TONS_OF_CATS_ID = 115

fun NewUser.adRequestWithTargeting(): AdManagerAdRequest.Builder {
    val adRequestHashMap = mapOf(
        "age-21-plus" to (this.profile.age >= 21).toString(),
        "interests-dogs" to hasDogsFunFacts(this),
        "interests-cats" to hasCatFunFacts(this)
    ).toMutableMap()

    // Example: age 27 falls in 25..29, so the key "age-25-29" is set to "true". Age 21 sets both
    // "age-21-plus" and "age-21-24".
    val ageGroup = when (this.profile.age) {
        in 18..20 -> "18-20"
        in 21..24 -> "21-24"
        in 25..29 -> "25-29"
        in 30..34 -> "30-34"
        in 35..39 -> "35-39"
        in 40..44 -> "40-44"
        in 45..49 -> "45-49"
        in 50..54 -> "50-54"
        in 55..59 -> "55-59"
        in 60..64 -> "60-64"
        else -> "65-plus"
    }
    adRequestHashMap["age-$ageGroup"] = "true"

    val builder = AdManagerAdRequest.Builder()
    // The map was made mutable so the age-bracket key could join the three fixed keys; each entry
    // becomes one targeting pair.
    for ((key, value) in adRequestHashMap) {
        builder.addCustomTargeting(key, value)
    }

    return builder
}

/*
 * Holds remote config settings that Gson reads, mapping each snake_case JSON key to its Kotlin
 * property.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class MeetRemoteConfig(
    @SerializedName("gradient_background")
    val gradientBackground: GradientBackgroundConfig,
    @SerializedName("redirect_to_newlikes")
    val redirectToNewLikes: Boolean? = false,
    @SerializedName("show_badge_on_newlikes")
    val showBadgeOnNewLikes: Boolean? = false,
)

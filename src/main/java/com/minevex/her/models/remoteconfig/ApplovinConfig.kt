/*
 * Holds interstitial-ad settings from remote config; Gson's SerializedName maps the snake_case
 * JSON keys, and only the identifier may be null.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class ApplovinConfig(
    val keywords: List<String>,
    val interests: List<String>,
    @SerializedName("interstitial_frequency")
    val interstitialFrequency: Int,
    @SerializedName("interstitial_identifier")
    val interstitialIdentifier: String?,
    @SerializedName("enable_interstitials_ads")
    val isInterstitialEnabled: Boolean,
)

/*
 * Carries the minimum image upload count that Gson reads from remote config.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class PreUserConfig(
    @SerializedName("minimum_image_upload_count")
    val minimumImageCountSignup: Int
)

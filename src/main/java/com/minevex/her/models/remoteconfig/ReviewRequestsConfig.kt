/*
 * Maps the enable_in_app_reviews remote config key onto a non-null Boolean through Gson.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class ReviewRequestsConfig(
    @SerializedName("enable_in_app_reviews")
    val isInAppReviewEnabled: Boolean
)

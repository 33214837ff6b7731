/*
 * Holds two opt-in flags, stored under the JSON keys allow_notifications and allow_email.
 */
package com.minevex.her.models.privacy

import com.google.gson.annotations.SerializedName

data class MarketingOptInOptions(
    @SerializedName("allow_notifications")
    val allowAppNotifications: Boolean,
    @SerializedName("allow_email")
    val allowEmail: Boolean
)

/*
 * Wraps a single notification id, which Gson reads and writes under the notification_id key.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

data class GsonNotificationId(
    @SerializedName("notification_id")
    val notificationId: Long
)

/*
 * Wraps one notification id in a non-nullable field.
 */
package com.minevex.her.notifications

data class GsonNotificationId(
        val notification_id: Long
)

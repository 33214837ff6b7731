/*
 * Maps notification type strings to enum constants through a lookup built once from each
 * constant's string, and turns unrecognized strings into OTHER.
 */
package com.minevex.her.models.notifications

enum class NotificationType(val type: String) {
    AD("ad"),
    LIKED_YOU("liked_you"),
    OTHER("");

    companion object {
        private val map = values().associateBy(NotificationType::type)
        fun fromTypeString(typeString: String): NotificationType {
            return map[typeString] ?: OTHER
        }
    }
}

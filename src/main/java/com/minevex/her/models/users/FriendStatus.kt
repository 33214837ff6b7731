/*
 * Each friend relationship state carries the lowercase string held in statusString.
 */
package com.minevex.her.models.users

enum class FriendStatus (val statusString: String) {
    NONE("none"),
    FRIEND("friend"),
    REQUESTED_BY_ME("requested_by_me"),
    REQUESTED_BY_USER("requested_by_user")
}
